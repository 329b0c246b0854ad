/*
 * Maps Device objects to and from rows of the DEVICE table for greenDAO. DaoMaster calls
 * createTable and dropTable when the schema is built or rebuilt. On insert or update, bindValues
 * writes an entity's fields into the statement, and updateKeyAfterInsert copies the generated row
 * ID back into the object. On load, readKey and both readEntity forms read the same six columns
 * from a cursor, starting at a given offset. Column order, bind index and cursor position must all
 * agree with the ordinals in Properties.
 */
package com.fenravel.bbqpro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenravel.bbqpro.entity.Device;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE".
*/
public class DeviceDao extends AbstractDao<Device, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out instead of
     * using this constant.
     */
    public static final String TABLENAME = "DEVICE";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0-5 follow the Device constructor order and fix the column order in
         * createTable, the bind index (ordinal + 1) and the cursor position (offset + ordinal).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceMac = new Property(1, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceType = new Property(2, int.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property ProbeNumber = new Property(3, int.class, "probeNumber", false, "PROBE_NUMBER");
        public final static Property PrimaryVersion = new Property(4, int.class, "primaryVersion", false, "PRIMARY_VERSION");
        public final static Property SecondaryVersion = new Property(5, int.class, "secondaryVersion", false, "SECONDARY_VERSION");
    }


    public DeviceDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing; DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DEVICE_MAC is the only non-key column that accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_MAC\" TEXT," + // 1: deviceMac
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 2: deviceType
                "\"PROBE_NUMBER\" INTEGER NOT NULL ," + // 3: probeNumber
                "\"PRIMARY_VERSION\" INTEGER NOT NULL ," + // 4: primaryVersion
                "\"SECONDARY_VERSION\" INTEGER NOT NULL );"); // 5: secondaryVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper passes true, so an upgrade still works when the DEVICE table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Device entity) {
        // Clearing first makes a null key or MAC bind as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound (NULL), so SQLite assigns the next AUTOINCREMENT
            // key on insert.
            stmt.bindLong(1, id);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(2, deviceMac);
        }
        // The four int fields are always bound, matching their NOT NULL columns. Each index is the
        // Properties ordinal plus 1, e.g. DeviceType has ordinal 2 and binds at 3.
        stmt.bindLong(3, entity.getDeviceType());
        stmt.bindLong(4, entity.getProbeNumber());
        stmt.bindLong(5, entity.getPrimaryVersion());
        stmt.bindLong(6, entity.getSecondaryVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Device entity) {
        // Same binding as the DatabaseStatement overload, for a plain SQLiteStatement; any column
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(2, deviceMac);
        }
        stmt.bindLong(3, entity.getDeviceType());
        stmt.bindLong(4, entity.getProbeNumber());
        stmt.bindLong(5, entity.getPrimaryVersion());
        stmt.bindLong(6, entity.getSecondaryVersion());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is read from
        // column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Device readEntity(Cursor cursor, int offset) {
        // A NULL MAC stays null. The int columns are read with getInt, which would turn NULL into
        // 0, but their NOT NULL constraints keep NULL out.
        Device entity = new Device( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceMac
            cursor.getInt(offset + 2), // deviceType
            cursor.getInt(offset + 3), // probeNumber
            cursor.getInt(offset + 4), // primaryVersion
            cursor.getInt(offset + 5) // secondaryVersion
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        // Refills an existing object in place, reading the columns in the same order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceType(cursor.getInt(offset + 2));
        entity.setProbeNumber(cursor.getInt(offset + 3));
        entity.setPrimaryVersion(cursor.getInt(offset + 4));
        entity.setSecondaryVersion(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Device entity, long rowId) {
        // Writes the generated row ID back so later updates through this object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Device entity) {
        // A null entity gives a null key here, while hasKey below calls getId directly and so
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Device entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets Device rows be changed through update calls, not only inserted and deleted.
        return true;
    }
    
}
