/*
 * Reads and writes rows of the alarme table. Each method builds a new DbContext, opens a database,
 * runs one statement or query, and closes it before returning, so no connection is kept between
 * calls. Alarms can be inserted, deleted by _id, by channel or all at once, and all marked as no
 * longer new. Reads map cursor columns to AlarmEntity by position, either for every row newest
 * first or for the single newest row.
 */
package com.example.bbqtemperature.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.bbqtemperature.entity.AlarmEntity;

import java.util.ArrayList;

public class AlarmtDao {
	private static final String TAG = "AlarmtDao";
	private String TABLE_NAME = "alarme";
	private Context context;
	public AlarmtDao(Context c) {
		this.context = c;
	}

	/**
	 * 向表中添加数据
	 */
	public boolean addAUser(AlarmEntity alarmEntity) {
		DbContext dbcontext = new DbContext(context);
		SQLiteDatabase db = dbcontext.getReadableDatabase();
		try {
			// Values bind by position to the eight listed columns; _id is left out of the insert.
			db.execSQL("insert into " + TABLE_NAME
							+ " (ch,type,title,hint,time,meat,rare,isnew) "
							+ "values(?,?,?,?,?,?,?,?)",
					new Object[] { alarmEntity.getCh(),alarmEntity.getType(), alarmEntity.getTitle(),alarmEntity.getHint(),
							alarmEntity.getTime(), alarmEntity.getMeat(),alarmEntity.getRare(),alarmEntity.getIsNew()});
			Log.i("TAG", "插入alarm数据成功");
			db.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			db.close();
			return false;
		}
	}

	/**
	 * 根据_id删除表中数据
	 */
	public void delAUser(AlarmEntity alarmEntity) {
		DbContext dbcontext = new DbContext(context);
		SQLiteDatabase db = dbcontext.getReadableDatabase();
		db.execSQL("delete from " + TABLE_NAME + " where _id = ?",
				new Object[] { alarmEntity.getId() });
		db.close();
	}
	/**
	 * 根据ch删除表中数据
	 */
	public void delAccordingChId(int a_id) {
		DbContext dbcontext = new DbContext(context);
		SQLiteDatabase db = dbcontext.getReadableDatabase();
		// Deletes every alarm of that channel, however many rows match.
		db.execSQL("delete from " + TABLE_NAME + " where ch = ?",
				new Object[] { a_id });
		db.close();
	}

	public void delAll() {
		DbContext dbcontext = new DbContext(context);
		SQLiteDatabase db = dbcontext.getReadableDatabase();
		db.execSQL("delete from " + TABLE_NAME);
		db.close();
	}

	/**
	 * 更新数据
	 */
	public boolean upDateAlarm() {
		Log.i(TAG, "updateAlarm执行");
		DbContext dbContext = new DbContext(context);
		// 获取可写入数据库
		SQLiteDatabase db = dbContext.getReadableDatabase();
		try {
			String sql = "update alarme set isnew=?";
			// With no where clause, every row is set to isnew = 0.
			db.execSQL(sql, new Object[] { 0 });
			db.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			db.close();
			return false;
		}
	}

	/**
	 * 查找alarm表中所有信息
	 */
	public ArrayList<AlarmEntity> findAll() {
		DbContext dbcontext = new DbContext(context);
		// 得到数据库
		SQLiteDatabase db = dbcontext.getReadableDatabase();
		// 查询操作
		ArrayList<AlarmEntity> list = new ArrayList();
		// Sorted by _id descending, so the highest _id comes first.
		Cursor cu = db.query(TABLE_NAME, null, null, null, null, null,
				"_id desc", null);
		while (cu.moveToNext()) {
			AlarmEntity entity = new AlarmEntity();
			// Columns are read by index, so the table's column order must be _id, ch, type, title,
			// hint, time, meat, rare, isnew.
			entity.setId(cu.getInt(0));
			entity.setCh(cu.getInt(1));
			entity.setType(cu.getInt(2));
			entity.setTitle(cu.getString(3));
			entity.setHint(cu.getString(4));
			entity.setTime(cu.getString(5));
			entity.setMeat(cu.getString(6));
			entity.setRare(cu.getString(7));
			entity.setIsNew(cu.getInt(8));
			list.add(entity);
		}
		cu.close();
		db.close();
		return list;
	}

	/**
	 * 查找alarm表中最新的一条数据
	 */
	public AlarmEntity findNextData() {
		DbContext dbcontext = new DbContext(context);
		// 得到数据库
		SQLiteDatabase db = dbcontext.getReadableDatabase();
		// 查询操作
		Cursor cu = db.query(TABLE_NAME, null, null, null, null, null,
				"_id desc", "1");
		// Created before the query, so an empty table returns an entity with only default field
		// values rather than null; the limit "1" means the loop runs at most once.
		AlarmEntity entity = new AlarmEntity();
		while (cu.moveToNext()) {
			entity.setId(cu.getInt(0));
			entity.setCh(cu.getInt(1));
			entity.setType(cu.getInt(2));
			entity.setTitle(cu.getString(3));
			entity.setHint(cu.getString(4));
			entity.setTime(cu.getString(5));
			entity.setMeat(cu.getString(6));
			entity.setRare(cu.getString(7));
			entity.setIsNew(cu.getInt(8));
		}
		cu.close();
		db.close();
		return entity;
	}
}
