package com.calvemex.android.model;

/**
 * 回看页栏目数据（生成端）：与 {@link LiveBackContent} 同一结构（DataBean、WidgetsBean 即 LiveBackContent 的），序列化为 JSON 后按 LiveBackContent 读回
 */
public class LBChannelContent extends LiveBackContent {
}
