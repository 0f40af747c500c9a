/*
 * Maps ConfigDb entities to the CONFIG_DB SQLite table for greenDAO, as a nullable long key plus
 * one nullable text column. The bindValues pair copies entity fields into statement parameters 1
 * and 2 for writes. readKey and readEntity pull the same two columns back from a cursor, starting
 * at a given offset. Columns are addressed by position throughout, so the createTable column
 * order, the Property ordinals and the cursor offsets must agree.
 */
package com.galnoza.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnoza.db.bean.ConfigDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONFIG_DB".
*/
public class ConfigDbDao extends AbstractDao<ConfigDb, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CONFIG_DB";

    /**
     * Properties of entity ConfigDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag marks the key; it is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MMoreUrl = new Property(1, String.class, "mMoreUrl", false, "M_MORE_URL");
    }


    public ConfigDbDao(DaoConfig config) {
        super(config);
    }
    
    public ConfigDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // An _id declared INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with the key
        // left unbound makes SQLite assign a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"M_MORE_URL\" TEXT);"); // 1: mMoreUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigDb entity) {
        // Clearing first leaves a null field's parameter as SQL NULL rather than the value bound
        // for a previous entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mMoreUrl = entity.getMMoreUrl();
        if (mMoreUrl != null) {
            stmt.bindString(2, mMoreUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mMoreUrl = entity.getMMoreUrl();
        if (mMoreUrl != null) {
            stmt.bindString(2, mMoreUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; a NULL _id yields a null key,
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ConfigDb readEntity(Cursor cursor, int offset) {
        ConfigDb entity = new ConfigDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mMoreUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConfigDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMMoreUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ConfigDb entity, long rowId) {
        // rowId is the id SQLite gave the new row; for example, inserting with a null id into a
        // table whose largest _id is 4 normally yields 5, which becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ConfigDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ConfigDb entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
