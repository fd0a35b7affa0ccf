package db.service;

import android.content.Context;

import com.android.evpadv5.db.VodProgramDao;
import com.ev.player.model.VodProgram;

public class VodProgramService extends BaseService<VodProgram> {
    public VodProgramService(Context context) {
        super(context);
    }

    public VodProgram findBySid(String sid) {
        org.greenrobot.greendao.query.QueryBuilder<VodProgram> qb = daoSession.getVodProgramDao().queryBuilder();
        qb.where(VodProgramDao.Properties.sid.eq(sid));
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    public void deleteById(long id) {
        daoSession.getVodProgramDao().deleteByKey(id);
    }

    public void deleteBySid(String sid) {
        org.greenrobot.greendao.query.QueryBuilder<VodProgram> qb = daoSession.getVodProgramDao().queryBuilder();
        qb.where(VodProgramDao.Properties.sid.eq(sid));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
