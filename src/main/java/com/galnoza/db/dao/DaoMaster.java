/*
 * Ties the seven table DAOs together under schema version 1. Static helpers create or drop every
 * table. The constructor registers each DAO class so the base class builds a config per table, and
 * newSession hands those configs to a DaoSession on the same database. OpenHelper creates the
 * tables when the database file is new, and DevOpenHelper handles a version change by dropping and
 * recreating them.
 */
package com.galnoza.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers pass this to Android's SQLiteOpenHelper; raising it makes a database stored
     * with a lower version go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call issues its DAO's own CREATE TABLE with the same ifNotExists choice.
        GbaDbDao.createTable(db, ifNotExists);
        OrderDbDao.createTable(db, ifNotExists);
        RefreshDbDao.createTable(db, ifNotExists);
        CrossVersionDbDao.createTable(db, ifNotExists);
        AdsDbDao.createTable(db, ifNotExists);
        ConfigDbDao.createTable(db, ifNotExists);
        RateDbDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        GbaDbDao.dropTable(db, ifExists);
        OrderDbDao.dropTable(db, ifExists);
        RefreshDbDao.dropTable(db, ifExists);
        CrossVersionDbDao.dropTable(db, ifExists);
        AdsDbDao.dropTable(db, ifExists);
        ConfigDbDao.dropTable(db, ifExists);
        RateDbDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up every one of these classes, so all seven must be registered.
        registerDaoClass(GbaDbDao.class);
        registerDaoClass(OrderDbDao.class);
        registerDaoClass(RefreshDbDao.class);
        registerDaoClass(CrossVersionDbDao.class);
        registerDaoClass(AdsDbDao.class);
        registerDaoClass(ConfigDbDao.class);
        registerDaoClass(RateDbDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key for this session, so loading the same row
        // twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SQLiteOpenHelper calls onCreate for a new database and onUpgrade when the stored
            // version is lower than this one.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false omits IF NOT EXISTS, so this fails if a table already exists; it is
            // meant for an empty database.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every stored row is lost; the tables come back empty.
            dropAllTables(db, true);
            // Rebuilds every table through the same path as a fresh install, so the schema then
            // matches SCHEMA_VERSION.
            onCreate(db);
        }
    }

}
