package app.player.cover;

import com.calvemex.android.player.cover.GestureCover;

import d.m.a.c.i.l_2;

public class CoverDataListener implements l_2.a_2 {

    private final GestureCover cover;

    public CoverDataListener(GestureCover cover) {
        this.cover = cover;
    }

    @Override
    public String[] Zc() {
        return new String[]{"complete_show","isLandscape"};
    }

    @Override
    public void e(String key, Object newValue) {
        if ("complete_show".equals(key)) {
            cover.setGestureEnable(!(boolean) newValue);
        }else if ("isLandscape".equals(key)){//横竖屏切换
            GestureCover.handleLandscape(cover);
        }
    }

}
