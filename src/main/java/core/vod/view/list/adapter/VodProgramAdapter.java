package core.vod.view.list.adapter;

import android.content.Context;

import com.ev.player.model.VodProgram;

import app.adapter.VodProgramSearchAdapter;

import java.util.List;

/**
 * 收藏的点播节目（FavoriteActivity 的 GridView），与搜索结果同样的格子
 */
public class VodProgramAdapter extends VodProgramSearchAdapter {

    public VodProgramAdapter(Context context, List<VodProgram> list) {
        super(context, list);
    }
}
