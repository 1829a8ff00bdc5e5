/*
 * Keeps the app's game settings, their special-number ranges and custom rule rows, the language
 * choice and the history of generated results in one SQLite database through SQLiteOpenHelper.
 * onCreate builds seven tables, onUpgrade re-creates any missing ones and adds newer rule columns,
 * and onOpen turns on foreign keys. Readers such as getAllMainPlaySetting seed the tables through
 * initialInsert when the language table is empty, and the seed code passes fixed setting ids that
 * match the order in which AUTOINCREMENT hands them out. custom_play_result and
 * play_result_hist_custom_tracker refer to result_hist rows by result_hist_id, and the tracker's
 * play_id groups the results of one play.
 */
package RenlaNix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import table_schema.custom_play_result_schema;
import table_schema.custom_play_setting_schema;
import table_schema.language_table_schema;
import table_schema.result_hist_schema;
import table_schema.setting_schema;
import table_schema.special_setting_schema;

/**
 * SQLiteOpenHelper keeps one database object. The close calls in these methods shut it, and the
 * next getReadableDatabase or getWritableDatabase opens it again, which also runs onOpen again. A
 * database fetched before a call to another method of this class may therefore be closed by that
 * call.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
	// All Static variables
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "mydatabase.db";

	/**
	 * One row per game. The UNIQUE constraint on setting_name makes a second insert of the same
	 * name fail, so addPlaySetting looks the name up first and updates the row it finds.
	 */
	private static final String CREATE_SETTING_TBL = "CREATE TABLE IF NOT EXISTS play_setting("
			+ "setting_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "setting_name TEXT,"
			+ "col_number INTEGER,"
			+ "row_number INTEGER,"
			+ "range_from INTEGER,"
			+ "range_to INTEGER,"
			+ "play_count INTEGER, "
			+ "created_at DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+"CONSTRAINT setting_name_unique UNIQUE (setting_name)" + ");";

	private static final String CREATE_SPECIAL_SETTING_TBL = "CREATE TABLE IF NOT EXISTS special_play_setting("
			+ "special_setting_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "setting_id INTEGER,"
			+ "setting_name TEXT,"
			+ "range_from INTEGER,"
			+ "range_to INTEGER, "
			+ "created_at DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+" FOREIGN KEY (setting_id) REFERENCES play_setting(setting_id) ON DELETE CASCADE" + ");";
	/**
	 * active holds 1 for the chosen language and 0 for the rest, and getLanguage returns only rows
	 * with 1. Its row count also serves as the seeded-or-not test through getLanguageRowCount.
	 */
	private static final String CREATE_LANGUAGE_TBL = "CREATE TABLE IF NOT EXISTS language("
			+ "language_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "language_name TEXT,"
			+ "active INTEGER" + ");";
	/**
	 * Rule rows for a game, tied to play_setting by setting_id with no foreign key or unique
	 * constraint. addCustomPlaySetting treats setting_id as the key, and getCustomPlaySetting
	 * reads the row with the lowest custom_id for it. The five columns from no_allow_sequence
	 * through exclude_tenfront_tenback are the ones onUpgrade adds to older tables.
	 */
	private static final String CREATE_CUSTOM_PLAY_SETTING_TBL = "CREATE TABLE IF NOT EXISTS custom_play_setting("
			+ "custom_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "custom_name TEXT,"
			+ "setting_id INTEGER,"
			+ "order_matter INTEGER,"
			+ "allow_repetition INTEGER,"
			+ "exclude_palindrome INTEGER,"
			+ "exclude_fibonacci INTEGER,"
			+ "no_allow_sequence INTEGER,"			
			+ "exclude_reverse_num INTEGER,"
			+ "allow_only_once INTEGER,"
			+ "exclude_twofront_twoback INTEGER,"
			+ "exclude_tenfront_tenback INTEGER,"
			+ "exclude_num_contain TEXT,"
			+ "exclude_selected_num TEXT, "
			+ "created_at DATETIME DEFAULT CURRENT_TIMESTAMP"+ ");";
	/**
	 * One row per saved result. Without an explicit created_at, SQLite fills in CURRENT_TIMESTAMP
	 * as UTC text in the fixed-width form YYYY-MM-DD HH:MM:SS, which is what lets the queries
	 * below sort and compare created_at as plain strings.
	 */
	private static final String CREATE_RESULT_HIST_TBL = "CREATE TABLE IF NOT EXISTS result_hist(" + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
	        + "name TEXT," + "result TEXT," + "setting_id INTEGER,"
	        + "custom_id INTEGER,"+ "sp_custom_id INTEGER,"
	        +"sp_number_flag INTEGER,"
	        + "created_at DATETIME DEFAULT CURRENT_TIMESTAMP" + ");";
	/**
	 * Copy of the rule columns for one saved result, linked to it by result_hist_id, plus
	 * sp_number_excluded. Its custom_id is this table's own key and is unrelated to
	 * custom_play_setting.custom_id.
	 */
	private static final String CREATE_CUSTOM_PLAY_RESULT_TBL = "CREATE TABLE IF NOT EXISTS custom_play_result("
			+ "custom_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "setting_id INTEGER,"
			+ "result_hist_id INTEGER,"
			+ "order_matter INTEGER,"
			+ "allow_repetition INTEGER,"
			+ "exclude_palindrome INTEGER,"
			+ "exclude_fibonacci INTEGER,"
			+ "no_allow_sequence INTEGER,"
			+ "exclude_reverse_num INTEGER,"
			+ "allow_only_once INTEGER,"
			+ "exclude_twofront_twoback INTEGER,"
			+ "exclude_tenfront_tenback INTEGER,"
			+ "exclude_num_contain TEXT,"
			+ "exclude_selected_num TEXT,"
			+"sp_number_excluded TEXT, "			
			+ "created_at DATETIME DEFAULT CURRENT_TIMESTAMP" + ");";
	
	/**
	 * Link rows with no key or constraint: play_id, supplied by the caller, groups result_hist
	 * ids, and getAllResultHistoryIdsForPlayId reads such a group back.
	 */
	private static final String CREATE_PLAY_RESULT_HIST_CUSTOM_TRACKER = "CREATE TABLE IF NOT EXISTS play_result_hist_custom_tracker("
			+ "play_id INTEGER,"
			+ "custom_id INTEGER,"
			+ "setting_id INTEGER,"							
			+ "result_hist_id INTEGER);";

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		if (!db.isReadOnly()) {
			// Enable foreign key constraints
			db.execSQL("PRAGMA foreign_keys=ON;");
		}
	}

	public DatabaseHandler(Context context) {
		// Uses the file name "android_api" and schema version 2: a fresh install goes through
		// onCreate, a database stored at version 1 through onUpgrade.
		super(context, "android_api", null, 2);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates all seven tables. Every statement uses IF NOT EXISTS, which lets onUpgrade run
		// the same statements on a database that already holds some of these tables.
		db.execSQL(CREATE_SETTING_TBL);
		db.execSQL(CREATE_SPECIAL_SETTING_TBL);
		db.execSQL(CREATE_LANGUAGE_TBL);
		db.execSQL(CREATE_CUSTOM_PLAY_SETTING_TBL);		
		db.execSQL(CREATE_RESULT_HIST_TBL);
		db.execSQL(CREATE_CUSTOM_PLAY_RESULT_TBL);
		db.execSQL(CREATE_PLAY_RESULT_HIST_CUSTOM_TRACKER);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Create any missing tables
		db.execSQL(CREATE_SETTING_TBL);
		db.execSQL(CREATE_SPECIAL_SETTING_TBL);
		db.execSQL(CREATE_LANGUAGE_TBL);
		db.execSQL(CREATE_CUSTOM_PLAY_SETTING_TBL);		
		db.execSQL(CREATE_RESULT_HIST_TBL);
		db.execSQL(CREATE_CUSTOM_PLAY_RESULT_TBL);
		db.execSQL(CREATE_PLAY_RESULT_HIST_CUSTOM_TRACKER);

		  // The CREATE statements just above already include all five columns, so the checks below
		  // can only add columns to tables that were created with an older layout.
		  try {
	            // Add the newer rule columns to both custom tables where they are missing
	            String[] columnsToCheck = {"no_allow_sequence", "exclude_reverse_num", "allow_only_once", "exclude_twofront_twoback", "exclude_tenfront_tenback"};

	            // Each name is checked separately in both custom tables. Example: if
	            // custom_play_setting lacks only exclude_tenfront_tenback, four iterations find
	            // their column and the fifth issues one ALTER TABLE on that table.
	            for (String columnToCheck : columnsToCheck) {
	                boolean columnExists_onCustom = false;
	                boolean columnExists_onResult = false;

	                Cursor cursorOnCustomSetting = db.rawQuery("PRAGMA table_info(" + "custom_play_setting" + ")", null);
	                Cursor cursorOnResult = db.rawQuery("PRAGMA table_info(" + "custom_play_result" + ")", null);
	                // Stops at the first column whose name equals the one sought. getColumnIndex
	                // gives -1 when the cursor has no "name" column, and such rows are skipped.
	                while (cursorOnCustomSetting.moveToNext()) {
	                    int nameIndex = cursorOnCustomSetting.getColumnIndex("name");
	                    if (nameIndex != -1) {
	                        String columnName = cursorOnCustomSetting.getString(nameIndex);
	                        if (columnName.equals(columnToCheck)) {
	                            columnExists_onCustom = true;
	                            break;
	                        }
	                    }
	                }
	                while (cursorOnResult.moveToNext()) {
	                    int nameIndex = cursorOnResult.getColumnIndex("name");
	                    if (nameIndex != -1) {
	                        String columnName = cursorOnResult.getString(nameIndex);
	                        if (columnName.equals(columnToCheck)) {
	                            columnExists_onResult = true;
	                            break;
	                        }
	                    }
	                }

	                // Close the cursor.
	                cursorOnCustomSetting.close();
	                cursorOnResult.close();
	                // Add the column only if it doesn't exist.
	                if (!columnExists_onCustom) {
	                    // DEFAULT 0 gives every existing row the value 0 in the new column, so
	                    // reads such as getCustomPlaySetting find 0 rather than NULL in old rows.
	                    String dbAlterSQL_OnCustom = "ALTER TABLE " + "custom_play_setting" + " ADD COLUMN " + columnToCheck + " INTEGER DEFAULT 0" ;
	                    db.execSQL(dbAlterSQL_OnCustom);
	                }
	                if (!columnExists_onResult) {
	                    String dbAlterSQL_OnResult = "ALTER TABLE " + "custom_play_result" + " ADD COLUMN " + columnToCheck + " INTEGER DEFAULT 0" ;
	                    db.execSQL(dbAlterSQL_OnResult);
	                }
	            }
	        } catch (Exception e) {
	            // An exception ends the loop, so the columns after it are not added. It is only
	            // printed, onUpgrade returns normally, and SQLiteOpenHelper then records the new
	            // version.
	            e.printStackTrace();
	        }
	}

	/**
	 * Seeds six languages and eleven play settings, with special ranges for three settings and
	 * custom rule rows for four. Callers run it only when getLanguageRowCount returns 0.
	 * addLanguage inserts without checking, so a second run would add duplicate language rows,
	 * while the settings would be updated by name.
	 */
	private void initialInsert() {
		// Languages must be added first. getLanguageRowCount counts language rows, and
		// add_special_num_setting and addCustomPlaySetting call initialInsert again when that
		// count is 0. Seeding languages first stops those nested calls from seeding a second time.
		addLanguage("English", 1);
		addLanguage("Spanish", 0);
		addLanguage("Arabic", 0);
		addLanguage("Hindi", 0);
		addLanguage("Mandarin", 0);
		addLanguage("Portuguese", 0);
		// On a play_setting table that has never held rows, ids go out in insert order: the
		// empty-named row gets 1, PowerBall 2, MegaMillion 3, Pick2 to Pick5 get 4 to 7, Cash4Life
		// 8. The literal ids passed to add_special_num_setting and addCustomPlaySetting below rely
		// on that order.
		addPlaySetting("", 0, 0, 0, 0);
		addPlaySetting("PowerBall", 5, 5, 1, 69);
		addPlaySetting("MegaMillion", 5, 5, 1, 70);
		add_special_num_setting(2, "PowerBall", 1, 26);
		add_special_num_setting(3, "MegaMillion", 1, 25);
		addPlaySetting("Pick2", 2, 1, 0, 9);
		// Pick2 to Pick5 each get one rule row with order_matter and allow_repetition at 1, every
		// other flag at 0 and both exclusion texts empty.
		addCustomPlaySetting(4, "Pick2", 1, 1, 0, 0, 0, 0, 0, "", "", 0, 0);
		addPlaySetting("Pick3", 3, 1, 0, 9);
		addCustomPlaySetting(5, "Pick3", 1, 1, 0, 0, 0, 0, 0, "", "", 0, 0);
		addPlaySetting("Pick4", 4, 1, 0, 9);
		addCustomPlaySetting(6, "Pick4", 1, 1, 0, 0, 0, 0, 0, "", "", 0, 0);
		addPlaySetting("Pick5", 5, 1, 0, 9);
		addCustomPlaySetting(7, "Pick5", 1, 1, 0, 0, 0, 0, 0, "", "", 0, 0);
		addPlaySetting("Cash4Life", 5, 1, 1, 60);
		// Cash4Life, id 8, gets the special range 1 to 4. The last three settings get neither a
		// special nor a custom row.
		add_special_num_setting(8, "Cash4Life", 1, 4);
		addPlaySetting("Cash5!", 5, 1, 1, 43);
		addPlaySetting("Match6", 6, 1, 1, 49);
		addPlaySetting("TreasureHunt", 5, 1, 1, 30);
	}

	/**
	 * Two updates: first every row's active is set to 0, then the rows whose language_name equals
	 * the argument are set to 1. The result is true only when the second update changed at least
	 * one row.
	 */
	public boolean updateLanguage(String language) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		boolean isSuccess = false;
		values.put("active", 0);
		// No where clause, so every row is cleared and row counts them all; 0 means the language
		// table is empty, and false is returned at once.
		int row = db.update("language", values, null, null);
		if (row <= 0) {
			return false;
		}
		values = new ContentValues();
		values.put("active", 1);
		// If no row has that name, every language is left at 0 and false is returned, after which
		// getLanguage returns an empty list.
		int rowNew = db
				.update("language", values, "language_name" + " = ?",
						new String[] { language });
		if (rowNew > 0) {
			isSuccess = true;
		}
		db.close();
		return isSuccess;
	}

	/**
	 * Always inserts, with no check for an existing name, so calling it twice for one name leaves
	 * two rows. The seeding code guards against that through getLanguageRowCount.
	 */
	private void addLanguage(final String name, final Integer active) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("language_name", name);
		values.put("active", active);
		// Inserting Row
		db.insert("language", null, values);
		db.close(); // Closing database connection
	}

	/**
	 * Inserts or updates the play_setting row with this name and returns its setting_id. Example:
	 * on the seeded table addPlaySetting("Pick3", 3, 1, 0, 9) finds id 5, rewrites the four
	 * numbers and returns 5; a new name is inserted and its new id is read back by name.
	 */
	public int addPlaySetting(final String name, final Integer col, final Integer row, final Integer range_from,
	        final Integer range_to) {
		// getSettingIDByName closes the database when the name is missing, so the database is
		// fetched only after this lookup.
		int setting_id = getSettingIDByName(name);
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("setting_name", name);
		values.put("col_number", col);
		values.put("row_number", row);
		values.put("range_from", range_from);
		values.put("range_to", range_to);
		if (setting_id > 0) {
			// setting_name is unique, so this update touches at most the one row found above.
			db.update("play_setting", values, "setting_name" + "= ?",
			        new String[] { String.valueOf(name) });
			Cursor curs = db.query("play_setting", new String[] { "COUNT("
			        + "setting_id" + ")" }, null, null, null, null, null);
			if (curs != null) {
				curs.moveToFirst();
				curs.close();
			}
		} else {
			// Inserting Row
			db.insert("play_setting", null, values);
			Cursor curs = db.query("play_setting", new String[] { "COUNT("
			        + "setting_id" + ")" }, null, null, null, null, null);
			if (curs != null) {
				curs.moveToFirst();
				// The new row's id is read back by name. If the insert failed, the lookup finds
				// nothing and 0 is returned.
				setting_id = getSettingIDByName(name);
				curs.close();
			}
		}
		db.close(); // Closing Database connection
		return setting_id;
	}

	/**
	 * Returns the setting_id of the row named name, or 0 when there is none. AUTOINCREMENT ids
	 * start at 1, so 0 never names a real row.
	 */
	private int getSettingIDByName(String name) {
		final String query = "SELECT  setting_id FROM " + "play_setting"
		        + " WHERE setting_name" + " = ?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor curs = db.rawQuery(query, new String[] { String.valueOf(name) });
		// Only the first matching row is read; setting_name is unique, so there is at most one.
		if (curs.moveToFirst()) {
		    int columnIndex = curs.getColumnIndexOrThrow("setting_id");
		    int settingId = curs.getInt(columnIndex);
		    curs.close();
		    return settingId;
		}
		curs.close();
		db.close();
		return 0;
	}
	
	/**
	 * Counts rows from 1 in the order SQLite returns them, since there is no ORDER BY, and stops
	 * at the first row named name. The name check runs only after moveToNext succeeds, so a match
	 * on the last row and no match at all both return the row count. Example: seeded rows "",
	 * PowerBall, MegaMillion and so on give 2 for "PowerBall" and 11 for an unknown name. An empty
	 * table gives 0.
	 */
	public int getSettingPositionByName(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		final String query = "SELECT  * FROM " + "play_setting";
		Cursor curs = db.rawQuery(query, null);
		int position = 0;
		if (curs.moveToFirst()) {
			String settingName = "";
			do {
				position++;
				settingName = curs.getString(curs.getColumnIndexOrThrow("setting_name"));
			} while (curs.moveToNext() && settingName.equals(name) == false);
		}
		curs.close();
		db.close();// Closing Database connection
		return position;
	}

	/**
	 * Inserts the special range of setting_id, or updates it when getSpecialPlaySetting already
	 * finds a row for that setting. getSpecialPlaySetting can run initialInsert on an empty
	 * database before the check.
	 */
	public int add_special_num_setting(int setting_id, final String name, Integer range_from, Integer range_to) {

		HashMap<String, String> specialNumDetailMap = getSpecialPlaySetting(setting_id);
		int specialNumID = 0;
		// Check if Records available
		if (specialNumDetailMap.size() == 0) {

			// With foreign keys on, a setting_id that does not exist in play_setting makes this
			// insert fail.
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("setting_id", setting_id);
			values.put("setting_name", name);
			values.put("range_from", range_from);
			values.put("range_to", range_to);
			db.insert("special_play_setting", null, values);
			// COUNT(special_setting_id) counts every row in the table, so the value returned is
			// the number of special rows, not the id of this one. After initialInsert it is 3,
			// whichever setting was passed.
			Cursor curs = db.query("special_play_setting", new String[] { "COUNT("+"special_setting_id"+ ")" }, null, null, null, null, null);
			if (curs != null) {
				curs.moveToFirst();
				specialNumID = curs.getInt(0);
				curs.close();
			}
			db.close(); // Closing Database connection
		} else {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("setting_name", name);
			values.put("range_from", range_from);
			values.put("range_to", range_to);
			// Updates every special row of setting_id and leaves setting_id itself as it was.
			db.update("special_play_setting", values, "setting_id" + "=" + setting_id, null);
			Cursor curs = db.query("special_play_setting", new String[] {"COUNT("+"special_setting_id"+ ")"}, null, null, null, null, null);
			if (curs != null) {
				curs.moveToFirst();
				specialNumID = curs.getInt(0);
				curs.close();
			}
			db.close(); // Closing database connection
		}

		return specialNumID;
	}
	//description: Common Play result function
	public int addCustomPlayResult(final Integer setting_id, final Integer result_hist_id,
	        final Integer order_matter, final Integer allow_repetition, final Integer exclude_palindrome,
	        final Integer exclude_fibonacci, final Integer no_allow_sequence, final Integer exclude_reverse_num,
	        final Integer allow_only_once, final String ex_num_containng, final String ex_selected_num, final String spNumbr_excluded,
	        final Integer exclude_twofront_twoback, final Integer exclude_tenfront_tenback) {
		// Always inserts a new custom_play_result row and returns its custom_id. The parameters
		// run in a different order from the columns: the three text arguments come before
		// exclude_twofront_twoback and exclude_tenfront_tenback, so callers must follow the
		// parameter list, not the table.
		int custom_id = 0;
		// create sqlite object to insert/update to database
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("setting_id", setting_id);
		values.put("result_hist_id", result_hist_id);
		values.put("order_matter", order_matter);
		values.put("allow_repetition", allow_repetition);
		values.put("exclude_palindrome", exclude_palindrome);
		values.put("exclude_fibonacci", exclude_fibonacci);
		values.put("no_allow_sequence", no_allow_sequence);
		values.put("exclude_reverse_num", exclude_reverse_num);
		values.put("allow_only_once", allow_only_once);
		values.put("exclude_twofront_twoback", exclude_twofront_twoback);
		values.put("exclude_tenfront_tenback", exclude_tenfront_tenback);		
		values.put("exclude_num_contain", ex_num_containng);
		values.put("exclude_selected_num", ex_selected_num);
		values.put("sp_number_excluded", spNumbr_excluded);
		// Inserting Row
		db.insert("custom_play_result", null, values);
		// With AUTOINCREMENT, the row just inserted holds the largest custom_id, so MAX returns it
		// as long as no other insert into this table runs between the two statements.
		Cursor curs = db.query("custom_play_result",
		        new String[] { "MAX(" + "custom_id" + ")" }, null, null, null,
		        null, null);
		if (curs != null) {
			curs.moveToFirst();
			custom_id = curs.getInt(0);
			curs.close();
		}
		db.close(); // Closing database connection
		return custom_id;
	}

	/**
	 * Inserts one result_hist row with created_at left to its CURRENT_TIMESTAMP default and
	 * returns the new id, or -1 when any exception is thrown along the way.
	 */
	public int addPlayResult(final String name, final String result_str, final Integer setting_id, final Integer custom_id,
	        final Integer spCustom_id , final Integer isSpecialFlag) {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("name", name);
			values.put("result", result_str);
			values.put("setting_id", setting_id);
			values.put("custom_id", custom_id);
			values.put("sp_custom_id", spCustom_id);
			values.put("sp_number_flag", isSpecialFlag);
			// Inserting Row
			db.insert("result_hist", null, values);
			// MAX(id) right after the insert is the id just assigned, the value that
			// custom_play_result and the tracker store as result_hist_id.
			Cursor curs = db.query("result_hist", new String[] { "MAX("+ "id" + ")" }, null, null, null, null, null);
			int resultHistId = 0;
			if (curs != null) {
				curs.moveToFirst();
				resultHistId = curs.getInt(0);
				curs.close();
			}
			db.close(); // Closing database connection
			return resultHistId;
		} catch (Exception ex) {
			return -1;
		}		
	}

	/**
	 * Same insert as the overload above, but created_at is supplied by the caller and the result
	 * is a boolean instead of the new id.
	 */
	public boolean addPlayResult(final String name, final String result_str,
			final Integer setting_id, final Integer custom_id,
			final Integer spCustom_id, final Integer isSpecialFlag,
			final String created_dt) {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("name", name);
			values.put("result", result_str);
			values.put("setting_id", setting_id);
			values.put("custom_id", custom_id);
			values.put("sp_custom_id", spCustom_id);
			// An explicit created_at overrides the default, so several rows can carry the same
			// caller-chosen text, which getCustomPlayResultBySettingID matches exactly.
			values.put("created_at", created_dt);
			values.put("sp_number_flag", isSpecialFlag);
			// Inserting Row
			db.insert("result_hist", null, values);

			// close database connection
			db.close();
			// true only reports that no exception escaped; the id that insert returns, -1 for a
			// failed insert, is not examined.
			return true;
		} catch (Exception ex) {
			return false;
		}
	}
	/**
	 * Inserts or updates the rule row of setting_id and returns its custom_id. As in
	 * addCustomPlayResult, the two text arguments come before the last two flags. Example: on the
	 * seeded table addCustomPlaySetting(4, "Pick2", ...) finds the existing Pick2 row, updates it
	 * and returns that row's custom_id, 1.
	 */
	public int addCustomPlaySetting(final Integer setting_id, final String customName, final Integer order_matter,
	        final Integer allow_repetition,
	        final Integer exclude_palindrome, final Integer exclude_fibonacci, final Integer no_allow_seqence,
	        final Integer exclude_reverse_num, final Integer allow_only_once,
	        final String ex_num_contain, final String ex_selected_num, final Integer exclude_twofront_twoback, final Integer exclude_tenfront_tenback) {
		// getCustomPlaySetting returns an empty map only when no rule row exists for setting_id,
		// and it may seed the database first.
		HashMap<String, String> customNumDetailMap = getCustomPlaySetting(setting_id);
		// check the map size, if empty insert, else update
		if (customNumDetailMap.size() == 0) {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("setting_id", setting_id);
			values.put("custom_name", customName);
			values.put("order_matter", order_matter);
			values.put("allow_repetition", allow_repetition);
			values.put("exclude_palindrome", exclude_palindrome);
			values.put("exclude_fibonacci", exclude_fibonacci);
			values.put("no_allow_sequence", no_allow_seqence);
			values.put("exclude_reverse_num", exclude_reverse_num);
			values.put("allow_only_once", allow_only_once);			
			values.put("exclude_twofront_twoback", exclude_twofront_twoback);
			values.put("exclude_tenfront_tenback", exclude_tenfront_tenback);		
			values.put("exclude_num_contain", ex_num_contain);
			values.put("exclude_selected_num", ex_selected_num);
			// Inserting Row
			db.insert("custom_play_setting", null, values);
			// AUTOINCREMENT makes the new row's id the largest one, as in addCustomPlayResult.
			Cursor curs = db.query("custom_play_setting", new String[] { "MAX("+ "custom_id" + ")" }, null, null, null, null, null);
			int customID = 0;
			if (curs != null) {
				curs.moveToFirst();
				customID = curs.getInt(0);
				curs.close();
			}
			db.close(); // Closing database connection
			return customID;
		} else {
			SQLiteDatabase myDB = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("custom_name", customName);
			values.put("order_matter", order_matter);
			values.put("allow_repetition", allow_repetition);
			values.put("exclude_palindrome", exclude_palindrome);
			values.put("exclude_fibonacci", exclude_fibonacci);
			values.put("no_allow_sequence", no_allow_seqence);
			values.put("exclude_reverse_num", exclude_reverse_num);
			values.put("allow_only_once", allow_only_once);			
			values.put("exclude_twofront_twoback", exclude_twofront_twoback);
			values.put("exclude_tenfront_tenback", exclude_tenfront_tenback);		
			values.put("exclude_num_contain", ex_num_contain);
			values.put("exclude_selected_num", ex_selected_num);
			int custom_id = 0;
			// Every rule row of setting_id receives the new values; setting_id and custom_id stay
			// unchanged.
			myDB.update("custom_play_setting", values, "setting_id" + "=" + setting_id, null);
			// The id of the setting's first row, the one getCustomPlaySetting reads.
			Cursor curs = myDB.query("custom_play_setting", new String[] {"MIN("
			        + "custom_id" + ")" }, "setting_id = ?", new String[] { String.valueOf(setting_id) }, null, null, null);
			if (curs != null) {
				curs.moveToFirst();
				custom_id = curs.getInt(0);
				curs.close();
			}
			myDB.close();
			return custom_id;
		}
	}

	/**
	 * Stores one link row and returns COUNT(custom_id) over the whole table, the number of rows
	 * whose custom_id is not NULL, not an id. Example: after three calls, one of them with a null
	 * custom_id, it returns 2.
	 */
	public int addPlayResultHistCustomTracker(Integer play_id, final Integer setting_id, final Integer result_hist_id, Integer custom_id) {
		// create sqlite object to insert/update to database
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("play_id", play_id);
		values.put("setting_id", setting_id);
		values.put("result_hist_id", result_hist_id);
		values.put("custom_id", custom_id);
		// Inserting Row
		db.insert("play_result_hist_custom_tracker", null, values);
		Cursor curs = db.query("play_result_hist_custom_tracker", new String[] { "COUNT("+ "custom_id" + ")" }, null, null, null, null, null);
		int playHistCustomTrackerID = 0;
		if (curs != null) {
			curs.moveToFirst();
			playHistCustomTrackerID = curs.getInt(0);
			curs.close();
		}
		db.close(); // Closing database connection
		return playHistCustomTrackerID;
	}

	/**
	 * Returns the largest play_id in the tracker, or -1 when an exception is thrown. On an empty
	 * table the MAX query still yields one row, holding NULL.
	 */
	public int getMaxPlayId() {
		try {

			final String query = "SELECT  MAX(play_id) AS play_id FROM play_result_hist_custom_tracker";
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(query, null);
			int playId = 0;
			if (cursor != null) {
				cursor.moveToFirst();
				playId = cursor.getInt(0);
				cursor.close();
			}
			db.close(); // Closing Database connection
			return playId;
		} catch (Exception ex) {
			return -1;
		}
	}
	/**
	 * Maps one result_hist id to every result_hist id sharing its play_id. Example: tracker rows
	 * (play 7, hist 20), (7, 21) and (7, 22) turn an argument of 21 into [20, 21, 22], in the
	 * order SQLite returns them. An id with no tracker row gives an empty list, as does any
	 * exception, which is printed.
	 */
	public List<Integer> getAllResultHistoryIdsForPlayId(int resultHistId) {
		SQLiteDatabase db = this.getReadableDatabase();
		List<Integer> resultHistIdList = new ArrayList<>();
		try {
			int playId = -1;
			// Query to get play_id from play_result_hist_custom_tracker table
			try (Cursor cursor = db.rawQuery(
					"SELECT play_id FROM play_result_hist_custom_tracker WHERE result_hist_id = ?",
					new String[] { String.valueOf(resultHistId) })) {
				// If the id is linked to several play_ids, only the first row read decides which
				// one is used.
				if (cursor.moveToFirst()) {
					playId = cursor.getInt(0);
				}
			}
			// If play_id is found, query to get result_hist_id list based on play_id
			if (playId != -1) {
				// The list includes the argument itself, because its own tracker row has the same
				// play_id.
				try (Cursor cursor = db.rawQuery(
						"SELECT result_hist_id FROM play_result_hist_custom_tracker WHERE play_id = ?",
						new String[] { String.valueOf(playId) })) {
					while (cursor.moveToNext()) {
						resultHistIdList.add(cursor.getInt(0));
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// The finally block closes the database whether or not a query threw; the
			// try-with-resources blocks have already closed each cursor.
			db.close();
		}
		return resultHistIdList;
	}

	/**
	 * Returns only the active languages. After a successful updateLanguage this is the row or rows
	 * with that name, and none after one that matched no name.
	 */
	public List<language_table_schema> getLanguage() {
		SQLiteDatabase db = this.getReadableDatabase();
		List<language_table_schema> languageList = new ArrayList<language_table_schema>();
		final String query = "SELECT  * FROM " + "language" + " WHERE active" + " = 1";
		Cursor curs = db.rawQuery(query, null);

		// POPULATE MODEL LIST FROM CURSOR ROWS
		// Make sure there are rows first
		if (curs.moveToFirst()) {
            // Loop through all rows and adding to list
            do {
                // Creating new model with data from cursor, and add to
                // list
                language_table_schema language_table_schema = new language_table_schema();
                language_table_schema.setLanguageName(curs.getString(curs.getColumnIndexOrThrow("language_name")));
                language_table_schema.setLanguageID(curs.getInt(curs.getColumnIndexOrThrow("language_id")));
                language_table_schema.setActive(curs.getInt(curs.getColumnIndexOrThrow("active")));
                languageList.add(language_table_schema);
            } while (curs.moveToNext());
		}
		curs.close(); // close the cursor
		db.close(); // close the database
		return languageList;
	}

	/**
	 * Seeds or tops up the language table, makes sure result_hist exists, then returns every
	 * play_setting row in setting_id order, including the empty-named row that the seed code
	 * inserts first.
	 */
	public List<setting_schema> getAllMainPlaySetting() {
		int size = getLanguageRowCount();
		// getLanguageRowCount counts language rows, so an empty language table is taken to mean the
		// database was never seeded.
		if (size == 0) {
			initialInsert();// insert initial setting in DB
		}
		// resetTables seeds only two languages, and these four bring that count to 6. size is the
		// count taken before initialInsert ran, which seeds all six itself.
		if (size == 2) {
			addLanguage("Arabic", 0);
			addLanguage("Hindi", 0);
			addLanguage("Mandarin", 0);
			addLanguage("Portuguese", 0);
		}
		// Get setting records from database
		SQLiteDatabase db = this.getReadableDatabase();

		// The same statement as CREATE_RESULT_HIST_TBL. IF NOT EXISTS makes it do nothing when the
		// table is present.
		final String CREATE_RESULT_HIST_TBL = "CREATE TABLE IF NOT EXISTS result_hist(" + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "name TEXT," + "result TEXT," + "setting_id INTEGER,"
				+ "custom_id INTEGER,"+ "sp_custom_id INTEGER,"
				+ "sp_number_flag INTEGER,"
				+ "created_at DATETIME DEFAULT CURRENT_TIMESTAMP" + ");";
		db.execSQL(CREATE_RESULT_HIST_TBL);

		// Sorted by setting_id, so on a freshly seeded database index i holds id i+1; for example,
		// index 1 is PowerBall with id 2.
		final String query = "SELECT  * FROM " + "play_setting"
		        + " ORDER BY "+"setting_id"+" ASC";

		Cursor cursor = db.rawQuery(query, null); // use Rawquery function of
												  // database
		List<setting_schema> settingslist = new ArrayList<setting_schema>();

		// POPULATE MODEL LIST FROM CURSOR ROWS
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows and adding to list
            do {
                // Creating new model with data from cursor, and add to
                // list
                setting_schema setting_schema = new setting_schema();
                setting_schema.setSetting_id(cursor.getInt(cursor.getColumnIndexOrThrow("setting_id")));
                setting_schema.setName(cursor.getString(cursor.getColumnIndexOrThrow("setting_name")));
                setting_schema.setCol_number(cursor.getInt(cursor.getColumnIndexOrThrow("col_number")));
                setting_schema.setRow_number(cursor.getInt(cursor.getColumnIndexOrThrow("row_number")));
                setting_schema.setRange_from(cursor.getInt(cursor.getColumnIndexOrThrow("range_from")));
                setting_schema.setRange_to(cursor.getInt(cursor.getColumnIndexOrThrow("range_to")));
                settingslist.add(setting_schema);
            } while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // close the database
		return settingslist;
	}

	/**
	 * Returns the first special row of play_setting_id, lowest special_setting_id first, as
	 * strings under special_setting_id, setting_name, range_from, range_to and created_at. An
	 * empty map means no row, and add_special_num_setting uses that to choose insert over update.
	 * Example: on the seeded database, 2 gives range_from "1" and range_to "26".
	 */
	public HashMap<String, String> getSpecialPlaySetting(
	        final int play_setting_id) {
		// Seeds first when the language table is empty, so the first read of a fresh database
		// already finds the seeded ranges.
		int size = getLanguageRowCount();
		HashMap<String, String> specialNumDetailMap = new HashMap<String, String>();
		if (size == 0) {
			// Insert Initial value in DB, if it's not created before
			initialInsert();
		}
		// Select All Query
		final String query = "SELECT  * FROM " + "special_play_setting"
		        + " WHERE setting_id = " + play_setting_id + " ORDER BY " + "special_setting_id" + " ASC";
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(query, null);
		// moveToFirst places the cursor on the first row when there is one, and getCount decides
		// whether the map is filled. Integer columns are read with getString, so numbers come back
		// as text, such as "26".
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			specialNumDetailMap.put("special_setting_id",
			        cursor.getString(cursor.getColumnIndexOrThrow("special_setting_id")));
			specialNumDetailMap.put("setting_name",
			        cursor.getString(cursor.getColumnIndexOrThrow("setting_name")));
			specialNumDetailMap.put("range_from",
			        cursor.getString(cursor.getColumnIndexOrThrow("range_from")));
			specialNumDetailMap.put("range_to",
			        cursor.getString(cursor.getColumnIndexOrThrow("range_to")));
			specialNumDetailMap.put("created_at",cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
					
		}
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows
            do {
                // Creating new model with data from cursor
                special_setting_schema special_setting_schema = new special_setting_schema();
                special_setting_schema.setSpecial_setting_id(cursor.getInt(cursor.getColumnIndexOrThrow("special_setting_id")));
                special_setting_schema.setPlay_setting_id(cursor.getInt(cursor.getColumnIndexOrThrow("setting_id")));
                special_setting_schema.setName(cursor.getString(cursor.getColumnIndexOrThrow("setting_name")));
                special_setting_schema.setRange_from(cursor.getInt(cursor.getColumnIndexOrThrow("range_from")));
                special_setting_schema.setRange_to(cursor.getInt(cursor.getColumnIndexOrThrow("range_to")));

            } while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // close the db conn.
		return specialNumDetailMap;
	}

	/**
	 * Returns the rule row of play_setting_id with the lowest custom_id as a map of eleven
	 * strings, the nine flags and the two exclusion texts; custom_id, custom_name and setting_id
	 * are not included. An empty map means no rule row, and addCustomPlaySetting reads that as
	 * insert.
	 */
	public HashMap<String, String> getCustomPlaySetting(final int play_setting_id) {

		int size = getLanguageRowCount();
		if (size == 0) {
			initialInsert();// Insert Data, if not already inserted
		}
		HashMap<String, String> customPlayDetailMap;
		// Select All Query
		final String query = "SELECT  * FROM " + "custom_play_setting" + " WHERE setting_id = " + play_setting_id
		        + " ORDER BY " + "custom_id" + " ASC";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		customPlayDetailMap = new HashMap<String, String>();
		cursor.moveToFirst();
		// Values come back as text, so a flag stored as 1 reads "1". Example: seeded Pick3, id 5,
		// gives order_matter "1", allow_repetition "1" and exclude_num_contain "".
		if (cursor.getCount() > 0) {			
			customPlayDetailMap.put("order_matter", cursor.getString(cursor.getColumnIndexOrThrow("order_matter")));
			customPlayDetailMap.put("allow_repetition", cursor.getString(cursor.getColumnIndexOrThrow("allow_repetition")));
			customPlayDetailMap.put("exclude_palindrome", cursor.getString(cursor.getColumnIndexOrThrow("exclude_palindrome")));
			customPlayDetailMap.put("exclude_fibonacci", cursor.getString(cursor.getColumnIndexOrThrow("exclude_fibonacci")));
			customPlayDetailMap.put("no_allow_sequence", cursor.getString(cursor.getColumnIndexOrThrow("no_allow_sequence")));
			customPlayDetailMap.put("exclude_reverse_num", cursor.getString(cursor.getColumnIndexOrThrow("exclude_reverse_num")));
			customPlayDetailMap.put("allow_only_once", cursor.getString(cursor.getColumnIndexOrThrow("allow_only_once")));
			customPlayDetailMap.put("exclude_twofront_twoback", cursor.getString(cursor.getColumnIndexOrThrow("exclude_twofront_twoback")));
			customPlayDetailMap.put("exclude_tenfront_tenback", cursor.getString(cursor.getColumnIndexOrThrow("exclude_tenfront_tenback")));
			customPlayDetailMap.put("exclude_num_contain", cursor.getString(cursor.getColumnIndexOrThrow("exclude_num_contain")));
			customPlayDetailMap.put("exclude_selected_num", cursor.getString(cursor.getColumnIndexOrThrow("exclude_selected_num")));			
		}
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows
            do {
                // Creating new model with data from cursor
                custom_play_setting_schema customPlayRecord = new custom_play_setting_schema();
                customPlayRecord.setCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("custom_id")));
                customPlayRecord.setCustom_name(cursor.getString(cursor.getColumnIndexOrThrow("custom_name")));
                customPlayRecord.setSetting_id(cursor.getInt(cursor.getColumnIndexOrThrow("setting_id")));
                customPlayRecord.setOrder_matter(cursor.getInt(cursor.getColumnIndexOrThrow("order_matter")));
                customPlayRecord.setAllow_repetition(cursor.getInt(cursor.getColumnIndexOrThrow("allow_repetition")));
                customPlayRecord.setExclude_palindrome(cursor.getInt(cursor.getColumnIndexOrThrow("exclude_palindrome")));
                customPlayRecord.setExclude_fibonacci(cursor.getInt(cursor.getColumnIndexOrThrow("exclude_fibonacci")));
                customPlayRecord.setNo_allow_sequence(cursor.getInt(cursor.getColumnIndexOrThrow("no_allow_sequence")));
                customPlayRecord.setExclude_reverse_num(cursor.getInt(cursor.getColumnIndexOrThrow("exclude_reverse_num")));
                customPlayRecord.setAllow_only_once(cursor.getInt(cursor.getColumnIndexOrThrow("allow_only_once")));
                customPlayRecord.setAllow_only_once(cursor.getInt(cursor.getColumnIndexOrThrow("exclude_twofront_twoback")));
                customPlayRecord.setAllow_only_once(cursor.getInt(cursor.getColumnIndexOrThrow("exclude_tenfront_tenback")));
                customPlayRecord.setEx_num_containing(cursor.getString(cursor.getColumnIndexOrThrow("exclude_num_contain")));
                customPlayRecord.setEx_selected_num(cursor.getString(cursor.getColumnIndexOrThrow("exclude_selected_num")));
                                
            } while (cursor.moveToNext());
        }
		cursor.close(); // close the cursor
		db.close(); // colse the db
		return customPlayDetailMap;// return the map to populate their values
	}

	/**
	 * Collects, for one setting, the results of the whole play that resultHistID belongs to, plus
	 * the rule columns of one of them. The map holds "result" as a List of strings and each rule
	 * column as a string; when nothing matches, only "result" is present, with an empty list.
	 */
	public HashMap<String, Object> getCustomPlayResult(int playSettingID, int resultHistID) {
		int rowSize = getLanguageRowCount();
		if (rowSize == 0) {
			initialInsert();// Insert Data, if not already inserted
		}
		HashMap<String, Object> serializableMap = new HashMap<>();
		List<String> resultList = new ArrayList<String>();

		// join the result history ids of the same play into a comma separated list
		String histIDs = TextUtils.join(",", getAllResultHistoryIdsForPlayId(resultHistID));
		// Select All Query
		final String query = "SELECT DISTINCT order_matter, allow_repetition, exclude_palindrome, exclude_fibonacci, no_allow_sequence, exclude_reverse_num, allow_only_once, exclude_twofront_twoback, exclude_tenfront_tenback, exclude_num_contain, exclude_selected_num, sp_number_excluded,  rh.result FROM custom_play_result as cpr "
				+ " JOIN result_hist as rh " + " ON cpr.setting_id = rh.setting_id AND cpr.result_hist_id = rh.id "
				+ "WHERE cpr.setting_id = " + playSettingID + " AND rh.id IN (" + histIDs + ")" + " ORDER BY "
				+ "cpr.result_hist_id" + " DESC";
		// The IN list comes from the tracker, and the join requires each custom_play_result row to
		// have the same setting_id as its result_hist row and to point to it by result_hist_id.
		// DISTINCT merges rows whose rule columns and result text are all equal, so two identical
		// results of one play appear once. Rows come highest result_hist_id first.
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		// Make sure there are rows first
		if (cursor.moveToFirst()) {
			// Loop through all rows and adding to list
			do {
				// Add the result of this row to the list
				String resultString = cursor.getString(cursor.getColumnIndexOrThrow("result"));
				resultList.add(resultString);

				// The settings are taken from the last row
				if (cursor.isLast()) {
					// Rows are sorted by result_hist_id descending, so the last row belongs to the
					// play's lowest result_hist_id. Example: ids 22, 21 and 20 give the result
					// list [r22, r21, r20] and the rule values stored for id 20.
					String orderMatter = cursor.getString(cursor.getColumnIndexOrThrow("order_matter"));
					serializableMap.put("order_matter", orderMatter);

					String allowRepetition = cursor.getString(cursor.getColumnIndexOrThrow("allow_repetition"));
					serializableMap.put("allow_repetition", allowRepetition);

					String excludePalindrome = cursor.getString(cursor.getColumnIndexOrThrow("exclude_palindrome"));
					serializableMap.put("exclude_palindrome", excludePalindrome);

					String excludeFibonacci = cursor.getString(cursor.getColumnIndexOrThrow("exclude_fibonacci"));
					serializableMap.put("exclude_fibonacci", excludeFibonacci);

					String noAllowSequence = cursor.getString(cursor.getColumnIndexOrThrow("no_allow_sequence"));
					serializableMap.put("no_allow_sequence", noAllowSequence);

					String excludeReverseNum = cursor.getString(cursor.getColumnIndexOrThrow("exclude_reverse_num"));
					serializableMap.put("exclude_reverse_num", excludeReverseNum);

					String allowOnlyOnce = cursor.getString(cursor.getColumnIndexOrThrow("allow_only_once"));
					serializableMap.put("allow_only_once", allowOnlyOnce);

					String excludeTwoFrontTwoBack = cursor.getString(cursor.getColumnIndexOrThrow("exclude_twofront_twoback"));
					serializableMap.put("exclude_twofront_twoback", excludeTwoFrontTwoBack);

					String excludeTenFrontTenBack = cursor.getString(cursor.getColumnIndexOrThrow("exclude_tenfront_tenback"));
					serializableMap.put("exclude_tenfront_tenback", excludeTenFrontTenBack);

					String excludeNumContain = cursor.getString(cursor.getColumnIndexOrThrow("exclude_num_contain"));
					serializableMap.put("exclude_num_contain", excludeNumContain);

					String excludeSelectedNum = cursor.getString(cursor.getColumnIndexOrThrow("exclude_selected_num"));
					serializableMap.put("exclude_selected_num", excludeSelectedNum);

					String spNumberExcluded = cursor.getString(cursor.getColumnIndexOrThrow("sp_number_excluded"));
					serializableMap.put("sp_number_excluded", spNumberExcluded);
				}

			} while (cursor.moveToNext());
		}
		// Put the resultList in the serializableMap
		serializableMap.put("result", resultList);

		cursor.close(); // close the cursor
		db.close(); // colse the db

		return serializableMap;// return the map to populate their values
	}
	/**
	 * Returns one map of strings, the rule columns plus the result text of result_hist row
	 * resultHistId, or an empty map when that row is not under play_setting_id or the setting has
	 * no custom_play_result row.
	 */
	public HashMap<String, String> getCustomPlayResult_old(
			final int play_setting_id, final String result_str, int resultHistId) {
		HashMap<String, String> customPlayResultMap;
		int size = getLanguageRowCount();
		if (size == 0) {
			// Insert Initial value in DB, if it's not created before
			initialInsert();
		}

		// Select All Query
		final String query = "SELECT DISTINCT order_matter, "
				+ "allow_repetition, exclude_palindrome, "
				+ "exclude_fibonacci, no_allow_sequence, "
				+ "exclude_reverse_num, allow_only_once, "
				+ "exclude_twofront_twoback, exclude_tenfront_tenback, "
				+ "exclude_num_contain, exclude_selected_num, sp_number_excluded,  rh.result FROM "
				+ "custom_play_result as cpr "
				+ " JOIN result_hist as rh "
				+ " ON  cpr.setting_id = rh.setting_id"
				+ " WHERE "
				+ " cpr.setting_id = "
				+ play_setting_id
				+ " AND rh.id = "
				+ resultHistId
				+ " ORDER BY "
				+ "cpr.custom_id"
				+ " ASC";
		// The join matches on setting_id alone, so every custom_play_result row of the setting
		// pairs with the single result_hist row chosen by id, whichever result those rule rows
		// were stored for.
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		customPlayResultMap = new HashMap<String, String>();
		cursor.moveToFirst();
		// Only the first row, the one with the lowest cpr.custom_id, fills the map; later rows add
		// nothing to it.
		if (cursor.getCount() > 0) {
			String order_matter = cursor.getString(cursor.getColumnIndexOrThrow("order_matter"));
			customPlayResultMap.put("order_matter", order_matter);
			String allow_repetition = cursor.getString(cursor.getColumnIndexOrThrow("allow_repetition"));
			customPlayResultMap.put("allow_repetition", allow_repetition);
			String exclude_palindrome = cursor.getString(cursor.getColumnIndexOrThrow("exclude_palindrome"));
			customPlayResultMap.put("exclude_palindrome", exclude_palindrome);
			String exclude_fibonacci = cursor.getString(cursor.getColumnIndexOrThrow("exclude_fibonacci"));
			customPlayResultMap.put("exclude_fibonacci", exclude_fibonacci);
			String no_allow_sequence = cursor.getString(cursor.getColumnIndexOrThrow("no_allow_sequence"));
			customPlayResultMap.put("no_allow_sequence", no_allow_sequence);
			String exclude_reverse_num = cursor.getString(cursor.getColumnIndexOrThrow("exclude_reverse_num"));
			customPlayResultMap.put("exclude_reverse_num", exclude_reverse_num);
			String allow_only_once = cursor.getString(cursor.getColumnIndexOrThrow("allow_only_once"));
			customPlayResultMap.put("allow_only_once", allow_only_once);
			String exclude_twofront_twoback = cursor.getString(cursor.getColumnIndexOrThrow("exclude_twofront_twoback"));
			customPlayResultMap.put("exclude_twofront_twoback", exclude_twofront_twoback);
			String exclude_tenfront_tenback = cursor.getString(cursor.getColumnIndexOrThrow("exclude_tenfront_tenback"));
			customPlayResultMap.put("exclude_tenfront_tenback", exclude_tenfront_tenback);
			String exclude_num_contain = cursor.getString(cursor.getColumnIndexOrThrow("exclude_num_contain"));
			customPlayResultMap.put("exclude_num_contain", exclude_num_contain);
			String exclude_selected_num = cursor.getString(cursor.getColumnIndexOrThrow("exclude_selected_num"));
			customPlayResultMap.put("exclude_selected_num", exclude_selected_num);
			String sp_number_excluded = cursor.getString(cursor.getColumnIndexOrThrow("sp_number_excluded"));
			customPlayResultMap.put("sp_number_excluded", sp_number_excluded);
			String resultNew = cursor.getString(cursor.getColumnIndexOrThrow("result"));
			customPlayResultMap.put("result", resultNew);
		}
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
			// Loop through all rows
			do {
				// Creating new model with data from cursor
				custom_play_result_schema customPlayRecord = new custom_play_result_schema();

				customPlayRecord.setOrder_matter(cursor.getInt(cursor
						.getColumnIndexOrThrow("order_matter")));
				customPlayRecord.setAllow_repetition(cursor.getInt(cursor
						.getColumnIndexOrThrow("allow_repetition")));
				customPlayRecord.setExclude_palindrome(cursor.getInt(cursor
						.getColumnIndexOrThrow("exclude_palindrome")));
				customPlayRecord.setExclude_fibonacci(cursor.getInt(cursor
						.getColumnIndexOrThrow("exclude_fibonacci")));
				customPlayRecord.setNo_allow_sequence(cursor.getInt(cursor
						.getColumnIndexOrThrow("no_allow_sequence")));
				customPlayRecord.setExclude_reverse_num(cursor.getInt(cursor
						.getColumnIndexOrThrow("exclude_reverse_num")));
				customPlayRecord.setAllow_only_once(cursor.getInt(cursor
						.getColumnIndexOrThrow("allow_only_once")));					
				customPlayRecord.setAllow_only_once(cursor.getInt(cursor
						.getColumnIndexOrThrow("exclude_twofront_twoback")));	
				customPlayRecord.setAllow_only_once(cursor.getInt(cursor
						.getColumnIndexOrThrow("exclude_tenfront_tenback")));
				customPlayRecord.setEx_num_containing(cursor.getString(cursor
						.getColumnIndexOrThrow("exclude_num_contain")));
				customPlayRecord.setEx_selected_num(cursor.getString(cursor
						.getColumnIndexOrThrow("exclude_selected_num")));
				customPlayRecord.setSp_number_excluded(cursor.getString(cursor
						.getColumnIndexOrThrow("sp_number_excluded")));
				customPlayRecord.setHist_result(cursor.getString(cursor
						.getColumnIndexOrThrow("result")));
			} while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // colse the db
		return customPlayResultMap;// return the map to populate their values
	}



	/**
	 * Returns every saved result of all settings. DESC applies to name only, so rows come by
	 * ascending id, oldest insert first, and name would only break ties between equal ids.
	 */
	public List<result_hist_schema> getAllPlayResult() {
		SQLiteDatabase db = this.getReadableDatabase();
		final String query = "SELECT  * FROM " + "result_hist" + " ORDER BY "
		        + "id, name" + " DESC";

		Cursor cursor = db.rawQuery(query, null); // use Rawquery function of
												  // database
		List<result_hist_schema> resulthistlist = new ArrayList<result_hist_schema>();

		// POPULATE MODEL LIST FROM CURSOR ROWS
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows and adding to list
            do {
                // Creating new model with data from cursor, and add to
                // list
                result_hist_schema result_hist_schema = new result_hist_schema();
                result_hist_schema.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                result_hist_schema.setPlayResult(cursor.getString(cursor.getColumnIndexOrThrow("result")));
                result_hist_schema.setSetting_id(cursor.getInt(cursor.getColumnIndexOrThrow("setting_id")));
                result_hist_schema.setCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("custom_id")));
                result_hist_schema.setSpCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("sp_custom_id")));
                result_hist_schema.setSpNumber_Flag(cursor.getInt(cursor.getColumnIndexOrThrow("sp_number_flag")));
                result_hist_schema.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                resulthistlist.add(result_hist_schema);

            } while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // close the database
		return resulthistlist;
	}

	/**
	 * Results of one setting, newest created_at first. Rows with equal created_at text come in
	 * whatever order SQLite chooses.
	 */
	public List<result_hist_schema> getPlayResultBySettingID(final int setting_id) {
		// Select All Query
		final String query = "SELECT  * FROM " + "result_hist"
		        + " WHERE setting_id = " + setting_id + " ORDER BY "
		        + "created_at" + " DESC ";
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(query, null); // use Rawquery function of
												  // database
		List<result_hist_schema> resulthistlist = new ArrayList<result_hist_schema>();

		// POPULATE MODEL LIST FROM CURSOR ROWS
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows and adding to list
            do {
                // Creating new model with data from cursor, and add to
                // list
                result_hist_schema result_hist_schema = new result_hist_schema();
                result_hist_schema.setHistory_id(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                result_hist_schema.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                result_hist_schema.setPlayResult(cursor.getString(cursor.getColumnIndexOrThrow("result")));
                result_hist_schema.setSetting_id(cursor.getInt(cursor.getColumnIndexOrThrow("setting_id")));
                result_hist_schema.setCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("custom_id")));
                result_hist_schema.setSpCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("sp_custom_id")));
                result_hist_schema.setSpNumber_Flag(cursor.getInt(cursor.getColumnIndexOrThrow("sp_number_flag")));
                result_hist_schema.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                resulthistlist.add(result_hist_schema);
            } while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // close the database
		return resulthistlist;
	}
	//description : Get custom play result with all custom tables data
	public List<result_hist_schema> getCustomPlayResultBySettingID(
			final int setting_id, final String created_at, final int resultHistID) {
		// Select All Query
		final String query = "SELECT  * FROM " + "result_hist"+ " WHERE created_at = ?"
		        + " AND setting_id = " + setting_id + " ORDER BY " + "created_at" + " DESC ";
		// created_at must equal the argument as text, so the argument has to be in the stored
		// form; only rows of setting_id saved with that exact timestamp are returned.
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(query, new String[] { created_at }); // use Rawquery function of
												  // database
		List<result_hist_schema> resulthistlist = new ArrayList<result_hist_schema>();


		// POPULATE MODEL LIST FROM CURSOR ROWS
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows and adding to list
            do {
                // Creating new model with data from cursor, and add to
                // list
                result_hist_schema result_hist_schema = new result_hist_schema();
                result_hist_schema.setHistory_id(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                result_hist_schema.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                result_hist_schema.setPlayResult(cursor.getString(cursor.getColumnIndexOrThrow("result")));
                result_hist_schema.setSetting_id(cursor.getInt(cursor.getColumnIndexOrThrow("setting_id")));
                result_hist_schema.setCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("custom_id")));
                result_hist_schema.setSpCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("sp_custom_id")));
                result_hist_schema.setSpNumber_Flag(cursor.getInt(cursor.getColumnIndexOrThrow("sp_number_flag")));
                result_hist_schema.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                resulthistlist.add(result_hist_schema);
            } while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // close the database
		return resulthistlist;
	}

	public List<result_hist_schema> getMaxCreatedDtBySettingID(
	        final int setting_id, final String name) {
		// Select All Query
		final String query = "SELECT  MAX(created_at) AS created_at FROM "
		        + "result_hist" + " WHERE setting_id = " + setting_id
		        + " AND " + "name" + " = ?";
		// An aggregate without GROUP BY always yields exactly one row, so the list always has one
		// entry, whose created_at is null when the setting has no result under that name.
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(name) }); // use Rawquery function of
												  // database
		List<result_hist_schema> resulthistlist = new ArrayList<result_hist_schema>();

		// POPULATE MODEL LIST FROM CURSOR ROWS
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows and adding to list
            do {
                // Creating new model with data from cursor, and add to
                // list
                result_hist_schema result_hist_schema = new result_hist_schema();
                result_hist_schema.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                resulthistlist.add(result_hist_schema);
            } while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // close the database
		return resulthistlist;
	}

	public List<result_hist_schema> getPastWinResultBySettingID(
	        final int setting_id, final String name) {
		// Select All Query
		final String query = "SELECT  * FROM " + "result_hist"
		        + " WHERE setting_id = " + setting_id + " AND " + "name"
		        + " = ? ORDER BY " + "created_at" + " DESC ";

		// All results of one setting saved under name, newest first. name is bound as an argument,
		// while setting_id, an int, is written into the SQL.
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(name) }); // use Rawquery function of
												  // database
		List<result_hist_schema> resulthistlist = new ArrayList<result_hist_schema>();

		// POPULATE MODEL LIST FROM CURSOR ROWS
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows and adding to list
            do {
                result_hist_schema result_hist_schema = new result_hist_schema();
                result_hist_schema.setHistory_id(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                result_hist_schema.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                result_hist_schema.setPlayResult(cursor.getString(cursor.getColumnIndexOrThrow("result")));
                result_hist_schema.setSetting_id(cursor.getInt(cursor.getColumnIndexOrThrow("setting_id")));
                result_hist_schema.setCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("custom_id")));
                result_hist_schema.setSpCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("sp_custom_id")));
                result_hist_schema.setSpNumber_Flag(cursor.getInt(cursor.getColumnIndexOrThrow("sp_number_flag")));
                result_hist_schema.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                resulthistlist.add(result_hist_schema);
            } while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // close the database
		return resulthistlist;
	}

	public List<result_hist_schema> filterPlayResultBySettingID(
	        final int setting_id, String date) {
		// Select All Query
		final String query = "SELECT  * FROM " + "result_hist"
		        + " WHERE setting_id = " + setting_id + " AND "
		        + "created_at" + " > ? ORDER BY " + "id"
		        + " DESC ";
		// Keeps results whose created_at text is greater than date, so equal timestamps are left
		// out and the comparison follows time only when date has the same YYYY-MM-DD HH:MM:SS
		// form. Rows come by id descending, last inserted first.
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(date) }); // use Rawquery function of
												  // database
		List<result_hist_schema> resulthistlist = new ArrayList<result_hist_schema>();

		// POPULATE MODEL LIST FROM CURSOR ROWS
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows and adding to list
            do {

                // Creating new model with data from cursor, and add to
                // list
                result_hist_schema result_hist_schema = new result_hist_schema();
                result_hist_schema.setHistory_id(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                result_hist_schema.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                result_hist_schema.setPlayResult(cursor.getString(cursor.getColumnIndexOrThrow("result")));
                result_hist_schema.setSetting_id(cursor.getInt(cursor.getColumnIndexOrThrow("setting_id")));
                result_hist_schema.setCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("custom_id")));
                result_hist_schema.setSpCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("sp_custom_id")));
                result_hist_schema.setSpNumber_Flag(cursor.getInt(cursor.getColumnIndexOrThrow("sp_number_flag")));
                result_hist_schema.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                resulthistlist.add(result_hist_schema);
            } while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // close the database
		return resulthistlist;
	}

	public List<result_hist_schema> getWinnerSearchResult(
	        final int setting_id, final String[] loResult,
	        final boolean isLoExact) {
		// Select All Query
		String query = "SELECT  * FROM " + "result_hist" + " WHERE "
		        + "setting_id" + " = " + setting_id + " AND (";
		// loResult must hold at least one number: with none, the loop adds nothing, the
		// parenthesis opened in the WHERE clause is never closed, and rawQuery throws. The
		// patterns are added in the same order as the placeholders they fill.
		List<String> queryArgs = new ArrayList<String>();
		// Every number except the last may appear anywhere: "% n,%". With isLoExact the last one,
		// the ball, must end the text in " n "; otherwise it may appear anywhere too. Example:
		// {"5", "12"} without isLoExact binds "% 5,%" and "% 12,%".
		for (int i = 0; i <= loResult.length - 1; i++) {
			// Example: {"7", "12"} with isLoExact gives result like ? OR result like ? with the
			// arguments "% 7,%" and "% 12 ". Each pattern needs a space before the number, so a
			// result holding " 17," does not match "% 7,%".
			if (i < loResult.length - 1) {
				query += "result" + " like ? OR ";
				queryArgs.add("% " + loResult[i] + ",%");
			} else {
				query += "result" + " like ?)";
				if (isLoExact) {
					// No trailing %, so the stored text must end with a space right after this
					// number.
					queryArgs.add("% " + loResult[i] + " ");
				} else {
					queryArgs.add("% " + loResult[i] + ",%");
				}
			}
		}
		// Matches come newest created_at first.
		query += " ORDER BY " + "created_at" + " DESC ";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(query, queryArgs.toArray(new String[0])); // use Rawquery function of
												  // database
		List<result_hist_schema> resulthistlist = new ArrayList<result_hist_schema>();

		// POPULATE MODEL LIST FROM CURSOR ROWS
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows and adding to list
            do {
                // Creating new model with data from cursor, and add to
                // list
                result_hist_schema result_hist_schema = new result_hist_schema();
                result_hist_schema.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                result_hist_schema.setPlayResult(cursor.getString(cursor.getColumnIndexOrThrow("result")));
                result_hist_schema.setSetting_id(cursor.getInt(cursor.getColumnIndexOrThrow("setting_id")));
                result_hist_schema.setCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("custom_id")));
                result_hist_schema.setSpCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("sp_custom_id")));
                result_hist_schema.setSpNumber_Flag(cursor.getInt(cursor.getColumnIndexOrThrow("sp_number_flag")));
                result_hist_schema.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                resulthistlist.add(result_hist_schema);
            } while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // close the database
		return resulthistlist;
	}

	/**
	 * Same search as getWinnerSearchResult, limited to rows whose created_at text is greater than
	 * date.
	 */
	public List<result_hist_schema> filterWinnerSearchResult(int setting_id,
	        String[] loResult, boolean isLoExact, String date) {
		// Select All Query
		String query = "SELECT  * FROM " + "result_hist" + " WHERE "
		        + "setting_id" + " = " + setting_id + " AND " + "created_at"
		        + " > ? AND (";
		List<String> queryArgs = new ArrayList<String>();
		// date fills the first placeholder, the created_at one, so it has to be added before the
		// number patterns.
		queryArgs.add(String.valueOf(date));
		for (int i = 0; i <= loResult.length - 1; i++) {
			if (i < loResult.length - 1) {
				query += "result" + " like ? OR ";
				queryArgs.add("% " + loResult[i] + ",%");
			} else {
				query += "result" + " like ?)";
				if (isLoExact) {
					queryArgs.add("% " + loResult[i] + " ");
				} else {
					queryArgs.add("% " + loResult[i] + ",%");
				}
			}
		}
		query += " ORDER BY " + "created_at" + " DESC ";
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(query, queryArgs.toArray(new String[0])); // use Rawquery function of
												  // database
		List<result_hist_schema> resulthistlist = new ArrayList<result_hist_schema>();

		// POPULATE MODEL LIST FROM CURSOR ROWS
		// Make sure there are rows first
		if (cursor.moveToFirst()) {
            // Loop through all rows and adding to list
            do {
                // Creating new model with data from cursor, and add to
                // list
                result_hist_schema result_hist_schema = new result_hist_schema();
                result_hist_schema.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                result_hist_schema.setPlayResult(cursor.getString(cursor.getColumnIndexOrThrow("result")));
                result_hist_schema.setSetting_id(cursor.getInt(cursor.getColumnIndexOrThrow("setting_id")));
                result_hist_schema.setCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("custom_id")));
                result_hist_schema.setSpCustom_id(cursor.getInt(cursor.getColumnIndexOrThrow("sp_custom_id")));
                result_hist_schema.setSpNumber_Flag(cursor.getInt(cursor.getColumnIndexOrThrow("sp_number_flag")));
                result_hist_schema.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                resulthistlist.add(result_hist_schema);
            } while (cursor.moveToNext());
		}
		cursor.close(); // close the cursor
		db.close(); // close the database
		return resulthistlist;
	}

	/**
	 * Example: with 150 rows for the setting, the row with the smallest id is deleted, leaving
	 * 149, and true is returned; with 149, nothing is deleted and false is returned. Only
	 * result_hist is touched, and any exception also gives false.
	 */
	@SuppressWarnings("unused")
	private boolean deleteLastPlayResult(int setting_id) {
		boolean isSuccess = false;
		try {
			String query = "SELECT  count(*) as cnt FROM " + "result_hist"
			        + " WHERE setting_id = " + setting_id;
			SQLiteDatabase db = this.getReadableDatabase();

			Cursor cursor = db.rawQuery(query, null);
			int count = 0;
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
			cursor.close(); // close the cursor
			db.close();
			// Keep at most 150 results per setting by dropping the oldest one
			if (count >= 150) {
				SQLiteDatabase myDB = this.getWritableDatabase();
				// The subquery picks the smallest id within the setting, and the outer setting_id
				// test keeps the delete inside that same setting.
				int row = myDB.delete("result_hist", "setting_id" + " = "
				        + setting_id + " AND " + "id" + " = (SELECT MIN("
				        + "id" + ") FROM " + "result_hist"
				        + " WHERE setting_id = " + setting_id + ")", null);
				if (row > 0) {
					isSuccess = true;
				}
			}

		} catch (Exception ex) {

		}
		return isSuccess;
	}
	
	/**
	 * Deletes one result_hist row by id plus the custom_play_result and tracker rows pointing to
	 * it. Only the result_hist delete decides the result: true if that row existed, false
	 * otherwise or on any exception, even when the other deletes removed rows.
	 */
	public boolean deletePlayResult(final int id) {
		try {
			SQLiteDatabase myDB = this.getWritableDatabase();
			boolean isSuccess = false;

			// Delete from 'result_hist' table based on id
			int row = myDB.delete("result_hist", "id" + " = " + id, null);
			if (row > 0) {
				isSuccess = true;
			}

			// Delete from 'play_result_hist_custom_tracker' table based on result_hist_id
			myDB.delete("play_result_hist_custom_tracker", "result_hist_id" + " = " + id, null);

			// Delete from 'custom_play_result' table based on result_hist_id
			myDB.delete("custom_play_result", "result_hist_id" + " = " + id, null);

			return isSuccess;
		} catch (Exception ex) {
			return false;
		}

	}

	/**
	 * Deletes a setting's history from all three tables. true means at least one result_hist row
	 * was removed.
	 */
	public boolean deleteAllResultHistory(final int setting_Id) {
		boolean isSuccess = false;
		// Get the database and run the delete query
		try{
			SQLiteDatabase myDB = this.getWritableDatabase();

			// Delete from 'result_hist' table based on setting_id
			int row = myDB.delete("result_hist", "setting_id" + "=" + setting_Id, null);

			// Delete from 'play_result_hist_custom_tracker' table based on setting_id
			myDB.delete("play_result_hist_custom_tracker", "setting_id" + " = " + setting_Id, null);

			// Delete from 'custom_play_result' table based on setting_id
			myDB.delete("custom_play_result", "setting_id" + " = " + setting_Id, null);

			// The other two deletes may remove rows even when result_hist had none, and false
			// still comes back then.
			if(row > 0){
				isSuccess = true;
			}
		}catch (Exception ex){

		}
		return isSuccess;
	}

	/**
	 * Deletes the setting's history through deleteAllResultHistory, then its play_setting row.
	 * With foreign keys on, the cascade also removes its special_play_setting rows;
	 * custom_play_setting has no foreign key, so its rows stay until deleteCustomPlaySetting
	 * removes them. The result reflects only the play_setting delete.
	 */
	public boolean deleteSetting(final int setting_Id) {
		boolean isSuccess = false;
		// Get the database and run the delete query
		try{
			//First Delete all result related to this Play Setting
			deleteAllResultHistory(setting_Id);
			SQLiteDatabase myDB = this.getWritableDatabase();

			// Delete from 'play_setting' table based on setting_id
			int row = myDB.delete("play_setting", "setting_id" + "=" + setting_Id, null);
			if(row > 0){
				isSuccess = true;
			}
		}catch (Exception ex){

		}
		return isSuccess;
	}

	/**
	 * Deletes by special_setting_id, the key that getSpecialPlaySetting puts in its map, not by
	 * setting_id. Returns true when a row was removed.
	 */
	public boolean deleteSpecialPlaySetting(final int special_setting_id) {
		// Get the database and run the delete query
		SQLiteDatabase myDB = this.getWritableDatabase();
		int row = myDB.delete("special_play_setting", "special_setting_id"
		        + "=" + special_setting_id, null);
		boolean isSuccess = false;

		if (row > 0) {
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * Removes the custom_play_result rows stored for this result_hist id.
	 */
	public boolean deleteCustomPlayResult(final int result_hist_id) {
		SQLiteDatabase myDB = this.getWritableDatabase();
		int row = myDB.delete("custom_play_result", "result_hist_id = ?",
		        new String[] { String.valueOf(result_hist_id) });
		boolean isSuccess = false;

		if (row > 0) {
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * Deletes every rule row of setting_Id and returns true when at least one existed.
	 */
	public boolean deleteCustomPlaySetting(final int setting_Id) {
		// Get the database and run the delete query
		SQLiteDatabase myDB = this.getWritableDatabase();
		int row = myDB.delete("custom_play_setting", "setting_id" + "="
		        + setting_Id, null);
		boolean isSuccess = false;

		if (row > 0) {
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * Counts language rows by loading them all and reading the cursor's count. Any exception
	 * yields 0, which every caller treats like an empty table and answers by running
	 * initialInsert.
	 */
	private int getLanguageRowCount() {
		try {
			final String query = "SELECT  * FROM " + "language";
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(query, null);
			int cnt = cursor.getCount();
			db.close();
			cursor.close();
			return cnt;

		} catch (Exception ex) {
			return 0;
		}

	}

	/**
	 * Empties the four setting tables and reseeds them with two languages and eleven settings.
	 * result_hist, custom_play_result and the tracker are not touched, so saved results keep the
	 * setting ids they had.
	 */
	public void resetTables() {
		SQLiteDatabase db = this.getWritableDatabase();
		// play_setting is emptied first. With foreign keys on, this already cascades to
		// special_play_setting, and the following delete clears any rows left there.
		db.delete("play_setting", null, null);
		db.delete("special_play_setting", null, null);
		db.delete("language", null, null);
		db.delete("custom_play_setting", null, null);
		// AUTOINCREMENT goes on counting after a delete, so the counters are cleared too: the
		// seeds below take ids 1 to 11 again, as the fixed setting ids passed to them expect.
		db.delete("sqlite_sequence", "name IN (?, ?, ?, ?)",
				new String[] { "play_setting", "special_play_setting", "language", "custom_play_setting" });
		addLanguage("English", 1);
		addLanguage("Spanish", 0);
		addPlaySetting("", 0, 0, 0, 0);
		addPlaySetting("PowerBall", 5, 5, 1, 69);
		addPlaySetting("MegaMillion", 5, 5, 1, 75);
		add_special_num_setting(2, "PowerBall", 1, 26);
		add_special_num_setting(3, "MegaMillion", 1, 25);
		addPlaySetting("Pick2", 2, 1, 0, 9);
		addCustomPlaySetting(4, "Pick2", 1, 1, 0, 0, 0, 0, 0, "", "", 0, 0);
		addPlaySetting("Pick3", 3, 1, 0, 9);
		addCustomPlaySetting(5, "Pick3", 1, 1, 0, 0, 0, 0, 0, "", "", 0, 0);
		addPlaySetting("Pick4", 4, 1, 0, 9);
		addCustomPlaySetting(6, "Pick4", 1, 1, 0, 0, 0, 0, 0, "", "", 0, 0);
		addPlaySetting("Pick5", 5, 1, 0, 9);
		addCustomPlaySetting(7, "Pick5", 1, 1, 0, 0, 0, 0, 0, "", "", 0, 0);
		addPlaySetting("Cash4Life", 5, 1, 1, 60);
		add_special_num_setting(8, "Cash4Life", 1, 4);
		addPlaySetting("Cash5!", 5, 1, 1, 43);
		addPlaySetting("Match6", 6, 1, 1, 49);
		addPlaySetting("TreasureHunt", 5, 1, 1, 30);
		db.close();
	}

	/**
	 * getReadableDatabase opens the database if it is closed, so this call may open it only to
	 * close it; the next method that asks for the database opens it again.
	 */
	public void closeDB() {
		SQLiteDatabase db = this.getReadableDatabase();
		if (db != null && db.isOpen())
			db.close();
	}

}
