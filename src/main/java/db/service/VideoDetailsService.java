package db.service;

import android.content.Context;

import com.android.evpadv5.db.VideoDetailsDao;
import com.ev.player.model.VideoDetails;

public class VideoDetailsService extends BaseService<VideoDetails> {

    public VideoDetailsService(Context context) {
        super(context);
    }

    public void save(VideoDetails videoDetails) {
        k.c.a.d.i_2<VideoDetails> qb = daoSession.getVideoDetailsDao().Tla();
        qb.a(VideoDetailsDao.Properties.sid.Ac(videoDetails.getSid()));
        if (qb.list().size() > 0) {
            VideoDetails videoDetailsOld = qb.list().get(0);
            videoDetails.setId(videoDetailsOld.getId());
            update(videoDetails);
        } else {
            insert(videoDetails);
        }
    }
}
