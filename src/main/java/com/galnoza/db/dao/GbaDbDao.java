/*
 * Maps GbaDb objects to rows of the GBA_DB table for greenDAO's AbstractDao, keyed by the Long
 * column _id. createTable and dropTable build and remove the schema. The two bindValues methods
 * copy entity fields into statement parameters 1 to 6 for inserts and updates, and the readEntity
 * methods copy cursor columns back, starting at an offset the caller supplies. After an insert,
 * the base class passes the row id to updateKeyAfterInsert, which stores it on the entity so that
 * hasKey and getKey then see a key.
 */
package com.galnoza.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnoza.db.bean.GbaDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GbaDbDao extends AbstractDao<GbaDb, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable repeat as a literal.
     */
    public static final String TABLENAME = "GBA_DB";

    /**
     * Properties of entity GbaDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal, 0 to 5, is the column's position in createTable and the value readEntity
         * adds to the offset, and the true flag marks _id as the primary key. Adding a column
         * means updating Properties, createTable, both bindValues methods and both readEntity
         * methods together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MOpenTimes = new Property(1, Integer.class, "mOpenTimes", false, "M_OPEN_TIMES");
        public final static Property MLastOpenTime = new Property(2, Long.class, "mLastOpenTime", false, "M_LAST_OPEN_TIME");
        public final static Property MGamePath = new Property(3, String.class, "mGamePath", false, "M_GAME_PATH");
        public final static Property MCheatPath = new Property(4, String.class, "mCheatPath", false, "M_CHEAT_PATH");
        public final static Property MGameName = new Property(5, String.class, "mGameName", false, "M_GAME_NAME");
    }


    /**
     * Creates a DAO without a session; DaoSession itself uses the two-argument form.
     */
    public GbaDbDao(DaoConfig config) {
        super(config);
    }
    
    public GbaDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of failing
        // with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns a value
        // when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"GBA_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"M_OPEN_TIMES\" INTEGER," + // 1: mOpenTimes
                "\"M_LAST_OPEN_TIME\" INTEGER," + // 2: mLastOpenTime
                "\"M_GAME_PATH\" TEXT," + // 3: mGamePath
                "\"M_CHEAT_PATH\" TEXT," + // 4: mCheatPath
                "\"M_GAME_NAME\" TEXT);"); // 5: mGameName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GBA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GbaDb entity) {
        // The statement is reused between entities, and a null field below is skipped rather than
        // bound. Without this clearing step, the value bound for the previous entity would be
        // written in place of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter numbers start at 1, one above the Properties ordinal: mOpenTimes has
            // ordinal 1 and binds to parameter 2.
            stmt.bindLong(1, id);
        }
 
        Integer mOpenTimes = entity.getMOpenTimes();
        if (mOpenTimes != null) {
            stmt.bindLong(2, mOpenTimes);
        }
 
        Long mLastOpenTime = entity.getMLastOpenTime();
        if (mLastOpenTime != null) {
            stmt.bindLong(3, mLastOpenTime);
        }
 
        String mGamePath = entity.getMGamePath();
        if (mGamePath != null) {
            stmt.bindString(4, mGamePath);
        }
 
        String mCheatPath = entity.getMCheatPath();
        if (mCheatPath != null) {
            stmt.bindString(5, mCheatPath);
        }
 
        String mGameName = entity.getMGameName();
        if (mGameName != null) {
            stmt.bindString(6, mGameName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GbaDb entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; any
        // change must be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer mOpenTimes = entity.getMOpenTimes();
        if (mOpenTimes != null) {
            stmt.bindLong(2, mOpenTimes);
        }
 
        Long mLastOpenTime = entity.getMLastOpenTime();
        if (mLastOpenTime != null) {
            stmt.bindLong(3, mLastOpenTime);
        }
 
        String mGamePath = entity.getMGamePath();
        if (mGamePath != null) {
            stmt.bindString(4, mGamePath);
        }
 
        String mCheatPath = entity.getMCheatPath();
        if (mCheatPath != null) {
            stmt.bindString(5, mCheatPath);
        }
 
        String mGameName = entity.getMGameName();
        if (mGameName != null) {
            stmt.bindString(6, mGameName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity starts in the cursor, so with offset 3 the key is
        // read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GbaDb readEntity(Cursor cursor, int offset) {
        // isNull is checked first because the numeric getters cannot return null. This keeps a
        // NULL M_OPEN_TIMES distinct from a stored 0.
        GbaDb entity = new GbaDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // mOpenTimes
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // mLastOpenTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mGamePath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mCheatPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // mGameName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GbaDb entity, int offset) {
        // Refreshes an existing object in place, writing every field, including nulls, so no value
        // from the previous state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMOpenTimes(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMLastOpenTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMGamePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMCheatPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMGameName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GbaDb entity, long rowId) {
        // rowId is the key of the inserted row; storing it lets later updates and deletes of this
        // object find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GbaDb entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GbaDb entity) {
        // Unlike getKey, this throws NullPointerException when entity is null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so the base class may update existing rows from these entities.
        return true;
    }
    
}
