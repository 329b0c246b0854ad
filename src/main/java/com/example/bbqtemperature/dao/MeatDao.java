/*
 * Handles two meat tables: meat, the built-in entries, and meat_custom, the user-added entries.
 * Insert and delete work only on meat_custom. updateById picks a table from the isCustom flag.
 * findCustom and findSystem map rows in the same way, keeping a low temperature only for type-2
 * rows, and findTypeById looks up the type of a built-in row. Like the other DAOs here, each call
 * opens its own DbContext and closes the database before returning.
 */
package com.example.bbqtemperature.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.bbqtemperature.entity.MeatEntity;

import java.util.ArrayList;

public class MeatDao {
    private Context context;

    public MeatDao(Context c) {
        context = c;
    }

    public boolean addAUser(MeatEntity meatEntity) {
        DbContext dbcontext = new DbContext(context);
        SQLiteDatabase db = dbcontext.getReadableDatabase();
        try {
            db.execSQL("insert into meat_custom (name,temp,low,type,groupid,cook) "
                            + "values(?,?,?,?,?,?)",
                    new Object[]{meatEntity.getName(), meatEntity.getTemp(), meatEntity.getLow(), meatEntity.getType(), 100, ""});
            db.close();
            Log.i("", "add user: " + meatEntity.getTemp());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            db.close();
            return false;
        }
    }

    public void deleteById(int id) {
        DbContext context = new DbContext(this.context);
        SQLiteDatabase db = context.getReadableDatabase();
        // Only rows in meat_custom can be removed; built-in meat rows have no delete path here.
        db.execSQL("delete from meat_custom where _id = ?", new Object[]{id});
        db.close();
    }

    public boolean updateById(int id, float lowTemp, float highTemp, boolean isCustom) {
        DbContext context = new DbContext(this.context);
        SQLiteDatabase db = context.getReadableDatabase();
        String table = "meat";
        // Both tables are updated with the same columns, temp, low and _id, so one statement
        // serves either.
        if (isCustom) {
            table = "meat_custom";
        }
        try {
            String sql = "update " + table + " set temp=?,low = ? where _id=?";
            // highTemp is bound to temp and lowTemp to low, in that order.
            db.execSQL(sql, new Object[]{highTemp, lowTemp, id});
            db.close();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            db.close();
            return false;
        }
    }

    //查找自定义的data
    public ArrayList<MeatEntity> findCustom() {
        DbContext context = new DbContext(this.context);
        SQLiteDatabase db = context.getReadableDatabase();
        ArrayList<MeatEntity> datas = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from meat_custom", new String[]{});
        while (cursor.moveToNext()) {
            MeatEntity entity = new MeatEntity();
            entity.setId(cursor.getInt(0));
            entity.setName(cursor.getString(1));
            entity.setTemp(cursor.getFloat(2));
            // The low temperature is kept only when column 4 (type) is 2. For example, type 2 with
            // low 50 gives 50, but type 1 with low 50 gives -300.
            float lowTemp = -300f;
            if (cursor.getInt(4) == 2) {
                lowTemp = cursor.getFloat(3);
            }
            entity.setLow(lowTemp);
            entity.setType(cursor.getInt(4));
            // groupid and cook are found by column name, unlike the positional columns above.
            entity.setGroupId(cursor.getInt(cursor.getColumnIndex("groupid")));
            entity.setCook(cursor.getString(cursor.getColumnIndex("cook")));
            datas.add(entity);
            Log.i("", "add user: " + cursor.getFloat(2));
        }
        cursor.close();
        db.close();
        return datas;
    }

    //查找系统自带的data
    public ArrayList<MeatEntity> findSystem() {
        DbContext context = new DbContext(this.context);
        SQLiteDatabase db = context.getReadableDatabase();
        ArrayList<MeatEntity> datas = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from meat", new String[]{});
        while (cursor.moveToNext()) {
            MeatEntity entity = new MeatEntity();
            entity.setId(cursor.getInt(0));
            entity.setName(cursor.getString(1));
            entity.setTemp(cursor.getFloat(2));
            // Same mapping as in findCustom, applied to the built-in meat table.
            float lowTemp = -300f;
            if (cursor.getInt(4) == 2) {
                lowTemp = cursor.getFloat(3);
            }
            entity.setLow(lowTemp);
            entity.setType(cursor.getInt(4));
            entity.setGroupId(cursor.getInt(cursor.getColumnIndex("groupid")));
            entity.setCook(cursor.getString(cursor.getColumnIndex("cook")));
            datas.add(entity);
        }
        cursor.close();
        db.close();
        Log.i("data size", "" + datas.size());
        return datas;
    }

    public int findTypeById(int id) {
        DbContext context = new DbContext(this.context);
        SQLiteDatabase db = context.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from meat where _id = " + id, new String[]{});
        // Returns 1 when no meat row has this id.
        int type = 1;
        if (cursor.moveToFirst()) {
            type = cursor.getInt(cursor.getColumnIndex("type"));
        }
        cursor.close();
        db.close();
        return type;
    }

}
