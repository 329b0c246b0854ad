/*
 * Maps PresetDetail entities to the PRESET_DETAIL table for greenDAO's AbstractDao, and also
 * answers the per-preset lookup that resolves Preset's presetDetailList. Writes bind fields by
 * 1-based position and reads use 0-based cursor offsets, both following the Property ordinals and
 * the CREATE TABLE order. The lookup builds one parameterized query lazily and caches it in a
 * field shared across threads. Each call works on a thread-local copy with the preset id bound.
 */
package com.fenravel.bbqpro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenravel.bbqpro.entity.PresetDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class PresetDetailDao extends AbstractDao<PresetDetail, Long> {

    public static final String TABLENAME = "PRESET_DETAIL";

    /**
     * Properties of entity PresetDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PresetDetailID = new Property(0, Long.class, "presetDetailID", true, "_id");
        /**
         * A nullable Long; it is the column the relationship query filters on.
         */
        public final static Property PresetID = new Property(1, Long.class, "presetID", false, "PRESET_ID");
        public final static Property PresetName = new Property(2, String.class, "presetName", false, "PRESET_NAME");
        public final static Property CookType = new Property(3, int.class, "cookType", false, "COOK_TYPE");
        public final static Property PresetType = new Property(4, int.class, "presetType", false, "PRESET_TYPE");
        public final static Property TempType = new Property(5, int.class, "tempType", false, "TEMP_TYPE");
        public final static Property HighestTemp = new Property(6, float.class, "highestTemp", false, "HIGHEST_TEMP");
        public final static Property LowestTemp = new Property(7, float.class, "lowestTemp", false, "LOWEST_TEMP");
        /**
         * The Original* columns are stored and read separately from TempType, HighestTemp and
         * LowestTemp; nothing in this DAO copies one set into the other.
         */
        public final static Property OriginalTempType = new Property(8, int.class, "originalTempType", false, "ORIGINAL_TEMP_TYPE");
        public final static Property OriginalHighestTemp = new Property(9, float.class, "originalHighestTemp", false, "ORIGINAL_HIGHEST_TEMP");
        public final static Property OriginalLowestTemp = new Property(10, float.class, "originalLowestTemp", false, "ORIGINAL_LOWEST_TEMP");
    }

    /**
     * Built query, null until the first _queryPreset_PresetDetailList call and then reused for
     * every later call.
     */
    private Query<PresetDetail> preset_PresetDetailListQuery;

    public PresetDetailDao(DaoConfig config) {
        super(config);
    }
    
    public PresetDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRESET_ID and PRESET_NAME are the only nullable columns besides _id. PRESET_ID is a
        // plain INTEGER with no foreign-key constraint, so deleting a preset row does not remove
        // its details at the database level.
        db.execSQL("CREATE TABLE " + constraint + "\"PRESET_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: presetDetailID
                "\"PRESET_ID\" INTEGER," + // 1: presetID
                "\"PRESET_NAME\" TEXT," + // 2: presetName
                "\"COOK_TYPE\" INTEGER NOT NULL ," + // 3: cookType
                "\"PRESET_TYPE\" INTEGER NOT NULL ," + // 4: presetType
                "\"TEMP_TYPE\" INTEGER NOT NULL ," + // 5: tempType
                "\"HIGHEST_TEMP\" REAL NOT NULL ," + // 6: highestTemp
                "\"LOWEST_TEMP\" REAL NOT NULL ," + // 7: lowestTemp
                "\"ORIGINAL_TEMP_TYPE\" INTEGER NOT NULL ," + // 8: originalTempType
                "\"ORIGINAL_HIGHEST_TEMP\" REAL NOT NULL ," + // 9: originalHighestTemp
                "\"ORIGINAL_LOWEST_TEMP\" REAL NOT NULL );"); // 10: originalLowestTemp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRESET_DETAIL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PresetDetail entity) {
        // clearBindings resets all parameters to NULL, so the null checks below store NULL for
        // unset fields rather than stale values.
        stmt.clearBindings();
 
        Long presetDetailID = entity.getPresetDetailID();
        if (presetDetailID != null) {
            stmt.bindLong(1, presetDetailID);
        }
 
        // A null presetID leaves PRESET_ID NULL, and such a row is never returned by the
        // per-preset query, since an equality test against a bound id does not match NULL.
        Long presetID = entity.getPresetID();
        if (presetID != null) {
            stmt.bindLong(2, presetID);
        }
 
        String presetName = entity.getPresetName();
        if (presetName != null) {
            stmt.bindString(3, presetName);
        }
        stmt.bindLong(4, entity.getCookType());
        stmt.bindLong(5, entity.getPresetType());
        stmt.bindLong(6, entity.getTempType());
        // The float temperatures are widened to double for binding and read back with getFloat.
        stmt.bindDouble(7, entity.getHighestTemp());
        stmt.bindDouble(8, entity.getLowestTemp());
        stmt.bindLong(9, entity.getOriginalTempType());
        stmt.bindDouble(10, entity.getOriginalHighestTemp());
        stmt.bindDouble(11, entity.getOriginalLowestTemp());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PresetDetail entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; keep the two
        // identical.
        stmt.clearBindings();
 
        Long presetDetailID = entity.getPresetDetailID();
        if (presetDetailID != null) {
            stmt.bindLong(1, presetDetailID);
        }
 
        Long presetID = entity.getPresetID();
        if (presetID != null) {
            stmt.bindLong(2, presetID);
        }
 
        String presetName = entity.getPresetName();
        if (presetName != null) {
            stmt.bindString(3, presetName);
        }
        stmt.bindLong(4, entity.getCookType());
        stmt.bindLong(5, entity.getPresetType());
        stmt.bindLong(6, entity.getTempType());
        stmt.bindDouble(7, entity.getHighestTemp());
        stmt.bindDouble(8, entity.getLowestTemp());
        stmt.bindLong(9, entity.getOriginalTempType());
        stmt.bindDouble(10, entity.getOriginalHighestTemp());
        stmt.bindDouble(11, entity.getOriginalLowestTemp());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; a NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PresetDetail readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the Property ordinal; with offset 0, presetDetailID is
        // column 0 and originalLowestTemp is column 10. Only the three nullable columns are
        // checked for NULL.
        PresetDetail entity = new PresetDetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // presetDetailID
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // presetID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // presetName
            cursor.getInt(offset + 3), // cookType
            cursor.getInt(offset + 4), // presetType
            cursor.getInt(offset + 5), // tempType
            cursor.getFloat(offset + 6), // highestTemp
            cursor.getFloat(offset + 7), // lowestTemp
            cursor.getInt(offset + 8), // originalTempType
            cursor.getFloat(offset + 9), // originalHighestTemp
            cursor.getFloat(offset + 10) // originalLowestTemp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PresetDetail entity, int offset) {
        // Refills an existing instance in place with the same offsets and null checks as the
        // constructor form.
        entity.setPresetDetailID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPresetID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPresetName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCookType(cursor.getInt(offset + 3));
        entity.setPresetType(cursor.getInt(offset + 4));
        entity.setTempType(cursor.getInt(offset + 5));
        entity.setHighestTemp(cursor.getFloat(offset + 6));
        entity.setLowestTemp(cursor.getFloat(offset + 7));
        entity.setOriginalTempType(cursor.getInt(offset + 8));
        entity.setOriginalHighestTemp(cursor.getFloat(offset + 9));
        entity.setOriginalLowestTemp(cursor.getFloat(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PresetDetail entity, long rowId) {
        // Writes the id SQLite generated back into the entity so later saves update this row.
        entity.setPresetDetailID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PresetDetail entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getPresetDetailID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PresetDetail entity) {
        // save() in the base class uses this to pick insert (no id) or update (id set).
        return entity.getPresetDetailID() != null;
    }

    /** Internal query to resolve the "presetDetailList" to-many relationship of Preset. */
    public List<PresetDetail> _queryPreset_PresetDetailList(Long presetID) {
        // The lock covers only the creation, so two threads cannot both build and assign the
        // query; the shared instance is not run directly.
        synchronized (this) {
            if (preset_PresetDetailListQuery == null) {
                QueryBuilder<PresetDetail> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 for PRESET_ID; its value is replaced
                // before each run.
                queryBuilder.where(Properties.PresetID.eq(null));
                preset_PresetDetailListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb other threads using the cached query.
        Query<PresetDetail> query = preset_PresetDetailListQuery.forCurrentThread();
        // Fills slot 0 with the preset id; for example presetID 7 selects every detail row whose
        // PRESET_ID is 7.
        query.setParameter(0, presetID);
        // Runs the query and returns the matching details, an empty list when none match.
        return query.list();
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write generated keys back after insert and refresh existing
        // instances in place.
        return true;
    }
    
}
