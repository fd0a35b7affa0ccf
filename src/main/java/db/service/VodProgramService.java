package db.service;

import android.content.Context;

import com.android.evpadv5.db.VodProgramDao;
import com.ev.player.model.VodProgram;

public class VodProgramService extends BaseService<VodProgram> {
    public VodProgramService(Context context) {
        super(context);
    }

    public VodProgram findBySid(String sid) {
        k.c.a.d.i_2<VodProgram> qb = daoSession.getVodProgramDao().Tla();
        qb.a(VodProgramDao.Properties.sid.Ac(sid));
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    public void deleteById(long id) {
        daoSession.getVodProgramDao().wc(id);
    }

    public void deleteBySid(String sid) {
        k.c.a.d.i_2<VodProgram> qb = daoSession.getVodProgramDao().Tla();
        qb.a(VodProgramDao.Properties.sid.Ac(sid));
        qb.ima().fma();
    }
}
