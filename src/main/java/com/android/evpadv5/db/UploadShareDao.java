/*
 * Stores UploadShare objects in the 29-column UPLOAD_SHARE SQLite table through greenDAO's
 * AbstractDao, with a Long auto-increment row id as the key. The columns hold transfer counters,
 * speeds, byte totals, peer and node counts, address strings and identifying fields for a stream.
 * createTable and dropTable handle the schema. Both bindValues overloads write an entity into a
 * statement at bind index ordinal plus one, and readKey and both readEntity methods read the same
 * columns back from a cursor starting at a given offset. Only id and the seven text fields may be
 * null, and the 21 primitive fields sit in NOT NULL columns. So a schema change must keep the
 * Property ordinals, the CREATE order, the bind indexes and the cursor offsets in step.
 */
package com.android.evpadv5.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ev.player.model.UploadShare;

import db.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UPLOAD_SHARE".
*/
public class UploadShareDao extends AbstractDao<UploadShare, Long> {

    /**
     * greenDAO's DaoConfig reads this constant and the Properties fields reflectively, so both
     * must keep their public static declarations.
     */
    public static final String TABLENAME = "UPLOAD_SHARE";

    /**
     * Properties of entity UploadShare.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in _id. The remaining 28 ordinals run in the same
         * order as the CREATE columns and the cursor offsets.
         */
        public final static Property idColumn = new Property(0, Long.class, "id", true, "_id");
        /**
         * Counters and speeds from here to ordinal 5 are Java ints stored as NOT NULL INTEGER.
         */
        public final static Property dhtStartedColumn = new Property(1, int.class, "dhtStarted", false, "DHT_STARTED");
        public final static Property totalDownloadConnectionCountColumn = new Property(2, int.class, "totalDownloadConnectionCount", false, "TOTAL_DOWNLOAD_CONNECTION_COUNT");
        public final static Property downloadCountColumn = new Property(3, int.class, "downloadCount", false, "DOWNLOAD_COUNT");
        public final static Property totalDownloadSpeedColumn = new Property(4, int.class, "totalDownloadSpeed", false, "TOTAL_DOWNLOAD_SPEED");
        public final static Property totalUploadSpeedColumn = new Property(5, int.class, "totalUploadSpeed", false, "TOTAL_UPLOAD_SPEED");
        /**
         * Byte totals are Java longs, so they keep values beyond the int range. SQLite INTEGER
         * stores them in full.
         */
        public final static Property totalDownloadedByteCountColumn = new Property(6, long.class, "totalDownloadedByteCount", false, "TOTAL_DOWNLOADED_BYTE_COUNT");
        public final static Property totalUploadedByteCountColumn = new Property(7, long.class, "totalUploadedByteCount", false, "TOTAL_UPLOADED_BYTE_COUNT");
        public final static Property peersNumColumn = new Property(8, int.class, "peersNum", false, "PEERS_NUM");
        public final static Property dhtConnectedNodeNumColumn = new Property(9, int.class, "dhtConnectedNodeNum", false, "DHT_CONNECTED_NODE_NUM");
        public final static Property dhtCachedNodeNumColumn = new Property(10, int.class, "dhtCachedNodeNum", false, "DHT_CACHED_NODE_NUM");
        public final static Property dhtTorrentNumColumn = new Property(11, int.class, "dhtTorrentNum", false, "DHT_TORRENT_NUM");
        /**
         * streamId is one of the few nullable fields. Every text property in this class maps to a
         * TEXT column that accepts NULL.
         */
        public final static Property streamIdColumn = new Property(12, String.class, "streamId", false, "STREAM_ID");
        public final static Property videoStatusColumn = new Property(13, int.class, "videoStatus", false, "VIDEO_STATUS");
        public final static Property videoNameColumn = new Property(14, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property videoTotalDownloadedByteColumn = new Property(15, long.class, "videoTotalDownloadedByte", false, "VIDEO_TOTAL_DOWNLOADED_BYTE");
        public final static Property videoTotalUploadedByteColumn = new Property(16, long.class, "videoTotalUploadedByte", false, "VIDEO_TOTAL_UPLOADED_BYTE");
        public final static Property peersTotalDownloadedByteColumn = new Property(17, long.class, "peersTotalDownloadedByte", false, "PEERS_TOTAL_DOWNLOADED_BYTE");
        public final static Property peersTotalUploadedByteColumn = new Property(18, long.class, "peersTotalUploadedByte", false, "PEERS_TOTAL_UPLOADED_BYTE");
        public final static Property peersIpColumn = new Property(19, String.class, "peersIp", false, "PEERS_IP");
        /**
         * p2sp is a long counter in a NOT NULL column, unlike p2spIp next to it, which is nullable
         * text.
         */
        public final static Property p2spColumn = new Property(20, long.class, "p2sp", false, "P2SP");
        public final static Property p2spIpColumn = new Property(21, String.class, "p2spIp", false, "P2SP_IP");
        public final static Property udpTotalDownloadedByteColumn = new Property(22, long.class, "udpTotalDownloadedByte", false, "UDP_TOTAL_DOWNLOADED_BYTE");
        public final static Property udpTotalUploadedByteColumn = new Property(23, long.class, "udpTotalUploadedByte", false, "UDP_TOTAL_UPLOADED_BYTE");
        public final static Property udpIpColumn = new Property(24, String.class, "udpIp", false, "UDP_IP");
        public final static Property fileHashColumn = new Property(25, String.class, "fileHash", false, "FILE_HASH");
        /**
         * videoid and season are ints here and bound with bindLong. DramaViewInfoDao stores
         * columns with the same names as TEXT, so values read from one table need conversion
         * before they match the other.
         */
        public final static Property videoidColumn = new Property(26, int.class, "videoid", false, "VIDEOID");
        public final static Property seasonColumn = new Property(27, int.class, "season", false, "SEASON");
        /**
         * Ordinal 28 is the last column, so its bind index is 29.
         */
        public final static Property Episode = new Property(28, String.class, "episode", false, "EPISODE");
    }


