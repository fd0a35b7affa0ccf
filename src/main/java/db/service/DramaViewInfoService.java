package db.service;

import android.content.Context;

import com.android.evpadv5.db.DramaViewInfoDao;
import com.ev.player.model.DramaViewInfo;

import app.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DramaViewInfoService extends BaseService<DramaViewInfo> {

    public DramaViewInfoService(Context context) {
        super(context);
    }

    public void save(DramaViewInfo dramaViewInfo) {
        if (dramaViewInfo == null) {
            return;
        }
        DramaViewInfo info = findByStreamId(dramaViewInfo.getStreamId());
        if (info != null) {
            dramaViewInfo.setId(info.getId());
            update(dramaViewInfo);
        } else {
            insert(dramaViewInfo);
        }
    }


    public Map<String,DramaViewInfo> getDramaViewInfoMap() {
        List<DramaViewInfo> list = daoSession.getDramaViewInfoDao().loadAll();
        if (list == null || list.isEmpty()) {
            return new HashMap<>();
        }
        Map<String,DramaViewInfo> map = new HashMap<>();
        for (DramaViewInfo dramaViewInfo : list) {
            String streamId = dramaViewInfo.getStreamId();
            map.put(streamId, dramaViewInfo);
        }
        return map;
    }


    public DramaViewInfo findByStreamId(String streamId) {
        try {
            if (StringUtils.isEmpty(streamId)){
              return null;
            }
            org.greenrobot.greendao.query.QueryBuilder<DramaViewInfo> qb = daoSession.getDramaViewInfoDao().queryBuilder();
            qb.where(DramaViewInfoDao.Properties.streamIdColumn.eq(streamId));
            if (qb.list().size() > 0) {
                return qb.list().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
