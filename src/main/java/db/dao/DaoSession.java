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

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;

public class DaoSession extends AbstractDaoSession {

    public final org.greenrobot.greendao.internal.DaoConfig dramaViewInfoDaoConfig;
    public final org.greenrobot.greendao.internal.DaoConfig modelHistoryDaoConfig;
    public final org.greenrobot.greendao.internal.DaoConfig uploadShareDaoConfig;
    public final org.greenrobot.greendao.internal.DaoConfig uploadShareRecordDaoConfig;
    public final org.greenrobot.greendao.internal.DaoConfig videoDetailsDaoConfig;
    public final org.greenrobot.greendao.internal.DaoConfig vodProgramDaoConfig;

    public final DramaViewInfoDao dramaViewInfoDao;
    public final Model_historyDao modelHistoryDao;
    public final UploadShareDao uploadShareDao;
    public final UploadShareRecordDao uploadShareRecordDao;
    public final VideoDetailsDao videoDetailsDao;
    public final VodProgramDao vodProgramDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType identityScopeType, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig >
            daoConfigMap) {
        super(db);

        dramaViewInfoDaoConfig = daoConfigMap.get(DramaViewInfoDao.class).clone();
        dramaViewInfoDaoConfig.initIdentityScope(identityScopeType);

        modelHistoryDaoConfig = daoConfigMap.get(Model_historyDao.class).clone();
        modelHistoryDaoConfig.initIdentityScope(identityScopeType);

        uploadShareDaoConfig = daoConfigMap.get(UploadShareDao.class).clone();
        uploadShareDaoConfig.initIdentityScope(identityScopeType);

        uploadShareRecordDaoConfig = daoConfigMap.get(UploadShareRecordDao.class).clone();
        uploadShareRecordDaoConfig.initIdentityScope(identityScopeType);

        videoDetailsDaoConfig = daoConfigMap.get(VideoDetailsDao.class).clone();
        videoDetailsDaoConfig.initIdentityScope(identityScopeType);

        vodProgramDaoConfig = daoConfigMap.get(VodProgramDao.class).clone();
        vodProgramDaoConfig.initIdentityScope(identityScopeType);

        dramaViewInfoDao = new DramaViewInfoDao(dramaViewInfoDaoConfig, this);
        modelHistoryDao = new Model_historyDao(modelHistoryDaoConfig, this);
        uploadShareDao = new UploadShareDao(uploadShareDaoConfig, this);
        uploadShareRecordDao = new UploadShareRecordDao(uploadShareRecordDaoConfig, this);
        videoDetailsDao = new VideoDetailsDao(videoDetailsDaoConfig, this);
        vodProgramDao = new VodProgramDao(vodProgramDaoConfig, this);

        registerDao(DramaViewInfo.class, dramaViewInfoDao);
        registerDao(Model_history.class, modelHistoryDao);
        registerDao(UploadShare.class, uploadShareDao);
        registerDao(UploadShareRecord.class, uploadShareRecordDao);
        registerDao(VideoDetails.class, videoDetailsDao);
        registerDao(VodProgram.class, vodProgramDao);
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
