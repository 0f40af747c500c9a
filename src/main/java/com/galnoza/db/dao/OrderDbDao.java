/*
 * Persists OrderDb entities, each a nullable long key and a nullable integer order type, in the
 * ORDER_DB table through greenDAO. Both bindValues overloads fill parameters 1 and 2 for inserts
 * and updates. readKey and the readEntity variants read the same two columns from a cursor at a
 * given offset, mapping SQL NULL to null. Columns are matched by position, so createTable, the
 * Property ordinals and those offsets must list them in the same order.
 */
package com.galnoza.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnoza.db.bean.OrderDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORDER_DB".
*/
public class OrderDbDao extends AbstractDao<OrderDb, Long> {

    public static final String TABLENAME = "ORDER_DB";

    /**
     * Properties of entity OrderDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 must equal the column's position in createTable and the offset+1 used when
         * reading.
         */
        public final static Property MOrderType = new Property(1, Integer.class, "mOrderType", false, "M_ORDER_TYPE");
    }


    public OrderDbDao(DaoConfig config) {
        super(config);
    }
    
    public OrderDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // Declaring _id INTEGER PRIMARY KEY makes it the rowid alias, so an insert with an unbound
        // id gets one generated by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"M_ORDER_TYPE\" INTEGER);"); // 1: mOrderType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderDb entity) {
        // Resets all parameters to NULL so a missing field does not inherit the previous entity's
        // value on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer mOrderType = entity.getMOrderType();
        if (mOrderType != null) {
            // The order type is widened from Integer to long for binding and read back with
            // getInt.
            stmt.bindLong(2, mOrderType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer mOrderType = entity.getMOrderType();
        if (mOrderType != null) {
            stmt.bindLong(2, mOrderType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the key column; NULL maps to a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderDb readEntity(Cursor cursor, int offset) {
        // Creates a new entity from the row, passing id and then order type, with NULL columns
        // becoming null.
        OrderDb entity = new OrderDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // mOrderType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderDb entity, int offset) {
        // Overwrites both fields of an existing instance using the same positions as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMOrderType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderDb entity, long rowId) {
        // Stores the SQLite-assigned row id as the key; for example, after inserting an entity
        // with a null id, the id it holds is the _id the new row got.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrderDb entity) {
        // The result depends only on whether id is non-null, so an id of 0 counts as a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to issue updates for these entities by key.
        return true;
    }
    
}
