/*
 * Maps DramaViewInfo objects to rows of the DRAMA_VIEW_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity into a prepared statement, and readKey and the readEntity
 * methods copy a cursor row back. The CREATE column order, the Property ordinals, the bind indexes
 * (ordinal plus one) and the cursor offsets all follow one eight-column sequence, so a column that
 * is added or moved must change in every one of them.
 */
package com.android.evpadv5.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ev.player.model.DramaViewInfo;

import db.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRAMA_VIEW_INFO".
*/
public class DramaViewInfoDao extends AbstractDao<DramaViewInfo, Long> {

    /**
     * greenDAO's DaoConfig looks up this public static constant and the Properties class by
     * reflection, so their names and static form must stay as they are.
     */
    public static final String TABLENAME = "DRAMA_VIEW_INFO";

    /**
     * Properties of entity DramaViewInfo.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, entity field name, primary-key flag and
         * column name. Ordinal 0 is the key and maps to _id, and each ordinal is also the cursor
         * position that readEntity reads relative to its offset.
         */
        public final static Property idColumn = new Property(0, Long.class, "id", true, "_id");
        public final static Property streamIdColumn = new Property(1, String.class, "streamId", false, "STREAM_ID");
        public final static Property videoNameColumn = new Property(2, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property fileHashColumn = new Property(3, String.class, "fileHash", false, "FILE_HASH");
        public final static Property videoidColumn = new Property(4, String.class, "videoid", false, "VIDEOID");
        public final static Property seasonColumn = new Property(5, String.class, "season", false, "SEASON");
        public final static Property Episode = new Property(6, String.class, "episode", false, "EPISODE");
        /**
         * A primitive boolean, so its column is NOT NULL and holds 1 or 0.
         */
        public final static Property isUploadColumn = new Property(7, boolean.class, "isUpload", false, "IS_UPLOAD");
    }


    public DramaViewInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRAMA_VIEW_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STREAM_ID\" TEXT," + // 1: streamId
                "\"VIDEO_NAME\" TEXT," + // 2: videoName
                "\"FILE_HASH\" TEXT," + // 3: fileHash
                "\"VIDEOID\" TEXT," + // 4: videoid
                "\"SEASON\" TEXT," + // 5: season
                "\"EPISODE\" TEXT," + // 6: episode
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 7: isUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAMA_VIEW_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Bind index n carries the column with ordinal n-1. The SQLiteStatement overload below repeats
     * this on Android's own statement type, and the two must stay identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DramaViewInfo entity) {
        // Null fields are skipped rather than bound. Clearing first makes each skipped parameter
        // NULL instead of leaving a value from an earlier entity bound to a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite's AUTOINCREMENT picks a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String streamId = entity.getStreamId();
        if (streamId != null) {
            stmt.bindString(2, streamId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(3, videoName);
        }
 
        String fileHash = entity.getFileHash();
        if (fileHash != null) {
            stmt.bindString(4, fileHash);
        }
 
        String videoid = entity.getVideoid();
        if (videoid != null) {
            stmt.bindString(5, videoid);
        }
 
        String season = entity.getSeason();
        if (season != null) {
            stmt.bindString(6, season);
        }
 
        String episode = entity.getEpisode();
        if (episode != null) {
            stmt.bindString(7, episode);
        }
        // true binds 1L and false binds 0L, which fits the NOT NULL INTEGER column.
        stmt.bindLong(8, entity.getIsUpload() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DramaViewInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String streamId = entity.getStreamId();
        if (streamId != null) {
            stmt.bindString(2, streamId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(3, videoName);
        }
 
        String fileHash = entity.getFileHash();
        if (fileHash != null) {
            stmt.bindString(4, fileHash);
        }
 
        String videoid = entity.getVideoid();
        if (videoid != null) {
            stmt.bindString(5, videoid);
        }
 
        String season = entity.getSeason();
        if (season != null) {
            stmt.bindString(6, season);
        }
 
        String episode = entity.getEpisode();
        if (episode != null) {
            stmt.bindString(7, episode);
        }
        stmt.bindLong(8, entity.getIsUpload() ? 1L: 0L);
    }

    /**
     * Reads only the key from the first of this entity's columns. offset is nonzero when other
     * columns come before them in the row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DramaViewInfo readEntity(Cursor cursor, int offset) {
        // With offset 8, for example, id is read from column 8 and isUpload from column 15. A NULL
        // text column gives null, not an empty string.
        DramaViewInfo entity = new DramaViewInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // streamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileHash
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // season
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // episode
            cursor.getShort(offset + 7) != 0 // isUpload
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, DramaViewInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStreamId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileHash(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeason(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEpisode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value reads back as true.
        entity.setIsUpload(cursor.getShort(offset + 7) != 0);
     }

    /**
     * greenDAO uses this to tell an entity that already has a row id from one that still needs an
     * insert.
     */
    @Override
    public boolean hasKey(DramaViewInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true permits greenDAO's update calls for this entity type.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * After an insert SQLite reports the row id, for example 5. This method stores 5 in the entity
     * and returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(DramaViewInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key instead of throwing, and so does an entity that has not been
     * saved.
     */
    @Override
    public Long getKey(DramaViewInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
