/*
 * Maps Session objects to rows of the SESSION table for greenDAO's AbstractDao. A row holds device
 * type, channel, start time, highest and lowest values with their times, a value type, preset
 * limits, a preset flag and an image name. Schema is created and dropped here; writes go through
 * the two bindValues overloads, and reads go through readKey and the two readEntity methods. All
 * of these rely on one column order: property ordinal n is statement parameter n+1 and cursor
 * column offset+n. Adding or moving a column therefore means editing Properties, the CREATE
 * statement, both bindValues and both readEntity together.
 */
package com.fenravel.bbqpro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenravel.bbqpro.entity.Session;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SESSION".
*/
public class SessionDao extends AbstractDao<Session, Long> {

    public static final String TABLENAME = "SESSION";

    /**
     * Properties of entity Session.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only SessionID is the primary key, and it is a Long so it can be null before insert. The
         * other numeric and boolean properties are primitives, matching their NOT NULL columns.
         */
        public final static Property SessionID = new Property(0, Long.class, "sessionID", true, "_id");
        public final static Property DeviceType = new Property(1, int.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property ChannelNo = new Property(2, int.class, "channelNo", false, "CHANNEL_NO");
        public final static Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
        public final static Property Highest = new Property(4, float.class, "highest", false, "HIGHEST");
        public final static Property HighestTime = new Property(5, long.class, "highestTime", false, "HIGHEST_TIME");
        public final static Property Lowest = new Property(6, float.class, "lowest", false, "LOWEST");
        public final static Property LowestTime = new Property(7, long.class, "lowestTime", false, "LOWEST_TIME");
        public final static Property TempType = new Property(8, int.class, "tempType", false, "TEMP_TYPE");
        public final static Property DeviceName = new Property(9, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property PresetHighest = new Property(10, float.class, "presetHighest", false, "PRESET_HIGHEST");
        public final static Property PresetLowest = new Property(11, float.class, "presetLowest", false, "PRESET_LOWEST");
        public final static Property HavePreset = new Property(12, boolean.class, "havePreset", false, "HAVE_PRESET");
        public final static Property ImgName = new Property(13, String.class, "imgName", false, "IMG_NAME");
    }


    public SessionDao(DaoConfig config) {
        super(config);
    }
    
    public SessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no separate float or boolean types, so the float fields are stored as REAL
        // and havePreset as an INTEGER holding 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sessionID
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 1: deviceType
                "\"CHANNEL_NO\" INTEGER NOT NULL ," + // 2: channelNo
                "\"START_TIME\" INTEGER NOT NULL ," + // 3: startTime
                "\"HIGHEST\" REAL NOT NULL ," + // 4: highest
                "\"HIGHEST_TIME\" INTEGER NOT NULL ," + // 5: highestTime
                "\"LOWEST\" REAL NOT NULL ," + // 6: lowest
                "\"LOWEST_TIME\" INTEGER NOT NULL ," + // 7: lowestTime
                "\"TEMP_TYPE\" INTEGER NOT NULL ," + // 8: tempType
                "\"DEVICE_NAME\" TEXT," + // 9: deviceName
                "\"PRESET_HIGHEST\" REAL NOT NULL ," + // 10: presetHighest
                "\"PRESET_LOWEST\" REAL NOT NULL ," + // 11: presetLowest
                "\"HAVE_PRESET\" INTEGER NOT NULL ," + // 12: havePreset
                "\"IMG_NAME\" TEXT);"); // 13: imgName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Session entity) {
        // Bindings are reset because the statement is reused. A null id, device name or image name
        // leaves that parameter unbound, which SQLite writes as NULL.
        stmt.clearBindings();
 
        Long sessionID = entity.getSessionID();
        if (sessionID != null) {
            stmt.bindLong(1, sessionID);
        }
        stmt.bindLong(2, entity.getDeviceType());
        stmt.bindLong(3, entity.getChannelNo());
        stmt.bindLong(4, entity.getStartTime());
        // Float fields are widened to double for bindDouble; readEntity narrows them back with
        // getFloat.
        stmt.bindDouble(5, entity.getHighest());
        stmt.bindLong(6, entity.getHighestTime());
        stmt.bindDouble(7, entity.getLowest());
        stmt.bindLong(8, entity.getLowestTime());
        stmt.bindLong(9, entity.getTempType());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(10, deviceName);
        }
        stmt.bindDouble(11, entity.getPresetHighest());
        stmt.bindDouble(12, entity.getPresetLowest());
        // true is stored as 1 and false as 0. For example, havePreset true binds 1L at parameter
        // 13, which is property ordinal 12.
        stmt.bindLong(13, entity.getHavePreset() ? 1L: 0L);
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(14, imgName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Session entity) {
        // Must stay in step with the DatabaseStatement overload above, since either statement type
        // may write this table.
        stmt.clearBindings();
 
        Long sessionID = entity.getSessionID();
        if (sessionID != null) {
            stmt.bindLong(1, sessionID);
        }
        stmt.bindLong(2, entity.getDeviceType());
        stmt.bindLong(3, entity.getChannelNo());
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindDouble(5, entity.getHighest());
        stmt.bindLong(6, entity.getHighestTime());
        stmt.bindDouble(7, entity.getLowest());
        stmt.bindLong(8, entity.getLowestTime());
        stmt.bindLong(9, entity.getTempType());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(10, deviceName);
        }
        stmt.bindDouble(11, entity.getPresetHighest());
        stmt.bindDouble(12, entity.getPresetLowest());
        stmt.bindLong(13, entity.getHavePreset() ? 1L: 0L);
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(14, imgName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Session readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the property order. Nullable columns are checked with
        // isNull first, while primitive columns are read directly.
        Session entity = new Session( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sessionID
            cursor.getInt(offset + 1), // deviceType
            cursor.getInt(offset + 2), // channelNo
            cursor.getLong(offset + 3), // startTime
            cursor.getFloat(offset + 4), // highest
            cursor.getLong(offset + 5), // highestTime
            cursor.getFloat(offset + 6), // lowest
            cursor.getLong(offset + 7), // lowestTime
            cursor.getInt(offset + 8), // tempType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deviceName
            cursor.getFloat(offset + 10), // presetHighest
            cursor.getFloat(offset + 11), // presetLowest
            cursor.getShort(offset + 12) != 0, // havePreset
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // imgName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Session entity, int offset) {
        // Refills an existing object in place rather than allocating a new one, using the same
        // offsets as the constructor-based readEntity.
        entity.setSessionID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceType(cursor.getInt(offset + 1));
        entity.setChannelNo(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setHighest(cursor.getFloat(offset + 4));
        entity.setHighestTime(cursor.getLong(offset + 5));
        entity.setLowest(cursor.getFloat(offset + 6));
        entity.setLowestTime(cursor.getLong(offset + 7));
        entity.setTempType(cursor.getInt(offset + 8));
        entity.setDeviceName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPresetHighest(cursor.getFloat(offset + 10));
        entity.setPresetLowest(cursor.getFloat(offset + 11));
        // Any non-zero stored value reads back as true, so 1 gives true and 0 gives false.
        entity.setHavePreset(cursor.getShort(offset + 12) != 0);
        entity.setImgName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Session entity, long rowId) {
        // The inserted row id becomes the session's id, so the same object can later be updated or
        // deleted by key.
        entity.setSessionID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Session entity) {
        // Returns null both for a null entity and for a session that has not been inserted yet.
        if(entity != null) {
            return entity.getSessionID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Session entity) {
        return entity.getSessionID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks Session as mutable, which this class relies on when it sets the
        // generated key and refills fields through setters.
        return true;
    }
    
}
