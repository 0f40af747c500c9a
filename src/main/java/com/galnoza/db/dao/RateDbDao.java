/*
 * Maps RateDb objects to rows of the RATE_DB table for greenDAO's AbstractDao, keyed by the Long
 * column _id. Column ordinals 0 to 3 in Properties match the createTable order, bind parameters 1
 * to 4, and the cursor offsets used by both readEntity methods. SQLite has no boolean column type,
 * so the Boolean mIsRated is stored as INTEGER 1 or 0 and read back by comparing it with zero.
 */
package com.galnoza.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnoza.db.bean.RateDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RATE_DB".
*/
public class RateDbDao extends AbstractDao<RateDb, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable repeat as a literal.
     */
    public static final String TABLENAME = "RATE_DB";

    /**
     * Properties of entity RateDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key, and each column-name string must match
         * createTable exactly.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MQuitTimes = new Property(1, Integer.class, "mQuitTimes", false, "M_QUIT_TIMES");
        public final static Property MMinStar = new Property(2, Integer.class, "mMinStar", false, "M_MIN_STAR");
        public final static Property MIsRated = new Property(3, Boolean.class, "mIsRated", false, "M_IS_RATED");
    }


    public RateDbDao(DaoConfig config) {
        super(config);
    }
    
    public RateDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RATE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"M_QUIT_TIMES\" INTEGER," + // 1: mQuitTimes
                "\"M_MIN_STAR\" INTEGER," + // 2: mMinStar
                "\"M_IS_RATED\" INTEGER);"); // 3: mIsRated
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RATE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RateDb entity) {
        // The statement is reused, and null fields below are skipped. Clearing first makes a
        // skipped field NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer mQuitTimes = entity.getMQuitTimes();
        if (mQuitTimes != null) {
            stmt.bindLong(2, mQuitTimes);
        }
 
        Integer mMinStar = entity.getMMinStar();
        if (mMinStar != null) {
            stmt.bindLong(3, mMinStar);
        }
 
        Boolean mIsRated = entity.getMIsRated();
        if (mIsRated != null) {
            // true binds 1 and false binds 0; a null mIsRated is skipped and stays NULL after
            // clearBindings.
            stmt.bindLong(4, mIsRated ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RateDb entity) {
        // Must stay identical to the DatabaseStatement overload above, for Android's
        // SQLiteStatement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer mQuitTimes = entity.getMQuitTimes();
        if (mQuitTimes != null) {
            stmt.bindLong(2, mQuitTimes);
        }
 
        Integer mMinStar = entity.getMMinStar();
        if (mMinStar != null) {
            stmt.bindLong(3, mMinStar);
        }
 
        Boolean mIsRated = entity.getMIsRated();
        if (mIsRated != null) {
            stmt.bindLong(4, mIsRated ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 2, the key is
        // read from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RateDb readEntity(Cursor cursor, int offset) {
        // For mIsRated, a stored 1 gives true and 0 gives false, and any other nonzero integer
        // would also read as true. A NULL column gives null rather than false.
        RateDb entity = new RateDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // mQuitTimes
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // mMinStar
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // mIsRated
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RateDb entity, int offset) {
        // Overwrites every field of the given object, nulls included, so nothing from its earlier
        // state remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMQuitTimes(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMMinStar(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMIsRated(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RateDb entity, long rowId) {
        // Stores the inserted row's key on the entity so that later updates and deletes address
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RateDb entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RateDb entity) {
        // Unlike getKey, this throws NullPointerException when entity is null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
