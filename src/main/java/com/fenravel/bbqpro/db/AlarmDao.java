/*
 * Maps Alarm objects to and from rows of the ALARM table through greenDAO. createTable and
 * dropTable manage the schema, and bindValues copies an entity's fields into an insert or update
 * statement. readEntity rebuilds an entity from a cursor row, and the key methods tie the
 * auto-assigned _id back to the object. The Properties ordinals, the column order in createTable,
 * the bind indexes (ordinal plus one) and the cursor offsets must stay in step, so adding or
 * moving a column means changing all of them together.
 */
package com.fenravel.bbqpro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenravel.bbqpro.entity.Alarm;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALARM".
*/
public class AlarmDao extends AbstractDao<Alarm, Long> {

    public static final String TABLENAME = "ALARM";

    /**
     * Properties of entity Alarm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to the "_id" column, and the true argument marks it as the primary key
         * property.
         */
        public final static Property AlarmID = new Property(0, Long.class, "alarmID", true, "_id");
        public final static Property ChannelNo = new Property(1, int.class, "channelNo", false, "CHANNEL_NO");
        public final static Property AlarmType = new Property(2, int.class, "alarmType", false, "ALARM_TYPE");
        public final static Property DeviceType = new Property(3, int.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property AlarmTitle = new Property(4, String.class, "alarmTitle", false, "ALARM_TITLE");
        public final static Property AlarmDesc = new Property(5, String.class, "alarmDesc", false, "ALARM_DESC");
        public final static Property AlarmTriggeredTime = new Property(6, long.class, "alarmTriggeredTime", false, "ALARM_TRIGGERED_TIME");
        public final static Property IsNew = new Property(7, boolean.class, "isNew", false, "IS_NEW");
    }


    public AlarmDao(DaoConfig config) {
        super(config);
    }
    
    public AlarmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement leaves an existing ALARM table alone instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: alarmID
                "\"CHANNEL_NO\" INTEGER NOT NULL ," + // 1: channelNo
                "\"ALARM_TYPE\" INTEGER NOT NULL ," + // 2: alarmType
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 3: deviceType
                "\"ALARM_TITLE\" TEXT," + // 4: alarmTitle
                "\"ALARM_DESC\" TEXT," + // 5: alarmDesc
                "\"ALARM_TRIGGERED_TIME\" INTEGER NOT NULL ," + // 6: alarmTriggeredTime
                "\"IS_NEW\" INTEGER NOT NULL );"); // 7: isNew
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Alarm entity) {
        // Clearing first resets every parameter to NULL, so a null title or description becomes
        // SQL NULL rather than a value left bound by an earlier use of the same statement.
        stmt.clearBindings();
 
        Long alarmID = entity.getAlarmID();
        // When alarmID is null, parameter 1 stays NULL and SQLite's AUTOINCREMENT picks a new id
        // on insert.
        if (alarmID != null) {
            stmt.bindLong(1, alarmID);
        }
        stmt.bindLong(2, entity.getChannelNo());
        stmt.bindLong(3, entity.getAlarmType());
        stmt.bindLong(4, entity.getDeviceType());
 
        String alarmTitle = entity.getAlarmTitle();
        if (alarmTitle != null) {
            stmt.bindString(5, alarmTitle);
        }
 
        String alarmDesc = entity.getAlarmDesc();
        if (alarmDesc != null) {
            stmt.bindString(6, alarmDesc);
        }
        stmt.bindLong(7, entity.getAlarmTriggeredTime());
        // isNew is stored as 1 or 0 because the column is an INTEGER; readEntity turns it back
        // into a boolean with a non-zero test.
        stmt.bindLong(8, entity.getIsNew() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Alarm entity) {
        // Same binding as the DatabaseStatement overload, but for the plain Android statement
        // type; the two overloads must be changed together.
        stmt.clearBindings();
 
        Long alarmID = entity.getAlarmID();
        if (alarmID != null) {
            stmt.bindLong(1, alarmID);
        }
        stmt.bindLong(2, entity.getChannelNo());
        stmt.bindLong(3, entity.getAlarmType());
        stmt.bindLong(4, entity.getDeviceType());
 
        String alarmTitle = entity.getAlarmTitle();
        if (alarmTitle != null) {
            stmt.bindString(5, alarmTitle);
        }
 
        String alarmDesc = entity.getAlarmDesc();
        if (alarmDesc != null) {
            stmt.bindString(6, alarmDesc);
        }
        stmt.bindLong(7, entity.getAlarmTriggeredTime());
        stmt.bindLong(8, entity.getIsNew() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is read from column
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Alarm readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, so a NULL comes back as null rather than
        // 0. NOT NULL columns are read directly, and the argument order must match the Alarm
        // constructor.
        Alarm entity = new Alarm( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // alarmID
            cursor.getInt(offset + 1), // channelNo
            cursor.getInt(offset + 2), // alarmType
            cursor.getInt(offset + 3), // deviceType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alarmTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // alarmDesc
            cursor.getLong(offset + 6), // alarmTriggeredTime
            cursor.getShort(offset + 7) != 0 // isNew
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Alarm entity, int offset) {
        // Refills an existing Alarm in place, reading the columns in the same order and with the
        // same null handling as the constructor path above.
        entity.setAlarmID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelNo(cursor.getInt(offset + 1));
        entity.setAlarmType(cursor.getInt(offset + 2));
        entity.setDeviceType(cursor.getInt(offset + 3));
        entity.setAlarmTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlarmDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlarmTriggeredTime(cursor.getLong(offset + 6));
        entity.setIsNew(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Alarm entity, long rowId) {
        // Writes the row id that SQLite returned into the entity, so later updates or deletes of
        // the same object find its row.
        entity.setAlarmID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Alarm entity) {
        if(entity != null) {
            return entity.getAlarmID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Alarm entity) {
        // This is true only once alarmID is non-null, which updateKeyAfterInsert ensures after an
        // insert.
        return entity.getAlarmID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
