package db.service;

import android.content.Context;

import com.android.evpadv5.db.Model_historyDao;
import com.ev.player.model.Model_history;

import java.util.List;

public class ModelHistoryService extends BaseService<Model_history> {

    public ModelHistoryService(Context context) {
        super(context);
    }

    public List<Model_history> findAllHistory() {
        org.greenrobot.greendao.query.QueryBuilder<Model_history> qb = daoSession.getModelHistoryDao().queryBuilder();
        qb.orderDesc(Model_historyDao.Properties.updateTimeColumn);
        return qb.list();
    }

    public void deleteById(String streamId) {
        org.greenrobot.greendao.query.QueryBuilder<Model_history> qb = daoSession.getModelHistoryDao().queryBuilder();
        qb.where(Model_historyDao.Properties.subcatidColumn.eq(streamId));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public Model_history findHistory(String streamId) {
        org.greenrobot.greendao.query.QueryBuilder<Model_history> qb = daoSession.getModelHistoryDao().queryBuilder();
        qb.where(Model_historyDao.Properties.subcatidColumn.eq(streamId));
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }
}
