package db.service;

import android.content.Context;

import com.android.evpadv5.db.Model_historyDao;
import com.ev.player.model.Model_history;

import java.util.List;

public class ModelHistoryService extends BaseService<Model_history> {

    public ModelHistoryService(Context context) {
        super(context);
    }

    public List<Model_history> loadAllSortedByUpdateTime() {
        k.c.a.d.i_2<Model_history> qb = daoSession.getModelHistoryDao().Tla();
        qb.a(Model_historyDao.Properties.updateTimeColumn);
        return qb.list();
    }

    public void deleteByStreamId(String streamId) {
        k.c.a.d.i_2<Model_history> qb = daoSession.getModelHistoryDao().Tla();
        qb.a(Model_historyDao.Properties.subcatidColumn.Ac(streamId));
        qb.ima().fma();
    }

    public Model_history findByStreamId(String streamId) {
        k.c.a.d.i_2<Model_history> qb = daoSession.getModelHistoryDao().Tla();
        qb.a(Model_historyDao.Properties.subcatidColumn.Ac(streamId));
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }
}
