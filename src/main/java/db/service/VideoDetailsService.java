package db.service;

import android.content.Context;

import com.android.evpadv5.db.VideoDetailsDao;
import com.ev.player.model.VideoDetails;

public class VideoDetailsService extends BaseService<VideoDetails> {

    public VideoDetailsService(Context context) {
        super(context);
    }

    public void save(VideoDetails videoDetails) {
        org.greenrobot.greendao.query.QueryBuilder<VideoDetails> qb = daoSession.getVideoDetailsDao().queryBuilder();
        qb.where(VideoDetailsDao.Properties.sid.eq(videoDetails.getSid()));
        if (qb.list().size() > 0) {
            VideoDetails videoDetailsOld = qb.list().get(0);
            videoDetails.setId(videoDetailsOld.getId());
            update(videoDetails);
        } else {
            insert(videoDetails);
        }
    }
}
