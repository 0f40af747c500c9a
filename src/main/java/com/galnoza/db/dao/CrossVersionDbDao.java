/*
 * Stores CrossVersionDb rows, each a nullable long key and a nullable integer version, in the
 * CROSS_VERSION_DB table through greenDAO. The two bindValues overloads write the fields into
 * parameters 1 and 2 for inserts and updates. readKey and both readEntity variants read columns
 * offset and offset+1 back, turning SQL NULL into null. The createTable column order, the Property
 * ordinals and these positions must stay aligned.
 */
package com.galnoza.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnoza.db.bean.CrossVersionDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CROSS_VERSION_DB".
*/
public class CrossVersionDbDao extends AbstractDao<CrossVersionDb, Long> {

    public static final String TABLENAME = "CROSS_VERSION_DB";

    /**
     * Properties of entity CrossVersionDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Integer property at ordinal 1, kept in an INTEGER column and read back with getInt.
         */
        public final static Property Version = new Property(1, Integer.class, "version", false, "VERSION");
    }


    public CrossVersionDbDao(DaoConfig config) {
        super(config);
    }
    
    public CrossVersionDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY it aliases the rowid, so a row inserted without an id
        // still gets a unique one.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS_VERSION_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VERSION\" INTEGER);"); // 1: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS_VERSION_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CrossVersionDb entity) {
        // Without this, a null version would keep whatever value the reused statement last had in
        // parameter 2.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            // The Integer widens to long for binding, and getInt narrows it back on read; for
            // example, 7 is bound as 7L and read back as 7.
            stmt.bindLong(2, version);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CrossVersionDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(2, version);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, so callers can tell a missing key from an id of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CrossVersionDb readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from the row, passing id and then version; NULL columns become
        // null rather than 0.
        CrossVersionDb entity = new CrossVersionDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // version
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CrossVersionDb entity, int offset) {
        // Refills an existing instance in place, with the same column positions and null handling
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CrossVersionDb entity, long rowId) {
        // Copies the row id SQLite assigned onto the entity, so it can be updated or deleted by
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CrossVersionDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CrossVersionDb entity) {
        // Only a non-null id counts as a key, so an id of 0 still counts as present.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update these entities by key.
        return true;
    }
    
}
