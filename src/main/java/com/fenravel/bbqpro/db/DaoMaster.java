package com.fenravel.bbqpro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and their tables, and opens sessions on one
 * database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AlarmDao.createTable(db, ifNotExists);
        ChannelDao.createTable(db, ifNotExists);
        ColorDao.createTable(db, ifNotExists);
        DeviceDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
        MemoriesDao.createTable(db, ifNotExists);
        PresetDao.createTable(db, ifNotExists);
        PresetDetailDao.createTable(db, ifNotExists);
        RemarkImgDao.createTable(db, ifNotExists);
        SessionDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AlarmDao.dropTable(db, ifExists);
        ChannelDao.dropTable(db, ifExists);
        ColorDao.dropTable(db, ifExists);
        DeviceDao.dropTable(db, ifExists);
        HistoryDao.dropTable(db, ifExists);
        MemoriesDao.dropTable(db, ifExists);
        PresetDao.dropTable(db, ifExists);
        PresetDetailDao.dropTable(db, ifExists);
        RemarkImgDao.dropTable(db, ifExists);
        SessionDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration reads the DAO's Properties and builds the config that sessions copy.
        registerDaoClass(AlarmDao.class);
        registerDaoClass(ChannelDao.class);
        registerDaoClass(ColorDao.class);
        registerDaoClass(DeviceDao.class);
        registerDaoClass(HistoryDao.class);
        registerDaoClass(MemoriesDao.class);
        registerDaoClass(PresetDao.class);
        registerDaoClass(PresetDetailDao.class);
        registerDaoClass(RemarkImgDao.class);
        registerDaoClass(SessionDao.class);
    }

    /**
     * The session keeps one object per row and key while it is referenced, so repeated loads of a
     * row return the same instance.
     */
    public DaoSession newSession() {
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
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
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
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
