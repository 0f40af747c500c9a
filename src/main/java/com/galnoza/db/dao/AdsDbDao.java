/*
 * Maps AdsDb objects to rows of the ADS_DB table for greenDAO. It creates and drops the table,
 * binds an entity's sixteen fields to statement parameters, reads them back from a cursor, and
 * keeps the entity's Long key in step with the row. createTable, Properties, both bindValues
 * methods and both readEntity methods share one column order, so a column can only move if it
 * moves in all of them. No column is declared NOT NULL, and a null field is left unbound, which
 * SQLite stores as NULL.
 */
package com.galnoza.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnoza.db.bean.AdsDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ADS_DB".
*/
public class AdsDbDao extends AbstractDao<AdsDb, Long> {

    /**
     * createTable and dropTable write this name out again in their SQL, so a rename has to change
     * all three.
     */
    public static final String TABLENAME = "ADS_DB";

    /**
     * Properties of entity AdsDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        // Ordinals follow the AdsDb full constructor's argument order, which readEntity relies on.
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The ordinal of each Property is its offset in readEntity and is one less than its
         * parameter index in bindValues; for example Adweight is ordinal 1, offset + 1 and
         * parameter 2.
         */
        public final static Property Adweight = new Property(1, Integer.class, "adweight", false, "ADWEIGHT");
        public final static Property Adid = new Property(2, String.class, "adid", false, "ADID");
        public final static Property Adtype = new Property(3, String.class, "adtype", false, "ADTYPE");
        public final static Property Adtitle = new Property(4, String.class, "adtitle", false, "ADTITLE");
        public final static Property Adcontent = new Property(5, String.class, "adcontent", false, "ADCONTENT");
        public final static Property Adurl = new Property(6, String.class, "adurl", false, "ADURL");
        public final static Property AppName = new Property(7, String.class, "appName", false, "APP_NAME");
        public final static Property IconUrl = new Property(8, String.class, "iconUrl", false, "ICON_URL");
        public final static Property BigUrl = new Property(9, String.class, "bigUrl", false, "BIG_URL");
        public final static Property PackName = new Property(10, String.class, "packName", false, "PACK_NAME");
        /**
         * An INTEGER column holding milliseconds; VBAApplication.SaveAd sets it to the current
         * time only when it creates a new ad.
         */
        public final static Property PickTime = new Property(11, Long.class, "pickTime", false, "PICK_TIME");
        public final static Property ShowTimes = new Property(12, Integer.class, "showTimes", false, "SHOW_TIMES");
        /**
         * Each of the three Boolean properties is stored in an INTEGER column as 1 or 0, or as
         * NULL when unset.
         */
        public final static Property IsForce = new Property(13, Boolean.class, "isForce", false, "IS_FORCE");
        public final static Property IsEc = new Property(14, Boolean.class, "isEc", false, "IS_EC");
        public final static Property IsClicked = new Property(15, Boolean.class, "isClicked", false, "IS_CLICKED");
    }


    /**
     * Builds the DAO with no DaoSession; the two-argument constructor below attaches one.
     */
    public AdsDbDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Ties the DAO to the session that owns it.
     */
    public AdsDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY, SQLite uses it as the rowid and picks a value when
        // the id is left unbound on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"ADS_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADWEIGHT\" INTEGER," + // 1: adweight
                "\"ADID\" TEXT," + // 2: adid
                "\"ADTYPE\" TEXT," + // 3: adtype
                "\"ADTITLE\" TEXT," + // 4: adtitle
                "\"ADCONTENT\" TEXT," + // 5: adcontent
                "\"ADURL\" TEXT," + // 6: adurl
                "\"APP_NAME\" TEXT," + // 7: appName
                "\"ICON_URL\" TEXT," + // 8: iconUrl
                "\"BIG_URL\" TEXT," + // 9: bigUrl
                "\"PACK_NAME\" TEXT," + // 10: packName
                "\"PICK_TIME\" INTEGER," + // 11: pickTime
                "\"SHOW_TIMES\" INTEGER," + // 12: showTimes
                "\"IS_FORCE\" INTEGER," + // 13: isForce
                "\"IS_EC\" INTEGER," + // 14: isEc
                "\"IS_CLICKED\" INTEGER);"); // 15: isClicked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADS_DB\"";
        db.execSQL(sql);
    }

    /**
     * This overload binds through greenDAO's Database statement wrapper; the SQLiteStatement
     * overload below binds the same values at the same indexes, so the two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AdsDb entity) {
        // Statements are reused, so without this a field that is null now would keep the value
        // bound for the entity before it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes start at 1; a null id is left unbound so that SQLite picks the
            // key.
            stmt.bindLong(1, id);
        }
 
        Integer adweight = entity.getAdweight();
        if (adweight != null) {
            // Integer columns are bound with bindLong, which widens the value with no loss.
            stmt.bindLong(2, adweight);
        }
 
        String adid = entity.getAdid();
        if (adid != null) {
            // A null string is skipped rather than bound, so the column reads back as NULL and not
            // as an empty string.
            stmt.bindString(3, adid);
        }
 
        String adtype = entity.getAdtype();
        if (adtype != null) {
            stmt.bindString(4, adtype);
        }
 
        String adtitle = entity.getAdtitle();
        if (adtitle != null) {
            stmt.bindString(5, adtitle);
        }
 
        String adcontent = entity.getAdcontent();
        if (adcontent != null) {
            stmt.bindString(6, adcontent);
        }
 
        String adurl = entity.getAdurl();
        if (adurl != null) {
            stmt.bindString(7, adurl);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(8, appName);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(9, iconUrl);
        }
 
        String bigUrl = entity.getBigUrl();
        if (bigUrl != null) {
            stmt.bindString(10, bigUrl);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(11, packName);
        }
 
        Long pickTime = entity.getPickTime();
        if (pickTime != null) {
            // The full millisecond value is bound, since bindLong takes a long.
            stmt.bindLong(12, pickTime);
        }
 
        Integer showTimes = entity.getShowTimes();
        if (showTimes != null) {
            stmt.bindLong(13, showTimes);
        }
 
        Boolean isForce = entity.getIsForce();
        if (isForce != null) {
            // true is written as 1 and false as 0, and a null flag is left unbound, so all three
            // states survive a round trip.
            stmt.bindLong(14, isForce ? 1L: 0L);
        }
 
        Boolean isEc = entity.getIsEc();
        if (isEc != null) {
            stmt.bindLong(15, isEc ? 1L: 0L);
        }
 
        Boolean isClicked = entity.getIsClicked();
        if (isClicked != null) {
            // Index 16 is the last parameter and matches the sixteenth column in createTable.
            stmt.bindLong(16, isClicked ? 1L: 0L);
        }
    }

    /**
     * Binds the same values as the overload above, but for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdsDb entity) {
        // Cleared first for the same reason as above, so bindings from a reused statement do not
        // carry over.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer adweight = entity.getAdweight();
        if (adweight != null) {
            stmt.bindLong(2, adweight);
        }
 
        String adid = entity.getAdid();
        if (adid != null) {
            stmt.bindString(3, adid);
        }
 
        String adtype = entity.getAdtype();
        if (adtype != null) {
            stmt.bindString(4, adtype);
        }
 
        String adtitle = entity.getAdtitle();
        if (adtitle != null) {
            stmt.bindString(5, adtitle);
        }
 
        String adcontent = entity.getAdcontent();
        if (adcontent != null) {
            stmt.bindString(6, adcontent);
        }
 
        String adurl = entity.getAdurl();
        if (adurl != null) {
            stmt.bindString(7, adurl);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(8, appName);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(9, iconUrl);
        }
 
        String bigUrl = entity.getBigUrl();
        if (bigUrl != null) {
            stmt.bindString(10, bigUrl);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(11, packName);
        }
 
        Long pickTime = entity.getPickTime();
        if (pickTime != null) {
            stmt.bindLong(12, pickTime);
        }
 
        Integer showTimes = entity.getShowTimes();
        if (showTimes != null) {
            stmt.bindLong(13, showTimes);
        }
 
        Boolean isForce = entity.getIsForce();
        if (isForce != null) {
            stmt.bindLong(14, isForce ? 1L: 0L);
        }
 
        Boolean isEc = entity.getIsEc();
        if (isEc != null) {
            stmt.bindLong(15, isEc ? 1L: 0L);
        }
 
        Boolean isClicked = entity.getIsClicked();
        if (isClicked != null) {
            stmt.bindLong(16, isClicked ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's first column sits in the cursor, so a query whose
        // columns do not start at 0 still reads the right ones; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AdsDb readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because a getter called on NULL can return 0,
        // which would turn a missing value into a real zero or false. The arguments follow the
        // order of the Properties ordinals.
        AdsDb entity = new AdsDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // adweight
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // adid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // adtype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // adtitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // adcontent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // adurl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // iconUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bigUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // packName
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // pickTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // showTimes
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isForce
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isEc
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0 // isClicked
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdsDb entity, int offset) {
        // Fills an object that already exists instead of building a new one, with the same null
        // handling and column order as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdweight(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAdid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdtype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdtitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdcontent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAdurl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIconUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBigUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPackName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPickTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setShowTimes(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // Any nonzero value reads as true, so a 1 written by bindValues comes back as true, a 0 as
        // false, and NULL stays null.
        entity.setIsForce(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setIsEc(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setIsClicked(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AdsDb entity, long rowId) {
        // After an insert, the new rowid is copied into the entity, so an AdsDb built with a null
        // id, such as a new one from VBAApplication.SaveAd, has its key from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AdsDb entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AdsDb entity) {
        // True once the entity has an id, whether it was set by hand or filled in by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table in place, so a stored ad's fields
        // can be changed and saved again.
        return true;
    }
    
}
