package db.dao;

import com.android.evpadv5.db.DramaViewInfoDao;
import com.android.evpadv5.db.Model_historyDao;
import com.android.evpadv5.db.UploadShareDao;
import com.android.evpadv5.db.UploadShareRecordDao;
import com.android.evpadv5.db.VideoDetailsDao;
import com.android.evpadv5.db.VodProgramDao;
import com.ev.player.model.DramaViewInfo;
import com.ev.player.model.Model_history;
import com.ev.player.model.UploadShare;
import com.ev.player.model.UploadShareRecord;
import com.ev.player.model.VideoDetails;
import com.ev.player.model.VodProgram;

import java.util.Map;

import k.c.a.b.d_2;
import k.c.a.c_2;

public class DaoSession extends c_2 {

    public final k.c.a.c.a_2 dramaViewInfoDaoConfig;
    public final k.c.a.c.a_2 modelHistoryDaoConfig;
    public final k.c.a.c.a_2 uploadShareDaoConfig;
    public final k.c.a.c.a_2 uploadShareRecordDaoConfig;
    public final k.c.a.c.a_2 videoDetailsDaoConfig;
    public final k.c.a.c.a_2 vodProgramDaoConfig;

    public final DramaViewInfoDao dramaViewInfoDao;
    public final Model_historyDao modelHistoryDao;
    public final UploadShareDao uploadShareDao;
    public final UploadShareRecordDao uploadShareRecordDao;
    public final VideoDetailsDao videoDetailsDao;
    public final VodProgramDao vodProgramDao;

    public DaoSession(k.c.a.a.a_2 db, d_2 identityScopeType, Map<Class<? extends k.c.a.a_2<?, ?>>, k.c.a.c.a_2 >
            daoConfigMap) {
        super(db);

        dramaViewInfoDaoConfig = daoConfigMap.get(DramaViewInfoDao.class).clone();
        dramaViewInfoDaoConfig.a(identityScopeType);

        modelHistoryDaoConfig = daoConfigMap.get(Model_historyDao.class).clone();
        modelHistoryDaoConfig.a(identityScopeType);

        uploadShareDaoConfig = daoConfigMap.get(UploadShareDao.class).clone();
        uploadShareDaoConfig.a(identityScopeType);

        uploadShareRecordDaoConfig = daoConfigMap.get(UploadShareRecordDao.class).clone();
        uploadShareRecordDaoConfig.a(identityScopeType);

        videoDetailsDaoConfig = daoConfigMap.get(VideoDetailsDao.class).clone();
        videoDetailsDaoConfig.a(identityScopeType);

        vodProgramDaoConfig = daoConfigMap.get(VodProgramDao.class).clone();
        vodProgramDaoConfig.a(identityScopeType);

        dramaViewInfoDao = new DramaViewInfoDao(dramaViewInfoDaoConfig, this);
        modelHistoryDao = new Model_historyDao(modelHistoryDaoConfig, this);
        uploadShareDao = new UploadShareDao(uploadShareDaoConfig, this);
        uploadShareRecordDao = new UploadShareRecordDao(uploadShareRecordDaoConfig, this);
        videoDetailsDao = new VideoDetailsDao(videoDetailsDaoConfig, this);
        vodProgramDao = new VodProgramDao(vodProgramDaoConfig, this);

        a(DramaViewInfo.class, dramaViewInfoDao);
        a(Model_history.class, modelHistoryDao);
        a(UploadShare.class, uploadShareDao);
        a(UploadShareRecord.class, uploadShareRecordDao);
        a(VideoDetails.class, videoDetailsDao);
        a(VodProgram.class, vodProgramDao);
    }

    public DramaViewInfoDao getDramaViewInfoDao() {
        return dramaViewInfoDao;
    }

    public Model_historyDao getModelHistoryDao() {
        return modelHistoryDao;
    }

    public UploadShareRecordDao getUploadShareRecordDao() {
        return uploadShareRecordDao;
    }

    public VideoDetailsDao getVideoDetailsDao() {
        return videoDetailsDao;
    }

    public VodProgramDao getVodProgramDao() {
        return vodProgramDao;
    }
}
