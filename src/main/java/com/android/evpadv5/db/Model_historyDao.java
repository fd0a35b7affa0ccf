/*
 * Persists Model_history objects in the MODEL_HISTORY SQLite table through greenDAO's AbstractDao,
 * using a Long auto-increment row id as the key. The schema methods create and drop the table. The
 * bindValues pair writes an entity into a prepared statement, and readKey and the readEntity pair
 * rebuild one from a cursor row. All of them rely on the same column order: _id, SUBCATID,
 * PLAY_INDEX, PLAY_POS, CID, JSON, ISPSD, UPDATE_TIME. playPos and updateTime are primitives
 * stored in NOT NULL columns, and the five text fields may be null.
 */
package com.android.evpadv5.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ev.player.model.Model_history;

import db.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODEL_HISTORY".
*/
public class Model_historyDao extends AbstractDao<Model_history, Long> {

    /**
     * DaoConfig finds this constant and the Properties fields by reflection, so they must stay
     * public static.
     */
    public static final String TABLENAME = "MODEL_HISTORY";

    /**
     * Properties of entity Model_history.
    */
    public static class Properties {
        /**
         * The ordinal in each Property matches both the CREATE column position and the cursor
         * offset used when reading. The fourth argument marks the primary key, and the last is the
         * SQL column name used in queries.
         */
        public final static Property idColumn = new Property(0, Long.class, "id", true, "_id");
        public final static Property subcatidColumn = new Property(1, String.class, "subcatid", false, "SUBCATID");
        public final static Property playIndexColumn = new Property(2, String.class, "playIndex", false, "PLAY_INDEX");
        /**
         * Declared as int, so PLAY_POS is NOT NULL. updateTime below is a long for the same
         * reason.
         */
        public final static Property playPosColumn = new Property(3, int.class, "playPos", false, "PLAY_POS");
        public final static Property cidColumn = new Property(4, String.class, "cid", false, "CID");
        public final static Property jsonColumn = new Property(5, String.class, "json", false, "JSON");
        public final static Property ispsdColumn = new Property(6, String.class, "ispsd", false, "ISPSD");
        public final static Property updateTimeColumn = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public Model_historyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. Without it, running this against a
        // database that already has the table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SUBCATID\" TEXT," + // 1: subcatid
                "\"PLAY_INDEX\" TEXT," + // 2: playIndex
                "\"PLAY_POS\" INTEGER NOT NULL ," + // 3: playPos
                "\"CID\" TEXT," + // 4: cid
                "\"JSON\" TEXT," + // 5: json
                "\"ISPSD\" TEXT," + // 6: ispsd
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 7: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS clause is added only when ifExists is true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_HISTORY\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 8 in ordinal-plus-one order. The SQLiteStatement version below must
     * match it exactly.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Model_history entity) {
        // Text fields that are null are not bound. Clearing keeps a reused statement from carrying
        // over a string bound for a previous entity, so those slots become NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // If id is null, _id stays unbound and SQLite generates the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String subcatid = entity.getSubcatid();
        if (subcatid != null) {
            stmt.bindString(2, subcatid);
        }
 
        String playIndex = entity.getPlayIndex();
        if (playIndex != null) {
            stmt.bindString(3, playIndex);
        }
        // playPos is always bound. bindLong widens the int, so 120 binds as 120L.
        stmt.bindLong(4, entity.getPlayPos());
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(5, cid);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(6, json);
        }
 
        String ispsd = entity.getIspsd();
        if (ispsd != null) {
            stmt.bindString(7, ispsd);
        }
        // updateTime is a long, so it is bound directly and is never NULL.
        stmt.bindLong(8, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Model_history entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String subcatid = entity.getSubcatid();
        if (subcatid != null) {
            stmt.bindString(2, subcatid);
        }
 
        String playIndex = entity.getPlayIndex();
        if (playIndex != null) {
            stmt.bindString(3, playIndex);
        }
        stmt.bindLong(4, entity.getPlayPos());
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(5, cid);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(6, json);
        }
 
        String ispsd = entity.getIspsd();
        if (ispsd != null) {
            stmt.bindString(7, ispsd);
        }
        stmt.bindLong(8, entity.getUpdateTime());
    }

    /**
     * Returns null when the key column at offset is NULL, otherwise that column's long value.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Model_history readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order from offset. The primitive columns at offset+3
        // and offset+7 are read without a null check because their columns are NOT NULL.
        Model_history entity = new Model_history(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subcatid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // playIndex
            cursor.getInt(offset + 3), // playPos
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // json
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ispsd
            cursor.getLong(offset + 7) // updateTime
        );
        return entity;
    }
    
    /**
     * Refills an existing entity in place with the same column mapping as the constructor path,
     * overwriting every field, including the id.
     */
    @Override
    public void readEntity(Cursor cursor, Model_history entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubcatid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlayIndex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlayPos(cursor.getInt(offset + 3));
        entity.setCid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIspsd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
     }

    /**
     * False for an entity that has not been inserted yet, which lets greenDAO route it to an
     * insert.
     */
    @Override
    public boolean hasKey(Model_history entity) {
        return entity.getId() != null;
    }

    /**
     * true allows greenDAO's update methods for this entity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Copies the row id SQLite assigned into the entity, e.g. a new row 12 gives the entity id 12,
     * and returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(Model_history entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one without an id.
     */
    @Override
    public Long getKey(Model_history entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
