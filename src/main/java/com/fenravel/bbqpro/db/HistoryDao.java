package com.fenravel.bbqpro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenravel.bbqpro.entity.History;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps History samples to the HISTORY table. Loaded or inserted samples are attached to this DAO's
 * DaoSession so they can resolve their remark pictures.
 */
public class HistoryDao extends AbstractDao<History, Long> {

    public static final String TABLENAME = "HISTORY";

    /**
     * Properties of entity History.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0-5 fix the column order in createTable, the bind index (ordinal + 1) and the
         * cursor position (offset + ordinal). These must change together.
         */
        public final static Property HistoryID = new Property(0, Long.class, "historyID", true, "_id");
        public final static Property SessionID = new Property(1, long.class, "sessionID", false, "SESSION_ID");
        public final static Property MemoriesID = new Property(2, long.class, "memoriesID", false, "MEMORIES_ID");
        public final static Property Temp = new Property(3, float.class, "temp", false, "TEMP");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attached samples receive a null session.
     */
    private DaoSession daoSession;


    public HistoryDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only REMARK accepts NULL apart from the key.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: historyID
                "\"SESSION_ID\" INTEGER NOT NULL ," + // 1: sessionID
                "\"MEMORIES_ID\" INTEGER NOT NULL ," + // 2: memoriesID
                "\"TEMP\" REAL NOT NULL ," + // 3: temp
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"REMARK\" TEXT);"); // 5: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, History entity) {
        // Clearing first makes a null key or remark bind as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        Long historyID = entity.getHistoryID();
        // Leaving _id unbound lets AUTOINCREMENT assign the key on insert.
        if (historyID != null) {
            stmt.bindLong(1, historyID);
        }
        stmt.bindLong(2, entity.getSessionID());
        stmt.bindLong(3, entity.getMemoriesID());
        // The float is widened to double here and narrowed back with getFloat when read.
        stmt.bindDouble(4, entity.getTemp());
        stmt.bindLong(5, entity.getTime());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, History entity) {
        // Must bind the same values at the same indexes as the DatabaseStatement version.
        stmt.clearBindings();
 
        Long historyID = entity.getHistoryID();
        if (historyID != null) {
            stmt.bindLong(1, historyID);
        }
        stmt.bindLong(2, entity.getSessionID());
        stmt.bindLong(3, entity.getMemoriesID());
        stmt.bindDouble(4, entity.getTemp());
        stmt.bindLong(5, entity.getTime());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
    }

    @Override
    protected final void attachEntity(History entity) {
        super.attachEntity(entity);
        // The sample needs the session to load its remark pictures.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public History readEntity(Cursor cursor, int offset) {
        History entity = new History( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // historyID
            cursor.getLong(offset + 1), // sessionID
            cursor.getLong(offset + 2), // memoriesID
            cursor.getFloat(offset + 3), // temp
            cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, History entity, int offset) {
        entity.setHistoryID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionID(cursor.getLong(offset + 1));
        entity.setMemoriesID(cursor.getLong(offset + 2));
        entity.setTemp(cursor.getFloat(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(History entity, long rowId) {
        // Writes the generated row ID back; remark pictures refer to the sample by it.
        entity.setHistoryID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(History entity) {
        if(entity != null) {
            return entity.getHistoryID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(History entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getHistoryID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
