/*
 * Maps Memories entities to rows of the MEMORIES table for greenDAO's AbstractDao, which calls
 * these hooks when it inserts, updates, loads and looks up keys. createTable and dropTable manage
 * the schema. The two bindValues overloads write an entity's fields into a statement by 1-based
 * parameter position, and readEntity and readKey read them back from a cursor by 0-based column
 * offset. The Properties ordinals, the CREATE TABLE column order, the bind positions and the
 * cursor offsets all share one column order, so they must change together. After an insert, the id
 * SQLite generated is written back into the entity.
 */
package com.fenravel.bbqpro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenravel.bbqpro.entity.Memories;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MemoriesDao extends AbstractDao<Memories, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MEMORIES";

    /**
     * Properties of entity Memories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is also the cursor offset used in readEntity. MemoriesID is the
         * only key and maps to _id.
         */
        public final static Property MemoriesID = new Property(0, Long.class, "memoriesID", true, "_id");
        public final static Property DeviceType = new Property(1, int.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property SessionID = new Property(2, long.class, "sessionID", false, "SESSION_ID");
        public final static Property MemoriesDesc = new Property(3, String.class, "memoriesDesc", false, "MEMORIES_DESC");
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        public final static Property ChannelNo = new Property(6, int.class, "channelNo", false, "CHANNEL_NO");
        public final static Property PresetName = new Property(7, String.class, "presetName", false, "PRESET_NAME");
        public final static Property PresetCookType = new Property(8, int.class, "presetCookType", false, "PRESET_COOK_TYPE");
        public final static Property TempType = new Property(9, int.class, "tempType", false, "TEMP_TYPE");
        public final static Property PresetHighest = new Property(10, float.class, "presetHighest", false, "PRESET_HIGHEST");
        public final static Property PresetLowest = new Property(11, float.class, "presetLowest", false, "PRESET_LOWEST");
        /**
         * Boolean in Java but stored as an INTEGER 0 or 1.
         */
        public final static Property HavePreset = new Property(12, boolean.class, "havePreset", false, "HAVE_PRESET");
        public final static Property ImgName = new Property(13, String.class, "imgName", false, "IMG_NAME");
    }


    public MemoriesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only forward to AbstractDao; unlike PresetDao, this DAO keeps no session
     * reference of its own.
     */
    public MemoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, a second call fails because SQLite rejects creating an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns the id when _id is
        // bound NULL. The three TEXT columns are the only nullable ones, matching the String
        // fields that bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMORIES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: memoriesID
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 1: deviceType
                "\"SESSION_ID\" INTEGER NOT NULL ," + // 2: sessionID
                "\"MEMORIES_DESC\" TEXT," + // 3: memoriesDesc
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"CHANNEL_NO\" INTEGER NOT NULL ," + // 6: channelNo
                "\"PRESET_NAME\" TEXT," + // 7: presetName
                "\"PRESET_COOK_TYPE\" INTEGER NOT NULL ," + // 8: presetCookType
                "\"TEMP_TYPE\" INTEGER NOT NULL ," + // 9: tempType
                "\"PRESET_HIGHEST\" REAL NOT NULL ," + // 10: presetHighest
                "\"PRESET_LOWEST\" REAL NOT NULL ," + // 11: presetLowest
                "\"HAVE_PRESET\" INTEGER NOT NULL ," + // 12: havePreset
                "\"IMG_NAME\" TEXT);"); // 13: imgName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMORIES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Memories entity) {
        // clearBindings resets every parameter to NULL, so a skipped bind below stores NULL
        // instead of a value left over from the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long memoriesID = entity.getMemoriesID();
        // A null id leaves _id NULL so SQLite generates one on insert; an id that is already set
        // is written as given.
        if (memoriesID != null) {
            stmt.bindLong(1, memoriesID);
        }
        stmt.bindLong(2, entity.getDeviceType());
        stmt.bindLong(3, entity.getSessionID());
 
        String memoriesDesc = entity.getMemoriesDesc();
        if (memoriesDesc != null) {
            stmt.bindString(4, memoriesDesc);
        }
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getChannelNo());
 
        String presetName = entity.getPresetName();
        if (presetName != null) {
            stmt.bindString(8, presetName);
        }
        stmt.bindLong(9, entity.getPresetCookType());
        stmt.bindLong(10, entity.getTempType());
        // The floats are widened to double for binding; for example 72.5f is stored as REAL 72.5
        // and getFloat reads back 72.5f.
        stmt.bindDouble(11, entity.getPresetHighest());
        stmt.bindDouble(12, entity.getPresetLowest());
        // True is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(13, entity.getHavePreset() ? 1L: 0L);
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(14, imgName);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Memories entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two overloads must stay identical.
        stmt.clearBindings();
 
        Long memoriesID = entity.getMemoriesID();
        if (memoriesID != null) {
            stmt.bindLong(1, memoriesID);
        }
        stmt.bindLong(2, entity.getDeviceType());
        stmt.bindLong(3, entity.getSessionID());
 
        String memoriesDesc = entity.getMemoriesDesc();
        if (memoriesDesc != null) {
            stmt.bindString(4, memoriesDesc);
        }
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getChannelNo());
 
        String presetName = entity.getPresetName();
        if (presetName != null) {
            stmt.bindString(8, presetName);
        }
        stmt.bindLong(9, entity.getPresetCookType());
        stmt.bindLong(10, entity.getTempType());
        stmt.bindDouble(11, entity.getPresetHighest());
        stmt.bindDouble(12, entity.getPresetLowest());
        stmt.bindLong(13, entity.getHavePreset() ? 1L: 0L);
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(14, imgName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, 0 for a plain query; a
        // NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Memories readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Property ordinal; with offset 3, memoriesID comes
        // from column 3 and imgName from column 16. Only _id and the TEXT columns are checked for
        // NULL, because the numeric columns are declared NOT NULL.
        Memories entity = new Memories(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // memoriesID
            cursor.getInt(offset + 1), // deviceType
            cursor.getLong(offset + 2), // sessionID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // memoriesDesc
            cursor.getLong(offset + 4), // startTime
            cursor.getLong(offset + 5), // endTime
            cursor.getInt(offset + 6), // channelNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // presetName
            cursor.getInt(offset + 8), // presetCookType
            cursor.getInt(offset + 9), // tempType
            cursor.getFloat(offset + 10), // presetHighest
            cursor.getFloat(offset + 11), // presetLowest
            cursor.getShort(offset + 12) != 0, // havePreset
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // imgName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Memories entity, int offset) {
        // Refills an existing instance in place rather than building a new one, using the same
        // offsets and null handling as the constructor form above.
        entity.setMemoriesID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceType(cursor.getInt(offset + 1));
        entity.setSessionID(cursor.getLong(offset + 2));
        entity.setMemoriesDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setChannelNo(cursor.getInt(offset + 6));
        entity.setPresetName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPresetCookType(cursor.getInt(offset + 8));
        entity.setTempType(cursor.getInt(offset + 9));
        entity.setPresetHighest(cursor.getFloat(offset + 10));
        entity.setPresetLowest(cursor.getFloat(offset + 11));
        entity.setHavePreset(cursor.getShort(offset + 12) != 0);
        entity.setImgName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Memories entity, long rowId) {
        // rowId is the id SQLite returned for the insert; storing it makes hasKey true, so later
        // saves update this row instead of inserting another.
        entity.setMemoriesID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Memories entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMemoriesID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Memories entity) {
        // The base class's save() uses this to choose insert when the id is unset and update when
        // it is set.
        return entity.getMemoriesID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write generated keys back through
        // updateKeyAfterInsert and refill live instances with the three-argument readEntity.
        return true;
    }
    
}
