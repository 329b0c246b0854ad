/*
 * Sets up and migrates the app's SQLite database of four tables: meat with cooking targets,
 * meat_custom, alarme, and the chbbq channel table. The constructor reads the BbqThermometer
 * device flags and string resources and builds an in-memory list of MeatEntity rows from one of
 * the static temperature tables. onCreate and onUpgrade later write that list into meat, so the
 * list has to exist before the helper first opens the database. onUpgrade chooses its steps from
 * the stored version, the target version and the device flags. It drops and reseeds tables, and on
 * upgrades from version 2 or 3 it first copies groupid 100 rows into meat_custom.
 */
package com.example.bbqtemperature.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fenravel.bbqpro.R;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.entity.MeatEntity;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class DbContext extends SQLiteOpenHelper {
	private static final String TAG = "DbContext";
	public final static String MEAT_ID = "_id";
	public final static String MEAT_NAME = "name";
	public final static String MEAT_TEMP = "temp";
	public final static String MEAT_LOW = "low";
	public final static String MEAT_TYPE = "type";
	public final static String MEAT_COOK = "cook";
	public final static String MEAT_GROUPID = "groupid";

	public final static String TABLE_NAME = "meat";
	public final static String TABLE_NAME_CUSTOM = "meat_custom";

	/**
	 * Schema version passed to SQLiteOpenHelper; raising it makes the helper call onUpgrade with
	 * the stored version as oldVersion and this value as newVersion. onUpgrade also reads it
	 * directly.
	 */
	private static int version = 7;

	/**
	 * Default table of 23 {first, second} pairs, one per entry of the default NAME array by index.
	 * Row i is passed to MeatEntity right after NAME[i], and initMeatData stores it as temp and
	 * low. Every row carries -300 as its second value except the last three, for example {110,
	 * 102} at index 20.
	 */
	public static float[][] MEAT = new float[][] {
		{48.88889f, -300.0f}, {54.44444f, -300.0f}, {60.0f, -300.0f}, {65.55556f,-300.0f}, {76.66667f,-300.0f}, 
		{48.88889f, -300.0f}, {54.44444f, -300.0f}, {60.0f, -300.0f}, {65.55556f, -300.0f}, {76.66667f,-300.0f}, 
		{48.88889f, -300.0f}, {54.44444f, -300.0f}, {60.0f, -300.0f}, {65.55556f, -300.0f}, {76.66667f,-300.0f}, 
		{62.77778f,-300.0f}, {73.88889f,-300.0f}, {73.88889f, -300.0f}, {62.77778f, -300.0f}, {75.0f, -300.0f},
		{110.0f, 102.0f}, {80.0f, 52.0f}, {30.0f, 20.0f}
	};
	
	/**
	 * Same 23-row layout as MEAT, with a few first values changed (71.0 at indices 4 and 9, 74.0
	 * at 15). The constructor uses it when the device reports isGrillEye and not isFFCBBQ.
	 */
	public static float[][] MEAT_GRILLEYE = new float[][] {
		{48.88889f, -300.0f}, {54.44444f, -300.0f}, {60.0f, -300.0f}, {65.55556f,-300.0f}, {71.0f,-300.0f}, 
		{48.88889f, -300.0f}, {54.44444f, -300.0f}, {60.0f, -300.0f}, {65.55556f, -300.0f}, {71.0f,-300.0f}, 
		{48.88889f, -300.0f}, {54.44444f, -300.0f}, {60.0f, -300.0f}, {65.55556f, -300.0f}, {76.66667f,-300.0f}, 
		{74.0f,-300.0f},      {73.88889f,-300.0f}, {73.88889f, -300.0f}, {62.77778f, -300.0f}, {75.0f, -300.0f},
		{110.0f, 102.0f}, {80.0f, 52.0f}, {30.0f, 20.0f}
	};
	
	public static float[][] MEAT_WELLNESSEASYT = new float[][] {
		{50.0f, -300.0f}, {50.0f, -300.0f}, {50.0f, -300.0f}, {50.0f,-300.0f}, {50.0f,-300.0f}, 
		{55.0f, -300.0f}, {55.0f, -300.0f}, {55.0f, -300.0f}, {55.0f, -300.0f}, {55.0f,-300.0f}, 
		{60.0f, -300.0f}, {60.0f, -300.0f}, {60.0f, -300.0f}, {60.0f, -300.0f}, {60.0f,-300.0f}, 
		{65.0f,-300.0f},  {70.0f,-300.0f},  {75.0f, -300.0f}, {80.0f, -300.0f}, {85.0f, -300.0f},
		{90.0f, -300.0f},  {95.0f,-300.0f},  {100.0f, -300.0f}, 
	};
	
	//第一个为高温，第二个为低温
	public static float[][] MEAT_FCCBBQ = new float[][] {
		{53, -300}, {55, -300}, {59, -300}, {63, -300}, {66, -300}, //牛肉
		{53, -300}, {55, -300}, {59, -300}, {63, -300}, {66, -300}, //小牛肉
		{53, -300}, {55, -300}, {59, -300}, {63, -300}, {66, -300}, //羔羊肉
		{63, -300}, {67, -300}, {70, -300},                         //猪肉
		{67, -300}, {72, -300}, {75, -300},                         //鸡肉
		{67, -300}, {72, -300}, {75, -300},                         //火鸡
		{53, -300}, {55, -300}, {59, -300}, {63, -300}, {66, -300}, //野味
		{65, -300}, {69, -300}, {75, -300},                         //烤肉
		{50, -300}, {55, -300}, {58, -300},                         //鳕鱼
		{48, -300}, {54, -300}, {58, -300},                         //三文鱼
		{50, -300}, {55, -300}, {58, -300},                         //比目鱼
		{50, 40},   {130, 60},  {30, 20}                            //烟熏
	};

	/**
	 * Default 23 names, parallel to MEAT and MEAT_GRILLEYE. It is an instance field, so the FFC
	 * branch of the constructor replaces it for this instance only.
	 */
	private String[] NAME = new String[] {"Beef", "Beef", "Beef", "Beef", "Beef",
			"Veal", "Veal", "Veal", "Veal", "Veal",
			"Lamb", "Lamb", "Lamb", "Lamb", "Lamb",
			"Pork", "Chicken", "Turkey", "Fish", "Hamburger",
			"BBQ Smoke", "Hot Smoke", "Cold Smoke"};

	private String strDone = "";
	private String strWellDone = "";
	private String[] cookNames;
	/**
	 * Used as the type value of the three smoke rows in the default branch; every other seeded row
	 * gets 1.
	 */
	private int meatType = 2;

	/**
	 * Creates the helper for the database file "mybbqtemp120" and fills listMeat. Nothing is
	 * written to the database here. The device flags at construction time decide which rows
	 * onCreate and onUpgrade insert later. The cooknames resource array must hold at least five
	 * entries, because indices 0 to 4 are read below.
	 */
	public DbContext(Context context) {
		super(context, "mybbqtemp120", null, version);
		Resources res = context.getResources();
		strDone = res.getString(R.string.done);
		strWellDone = res.getString(R.string.well_done);
		cookNames = res.getStringArray(evrilia.com.easybbq.R.array.cooknames);
		// FFC devices get the 44-row MEAT_FCCBBQ table and a 44-entry NAME array in the same
		// order, for example index 15 is Pork paired with {63, -300}.
		if (BbqThermometer.getInstance().isFFCBBQ()) {
			mMeat = MEAT_FCCBBQ;
			meatType = 2;
			NAME = new String[]{"Beef","Beef","Beef","Beef","Beef",
					"Veal","Veal","Veal","Veal","Veal",
					"Lamb","Lamb","Lamb","Lamb","Lamb",
					"Pork","Pork","Pork",
					"Chicken","Chicken","Chicken",
					"Turkey","Turkey","Turkey",
					"Wild Game","Wild Game","Wild Game","Wild Game","Wild Game",
					"Roasts","Roasts","Roasts",
					"Cod","Cod","Cod",
					"Salmon","Salmon","Salmon",
					"Halibut","Halibut","Halibut",
					"Medium Smoking","Hot Smoking","Cold Smoking"};
			cookNameArray = new String[]{
					cookNames[0],cookNames[1],cookNames[2],cookNames[3],cookNames[4],
					cookNames[0],cookNames[1],cookNames[2],cookNames[3],cookNames[4],
					cookNames[0],cookNames[1],cookNames[2],cookNames[3],cookNames[4],
					cookNames[2],cookNames[3],cookNames[4],
					cookNames[2],cookNames[3],cookNames[4],
					cookNames[2],cookNames[3],cookNames[4],
					cookNames[0],cookNames[1],cookNames[2],cookNames[3],cookNames[4],
					cookNames[2],cookNames[3],cookNames[4],
					cookNames[2],cookNames[3],cookNames[4],
					cookNames[2],cookNames[3],cookNames[4],
					cookNames[2],cookNames[3],cookNames[4],
					"","",""
			};
			// Only indices 0 to 40 are added, so the three smoke rows at the end of MEAT_FCCBBQ
			// and NAME do not reach the meat table. The fifth argument runs 1 to 11, one value per
			// food. Foods with five rows use cookNames 0 to 4, and those with three rows use
			// cookNames 2 to 4. Example: index 29 gives Roasts, {65, -300}, 8, cookNames[2].
			listMeat.add(new MeatEntity(NAME[0], mMeat[0][0], mMeat[0][1], 1,1, cookNames[0]));
			listMeat.add(new MeatEntity(NAME[1], mMeat[1][0], mMeat[1][1], 1,1, cookNames[1]));
			listMeat.add(new MeatEntity(NAME[2], mMeat[2][0], mMeat[2][1], 1,1, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[3], mMeat[3][0], mMeat[3][1], 1,1, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[4], mMeat[4][0], mMeat[4][1], 1,1, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[5], mMeat[5][0], mMeat[5][1], 1,2, cookNames[0]));
			listMeat.add(new MeatEntity(NAME[6], mMeat[6][0], mMeat[6][1], 1,2, cookNames[1]));
			listMeat.add(new MeatEntity(NAME[7], mMeat[7][0], mMeat[7][1], 1,2, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[8], mMeat[8][0], mMeat[8][1], 1,2, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[9], mMeat[9][0], mMeat[9][1], 1,2, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[10], mMeat[10][0], mMeat[10][1], 1,3, cookNames[0]));
			listMeat.add(new MeatEntity(NAME[11], mMeat[11][0], mMeat[11][1], 1,3, cookNames[1]));
			listMeat.add(new MeatEntity(NAME[12], mMeat[12][0], mMeat[12][1], 1,3, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[13], mMeat[13][0], mMeat[13][1], 1,3, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[14], mMeat[14][0], mMeat[14][1], 1,3, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[15], mMeat[15][0], mMeat[15][1], 1,4, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[16], mMeat[16][0], mMeat[16][1], 1,4, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[17], mMeat[17][0], mMeat[17][1], 1,4, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[18], mMeat[18][0], mMeat[18][1], 1,5, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[19], mMeat[19][0], mMeat[19][1], 1,5, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[20], mMeat[20][0], mMeat[20][1], 1,5, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[21], mMeat[21][0], mMeat[21][1], 1,6, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[22], mMeat[22][0], mMeat[22][1], 1,6, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[23], mMeat[23][0], mMeat[23][1], 1,6, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[24], mMeat[24][0], mMeat[24][1], 1,7, cookNames[0]));
			listMeat.add(new MeatEntity(NAME[25], mMeat[25][0], mMeat[25][1], 1,7, cookNames[1]));
			listMeat.add(new MeatEntity(NAME[26], mMeat[26][0], mMeat[26][1], 1,7, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[27], mMeat[27][0], mMeat[27][1], 1,7, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[28], mMeat[28][0], mMeat[28][1], 1,7, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[29], mMeat[29][0], mMeat[29][1], 1,8, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[30], mMeat[30][0], mMeat[30][1], 1,8, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[31], mMeat[31][0], mMeat[31][1], 1,8, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[32], mMeat[32][0], mMeat[32][1], 1,9, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[33], mMeat[33][0], mMeat[33][1], 1,9, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[34], mMeat[34][0], mMeat[34][1], 1,9, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[35], mMeat[35][0], mMeat[35][1], 1,10, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[36], mMeat[36][0], mMeat[36][1], 1,10, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[37], mMeat[37][0], mMeat[37][1], 1,10, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[38], mMeat[38][0], mMeat[38][1], 1,11, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[39], mMeat[39][0], mMeat[39][1], 1,11, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[40], mMeat[40][0], mMeat[40][1], 1,11, cookNames[4]));
		} else {
			// Grill Eye is checked only after FFC, so a device reporting both flags takes the FFC
			// branch above.
			if (BbqThermometer.getInstance().isGrillEye()) {
				mMeat = MEAT_GRILLEYE;
			} else {
				mMeat = MEAT;
			}
			// The fifth argument here matches the group ids updateMeatName filters on: Hamburger
			// at index 19 has 8, and Cold Smoke at index 22 has 11.
			listMeat.add(new MeatEntity(NAME[0], mMeat[0][0], mMeat[0][1], 1,1, cookNames[0]));
			listMeat.add(new MeatEntity(NAME[1], mMeat[1][0], mMeat[1][1], 1,1, cookNames[1]));
			listMeat.add(new MeatEntity(NAME[2], mMeat[2][0], mMeat[2][1], 1,1, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[3], mMeat[3][0], mMeat[3][1], 1,1, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[4], mMeat[4][0], mMeat[4][1], 1,1, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[5], mMeat[5][0], mMeat[5][1], 1,2, cookNames[0]));
			listMeat.add(new MeatEntity(NAME[6], mMeat[6][0], mMeat[6][1], 1,2, cookNames[1]));
			listMeat.add(new MeatEntity(NAME[7], mMeat[7][0], mMeat[7][1], 1,2, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[8], mMeat[8][0], mMeat[8][1], 1,2, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[9], mMeat[9][0], mMeat[9][1], 1,2, cookNames[4]));
			listMeat.add(new MeatEntity(NAME[10], mMeat[10][0], mMeat[10][1], 1,3, cookNames[0]));
			listMeat.add(new MeatEntity(NAME[11], mMeat[11][0], mMeat[11][1], 1,3, cookNames[1]));
			listMeat.add(new MeatEntity(NAME[12], mMeat[12][0], mMeat[12][1], 1,3, cookNames[2]));
			listMeat.add(new MeatEntity(NAME[13], mMeat[13][0], mMeat[13][1], 1,3, cookNames[3]));
			listMeat.add(new MeatEntity(NAME[14], mMeat[14][0], mMeat[14][1], 1,3, cookNames[4]));
			// Pork through Hamburger are one row each, with groups 4 to 8, using the done or
			// well-done resource text instead of cookNames.
			listMeat.add(new MeatEntity(NAME[15], mMeat[15][0], mMeat[15][1], 1,4, strDone));
			listMeat.add(new MeatEntity(NAME[16], mMeat[16][0], mMeat[16][1], 1,5, strWellDone));
			listMeat.add(new MeatEntity(NAME[17], mMeat[17][0], mMeat[17][1], 1,6, strWellDone));
			listMeat.add(new MeatEntity(NAME[18], mMeat[18][0], mMeat[18][1], 1,7, strWellDone));
			listMeat.add(new MeatEntity(NAME[19], mMeat[19][0], mMeat[19][1], 1,8, strWellDone));
			// The smoke rows take meatType (2) as their type and an empty cook string. Example:
			// index 20 gives BBQ Smoke, {110, 102}, type 2, group 9.
			listMeat.add(new MeatEntity(NAME[20], mMeat[20][0], mMeat[20][1], meatType,9, ""));
			listMeat.add(new MeatEntity(NAME[21], mMeat[21][0], mMeat[21][1], meatType,10, ""));
			listMeat.add(new MeatEntity(NAME[22], mMeat[22][0], mMeat[22][1], meatType,11, ""));
		}
	}

	/**
	 * Static lookup of the active table without building a helper. It tests isGrillEye before
	 * isFFCBBQ, the reverse of the constructor's order.
	 */
	public static float[][] getMeat() {
		if (BbqThermometer.getInstance().isGrillEye()) {
			return MEAT_GRILLEYE;
		} else if (BbqThermometer.getInstance().isFFCBBQ()){
			return MEAT_FCCBBQ;
		} else {
			return MEAT;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTableMeat(db);
		createTableMeatCustom(db);
		createTableAlarm(db);
		createTableCh(db);
		initMeatData(db);
		initCh(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("", "oldversion: " + oldVersion + ",newversion: " + newVersion);
		// On Grill Eye devices every upgrade step is skipped when the target version is 5.
		if (BbqThermometer.getInstance().isGrillEye() && newVersion == 5) {
			return;
		}
		// Version 1 databases are rebuilt from scratch. oldVersion keeps the value 1, so the
		// version 2, 3 and 5 branches below do not run afterwards.
		if (oldVersion == 1) {
			db.execSQL("drop table if exists meat");
			db.execSQL("drop table if exists alarme");
			db.execSQL("drop table if exists chbbq");
			onCreate(db);
		}

		if ((oldVersion == 2 || oldVersion == 3) && newVersion >= 4) {
			if (oldVersion == 2) {
				updateMeatName(db);
			}
			// Channel rows are not carried over: chbbq is recreated and reseeded with six empty
			// channels.
			db.execSQL("drop table if exists chbbq");
			createTableCh(db);
			initCh(db);

			// Plain CREATE TABLE throws if meat_custom already exists, so this step runs only on
			// upgrades from 2 or 3.
			createTableMeatCustom(db);
			// Copies every meat row whose groupid is 100 into meat_custom before meat is dropped a
			// few lines later. Moving the drop above this loop would lose those rows. _id is not
			// copied, so meat_custom assigns new ids, and groupid stays 100.
			Cursor cursor = db.rawQuery("select * from " + DbContext.TABLE_NAME + " where " + DbContext.MEAT_GROUPID + " = 100", new String[] {});
			while (cursor.moveToNext()) {
				ContentValues values = new ContentValues();
				values.put(DbContext.MEAT_NAME, cursor.getString(cursor.getColumnIndex(DbContext.MEAT_NAME)));
				values.put(DbContext.MEAT_TEMP, cursor.getFloat(cursor.getColumnIndex(DbContext.MEAT_TEMP)));
				values.put(DbContext.MEAT_LOW, cursor.getFloat(cursor.getColumnIndex(DbContext.MEAT_LOW)));
				values.put(DbContext.MEAT_TYPE, cursor.getInt(cursor.getColumnIndex(DbContext.MEAT_TYPE)));
				values.put(DbContext.MEAT_COOK, cursor.getString(cursor.getColumnIndex(DbContext.MEAT_COOK)));
				values.put(DbContext.MEAT_GROUPID, cursor.getInt(cursor.getColumnIndex(DbContext.MEAT_GROUPID)));
				db.insert(DbContext.TABLE_NAME_CUSTOM, null, values);
			}
			cursor.close();
			db.execSQL("drop table if exists " + DbContext.TABLE_NAME);
			createTableMeat(db);
			// The rebuilt meat table gets _id values 1 upward in listMeat order.
			initMeatData(db);
		}
		// Unlike the path above, this rebuild copies nothing to meat_custom, so any groupid 100
		// rows still in meat are dropped with the table.
		if (!BbqThermometer.getInstance().isGrillEye() && version == 5) {
			db.execSQL("drop table if exists " + DbContext.TABLE_NAME);
			createTableMeat(db);
			initMeatData(db);
		}

		if (BbqThermometer.getInstance().isFFCBBQ()) {
			// Runs on every upgrade targeting version 6 or 7, whatever oldVersion is. A second run
			// finds nothing left to delete or reset.
			if (newVersion == 6 || newVersion == 7) {
				// The three smoke rows (list indices 41 to 43, so _id 42 to 44) are deleted.
				// Channels pointing at types 41 to 43 that are not custom are reset to -1, the
				// same empty value initCh seeds, so they do not keep a type whose meat row was
				// just deleted.
				db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE _id = 42 OR _id = 43 OR _id = 44");
				db.execSQL("UPDATE chbbq SET type = -1 WHERE (type = 41 OR type = 42 OR type = 43) AND customdata = 0");
			}
		} else {
			Log.i(TAG, "setChs update meat: " + oldVersion + ", " + version);
			// Upgrades from version 5 on non-FFC devices replace every meat row with the seeded
			// set; nothing is copied to meat_custom first.
			if (oldVersion == 5) {
				db.execSQL("drop table if exists " + DbContext.TABLE_NAME);
				createTableMeat(db);
				initMeatData(db);
			}
		}
	}

	/**
	 * Plain CREATE TABLE, so callers must drop chbbq first or call this only on a fresh database.
	 * initCh reads its columns by position, so the column order here must stay as it is.
	 */
	private void createTableCh(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE chbbq(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"type INTEGER,meat TEXT,rare TEXT,temp INTEGER,low INTEGER,meattype INTEGER,customdata INTEGER" +
				")");
	}

	private void createTableMeatCustom(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_NAME_CUSTOM + "(" + MEAT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
				MEAT_NAME + " TEXT," + MEAT_TEMP + " REAL," + MEAT_LOW + " REAL," + MEAT_TYPE + " INTEGER," +
				MEAT_COOK + " TEXT," + MEAT_GROUPID + " INTEGER)");
	}

	private void createTableAlarm(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE alarme(" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"ch INTEGER,type INTEGER,title TEXT,hint TEXT,time TEXT,meat TEXT,rare TEXT,isnew INTEGER" +
				")");
	}

	/**
	 * Like the other create methods, this fails if meat already exists, which is why each upgrade
	 * step drops meat before calling it.
	 */
	private void createTableMeat(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + MEAT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
				MEAT_NAME + " TEXT," + MEAT_TEMP + " REAL," + MEAT_LOW + " REAL," + MEAT_TYPE + " INTEGER," +
				MEAT_COOK + " TEXT," + MEAT_GROUPID + " INTEGER)");
	}

	/**
	 * Seeds six channel rows whose type is -1, with every other column left null. It then reads
	 * each chbbq row back into a ChEntity by column position (rare into cook, temp into height
	 * temp, customdata equal to 1 as true) and only logs the type.
	 */
	private void initCh(SQLiteDatabase db) {
		for (int i=0; i<6; i++){
			db.execSQL("insert into chbbq (type) values(?)",new Object[]{-1});
		}
		Cursor cursor = db.query("chbbq", null, null, null, null, null, null);
		while (cursor.moveToNext()){
			ChEntity chBean = new ChEntity();
			chBean.setId(cursor.getInt(0));
			chBean.setType(cursor.getInt(1));
			chBean.setMeat(cursor.getString(2));
			chBean.setCook(cursor.getString(3));
			chBean.setHeightTemp(cursor.getFloat(4));
			chBean.setLow(cursor.getFloat(5));
			chBean.setMeatType(cursor.getInt(6));
			chBean.setCustomData(cursor.getInt(7)==1);
			Log.e(TAG,"findAll:type: "+chBean.getType());
		}
		cursor.close();
	}
	
	
	private float[][] mMeat;
	/**
	 * Field initializers run before the constructor body whatever their place in the class, so
	 * listMeat is already an empty list when the constructor adds to it.
	 */
	private List<MeatEntity> listMeat = new ArrayList<>();
	private String[] cookNameArray;

	/**
	 * Inserts one meat row per listMeat entry, in list order. The cook text goes through
	 * Tools.cookLocalName with the BbqThermometer resources before it is stored.
	 */
	private void initMeatData(SQLiteDatabase db) {
		Log.i(TAG,"setChs initMeatData: ");
		for (MeatEntity entity : listMeat){
			db.execSQL("insert into meat (name,temp,low,type,cook,groupid) values(?,?,?,?,?,?)",
					new Object[]{entity.getName(),entity.getTemp(),entity.getLow(),
							entity.getType(), Tools.cookLocalName(entity.getCook(),
							BbqThermometer.getInstance().getResources()),entity.getGroupId()});
		}
		
	}
	
	/**
	 * Fixes two misspelled names in meat, limited to groups 8 and 11, and in chbbq by name alone.
	 * The quoted '8' and '11' still match the integer groupid values, because SQLite applies the
	 * INTEGER column's affinity to the text literal.
	 */
	private void updateMeatName(SQLiteDatabase db) {
		db.execSQL("update " + TABLE_NAME + " set " + MEAT_NAME + " = 'Hamburger' " +
				"where " + MEAT_GROUPID + " = '8' and " + MEAT_NAME + " = 'Humburger'");
		db.execSQL("update " + TABLE_NAME + " set " + MEAT_NAME + " = 'Cold Smoke' " +
				"where " + MEAT_GROUPID + " = '11' and " + MEAT_NAME + " = 'Could Smoke'");
		
		db.execSQL("update chbbq set meat = 'Hamburger' where meat = 'Humburger'");
		db.execSQL("update chbbq set meat = 'Cold Smoke' where meat = 'Could Smoke'");
	}
}
