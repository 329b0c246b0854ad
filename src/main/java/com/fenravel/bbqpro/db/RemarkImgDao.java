/*
 * Maps RemarkImg objects to rows of the REMARK_IMG table for greenDAO's AbstractDao. createTable
 * and dropTable manage the schema. The bindValues overloads copy an entity into a statement, and
 * readKey and readEntity build or refill entities from a cursor row. All of them share one column
 * order: property ordinal n is statement parameter n+1 and cursor column offset+n, so Properties,
 * the CREATE statement and every bind and read must change together. Rows point to a history
 * through HISTORY_ID, and _queryHistory_RemarkImgs lists the rows for one history id.
 */
package com.fenravel.bbqpro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenravel.bbqpro.entity.RemarkImg;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "REMARK_IMG".
*/
public class RemarkImgDao extends AbstractDao<RemarkImg, Long> {

    public static final String TABLENAME = "REMARK_IMG";

    /**
     * Properties of entity RemarkImg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RemarkImgID = new Property(0, Long.class, "remarkImgID", true, "_id");
        public final static Property HistoryID = new Property(1, long.class, "historyID", false, "HISTORY_ID");
        public final static Property ImgName = new Property(2, String.class, "imgName", false, "IMG_NAME");
    }

    /**
     * Query for one history's images, built on the first call to _queryHistory_RemarkImgs and
     * reused afterwards; creation is guarded by the DAO's own lock.
     */
    private Query<RemarkImg> history_RemarkImgsQuery;

    public RemarkImgDao(DaoConfig config) {
        super(config);
    }
    
    public RemarkImgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMARK_IMG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: remarkImgID
                "\"HISTORY_ID\" INTEGER NOT NULL ," + // 1: historyID
                "\"IMG_NAME\" TEXT);"); // 2: imgName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMARK_IMG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemarkImg entity) {
        // Bindings are cleared first because statements are reused. A null id or image name leaves
        // its parameter unbound, which SQLite stores as NULL, so a new row without an id gets one
        // from AUTOINCREMENT rather than a stale value.
        stmt.clearBindings();
 
        Long remarkImgID = entity.getRemarkImgID();
        if (remarkImgID != null) {
            stmt.bindLong(1, remarkImgID);
        }
        stmt.bindLong(2, entity.getHistoryID());
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(3, imgName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemarkImg entity) {
        stmt.clearBindings();
 
        Long remarkImgID = entity.getRemarkImgID();
        if (remarkImgID != null) {
            stmt.bindLong(1, remarkImgID);
        }
        stmt.bindLong(2, entity.getHistoryID());
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(3, imgName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column. offset is where this entity's columns start in the cursor, so
        // the id sits at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RemarkImg readEntity(Cursor cursor, int offset) {
        RemarkImg entity = new RemarkImg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remarkImgID
            cursor.getLong(offset + 1), // historyID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // imgName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RemarkImg entity, int offset) {
        entity.setRemarkImgID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistoryID(cursor.getLong(offset + 1));
        entity.setImgName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RemarkImg entity, long rowId) {
        // Stores the SQLite row id as the entity's key; for an INTEGER PRIMARY KEY column the row
        // id and _id are the same value.
        entity.setRemarkImgID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemarkImg entity) {
        if(entity != null) {
            return entity.getRemarkImgID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemarkImg entity) {
        return entity.getRemarkImgID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "remarkImgs" to-many relationship of History. */
    public List<RemarkImg> _queryHistory_RemarkImgs(long historyID) {
        // The lock only covers building the shared query once. forCurrentThread then hands each
        // thread its own instance, so setting the parameter does not interfere with other callers.
        synchronized (this) {
            if (history_RemarkImgsQuery == null) {
                QueryBuilder<RemarkImg> queryBuilder = queryBuilder();
                // eq(null) reserves placeholder 0, which setParameter fills on every call. For
                // example, historyID 7 returns the rows with HISTORY_ID = 7.
                queryBuilder.where(Properties.HistoryID.eq(null));
                history_RemarkImgsQuery = queryBuilder.build();
            }
        }
        Query<RemarkImg> query = history_RemarkImgsQuery.forCurrentThread();
        query.setParameter(0, historyID);
        return query.list();
    }

}