    public UploadShareDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true ifNotExists adds IF NOT EXISTS, so repeated calls on an existing schema do not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_SHARE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DHT_STARTED\" INTEGER NOT NULL ," + // 1: dhtStarted
                "\"TOTAL_DOWNLOAD_CONNECTION_COUNT\" INTEGER NOT NULL ," + // 2: totalDownloadConnectionCount
                "\"DOWNLOAD_COUNT\" INTEGER NOT NULL ," + // 3: downloadCount
                "\"TOTAL_DOWNLOAD_SPEED\" INTEGER NOT NULL ," + // 4: totalDownloadSpeed
                "\"TOTAL_UPLOAD_SPEED\" INTEGER NOT NULL ," + // 5: totalUploadSpeed
                "\"TOTAL_DOWNLOADED_BYTE_COUNT\" INTEGER NOT NULL ," + // 6: totalDownloadedByteCount
                "\"TOTAL_UPLOADED_BYTE_COUNT\" INTEGER NOT NULL ," + // 7: totalUploadedByteCount
                "\"PEERS_NUM\" INTEGER NOT NULL ," + // 8: peersNum
                "\"DHT_CONNECTED_NODE_NUM\" INTEGER NOT NULL ," + // 9: dhtConnectedNodeNum
                "\"DHT_CACHED_NODE_NUM\" INTEGER NOT NULL ," + // 10: dhtCachedNodeNum
                "\"DHT_TORRENT_NUM\" INTEGER NOT NULL ," + // 11: dhtTorrentNum
                "\"STREAM_ID\" TEXT," + // 12: streamId
                "\"VIDEO_STATUS\" INTEGER NOT NULL ," + // 13: videoStatus
                "\"VIDEO_NAME\" TEXT," + // 14: videoName
                "\"VIDEO_TOTAL_DOWNLOADED_BYTE\" INTEGER NOT NULL ," + // 15: videoTotalDownloadedByte
                "\"VIDEO_TOTAL_UPLOADED_BYTE\" INTEGER NOT NULL ," + // 16: videoTotalUploadedByte
                "\"PEERS_TOTAL_DOWNLOADED_BYTE\" INTEGER NOT NULL ," + // 17: peersTotalDownloadedByte
                "\"PEERS_TOTAL_UPLOADED_BYTE\" INTEGER NOT NULL ," + // 18: peersTotalUploadedByte
                "\"PEERS_IP\" TEXT," + // 19: peersIp
                "\"P2SP\" INTEGER NOT NULL ," + // 20: p2sp
                "\"P2SP_IP\" TEXT," + // 21: p2spIp
                "\"UDP_TOTAL_DOWNLOADED_BYTE\" INTEGER NOT NULL ," + // 22: udpTotalDownloadedByte
                "\"UDP_TOTAL_UPLOADED_BYTE\" INTEGER NOT NULL ," + // 23: udpTotalUploadedByte
                "\"UDP_IP\" TEXT," + // 24: udpIp
                "\"FILE_HASH\" TEXT," + // 25: fileHash
                "\"VIDEOID\" INTEGER NOT NULL ," + // 26: videoid
                "\"SEASON\" INTEGER NOT NULL ," + // 27: season
                "\"EPISODE\" TEXT);"); // 28: episode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_SHARE\"";
        db.execSQL(sql);
    }

    /**
     * Binds all 29 parameters, where parameter n is the column with ordinal n-1, e.g. STREAM_ID at
     * ordinal 12 is parameter 13. The SQLiteStatement overload below duplicates this logic, so any
     * edit must be made in both.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, UploadShare entity) {
        // Null text fields are left unbound. Clearing first makes sure those slots are NULL
        // instead of a string left from an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite's AUTOINCREMENT assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters 2 to 12 come from primitives, so they are always bound and never NULL. The
        // int values are widened to long by bindLong.
        stmt.bindLong(2, entity.getDhtStarted());
        stmt.bindLong(3, entity.getTotalDownloadConnectionCount());
        stmt.bindLong(4, entity.getDownloadCount());
        stmt.bindLong(5, entity.getTotalDownloadSpeed());
        stmt.bindLong(6, entity.getTotalUploadSpeed());
        // A long byte count is bound unchanged, so a total such as 5,000,000,000 keeps its full
        // value.
        stmt.bindLong(7, entity.getTotalDownloadedByteCount());
        stmt.bindLong(8, entity.getTotalUploadedByteCount());
        stmt.bindLong(9, entity.getPeersNum());
        stmt.bindLong(10, entity.getDhtConnectedNodeNum());
        stmt.bindLong(11, entity.getDhtCachedNodeNum());
        stmt.bindLong(12, entity.getDhtTorrentNum());
 
        // First of the seven nullable text fields. Each is bound only when non-null, at the index
        // that follows the primitive before it.
        String streamId = entity.getStreamId();
        if (streamId != null) {
            stmt.bindString(13, streamId);
        }
        // videoStatus sits between two nullable strings, but as an int it is always bound.
        stmt.bindLong(14, entity.getVideoStatus());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(15, videoName);
        }
        stmt.bindLong(16, entity.getVideoTotalDownloadedByte());
        stmt.bindLong(17, entity.getVideoTotalUploadedByte());
        stmt.bindLong(18, entity.getPeersTotalDownloadedByte());
        stmt.bindLong(19, entity.getPeersTotalUploadedByte());
 
        String peersIp = entity.getPeersIp();
        if (peersIp != null) {
            stmt.bindString(20, peersIp);
        }
        // p2sp is a long and is always bound, while its neighbours at parameters 20 and 22 may
        // stay NULL.
        stmt.bindLong(21, entity.getP2sp());
 
        String p2spIp = entity.getP2spIp();
        if (p2spIp != null) {
            stmt.bindString(22, p2spIp);
        }
        stmt.bindLong(23, entity.getUdpTotalDownloadedByte());
        stmt.bindLong(24, entity.getUdpTotalUploadedByte());
 
        String udpIp = entity.getUdpIp();
        if (udpIp != null) {
            stmt.bindString(25, udpIp);
        }
 
        String fileHash = entity.getFileHash();
        if (fileHash != null) {
            stmt.bindString(26, fileHash);
        }
        // videoid and season are bound as integers at parameters 27 and 28.
        stmt.bindLong(27, entity.getVideoid());
        stmt.bindLong(28, entity.getSeason());
 
        // episode is the last column. A null episode leaves parameter 29 NULL.
        String episode = entity.getEpisode();
        if (episode != null) {
            stmt.bindString(29, episode);
        }
    }

    /**
     * Android SQLiteStatement version of the binding above, with the same indexes and the same
     * null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UploadShare entity) {
        // Resets all 29 parameters so that text fields skipped below end up NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDhtStarted());
        stmt.bindLong(3, entity.getTotalDownloadConnectionCount());
        stmt.bindLong(4, entity.getDownloadCount());
        stmt.bindLong(5, entity.getTotalDownloadSpeed());
        stmt.bindLong(6, entity.getTotalUploadSpeed());
        stmt.bindLong(7, entity.getTotalDownloadedByteCount());
        stmt.bindLong(8, entity.getTotalUploadedByteCount());
        stmt.bindLong(9, entity.getPeersNum());
        stmt.bindLong(10, entity.getDhtConnectedNodeNum());
        stmt.bindLong(11, entity.getDhtCachedNodeNum());
        stmt.bindLong(12, entity.getDhtTorrentNum());
 
        String streamId = entity.getStreamId();
        if (streamId != null) {
            stmt.bindString(13, streamId);
        }
        stmt.bindLong(14, entity.getVideoStatus());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(15, videoName);
        }
        stmt.bindLong(16, entity.getVideoTotalDownloadedByte());
        stmt.bindLong(17, entity.getVideoTotalUploadedByte());
        stmt.bindLong(18, entity.getPeersTotalDownloadedByte());
        stmt.bindLong(19, entity.getPeersTotalUploadedByte());
 
        String peersIp = entity.getPeersIp();
        if (peersIp != null) {
            stmt.bindString(20, peersIp);
        }
        stmt.bindLong(21, entity.getP2sp());
 
        String p2spIp = entity.getP2spIp();
        if (p2spIp != null) {
            stmt.bindString(22, p2spIp);
        }
        stmt.bindLong(23, entity.getUdpTotalDownloadedByte());
        stmt.bindLong(24, entity.getUdpTotalUploadedByte());
 
        String udpIp = entity.getUdpIp();
        if (udpIp != null) {
            stmt.bindString(25, udpIp);
        }
 
        String fileHash = entity.getFileHash();
        if (fileHash != null) {
            stmt.bindString(26, fileHash);
        }
        stmt.bindLong(27, entity.getVideoid());
        stmt.bindLong(28, entity.getSeason());
 
        String episode = entity.getEpisode();
        if (episode != null) {
            stmt.bindString(29, episode);
        }
    }

    /**
     * Reads the key from the column at offset. A NULL there gives a null Long instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds an entity from 29 consecutive columns starting at offset. For example, with offset 0
     * the episode is column 28, and with offset 5 it is column 33.
     */
    @Override
    public UploadShare readEntity(Cursor cursor, int offset) {
        // Only the columns that may hold NULL are checked with isNull. The primitive columns are
        // NOT NULL in the schema and are read straight into ints or longs.
        UploadShare entity = new UploadShare(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // dhtStarted
            cursor.getInt(offset + 2), // totalDownloadConnectionCount
            cursor.getInt(offset + 3), // downloadCount
            cursor.getInt(offset + 4), // totalDownloadSpeed
            cursor.getInt(offset + 5), // totalUploadSpeed
            cursor.getLong(offset + 6), // totalDownloadedByteCount
            cursor.getLong(offset + 7), // totalUploadedByteCount
            cursor.getInt(offset + 8), // peersNum
            cursor.getInt(offset + 9), // dhtConnectedNodeNum
            cursor.getInt(offset + 10), // dhtCachedNodeNum
            cursor.getInt(offset + 11), // dhtTorrentNum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // streamId
            cursor.getInt(offset + 13), // videoStatus
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // videoName
            cursor.getLong(offset + 15), // videoTotalDownloadedByte
            cursor.getLong(offset + 16), // videoTotalUploadedByte
            cursor.getLong(offset + 17), // peersTotalDownloadedByte
            cursor.getLong(offset + 18), // peersTotalUploadedByte
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // peersIp
            cursor.getLong(offset + 20), // p2sp
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // p2spIp
            cursor.getLong(offset + 22), // udpTotalDownloadedByte
            cursor.getLong(offset + 23), // udpTotalUploadedByte
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // udpIp
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // fileHash
            cursor.getInt(offset + 26), // videoid
            cursor.getInt(offset + 27), // season
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // episode
        );
        return entity;
    }
    
    /**
     * Overwrites every field of an existing entity, using the same column-to-field mapping as the
     * constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, UploadShare entity, int offset) {
        // The id is overwritten as well, so the entity takes on the identity of the row that was
        // read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDhtStarted(cursor.getInt(offset + 1));
        entity.setTotalDownloadConnectionCount(cursor.getInt(offset + 2));
        entity.setDownloadCount(cursor.getInt(offset + 3));
        entity.setTotalDownloadSpeed(cursor.getInt(offset + 4));
        entity.setTotalUploadSpeed(cursor.getInt(offset + 5));
        // Byte totals are read with getLong so that values above the int range are kept.
        entity.setTotalDownloadedByteCount(cursor.getLong(offset + 6));
        entity.setTotalUploadedByteCount(cursor.getLong(offset + 7));
        entity.setPeersNum(cursor.getInt(offset + 8));
        entity.setDhtConnectedNodeNum(cursor.getInt(offset + 9));
        entity.setDhtCachedNodeNum(cursor.getInt(offset + 10));
        entity.setDhtTorrentNum(cursor.getInt(offset + 11));
        entity.setStreamId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVideoStatus(cursor.getInt(offset + 13));
        entity.setVideoName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVideoTotalDownloadedByte(cursor.getLong(offset + 15));
        entity.setVideoTotalUploadedByte(cursor.getLong(offset + 16));
        entity.setPeersTotalDownloadedByte(cursor.getLong(offset + 17));
        entity.setPeersTotalUploadedByte(cursor.getLong(offset + 18));
        entity.setPeersIp(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // p2sp is read as a long, matching the type it was bound with.
        entity.setP2sp(cursor.getLong(offset + 20));
        entity.setP2spIp(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUdpTotalDownloadedByte(cursor.getLong(offset + 22));
        entity.setUdpTotalUploadedByte(cursor.getLong(offset + 23));
        entity.setUdpIp(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFileHash(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // videoid and season are read as ints, matching the INTEGER columns of this table.
        entity.setVideoid(cursor.getInt(offset + 26));
        entity.setSeason(cursor.getInt(offset + 27));
        entity.setEpisode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }

    /**
     * false for an entity that has not been inserted, which tells greenDAO to insert it instead of
     * updating a row.
     */
    @Override
    public boolean hasKey(UploadShare entity) {
        return entity.getId() != null;
    }

    /**
     * true permits greenDAO's update operations for UploadShare.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Writes the SQLite row id into the entity after an insert, e.g. row 42 sets id 42, and
     * returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(UploadShare entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Yields null both for a null entity and for one without an id.
     */
    @Override
    public Long getKey(UploadShare entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
