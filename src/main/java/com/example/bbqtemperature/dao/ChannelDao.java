/*
 * Reads and updates the chbbq table, one row per channel. findAll maps every row to a ChEntity by
 * column position and marks a channel as holding data unless its type is -1. updateCh overwrites
 * one row's settings by _id and reports success as a boolean.
 */
package com.example.bbqtemperature.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.bbqtemperature.entity.ChEntity;

import java.util.ArrayList;

public class ChannelDao {
    private static final String TAG = "ChannelDao";
    private Context context;

    public ChannelDao(Context c) {
        context = c;
    }

    /**
     * findAll replaces this with a new list on each call, so a list returned earlier is not
     * changed by later reads.
     */
    private ArrayList<ChEntity> list = new ArrayList<>();

    public ArrayList<ChEntity> findAll() {
        list = new ArrayList<>();
        DbContext dbcontext = new DbContext(context);
        // 得到数据库
        SQLiteDatabase db = dbcontext.getReadableDatabase();
        // 查询操作
        Cursor cu = db.query("chbbq", null, null, null, null, null, null);
        while(cu.moveToNext()) {
            ChEntity entity = new ChEntity();
            entity.setId(cu.getInt(0));
            entity.setType(cu.getInt(1));
            entity.setMeat(cu.getString(2));
            entity.setCook(cu.getString(3));
            entity.setHeightTemp(cu.getFloat(4));
            entity.setLow(cu.getFloat(5));
            entity.setMeatType(cu.getInt(6));
            // Stored as an int; only the value 1 counts as true.
            entity.setCustomData(cu.getInt(7) == 1);
            // type为-1表示无数据
            if (entity.getType() != -1){
                entity.setData(true);
            }
            list.add(entity);

            Log.i(TAG, "findAll:type: " + entity.getType());

        }
        cu.close();
        db.close();
        Log.i(TAG, "findAll: listsize: " + list.size());
        return list;
    }

    public boolean updateCh(int id, int type, String cook, String meat, float Temp, float lowTemp, int meatType, int customData) {
        DbContext dbContext = new DbContext(context);
        SQLiteDatabase db = dbContext.getReadableDatabase();
        try {
            String sql = "update chbbq set customdata=?,type=?,meat=?,rare=?,temp=?,low=?,meattype=? where _id=?";
            // Binds by position: cook goes to column meat and meat to column rare, and id fills
            // the where clause last.
            db.execSQL(sql, new Object[]{customData,type, cook, meat, Temp, lowTemp, meatType, id});
            db.close();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            db.close();
            return false;
        }
    }
}
