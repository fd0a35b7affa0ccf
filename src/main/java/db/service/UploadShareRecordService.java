package db.service;

import android.content.Context;

import com.android.evpadv5.db.UploadShareRecordDao;
import com.ev.player.model.CommitInfoOfStream;
import com.ev.player.model.UploadShareRecord;

import app.util.StringUtils;

import java.util.List;

public class UploadShareRecordService extends BaseService<UploadShareRecord> {

    public UploadShareRecordService(Context context) {
        super(context);
    }

    public void saveCommitInfo(List<CommitInfoOfStream> list) {
        for (CommitInfoOfStream commitInfoOfStream : list) {
            UploadShareRecord uploadShareRecord = findByStreamId(commitInfoOfStream.getStreamId());
            if (uploadShareRecord != null) {
                uploadShareRecord.setVideoTotalDownloadedByte(commitInfoOfStream.getVideoTotalDownloadedByte());
                uploadShareRecord.setVideoTotalUploadedByte(commitInfoOfStream.getVideoTotalUploadedByte());
                uploadShareRecord.setPeersTotalDownloadedByte(commitInfoOfStream.getPeersTotalDownloadedByte());
                uploadShareRecord.setPeersTotalUploadedByte(commitInfoOfStream.getPeersTotalUploadedByte());
                uploadShareRecord.setUdpTotalDownloadedByte(commitInfoOfStream.getUdpTotalDownloadedByte());
                uploadShareRecord.setUdpTotalUploadedByte(commitInfoOfStream.getUdpTotalUploadedByte());
                uploadShareRecord.setP2sp(commitInfoOfStream.getP2sp());
                update(uploadShareRecord);
            } else {
                UploadShareRecord record = new UploadShareRecord();
                record.setStreamId(commitInfoOfStream.getStreamId());
                record.setVideoTotalDownloadedByte(commitInfoOfStream.getVideoTotalDownloadedByte());
                record.setVideoTotalUploadedByte(commitInfoOfStream.getVideoTotalUploadedByte());
                record.setPeersTotalDownloadedByte(commitInfoOfStream.getPeersTotalDownloadedByte());
                record.setPeersTotalUploadedByte(commitInfoOfStream.getPeersTotalUploadedByte());
                record.setUdpTotalDownloadedByte(commitInfoOfStream.getUdpTotalDownloadedByte());
                record.setUdpTotalUploadedByte(commitInfoOfStream.getUdpTotalUploadedByte());
                record.setP2sp(commitInfoOfStream.getP2sp());
                insert(record);
            }
        }
    }

    public UploadShareRecord findByStreamId(String streamId) {
        if (StringUtils.isEmpty(streamId)) {
            return null;
        }
        org.greenrobot.greendao.query.QueryBuilder<UploadShareRecord> qb = daoSession.getUploadShareRecordDao().queryBuilder();
        qb.where(UploadShareRecordDao.Properties.streamId.eq(streamId));
        List<UploadShareRecord> list = qb.list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

}
