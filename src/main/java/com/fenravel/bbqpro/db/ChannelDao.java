/*
 * Maps Channel objects to and from rows of the CHANNEL table through greenDAO. createTable defines
 * nineteen columns, and bindValues fills statement parameters 1 to 19 from the entity. readEntity
 * reads the same columns back from a cursor, starting at a given offset. updateKeyAfterInsert,
 * getKey and hasKey link the auto-assigned _id to the object. Property ordinals, column order,
 * bind index (ordinal plus one) and cursor offset line up one to one, so every schema change has
 * to touch all four places together with the Channel constructor.
 */
package com.fenravel.bbqpro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenravel.bbqpro.entity.Channel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHANNEL".
*/
public class ChannelDao extends AbstractDao<Channel, Long> {

    public static final String TABLENAME = "CHANNEL";

    /**
     * Properties of entity Channel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in "_id"; a boxed Long lets it stay null until the
         * row is inserted.
         */
        public final static Property ChannelID = new Property(0, Long.class, "channelID", true, "_id");
        /**
         * sessionID is a primitive long in a NOT NULL column, so it is always bound and never read
         * back as null.
         */
        public final static Property SessionID = new Property(1, long.class, "sessionID", false, "SESSION_ID");
        public final static Property ChannelNo = new Property(2, int.class, "channelNo", false, "CHANNEL_NO");
        public final static Property ChannelColor = new Property(3, int.class, "channelColor", false, "CHANNEL_COLOR");
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
        public final static Property ImgName = new Property(5, String.class, "imgName", false, "IMG_NAME");
        public final static Property StartTime = new Property(6, long.class, "startTime", false, "START_TIME");
        /**
         * PresetID and PresetDetailID are boxed Longs in nullable columns, so a channel without
         * them stores NULL rather than 0.
         */
        public final static Property PresetID = new Property(7, Long.class, "presetID", false, "PRESET_ID");
        public final static Property PresetDetailID = new Property(8, Long.class, "presetDetailID", false, "PRESET_DETAIL_ID");
        public final static Property PresetName = new Property(9, String.class, "presetName", false, "PRESET_NAME");
        public final static Property PresetTempType = new Property(10, int.class, "presetTempType", false, "PRESET_TEMP_TYPE");
        public final static Property CookType = new Property(11, int.class, "cookType", false, "COOK_TYPE");
        /**
         * The temperatures are floats kept in REAL columns; they are bound as doubles and read
         * back with getFloat.
         */
        public final static Property HighestTemp = new Property(12, float.class, "highestTemp", false, "HIGHEST_TEMP");
        public final static Property LowestTemp = new Property(13, float.class, "lowestTemp", false, "LOWEST_TEMP");
        /**
         * The countdown flag is a boolean kept as INTEGER 1 or 0.
         */
        public final static Property Countdown = new Property(14, boolean.class, "countdown", false, "COUNTDOWN");
        public final static Property CountdownStartTime = new Property(15, long.class, "countdownStartTime", false, "COUNTDOWN_START_TIME");
        public final static Property CountdownTime = new Property(16, int.class, "countdownTime", false, "COUNTDOWN_TIME");
        public final static Property TargetTime = new Property(17, long.class, "targetTime", false, "TARGET_TIME");
        public final static Property CountdownMsg = new Property(18, String.class, "countdownMsg", false, "COUNTDOWN_MSG");
    }


    public ChannelDao(DaoConfig config) {
        super(config);
    }
    
    public ChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes the CREATE fail if CHANNEL already exists; "IF NOT EXISTS "
        // turns that into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: channelID
                "\"SESSION_ID\" INTEGER NOT NULL ," + // 1: sessionID
                "\"CHANNEL_NO\" INTEGER NOT NULL ," + // 2: channelNo
                "\"CHANNEL_COLOR\" INTEGER NOT NULL ," + // 3: channelColor
                "\"POSITION\" INTEGER NOT NULL ," + // 4: position
                "\"IMG_NAME\" TEXT," + // 5: imgName
                "\"START_TIME\" INTEGER NOT NULL ," + // 6: startTime
                "\"PRESET_ID\" INTEGER," + // 7: presetID
                "\"PRESET_DETAIL_ID\" INTEGER," + // 8: presetDetailID
                "\"PRESET_NAME\" TEXT," + // 9: presetName
                "\"PRESET_TEMP_TYPE\" INTEGER NOT NULL ," + // 10: presetTempType
                "\"COOK_TYPE\" INTEGER NOT NULL ," + // 11: cookType
                "\"HIGHEST_TEMP\" REAL NOT NULL ," + // 12: highestTemp
                "\"LOWEST_TEMP\" REAL NOT NULL ," + // 13: lowestTemp
                "\"COUNTDOWN\" INTEGER NOT NULL ," + // 14: countdown
                "\"COUNTDOWN_START_TIME\" INTEGER NOT NULL ," + // 15: countdownStartTime
                "\"COUNTDOWN_TIME\" INTEGER NOT NULL ," + // 16: countdownTime
                "\"TARGET_TIME\" INTEGER NOT NULL ," + // 17: targetTime
                "\"COUNTDOWN_MSG\" TEXT);"); // 18: countdownMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Channel entity) {
        // Clearing first resets every parameter to NULL, so any nullable field skipped below ends
        // up as SQL NULL rather than a stale value.
        stmt.clearBindings();
 
        Long channelID = entity.getChannelID();
        if (channelID != null) {
            // A null channelID leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT
            // id on insert.
            stmt.bindLong(1, channelID);
        }
        stmt.bindLong(2, entity.getSessionID());
        stmt.bindLong(3, entity.getChannelNo());
        stmt.bindLong(4, entity.getChannelColor());
        stmt.bindLong(5, entity.getPosition());
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(6, imgName);
        }
        stmt.bindLong(7, entity.getStartTime());
 
        // The preset id, preset detail id and preset name are each bound only when non-null;
        // otherwise their parameters 8, 9 and 10 stay NULL.
        Long presetID = entity.getPresetID();
        if (presetID != null) {
            stmt.bindLong(8, presetID);
        }
 
        Long presetDetailID = entity.getPresetDetailID();
        if (presetDetailID != null) {
            stmt.bindLong(9, presetDetailID);
        }
 
        String presetName = entity.getPresetName();
        if (presetName != null) {
            stmt.bindString(10, presetName);
        }
        stmt.bindLong(11, entity.getPresetTempType());
        stmt.bindLong(12, entity.getCookType());
        // Widening float to double is exact, so for example 72.5f binds as 72.5 and readEntity's
        // getFloat returns 72.5f unchanged.
        stmt.bindDouble(13, entity.getHighestTemp());
        stmt.bindDouble(14, entity.getLowestTemp());
        // Stores true as 1 and false as 0; readEntity maps any non-zero value back to true.
        stmt.bindLong(15, entity.getCountdown() ? 1L: 0L);
        stmt.bindLong(16, entity.getCountdownStartTime());
        stmt.bindLong(17, entity.getCountdownTime());
        stmt.bindLong(18, entity.getTargetTime());
 
        // countdownMsg is ordinal 18, so it binds to parameter 19, the last one.
        String countdownMsg = entity.getCountdownMsg();
        if (countdownMsg != null) {
            stmt.bindString(19, countdownMsg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Channel entity) {
        // Same binding as the DatabaseStatement overload, but for the plain Android statement
        // type; the two overloads must be changed together.
        stmt.clearBindings();
 
        Long channelID = entity.getChannelID();
        if (channelID != null) {
            stmt.bindLong(1, channelID);
        }
        stmt.bindLong(2, entity.getSessionID());
        stmt.bindLong(3, entity.getChannelNo());
        stmt.bindLong(4, entity.getChannelColor());
        stmt.bindLong(5, entity.getPosition());
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(6, imgName);
        }
        stmt.bindLong(7, entity.getStartTime());
 
        Long presetID = entity.getPresetID();
        if (presetID != null) {
            stmt.bindLong(8, presetID);
        }
 
        Long presetDetailID = entity.getPresetDetailID();
        if (presetDetailID != null) {
            stmt.bindLong(9, presetDetailID);
        }
 
        String presetName = entity.getPresetName();
        if (presetName != null) {
            stmt.bindString(10, presetName);
        }
        stmt.bindLong(11, entity.getPresetTempType());
        stmt.bindLong(12, entity.getCookType());
        stmt.bindDouble(13, entity.getHighestTemp());
        stmt.bindDouble(14, entity.getLowestTemp());
        stmt.bindLong(15, entity.getCountdown() ? 1L: 0L);
        stmt.bindLong(16, entity.getCountdownStartTime());
        stmt.bindLong(17, entity.getCountdownTime());
        stmt.bindLong(18, entity.getTargetTime());
 
        String countdownMsg = entity.getCountdownMsg();
        if (countdownMsg != null) {
            stmt.bindString(19, countdownMsg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column for this entity, so a join can place the
        // Channel columns anywhere in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Channel readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal in Channel constructor order. Nullable columns
        // (ids, names, message) pass through isNull first so NULL becomes null, and the countdown
        // column at offset + 14 becomes a boolean by comparing getShort with 0.
        Channel entity = new Channel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // channelID
            cursor.getLong(offset + 1), // sessionID
            cursor.getInt(offset + 2), // channelNo
            cursor.getInt(offset + 3), // channelColor
            cursor.getInt(offset + 4), // position
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgName
            cursor.getLong(offset + 6), // startTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // presetID
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // presetDetailID
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // presetName
            cursor.getInt(offset + 10), // presetTempType
            cursor.getInt(offset + 11), // cookType
            cursor.getFloat(offset + 12), // highestTemp
            cursor.getFloat(offset + 13), // lowestTemp
            cursor.getShort(offset + 14) != 0, // countdown
            cursor.getLong(offset + 15), // countdownStartTime
            cursor.getInt(offset + 16), // countdownTime
            cursor.getLong(offset + 17), // targetTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // countdownMsg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Channel entity, int offset) {
        // Refills an existing Channel in place, reading the columns in the same order and with the
        // same null checks as the constructor path above.
        entity.setChannelID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionID(cursor.getLong(offset + 1));
        entity.setChannelNo(cursor.getInt(offset + 2));
        entity.setChannelColor(cursor.getInt(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
        entity.setImgName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartTime(cursor.getLong(offset + 6));
        entity.setPresetID(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPresetDetailID(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPresetName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPresetTempType(cursor.getInt(offset + 10));
        entity.setCookType(cursor.getInt(offset + 11));
        // getFloat narrows the stored REAL back to the float field type.
        entity.setHighestTemp(cursor.getFloat(offset + 12));
        entity.setLowestTemp(cursor.getFloat(offset + 13));
        entity.setCountdown(cursor.getShort(offset + 14) != 0);
        entity.setCountdownStartTime(cursor.getLong(offset + 15));
        entity.setCountdownTime(cursor.getInt(offset + 16));
        entity.setTargetTime(cursor.getLong(offset + 17));
        entity.setCountdownMsg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Channel entity, long rowId) {
        // Writes the row id returned by the insert into channelID, so later updates and deletes of
        // this object find its row.
        entity.setChannelID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Channel entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getChannelID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Channel entity) {
        // This is true only when channelID is set, which updateKeyAfterInsert ensures after an
        // insert.
        return entity.getChannelID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
