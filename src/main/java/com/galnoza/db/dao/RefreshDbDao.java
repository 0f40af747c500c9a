/*
 * Keeps RefreshDb entities, each a nullable long key and a nullable integer refresh type, in the
 * REFRESH_DB table through greenDAO. Writes go through the bindValues overloads, which fill
 * parameters 1 and 2. Reads go through readKey and the readEntity variants, which take columns
 * offset and offset+1 and turn SQL NULL into null. These positions, the Property ordinals and the
 * createTable column order must all line up.
 */
package com.galnoza.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnoza.db.bean.RefreshDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REFRESH_DB".
*/
public class RefreshDbDao extends AbstractDao<RefreshDb, Long> {

    public static final String TABLENAME = "REFRESH_DB";

    /**
     * Properties of entity RefreshDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Integer-typed, not primary key, at ordinal 1, stored in M_REFRESH_TYPE.
         */
        public final static Property MRefreshType = new Property(1, Integer.class, "mRefreshType", false, "M_REFRESH_TYPE");
    }


    public RefreshDbDao(DaoConfig config) {
        super(config);
    }
    
    public RefreshDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY on _id aliases the rowid, which is what lets an insert with a null
        // id receive a generated one.
        db.execSQL("CREATE TABLE " + constraint + "\"REFRESH_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"M_REFRESH_TYPE\" INTEGER);"); // 1: mRefreshType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REFRESH_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RefreshDb entity) {
        // Clearing first means a null refresh type is stored as SQL NULL, not as the value left
        // from the last entity bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer mRefreshType = entity.getMRefreshType();
        if (mRefreshType != null) {
            // bindLong takes the Integer widened to long; for example, a refresh type of 2 is
            // bound as 2L and read back as 2 by getInt.
            stmt.bindLong(2, mRefreshType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RefreshDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer mRefreshType = entity.getMRefreshType();
        if (mRefreshType != null) {
            stmt.bindLong(2, mRefreshType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id so callers can tell a missing key from an id of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RefreshDb readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row's two columns, id first, with NULL columns becoming
        // null.
        RefreshDb entity = new RefreshDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // mRefreshType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RefreshDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same null-to-null mapping as the constructor path, applied to an existing instance.
        entity.setMRefreshType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RefreshDb entity, long rowId) {
        // Hands the row id SQLite chose back to the entity, making later updates and deletes by
        // key possible.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RefreshDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RefreshDb entity) {
        // Only a non-null id counts, so an id of 0 still counts as a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update these entities by key.
        return true;
    }
    
}
