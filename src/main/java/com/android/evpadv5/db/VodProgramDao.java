package com.android.evpadv5.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ev.player.model.VodProgram;

import db.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOD_PROGRAM".
*/
public class VodProgramDao extends AbstractDao<VodProgram, Long> {

    public static final String TABLENAME = "VOD_PROGRAM";

    /**
     * Properties of entity VodProgram.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property sid = new Property(1, String.class, "sid", false, "SID");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property logo = new Property(3, String.class, "logo", false, "LOGO");
        public final static Property language = new Property(4, String.class, "language", false, "LANGUAGE");
        public final static Property languagenew = new Property(5, String.class, "languagenew", false, "LANGUAGENEW");
        public final static Property titletype = new Property(6, String.class, "titletype", false, "TITLETYPE");
        public final static Property status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property fasttype = new Property(8, int.class, "fasttype", false, "FASTTYPE");
        public final static Property isdspwd = new Property(9, String.class, "isdspwd", false, "ISDSPWD");
        public final static Property from = new Property(10, String.class, "from", false, "FROM");
    }


    public VodProgramDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VOD_PROGRAM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SID\" TEXT," + // 1: sid
                "\"NAME\" TEXT," + // 2: name
                "\"LOGO\" TEXT," + // 3: logo
                "\"LANGUAGE\" TEXT," + // 4: language
                "\"LANGUAGENEW\" TEXT," + // 5: languagenew
                "\"TITLETYPE\" TEXT," + // 6: titletype
                "\"STATUS\" TEXT," + // 7: status
                "\"FASTTYPE\" INTEGER NOT NULL ," + // 8: fasttype
                "\"ISDSPWD\" TEXT," + // 9: isdspwd
                "\"FROM\" TEXT);"); // 10: from
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOD_PROGRAM\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VodProgram entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(2, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(5, language);
        }
 
        String languagenew = entity.getLanguagenew();
        if (languagenew != null) {
            stmt.bindString(6, languagenew);
        }
 
        String titletype = entity.getTitletype();
        if (titletype != null) {
            stmt.bindString(7, titletype);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
        stmt.bindLong(9, entity.getFasttype());
 
        String isdspwd = entity.getIsdspwd();
        if (isdspwd != null) {
            stmt.bindString(10, isdspwd);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(11, from);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VodProgram entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(2, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(5, language);
        }
 
        String languagenew = entity.getLanguagenew();
        if (languagenew != null) {
            stmt.bindString(6, languagenew);
        }
 
        String titletype = entity.getTitletype();
        if (titletype != null) {
            stmt.bindString(7, titletype);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
        stmt.bindLong(9, entity.getFasttype());
 
        String isdspwd = entity.getIsdspwd();
        if (isdspwd != null) {
            stmt.bindString(10, isdspwd);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(11, from);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VodProgram readEntity(Cursor cursor, int offset) {
        VodProgram entity = new VodProgram( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // language
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // languagenew
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // titletype
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.getInt(offset + 8), // fasttype
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isdspwd
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // from
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VodProgram entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLanguage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLanguagenew(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitletype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFasttype(cursor.getInt(offset + 8));
        entity.setIsdspwd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFrom(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    public final Long updateKeyAfterInsert(VodProgram entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VodProgram entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VodProgram entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
