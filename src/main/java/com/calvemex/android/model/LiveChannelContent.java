package com.calvemex.android.model;

/**
 * 直播页栏目数据（生成端）：与 {@link LiveContent} 同一结构（DataBean、WidgetsBean 即 LiveContent 的），序列化为 JSON 后按 LiveContent 读回
 */
public class LiveChannelContent extends LiveContent {
}
