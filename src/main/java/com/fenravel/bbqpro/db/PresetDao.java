/*
 * Maps Preset entities to the four-column PRESET table for greenDAO's AbstractDao. It binds fields
 * by position and reads them by cursor offset, the same way the other DAOs here do. Unlike
 * MemoriesDao, it keeps the DaoSession it was built with and hands it to each entity the base
 * class attaches, so loaded Presets carry a session reference. Property ordinals, DDL column
 * order, bind positions and cursor offsets must stay aligned.
 */
package com.fenravel.bbqpro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenravel.bbqpro.entity.Preset;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PresetDao extends AbstractDao<Preset, Long> {

    public static final String TABLENAME = "PRESET";

    /**
     * Properties of entity Preset.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PresetID = new Property(0, Long.class, "presetID", true, "_id");
        public final static Property PresetName = new Property(1, String.class, "presetName", false, "PRESET_NAME");
        public final static Property PresetType = new Property(2, int.class, "presetType", false, "PRESET_TYPE");
        /**
         * A primitive long, stored in a NOT NULL integer column; the table declares no foreign-key
         * constraint to PRESET_DETAIL.
         */
        public final static Property CurrentPresetDetailID = new Property(3, long.class, "currentPresetDetailID", false, "CURRENT_PRESET_DETAIL_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then passes null to every entity.
     */
    private DaoSession daoSession;


    public PresetDao(DaoConfig config) {
        super(config);
    }
    
    public PresetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRESET_NAME is the only nullable column besides _id, which SQLite fills when it is bound
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PRESET\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: presetID
                "\"PRESET_NAME\" TEXT," + // 1: presetName
                "\"PRESET_TYPE\" INTEGER NOT NULL ," + // 2: presetType
                "\"CURRENT_PRESET_DETAIL_ID\" INTEGER NOT NULL );"); // 3: currentPresetDetailID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRESET\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Preset entity) {
        // Clearing first makes an unbound null id or name store NULL rather than a stale value
        // from an earlier entity.
        stmt.clearBindings();
 
        Long presetID = entity.getPresetID();
        if (presetID != null) {
            stmt.bindLong(1, presetID);
        }
 
        String presetName = entity.getPresetName();
        if (presetName != null) {
            stmt.bindString(2, presetName);
        }
        stmt.bindLong(3, entity.getPresetType());
        stmt.bindLong(4, entity.getCurrentPresetDetailID());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Preset entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; keep the two
        // identical.
        stmt.clearBindings();
 
        Long presetID = entity.getPresetID();
        if (presetID != null) {
            stmt.bindLong(1, presetID);
        }
 
        String presetName = entity.getPresetName();
        if (presetName != null) {
            stmt.bindString(2, presetName);
        }
        stmt.bindLong(3, entity.getPresetType());
        stmt.bindLong(4, entity.getCurrentPresetDetailID());
    }

    @Override
    protected final void attachEntity(Preset entity) {
        // The base hook runs first, then the stored session is handed to the entity through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Preset readEntity(Cursor cursor, int offset) {
        // Reads four columns starting at offset; with offset 0, presetID is column 0 and
        // currentPresetDetailID is column 3.
        Preset entity = new Preset(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // presetID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // presetName
            cursor.getInt(offset + 2), // presetType
            cursor.getLong(offset + 3) // currentPresetDetailID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Preset entity, int offset) {
        // Refills an existing Preset in place with the same offsets and null checks as the
        // constructor form.
        entity.setPresetID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPresetName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPresetType(cursor.getInt(offset + 2));
        entity.setCurrentPresetDetailID(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Preset entity, long rowId) {
        // Copies the id SQLite generated into the entity so hasKey returns true afterwards.
        entity.setPresetID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Preset entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getPresetID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Preset entity) {
        // save() in the base class inserts when this is false and updates when it is true.
        return entity.getPresetID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write keys back after insert and refresh existing instances.
        return true;
    }
    
}
