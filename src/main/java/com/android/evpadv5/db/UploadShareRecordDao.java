package com.android.evpadv5.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ev.player.model.UploadShareRecord;

import db.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UPLOAD_SHARE_RECORD".
*/
public class UploadShareRecordDao extends AbstractDao<UploadShareRecord, Long> {

    public static final String TABLENAME = "UPLOAD_SHARE_RECORD";

    /**
     * Properties of entity UploadShareRecord.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property streamId = new Property(1, String.class, "streamId", false, "STREAM_ID");
        public final static Property videoTotalDownloadedByte = new Property(2, long.class, "videoTotalDownloadedByte", false, "VIDEO_TOTAL_DOWNLOADED_BYTE");
        public final static Property videoTotalUploadedByte = new Property(3, long.class, "videoTotalUploadedByte", false, "VIDEO_TOTAL_UPLOADED_BYTE");
        public final static Property peersTotalDownloadedByte = new Property(4, long.class, "peersTotalDownloadedByte", false, "PEERS_TOTAL_DOWNLOADED_BYTE");
        public final static Property peersTotalUploadedByte = new Property(5, long.class, "peersTotalUploadedByte", false, "PEERS_TOTAL_UPLOADED_BYTE");
        public final static Property udpTotalDownloadedByte = new Property(6, long.class, "udpTotalDownloadedByte", false, "UDP_TOTAL_DOWNLOADED_BYTE");
        public final static Property udpTotalUploadedByte = new Property(7, long.class, "udpTotalUploadedByte", false, "UDP_TOTAL_UPLOADED_BYTE");
        public final static Property p2sp = new Property(8, long.class, "p2sp", false, "P2SP");
    }


    public UploadShareRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_SHARE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STREAM_ID\" TEXT," + // 1: streamId
                "\"VIDEO_TOTAL_DOWNLOADED_BYTE\" INTEGER NOT NULL ," + // 2: videoTotalDownloadedByte
                "\"VIDEO_TOTAL_UPLOADED_BYTE\" INTEGER NOT NULL ," + // 3: videoTotalUploadedByte
                "\"PEERS_TOTAL_DOWNLOADED_BYTE\" INTEGER NOT NULL ," + // 4: peersTotalDownloadedByte
                "\"PEERS_TOTAL_UPLOADED_BYTE\" INTEGER NOT NULL ," + // 5: peersTotalUploadedByte
                "\"UDP_TOTAL_DOWNLOADED_BYTE\" INTEGER NOT NULL ," + // 6: udpTotalDownloadedByte
                "\"UDP_TOTAL_UPLOADED_BYTE\" INTEGER NOT NULL ," + // 7: udpTotalUploadedByte
                "\"P2SP\" INTEGER NOT NULL );"); // 8: p2sp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_SHARE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UploadShareRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String streamId = entity.getStreamId();
        if (streamId != null) {
            stmt.bindString(2, streamId);
        }
        stmt.bindLong(3, entity.getVideoTotalDownloadedByte());
        stmt.bindLong(4, entity.getVideoTotalUploadedByte());
        stmt.bindLong(5, entity.getPeersTotalDownloadedByte());
        stmt.bindLong(6, entity.getPeersTotalUploadedByte());
        stmt.bindLong(7, entity.getUdpTotalDownloadedByte());
        stmt.bindLong(8, entity.getUdpTotalUploadedByte());
        stmt.bindLong(9, entity.getP2sp());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UploadShareRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String streamId = entity.getStreamId();
        if (streamId != null) {
            stmt.bindString(2, streamId);
        }
        stmt.bindLong(3, entity.getVideoTotalDownloadedByte());
        stmt.bindLong(4, entity.getVideoTotalUploadedByte());
        stmt.bindLong(5, entity.getPeersTotalDownloadedByte());
        stmt.bindLong(6, entity.getPeersTotalUploadedByte());
        stmt.bindLong(7, entity.getUdpTotalDownloadedByte());
        stmt.bindLong(8, entity.getUdpTotalUploadedByte());
        stmt.bindLong(9, entity.getP2sp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UploadShareRecord readEntity(Cursor cursor, int offset) {
        UploadShareRecord entity = new UploadShareRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // streamId
            cursor.getLong(offset + 2), // videoTotalDownloadedByte
            cursor.getLong(offset + 3), // videoTotalUploadedByte
            cursor.getLong(offset + 4), // peersTotalDownloadedByte
            cursor.getLong(offset + 5), // peersTotalUploadedByte
            cursor.getLong(offset + 6), // udpTotalDownloadedByte
            cursor.getLong(offset + 7), // udpTotalUploadedByte
            cursor.getLong(offset + 8) // p2sp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UploadShareRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStreamId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoTotalDownloadedByte(cursor.getLong(offset + 2));
        entity.setVideoTotalUploadedByte(cursor.getLong(offset + 3));
        entity.setPeersTotalDownloadedByte(cursor.getLong(offset + 4));
        entity.setPeersTotalUploadedByte(cursor.getLong(offset + 5));
        entity.setUdpTotalDownloadedByte(cursor.getLong(offset + 6));
        entity.setUdpTotalUploadedByte(cursor.getLong(offset + 7));
        entity.setP2sp(cursor.getLong(offset + 8));
     }

    @Override
    public final Long updateKeyAfterInsert(UploadShareRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UploadShareRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UploadShareRecord entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
