package d.q.a.k.factory;

import android.content.Context;

import com.calvemex.android.player.cover.ErrorCover;
import com.calvemex.android.player.cover.GestureCover;

import app.media.player.base.cover.CoverGroup;
import app.media.player.base.cover.GroupValue;

public class CoverFactory {
    public static CoverFactory mCoverFactory;

    public static CoverFactory get() {
        if (mCoverFactory == null) {
            synchronized (CoverFactory.class) {
                if (mCoverFactory == null) {
                    mCoverFactory = new CoverFactory();
                }
            }
        }
        return mCoverFactory;
    }

    public CoverGroup createDefaultGroup(Context context) {
        return createGroup(context, null);
    }

    public CoverGroup createGroup(Context context, GroupValue groupValue) {
        CoverGroup group = new CoverGroup(groupValue);
        group.addCover("gesture_cover", new GestureCover(context));
        group.addCover("error_cover", new ErrorCover(context));
        return group;
    }
}
