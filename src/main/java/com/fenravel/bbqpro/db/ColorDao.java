/*
 * Maps Color objects to and from rows of the three-column COLOR table through greenDAO. bindValues
 * fills parameters 1 to 3 in column order, and readEntity reads them back starting at a cursor
 * offset. updateKeyAfterInsert stores the new row id in the entity. Property ordinals, column
 * order, bind indexes and cursor offsets must stay in step.
 */
package com.fenravel.bbqpro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenravel.bbqpro.entity.Color;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLOR".
*/
public class ColorDao extends AbstractDao<Color, Long> {

    public static final String TABLENAME = "COLOR";

    /**
     * Properties of entity Color.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" primary key, a boxed Long that stays null until the row is
         * inserted.
         */
        public final static Property ColorID = new Property(0, Long.class, "colorID", true, "_id");
        public final static Property ColorName = new Property(1, String.class, "colorName", false, "COLOR_NAME");
        /**
         * colorValue is a primitive int in a NOT NULL column, so it is always bound, unlike the
         * nullable colorName.
         */
        public final static Property ColorValue = new Property(2, int.class, "colorValue", false, "COLOR_VALUE");
    }


    public ColorDao(DaoConfig config) {
        super(config);
    }
    
    public ColorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing COLOR table is left as it is instead of causing an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: colorID
                "\"COLOR_NAME\" TEXT," + // 1: colorName
                "\"COLOR_VALUE\" INTEGER NOT NULL );"); // 2: colorValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Color entity) {
        // Clearing resets all three parameters to NULL, so a null colorID or colorName does not
        // carry over a value bound earlier.
        stmt.clearBindings();
 
        Long colorID = entity.getColorID();
        // Leaving parameter 1 NULL for a new Color lets AUTOINCREMENT choose the id.
        if (colorID != null) {
            stmt.bindLong(1, colorID);
        }
 
        String colorName = entity.getColorName();
        if (colorName != null) {
            stmt.bindString(2, colorName);
        }
        // The int color value widens to long for binding, and readEntity reads it back with
        // getInt.
        stmt.bindLong(3, entity.getColorValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Color entity) {
        // Same binding as the DatabaseStatement overload, but for the plain Android statement
        // type; the two overloads must be changed together.
        stmt.clearBindings();
 
        Long colorID = entity.getColorID();
        if (colorID != null) {
            stmt.bindLong(1, colorID);
        }
 
        String colorName = entity.getColorName();
        if (colorName != null) {
            stmt.bindString(2, colorName);
        }
        stmt.bindLong(3, entity.getColorValue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Color readEntity(Cursor cursor, int offset) {
        // Column offset + 0 is the id and offset + 1 the name; both are checked with isNull so
        // NULL comes back as null.
        Color entity = new Color( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // colorID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // colorName
            cursor.getInt(offset + 2) // colorValue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Color entity, int offset) {
        // Refills an existing Color in place, using the same column order and null checks as the
        // constructor path above.
        entity.setColorID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColorName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColorValue(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Color entity, long rowId) {
        // Writes the row id returned by the insert into colorID, so hasKey becomes true and later
        // updates find the row.
        entity.setColorID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Color entity) {
        if(entity != null) {
            return entity.getColorID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Color entity) {
        return entity.getColorID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
