/*
 * Wraps one SQLite database file that holds a parish directory: members and their families, prayer
 * meetings, committees, parish and clergy contacts, messages, news, church history, lectionary
 * readings and a key-value index. openToRead builds a helper that first checks whether a database
 * file can be opened at DB_PATH. If it cannot, the helper creates one and overwrites it with the
 * bundled asset of the same name; openToWrite opens the file without that step, and close releases
 * the helper. The insert, update, delete and query methods then all go through the shared
 * sqLiteDatabase handle, returning a new row id, a count of affected rows, or a Cursor that the
 * caller owns and must close. Member rows also carry sine and cosine columns derived from their
 * coordinates, which two raw queries use to rank members by great-circle closeness to a given
 * point.
 */
package com.allelia.stmtcmarathahalli.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One instance is a handle over the file. Construct it, call openToRead or openToWrite, run the
 * data methods, then call close. The data methods dereference sqLiteDatabase directly, so calling
 * any of them before an open method throws NullPointerException.
 */
public class Database {

	/**
	 * Supplies the database path in the constructor, the asset stream in copyDataBase, and the
	 * context of each new SQLiteHelper.
	 */
	private Context context;
	/**
	 * Null until openToRead or openToWrite assigns it. Each open call replaces it with the handle
	 * obtained from a freshly built helper.
	 */
	private SQLiteDatabase sqLiteDatabase;
	/**
	 * Replaced by each open call, so close acts only on the helper made by the most recent open.
	 */
	private SQLiteHelper sqLiteHelper;
	/**
	 * Static, so it holds the path computed by the most recently constructed instance.
	 * SQLiteHelper reads it in checkDataBase and copyDataBase instead of taking the path as a
	 * parameter, which means a Database must be constructed before any helper method runs.
	 */
	public static String DB_PATH;
	
	// VERSION OF THE DATABASE
	public static final int MYDATABASE_VERSION = 1;
	// NAME OF THE DATABASE
	public static final String MYDATABASE_NAME = "CHURCH.sqlite";
	// NAME OF THE TABLES
	public static final String MYDATABASE_TABLE_MEMBERS = "MEMBERS";
	public static final String MYDATABASE_TABLE_PRAYER_MEETING = "PRAYER_MEETING";
	public static final String MYDATABASE_TABLE_FAMILY = "FAMILY";
	public static final String MYDATABASE_TABLE_LECTIONARY = "LECTIONARY";
	public static final String MYDATABASE_TABLE_ACHANS_MESSAGES = "MESSAGES";
	public static final String MYDATABASE_TABLE_PARISH = "PARISH";
	public static final String MYDATABASE_TABLE_COMMITTEE = "COMMITTEE";
	public static final String MYDATABASE_TABLE_SPECIALOCCASION = "SPECIALOCCASION";
	public static final String MYDATABASE_TABLE_parishmapIndex = "parishmap_index";
	public static final String MYDATABASE_TABLE_NEWS_EVENTS = "NEWS_EVENTS";
	
	public static final String MYDATABASE_TABLE_CHURCH_HISTORY = "CHURCH_HISTORY";
	
	// TABLE MEMBERS
	public static final String ID = "member_id";
	/**
	 * ID above is the autoincrement primary-key column name in every table built by onCreate, so
	 * each table's own key is called member_id. HOF_ID is a column of both MEMBERS and FAMILY, and
	 * getVehicle and get_allFamily fetch a member's family rows by matching this value.
	 */
	public static final String HOF_ID = "hof_id";
	public static final String NAME = "member_name";	
	public static final String FAMILY_NAME = "family_name";
	public static final String MEMBER_IMAGE = "member_photo";
	public static final String MEMBER_FAMILY_PHOTO = "member_family_photo";
	public static final String MEMBER_ADDRESS = "member_address";
	public static final String MEMBER_PHONE1 = "member_phone1";
	public static final String MEMBER_PHONE2 = "member_phone2";
	public static final String MEMBER_LANDPHONE1 = "member_landline1";
	public static final String MEMBER_LANDPHONE2 = "member_landline2";
	public static final String PARISH_MEM_ID = "parish_mem_id";
	public static final String PARISH_HOF_ID = "parish_hof_id";
	public static final String PARISH_MEM_TYPE = "parish_mem_type";
	public static final String MEMBER_EMAIL1 = "member_email1";
	public static final String MEMBER_EMAIL2 = "member_email2";
	public static final String MEMBER_BIRTHDAY = "member_birthday";
	public static final String MEMBER_WEDDING = "member_wedding";
	public static final String MEMBER_ORGANISATION = "member_work_organisation";
	public static final String MEMBER_VEHICLE_NO = "member_vehicle_no";
	public static final String MEMBER_BLOOD = "member_blood_group";
	public static final String MEMBER_PARISH = "member_parish";
	public static final String PRAYER_GROUP = "prayer_group";
	public static final String PRAYER_GROUP_ID = "prayer_group_id";
	/**
	 * LAT and LON hold degrees as text. putTrigColumns parses them with Double.parseDouble, and
	 * queueAllMembersHaveLocation treats an empty LAT as a member without a location.
	 */
	public static final String LAT = "lat";
	public static final String LON = "lon";
	/**
	 * The four trig columns are filled by Member_Insert and Member_Update: sine and cosine of LAT
	 * and LON in radians, or '' when LAT is empty.
	 */
	public static final String SIN_LAT_RAD = "sin_lat_rad";
	public static final String SIN_LON_RAD = "sin_lon_rad";
	public static final String COS_LAT_RAD = "cos_lat_rad";
	public static final String COS_LON_RAD = "cos_lon_rad";
	/**
	 * Also the last-modified column of the FAMILY table, which insertFamily and update_family
	 * fill.
	 */
	public static final String LAST_MODIFIED = "last_modified";
		
	// TABLE PRAYER MEETING
	public static final String PRAYER_MEET_ID = "pm_id";
	/**
	 * The meeting id passed to insertMeeting, kept apart from the table's autoincrement ID.
	 * updateMeeting and Delete_Meeting select rows by this column, not by ID.
	 */
	public static final String PRAYER_MEET_HOF = "pm_hof_id";
	public static final String PRAYER_MEET_LAST_MODIFIED = "pm_last_modified";
	/**
	 * The one meeting column declared integer that holds a time; insertMeeting and updateMeeting
	 * store a Java long here.
	 */
	public static final String PRAYER_MEET_TIMESTAMP = "pm_timestamp";
	public static final String PRAYER_MEET_GROUP = "pm_prayer_group";
	public static final String PRAYER_MEET_DATE = "pm_date";
	public static final String PRAYER_MEET_HOF_ADDRESS = "pm_hof_address";
	public static final String PRAYER_HOF_LANDPHONE1 = "pm_hof_landline1";
	public static final String PRAYER_HOF_LANDPHONE2 = "pm_hof_landline2";
	public static final String PRAYER_HOF_PHONE1 = "pm_hof_phone1";
	public static final String PRAYER_HOF_PHONE2 = "pm_hof_phone2";
	public static final String PRAYER_HOF_NAME = "pm_hof_name";
	public static final String PRAYER_HOF_IMAGE = "pm_hof_image";
	public static final String PRAYER_HOF_LATITUDE= "pm_hof_latitude";
	public static final String PRAYER_HOF_LONGITUDE = "pm_hof_longitude";
	
	// TABLE FAMILY
	public static final String FAMILY_ID = "family_mem_id";
	public static final String FAMILY_MEMBER_NAME = "family_mem_name";
	public static final String FAMILY_MEMBER_BIRTHDAY = "family_mem_birthday";
	public static final String FAMILY_MEMBER_PHONE1 = "family_mem_phone1";
	public static final String FAMILY_MEMBER_PHONE2 = "family_mem_phone2";
	public static final String FAMILY_MEMBER_LANDPHONE1 = "family_mem_landline1";
	public static final String FAMILY_MEMBER_LANDPHONE2 = "family_mem_landline2";
	public static final String FAMILY_HOUSE_NAME = "family_house_name";
	public static final String FAMILY_WEDDNG = "family_mem_wedding";
	public static final String FAMILY_RELATION_ID = "family_relation_id";
	public static final String FAMILY_RELATION = "family_mem_relation";
	public static final String FAMILY_ORGANISATION = "family_mem_organisation";
	public static final String FAMILY_MEMBER_VEHICLE_NO = "family_mem_vehicle_no";
	public static final String FAMILY_BLOOD = "family_mem_blood";
	public static final String FAMILY_MEMBER_PARISH = "family_mem_parish";
		
	// TABLE LECTIONARY
	public static final String MONTH = "month";
	public static final String DATE = "date";
	/**
	 * TITTLE is a column of both LECTIONARY and SPECIALOCCASION. The string value is the column
	 * name the SQL uses, so changing it changes which column every query here reads.
	 */
	public static final String TITTLE = "tittle";
	public static final String LESSON1 = "lesson1";
	public static final String GOSPEL1 = "gospel1";
	public static final String READING1 = "reading1";
	public static final String LESSON2 = "lesson2";
	public static final String GOSPEL2 = "gospel2";
	public static final String READING2 = "reading2";
	
	// TABLE ACHANS MESSAGE
	public static final String ACHANS_MESSAGE_ID = "message_id";
	public static final String ACHANS_MESSAGE_CONTENT = "message_content";
	public static final String ACHANS_MESSAGE_MODIFIED = "message_last_modified";
	
	// TABLE SPECIALOCCASION
	public static final String READINGS = "readings";
	
	// TABLE PARISH
	public static final String PARISH_ID = "parish_id";
	/**
	 * PARISH_ID above names a column in both PARISH and MESSAGES. In MESSAGES it is declared
	 * string, yet insert_message and update_message store an int in it.
	 */
	public static final String PRIEST_NAME = "priest_name";
	public static final String PRIEST_PHOTO = "priest_photo";
	public static final String PARISH_VICAR_ADDR = "parish_vicar_addr";
	public static final String PARISH_VICAR_EMAIL1 = "parish_vicar_email1";
	public static final String PARISH_VICAR_EMAIL2 = "parish_vicar_email2";
	public static final String PARISH_VICAR_PHONE1 = "parish_vicar_phone1";
	public static final String PARISH_VICAR_PHONE2 = "parish_vicar_phone2";
	public static final String PARISH_VICAR_LANDPHONE1 = "parish_vicar_landline1";
	public static final String PARISH_VICAR_LANDPHONE2 = "parish_vicar_landline2";
	public static final String PARISH_ASSIST_VICAR_NAME = "parish_assist_vicar_name";
	public static final String PARISH_ASSIST_VICAR_PHOTO = "parish_assist_vicar_photo";
	public static final String PARISH_ASSIST_VICAR_ADDR = "parish_assist_vicar_addr";
	public static final String PARISH_ASSIST_VICAR_EMAIL1 = "parish_assist_vicar_email1";
	public static final String PARISH_ASSIST_VICAR_EMAIL2 = "parish_assist_vicar_email2";
	public static final String PARISH_ASSIST_VICAR_PHONE1 = "parish_assist_vicar_phone1";
	public static final String PARISH_ASSIST_VICAR_PHONE2 = "parish_assist_vicar_phone2";
	public static final String PARISH_ASSIST_VICAR_LANDPHONE1 = "parish_assist_vicar_landline1";
	public static final String PARISH_ASSIST_VICAR_LANDPHONE2 = "parish_assist_vicar_landline2";
	public static final String PARISH_NAME = "parish_name";
	public static final String PARISH_ADDRESS = "parish_address";
	public static final String PARISH_IMAGE = "parish_image";
	public static final String PARISH_EMAIL = "parish_email";
	/**
	 * PARISH_PHONE and PARISH_PHONE1 hold the first and second parish phone. insert_parish and
	 * update_parish fill them from their parish_phone1 and parish_phone2 parameters respectively,
	 * so the digit in the name is off by one from the parameter.
	 */
	public static final String PARISH_PHONE = "parish_phone";
	public static final String PARISH_PHONE1 = "parish_phone1";
	public static final String PARISH_LANDLINE1 = "parish_landline1";
	public static final String PARISH_LANDLINE2 = "parish_landline2";
	public static final String PARISH_MODIFIED = "parish_last_modified";
	
	// TABLE COMMITTEE
	public static final String COMMITTEE_MEM_NAME = "committee_mem_name";
	public static final String COMMITTEE_MEM_PHONE = "committee_mem_phone";
	public static final String COMMITTEE_MEM_ID = "committee_mem_id";
	public static final String COMMITTEE_CAT_ID ="committee_cat_id";
	public static final String COMMITTEE_CAT_NAME ="committee_cat_name";
	/**
	 * The two sort-order columns only drive the ORDER BY in getCommitteeMembers. They are not
	 * among the columns it returns, so a caller sees the order but not the values.
	 */
	public static final String COMMITTEE_CAT_SORT_ORDER ="committee_cat_sort_order";
	public static final String COMMITTEE_CAT_POS_ID = "committee_cat_pos_id";
	public static final String COMMITTEE_CAT_POS_NAME = "committee_cat_pos_name";
	public static final String COMMITTEE_CAT_POS_SORT_ORDER = "committee_cat_pos_sort_order";
	
	// TABLE parishmap_index
	public static final String KEY = "parishmap_key";
	/**
	 * KEY and VALUE make up each row of parishmap_index. update_parish_mapindex selects rows by
	 * KEY, which the schema does not declare unique.
	 */
	public static final String VALUE = "parishmap_value";
	
	// TABLE NEWS EVENTS
	public static final String NEWS_ID="news_id";
	public static final String NEWS_DATE="news_date";
	public static final String NEWS_TITLE="news_title";
	/**
	 * The constant is NEWS_URL but the column it names is news_content, so SQL and existing files
	 * see news_content.
	 */
	public static final String NEWS_URL="news_content";
	/**
	 * Declared string, which in the schema built by onCreate gives NUMERIC affinity.
	 * Numeric-looking timestamps are therefore stored as numbers, and get_news sorts them
	 * numerically rather than as text.
	 */
	public static final String NEWS_TIME_STAMP= "news_time_stamp";
	public static final String NEWS_LAST_UPDATED= "news_last_updated";
	
	// TABLE CHURCH HISTORY
	public static final String CHURCH_HIST_ID = "church_hist_id";
	public static final String CHURCH_HIST_CONTENT = "church_hist_content";
	public static final String CHURCH_HIST_LAST_MODIFIED = "church_hist_last_modified";
	public static final String CHURCH_HIST_PARISH_ID = "church_hist_parish_id";
	
	// SCRIPT TO CREATE THE TABLE MEMBERS
	private static final String SCRIPT_CREATE_DIRECTORY 
	= "create table "
	+ MYDATABASE_TABLE_MEMBERS + " ("	
	+ ID
	+ " integer primary key autoincrement,"
	+ HOF_ID
	+ " integer,"
	+ NAME
	+ " string,"
	+ PRAYER_GROUP_ID
	+ " string,"
	+ PRAYER_GROUP
	+ " string,"
	+ FAMILY_NAME
	+ " string,"
	+ MEMBER_IMAGE
	+ " string,"
	+ MEMBER_FAMILY_PHOTO
	+ " string,"
	+ MEMBER_ADDRESS
	+ " string,"
	+ MEMBER_EMAIL1
	+ " string,"
	+ MEMBER_EMAIL2
	+ " string,"
	+ MEMBER_PHONE1
    + " varchar,"
	+ MEMBER_PHONE2
    + " varchar,"
	+ MEMBER_LANDPHONE1
	+ " varchar,"
	+ MEMBER_LANDPHONE2
	+ " varchar,"
	+ MEMBER_BIRTHDAY
	+ " string,"
	+ MEMBER_WEDDING
	+ " string,"
	+ MEMBER_ORGANISATION
	+ " string,"
	+ MEMBER_VEHICLE_NO
	+ " string,"
	+ MEMBER_BLOOD
	+ " string,"
	+ MEMBER_PARISH
	+ " string,"
	+ LAT
	+ " string,"
	+ LON
	+ " string,"
	+ SIN_LAT_RAD
	+ " string,"
	+ SIN_LON_RAD
	+ " string,"
	+ COS_LAT_RAD
	+ " string,"
	+ COS_LON_RAD
	+ " string,"
	+ LAST_MODIFIED
	+ " string"	
	+ ");";
	
	// SCRIPT TO CREATE THE PRAYER MEETING TABLE	
	private static final String SCRIPT_CREATE_PRAYER_MEETING = "create table "
	 + MYDATABASE_TABLE_PRAYER_MEETING 
	 + " ("
	 + ID
	 + " integer primary key autoincrement,"
	 + PRAYER_MEET_ID
	 + " integer,"
	 + PRAYER_MEET_HOF
	 + " integer,"
	 + PRAYER_HOF_NAME
	 + " string,"
	 + PRAYER_HOF_IMAGE
	 + " string,"
	 + PRAYER_MEET_GROUP
	 + " string,"
	 + PRAYER_MEET_DATE
	 + " string,"
	 + PRAYER_MEET_TIMESTAMP
	 + " integer,"
	 + PRAYER_MEET_HOF_ADDRESS
	 + " string,"
	 + PRAYER_HOF_PHONE1
	 + " varchar,"
	 + PRAYER_HOF_PHONE2
	 + " varchar,"
	 + PRAYER_HOF_LANDPHONE1
	 + " varchar,"
	 + PRAYER_HOF_LANDPHONE2
	 + " varchar,"
	 + PRAYER_HOF_LATITUDE
	 + " string,"
	 + PRAYER_HOF_LONGITUDE
	 + " string,"
	 + PRAYER_MEET_LAST_MODIFIED
	 + " string"
	 + ");";
	
	// SCRIPT TO CREATE THE FAMILY TABLE	
	private static final String SCRIPT_CREATE_FAMILY = "create table " 
	+ MYDATABASE_TABLE_FAMILY 
	+ " (" 
	+ ID
	+ " integer primary key autoincrement,"
	+ FAMILY_ID
	+ " integer,"
	+ HOF_ID
	+ " integer,"
	+ FAMILY_MEMBER_NAME
	+ " string,"
	+ FAMILY_MEMBER_BIRTHDAY
	+ " string,"
	+ FAMILY_MEMBER_PHONE1
	+ " varchar,"
	+ FAMILY_MEMBER_PHONE2
	+ " varchar,"
	+ FAMILY_MEMBER_LANDPHONE1
	+ " varchar,"
	+ FAMILY_MEMBER_LANDPHONE2
	+ " varchar,"
	+ FAMILY_HOUSE_NAME
	+ " string,"
	+ FAMILY_WEDDNG
	+ " string,"
	+ FAMILY_RELATION_ID
	+ " string,"
	+ FAMILY_RELATION
	+ " string,"
	+ FAMILY_ORGANISATION
	+ " string,"
	+ FAMILY_MEMBER_VEHICLE_NO
	+ " string,"
	+ FAMILY_BLOOD
	+ " string,"
	+ FAMILY_MEMBER_PARISH
	+ " string,"
	+ LAST_MODIFIED
	+ " string"
	+ ");";
	
	//SCRIPT TO CREATE THE PARISHMAPINDEX TABLE	
	private static final String SCRIPT_CREATE_PARISHMAPINDEX = "create table "
	 + MYDATABASE_TABLE_parishmapIndex 
	 + " ("
	 + ID
	 + " integer primary key autoincrement,"
	 + KEY
	 + " string,"
	 + VALUE
	 + " string"
	 + ");";
	
    //SCRIPT TO CREATE THE LECTIONARY TABLE
	private static final String SCRIPT_CREATE_LECTIONARY = "create table "
	+ MYDATABASE_TABLE_LECTIONARY
	+ " ("
	+ ID
	+ " integer primary key autoincrement,"
	+ MONTH
	+ " string,"
	+ DATE
	+ " string,"
	+ TITTLE
	+ " string,"
	+ LESSON1
	+ " string,"
	+ GOSPEL1
	+ " string,"
	+ READING1
	+ " string,"
	+ LESSON2
	+ " string,"
	+ GOSPEL2
	+ " string,"
	+ READING2
	+ " string"
	+ ");";
	
	// SCRIPT TO CREATE THE TABLE SPECIALOCCASION
	private static final String SCRIPT_CREATE_SPECIALOCCASION = "create table "
	+ MYDATABASE_TABLE_SPECIALOCCASION
	+ " ("
	+ ID
	+ " integer primary key autoincrement,"
	+ TITTLE
	+ " string,"
	+ READINGS
	+ " string"
	+ ");";
	
	//SCRIPT TO CREATE ACHANS MESSAGES
	private static final String SCRIPT_CREATE_MESSAGES = "create table "
	+ MYDATABASE_TABLE_ACHANS_MESSAGES
	+ " ("
	+ ID
	+ " integer primary key autoincrement,"
	+ ACHANS_MESSAGE_ID
	+ " integer,"
	+ ACHANS_MESSAGE_CONTENT
	+ " string,"
	+ PARISH_ID
	+ " string,"
	+ ACHANS_MESSAGE_MODIFIED
	+ " string"
	+ ");";
	
	// SCRIPT TO CREATE THE TABLE PARISH
	private static final String SCRIPT_CREATE_PARISH = "create table "
	+ MYDATABASE_TABLE_PARISH
	+ " ("
	+ ID
	+ " integer primary key autoincrement,"
	+ PARISH_ID
	+ " integer,"
	+ PRIEST_NAME
	+ " string,"
	+ PRIEST_PHOTO
	+ " string,"
	+ PARISH_VICAR_ADDR
	+ " string,"
	+ PARISH_VICAR_EMAIL1
	+ " string,"
	+ PARISH_VICAR_EMAIL2
	+ " string,"
	+ PARISH_VICAR_PHONE1
	+ " varchar,"
	+ PARISH_VICAR_PHONE2
	+ " varchar,"
	+ PARISH_VICAR_LANDPHONE1
	+ " varchar,"
	+ PARISH_VICAR_LANDPHONE2
	+ " varchar,"
	+ PARISH_ASSIST_VICAR_NAME
	+ " string,"
	+ PARISH_ASSIST_VICAR_PHOTO
	+ " string,"
	+ PARISH_ASSIST_VICAR_ADDR
	+ " string,"
	+ PARISH_ASSIST_VICAR_EMAIL1
	+ " string,"
	+ PARISH_ASSIST_VICAR_EMAIL2
	+ " string,"
	+ PARISH_ASSIST_VICAR_PHONE1
	+ " varchar,"
	+ PARISH_ASSIST_VICAR_PHONE2
    + " varchar,"
    + PARISH_ASSIST_VICAR_LANDPHONE1
    + " varchar,"
    + PARISH_ASSIST_VICAR_LANDPHONE2
    + " varchar,"
	+ PARISH_NAME
	+ " string,"
	+ PARISH_ADDRESS
	+ " string,"
	+ PARISH_IMAGE
	+ " string,"
	+ PARISH_EMAIL
	+ " string,"
	+ PARISH_PHONE
	+ " varchar,"
	+ PARISH_PHONE1
    + " varchar,"
    + PARISH_LANDLINE1
    + " varchar,"
    + PARISH_LANDLINE2
    + " varchar,"
	+ PARISH_MODIFIED
	+ " string"
	+ ");";
	
	// SCRIPT TO CREATE THE TABLE COMMITTEE
	private static final String SCRIPT_CREATE_COMMITTEE = "create table "

	+ MYDATABASE_TABLE_COMMITTEE
	+ " ("
	+ ID
	+ " integer primary key autoincrement,"
	+ COMMITTEE_MEM_ID
    + " integer,"
    + COMMITTEE_MEM_NAME
    + " string,"
	+ COMMITTEE_MEM_PHONE
	+ " varchar,"
	+ COMMITTEE_CAT_ID
	+ " integer,"
	+ COMMITTEE_CAT_SORT_ORDER
	+ " integer,"
	+ COMMITTEE_CAT_NAME
	+ " string,"
	+ COMMITTEE_CAT_POS_ID
	+ " integer,"
	+ COMMITTEE_CAT_POS_SORT_ORDER
	+ " integer,"
	+ COMMITTEE_CAT_POS_NAME
	+ " string,"
	+ PARISH_MEM_ID
	+ " string,"
	+ PARISH_HOF_ID
	+ " string,"
	+ PARISH_MEM_TYPE
	+ " string"
	+ ");";
	
	// SCRIPT TO CREATE THE TABLE NEWS EVENTS
	private static final String SCRIPT_CREATE_NEWSEVENT = "create table "
			+ MYDATABASE_TABLE_NEWS_EVENTS
			+ " ("
			+ ID
			+ " integer primary key autoincrement,"
			+ NEWS_ID
			+ " integer,"
			+ NEWS_DATE
			+ " string,"
			+NEWS_TITLE
			+ " string,"
			+NEWS_URL
			+ " string,"
			+ NEWS_TIME_STAMP
			+ " string,"
			+NEWS_LAST_UPDATED
			+ " string"
			+ ");";

	// SCRIPT TO CREATE THE TABLE CHURCH HISTORY
	private static final String SCRIPT_CREATE_CHURCH_HISTORY = "create table "
			+ MYDATABASE_TABLE_CHURCH_HISTORY
			+ " ("
			+ ID
			+ " integer primary key autoincrement,"
			+ CHURCH_HIST_ID
			+ " integer,"
			+ CHURCH_HIST_CONTENT
			+ " string,"
			+CHURCH_HIST_LAST_MODIFIED
			+ " string,"
			+CHURCH_HIST_PARISH_ID
			+ " string"
			+ ");";
	
	/**
	 * The path is computed here so that SQLiteHelper's existence check and asset copy both have a
	 * target before any open call builds a helper.
	 */
	public Database(Context context) {
		this.context = context;
		DB_PATH = this.context.getDatabasePath(MYDATABASE_NAME).toString();
	}

	/**
	 * Non-static inner class, so it uses the enclosing instance's context for the asset stream and
	 * the static DB_PATH for the file. openToRead and openToWrite each build a new one.
	 */
	public class SQLiteHelper extends SQLiteOpenHelper {
		/**
		 * Passes the name, factory and version straight to SQLiteOpenHelper. No file is opened
		 * until getReadableDatabase or getWritableDatabase is called.
		 */
		public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);

		}
		/**
		 * Reports whether a database file at DB_PATH can be opened read-only. A missing or
		 * unopenable file yields false, and that answer alone decides whether the asset is copied.
		 */
		private boolean checkDataBase(){

			SQLiteDatabase checkDB = null;

			try{
				// openDatabase throws when the file is absent or cannot be opened. The empty catch
				// turns that into checkDB staying null instead of an error.
				checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);

			}catch(Exception e){

				//database does't exist yet.

			}

			// Closed at once, because the check only tests whether the file can be opened and no
			// caller receives this handle.
			if(checkDB != null){

				checkDB.close();

			}

			// Any handle that opened counts as existing, whatever tables the file holds. An empty
			// schema left by an earlier openToWrite passes this check too.
			return checkDB != null ? true : false;
		}

		/**
		 * Creates a empty database on the system and rewrites it with your own database.
		 * */
		public void createDataBase() throws IOException{
			// The asset is copied only when the check fails. An existing file, even one holding
			// only the empty schema from onCreate, is not replaced here.
			boolean dbExist = checkDataBase();
			if(dbExist){
				//do nothing - database already exist
			}else{
				//By calling this method and empty database will be created into the default system path
				//of your application so we are gonna be able to overwrite that database with our database.
				this.getReadableDatabase();
				// The getReadableDatabase call above creates the file and runs onCreate, so
				// copyDataBase writes over a file that the helper has already created and
				// registered at DB_PATH.
				try {
					copyDataBase();
				} catch (IOException e) {
					// Error is unchecked, so openToRead's catch of IOException does not stop it. A
					// missing asset or failed write therefore reaches the caller of openToRead as
					// an Error.
					throw new Error("Error copying database");
				}
			}
		}

		/**
		 * Copies your database from your local assets-folder to the just created empty database in the
		 * system folder, from where it can be accessed and handled.
		 * This is done by transfering bytestream.
		 * */
		private void copyDataBase() throws IOException{
			// getReadableDatabase hands back the helper's already-open database, so this closes
			// the connection opened in createDataBase before its file is overwritten. The later
			// getReadableDatabase in openToRead then opens the copied file.
			this.getReadableDatabase().close();

			//Open your local db as the input stream
			InputStream myInput = context.getAssets().open(MYDATABASE_NAME);

			// Path to the just created empty db
			String outFileName = DB_PATH;

			//Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);

			//transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the asset, which ends the loop. Each pass writes only
			// the bytes actually read; for example, if every read fills the buffer, a 5000-byte
			// asset is copied as four 1024-byte chunks followed by one of 904 bytes.
			while ((length = myInput.read(buffer))>0){
				myOutput.write(buffer, 0, length);
			}

			//Close the streams
			myOutput.flush();
			// The output is flushed and closed before the input, so the file at DB_PATH is
			// complete by the time openToRead reopens it.
			myOutput.close();
			myInput.close();

		}

		/**
		 * SQLiteOpenHelper calls this only when it creates a new file. Under openToRead the asset
		 * copy then replaces what it built; under openToWrite on a device without the file, this
		 * empty schema becomes the working database.
		 */
		@Override
		public void onCreate(SQLiteDatabase sqLiteDatabase) {
			// Builds the eleven tables with no rows. Columns declared string get NUMERIC affinity
			// in SQLite, so a value that is a well-formed number is stored as a number, while
			// varchar columns keep TEXT affinity and store phone numbers exactly as given.
			sqLiteDatabase.execSQL(SCRIPT_CREATE_DIRECTORY);
			// No table declares a reference to another, so the order of these create statements
			// does not matter; each must succeed, or the exception ends onCreate.
			sqLiteDatabase.execSQL(SCRIPT_CREATE_FAMILY);
			sqLiteDatabase.execSQL(SCRIPT_CREATE_PARISHMAPINDEX);
			sqLiteDatabase.execSQL(SCRIPT_CREATE_LECTIONARY);
			sqLiteDatabase.execSQL(SCRIPT_CREATE_SPECIALOCCASION);	
			sqLiteDatabase.execSQL(SCRIPT_CREATE_MESSAGES);
			sqLiteDatabase.execSQL(SCRIPT_CREATE_PARISH);
			sqLiteDatabase.execSQL(SCRIPT_CREATE_COMMITTEE);
			sqLiteDatabase.execSQL(SCRIPT_CREATE_PRAYER_MEETING);
			sqLiteDatabase.execSQL(SCRIPT_CREATE_NEWSEVENT);
			sqLiteDatabase.execSQL(SCRIPT_CREATE_CHURCH_HISTORY);
		}

		/**
		 * Empty, while MYDATABASE_VERSION is 1. Raising the version would run this method on
		 * existing files and leave their tables exactly as they are.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,
				int newVersion) {
		}
	}

	//OPEN THE DATABASE TO READ
	public Database openToRead() throws SQLException {
		// A new helper on each call, built with the same name and version constants as in
		// openToWrite, so both methods open the same file.
		sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
		try {
			// Seeds the file from the asset on first use. It has to run before getReadableDatabase
			// below; otherwise the helper would create the file through onCreate, and the
			// existence check would then skip the copy.
			sqLiteHelper.createDataBase();
		} catch (IOException e1) {
		}
		// SQLiteOpenHelper returns the same object as getWritableDatabase unless the database can
		// only be opened read-only, so the insert, update and delete methods also work after
		// openToRead.
		sqLiteDatabase = sqLiteHelper.getReadableDatabase();
		return this;
	}

	//OPEN THE DATABASE TO WRITE
	public Database openToWrite() throws SQLException {
		// Skips createDataBase. On a device without the file, this opens a fresh onCreate schema,
		// and a later openToRead finds that file and skips the copy as well, so the asset is
		// installed only if openToRead runs first on that device.
		sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
		sqLiteDatabase = sqLiteHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the database of the helper made by the last open call. The instance can be opened
	 * again afterwards, because each open method builds a new helper and reassigns sqLiteDatabase.
	 */
	public void close() {
		sqLiteHelper.close();
	}

	//INSERTING DATA INTO THE DATABASE MEMBER TABLE
	public long Member_Insert(int hof_id, String name, String prayer_group_id, String prayer_group, String family_name, String image, String familyphoto, String address, String email,String email2,String phone, String phone2,String landline1, String landline2, String bday, String wedding, String organisation, String vehicleno, String bloodgroup, String parish, String lat, String lon, String timestamp) {
		// Sets every column of the MEMBERS schema built by onCreate except ID, which SQLite
		// assigns on insert.
		ContentValues values = new ContentValues();
		values.put(HOF_ID, hof_id);
		values.put(NAME,name);			
		values.put(PRAYER_GROUP_ID,prayer_group_id);
		values.put(PRAYER_GROUP,prayer_group);
		values.put(FAMILY_NAME, family_name);
		values.put(MEMBER_IMAGE, image);
		values.put(MEMBER_FAMILY_PHOTO, familyphoto);
		values.put(MEMBER_ADDRESS, address);
		values.put(MEMBER_EMAIL1, email);
		values.put(MEMBER_EMAIL2, email2);
		values.put(MEMBER_PHONE1, phone);
		values.put(MEMBER_PHONE2, phone2);
		values.put(MEMBER_LANDPHONE1, landline1);
		values.put(MEMBER_LANDPHONE2, landline2);
		values.put(MEMBER_BIRTHDAY, bday);
		values.put(MEMBER_WEDDING, wedding);
		values.put(MEMBER_ORGANISATION, organisation);
		values.put(MEMBER_VEHICLE_NO, vehicleno);
		values.put(MEMBER_BLOOD, bloodgroup);
		values.put(MEMBER_PARISH, parish);
		values.put(LAT, lat);
		values.put(LON, lon);
		// Derives the four trig columns from the same lat and lon strings. A null lat, or a
		// non-empty lat with an unparsable coordinate, throws here before the insert, so no row is
		// written in that case.
		putTrigColumns(values, lat, lon);
		values.put(LAST_MODIFIED, timestamp);
		// Returns the new row's ID, or -1 if SQLite rejects the row. Calling it twice with one
		// hof_id adds two rows, since the schema does not make hof_id unique.
		return sqLiteDatabase.insert(MYDATABASE_TABLE_MEMBERS, null, values);
	}

	/**
	 * Shared by Member_Insert and Member_Update so that both derive the four trig columns from
	 * degree strings in exactly the same way.
	 */
	private static void putTrigColumns(ContentValues values, String lat, String lon) {
		// An empty lat stores '' in all four trig columns, so distance queries score the row 0. A
		// non-empty lat also needs lon to parse as a number, or Double.parseDouble throws
		// NumberFormatException and nothing is stored. A null lat throws NullPointerException.
		// Example: lat "30" stores SIN_LAT_RAD 0.5 and COS_LAT_RAD about 0.8660.
		if(lat.equals("")){
			values.put(COS_LAT_RAD, "");
			values.put(SIN_LAT_RAD, "");
			values.put(COS_LON_RAD, "");
			values.put(SIN_LON_RAD, "");			
		}
		else{
			// The stored values are sin and cos of radians, which is the form the score in
			// queueAllMembers and dis multiplies against the caller's arguments. For example, lon
			// "90" stores SIN_LON_RAD 1.0 and COS_LON_RAD about 6.1e-17, not exactly 0.
			values.put(COS_LAT_RAD, Math.cos(deg2rad(Double.parseDouble(lat))));
			values.put(SIN_LAT_RAD, Math.sin(deg2rad(Double.parseDouble(lat))));
			values.put(COS_LON_RAD, Math.cos(deg2rad(Double.parseDouble(lon))));
			values.put(SIN_LON_RAD, Math.sin(deg2rad(Double.parseDouble(lon))));
		}
	}
	
	/**
	 * Rewrites every column except ID in the MEMBERS rows whose hof_id matches, and writes hof_id
	 * back with the same value.
	 */
	public long Member_Update(int hof_id, String name, String prayer_group_id, String prayer_group, String family_name, String image, String familyphoto, String address, String email,String email2,String phone, String phone2,String landline1, String landline2, String bday, String wedding, String organisation, String vehicleno, String bloodgroup, String parish, String lat, String lon, String timestamp) {
		ContentValues values = new ContentValues();
		values.put(HOF_ID, hof_id);
		values.put(NAME, name);		
		values.put(PRAYER_GROUP_ID, prayer_group_id);
		values.put(PRAYER_GROUP, prayer_group);
		values.put(FAMILY_NAME, family_name);
		values.put(MEMBER_IMAGE, image);
		values.put(MEMBER_FAMILY_PHOTO, familyphoto);
		values.put(MEMBER_ADDRESS, address);
		values.put(MEMBER_EMAIL1, email);
		values.put(MEMBER_EMAIL2, email2);
		values.put(MEMBER_PHONE1, phone);
		values.put(MEMBER_PHONE2, phone2);
		values.put(MEMBER_LANDPHONE1, landline1);
		values.put(MEMBER_LANDPHONE2, landline2);
		values.put(MEMBER_BIRTHDAY, bday);
		values.put(MEMBER_WEDDING, wedding);
		values.put(MEMBER_ORGANISATION, organisation);
		values.put(MEMBER_VEHICLE_NO, vehicleno);
		values.put(MEMBER_BLOOD, bloodgroup);
		values.put(MEMBER_PARISH, parish);
		values.put(LAT, lat);
		values.put(LON, lon);
		// The distance queries read only the trig columns, so they follow LAT and LON here too.
		putTrigColumns(values, lat, lon);
		values.put(LAST_MODIFIED, timestamp);
		// The where clause compares hof_id with quoted text such as '5', which SQLite converts
		// through the column's integer affinity before comparing. The method returns the number of
		// rows changed, which is 0 when no member has that hof_id.
		return sqLiteDatabase.update(MYDATABASE_TABLE_MEMBERS, values, HOF_ID + " ='" + hof_id + "'", null);
	}

	//RETRIEVING ALL THE MEMBER DETAILS FROM THE TABLE MEMBERS
	public Cursor getallMembers() {
		// Seven columns, with PRAYER_GROUP_ID and MEMBER_VEHICLE_NO after MEMBER_IMAGE; callers
		// that read by index depend on this order.
		String[] columns = new String[] { HOF_ID, NAME, PRAYER_GROUP, FAMILY_NAME, MEMBER_IMAGE, PRAYER_GROUP_ID,MEMBER_VEHICLE_NO};
		// No filter, so the cursor holds every member row in ascending name order, including
		// several rows for one hof_id if it was inserted more than once.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_MEMBERS, columns, null,
				null, null, null, NAME + " ASC");
		return c;
	}

	//ALL MEMBERS ORDERED BY THE COSINE OF THEIR ANGULAR DISTANCE FROM THE GIVEN POINT, NEAREST FIRST
	public Cursor queueAllMembers(double cos_lat_rad, double sin_lat_rad,double cos_lon_rad, double sin_lon_rad){
		// distance_acos is sinA·sinB + cosA·cosB·(sinλA·sinλB + cosλA·cosλB). The bracket equals
		// cos(λA−λB), so the value is the cosine of the central angle between the given point and
		// each member; larger means nearer, hence DESC. Example: from lat 0, lon 0 (arguments 1,
		// 0, 1, 0), a member at lat 60, lon 0 scores 0·0.866 + 1·0.5·(0·0 + 1·1) = 0.5, which is
		// 60 degrees away.
		Cursor c = sqLiteDatabase.rawQuery("SELECT * ," 
				+ "(" + sin_lat_rad+ "* \"" + SIN_LAT_RAD + "\"+"
				+ cos_lat_rad + "* \"" + COS_LAT_RAD + "\" * (" + sin_lon_rad 
				+ "* \"" + SIN_LON_RAD + "\" + " + cos_lon_rad + "* \"" 
				+ COS_LON_RAD + "\")) AS \"distance_acos\" "
				+ "FROM " + MYDATABASE_TABLE_MEMBERS 
				+ " "
				+ " ORDER BY \"distance_acos\" DESC ", null);
		return c;
	}

	//FUNCTION TO RETRIEVE THE DETAILS OF THE MEMBER WITH THE GIVEN HOF_ID
	public Cursor getMember(int hofid) {
		// Nineteen columns, with LAT and LON placed before MEMBER_LANDPHONE2 and MEMBER_PARISH.
		// Readers that go by column index rely on this order.
		String[] columns = new String[] { HOF_ID, NAME, PRAYER_GROUP, FAMILY_NAME, MEMBER_IMAGE, MEMBER_ADDRESS,MEMBER_FAMILY_PHOTO,MEMBER_PHONE1, MEMBER_PHONE2,MEMBER_LANDPHONE1,MEMBER_EMAIL1,MEMBER_EMAIL2,MEMBER_BIRTHDAY,MEMBER_BLOOD,MEMBER_WEDDING,LAT,LON,MEMBER_LANDPHONE2,MEMBER_PARISH};
		// hofid is bound as a string argument, and hof_id's integer affinity makes '5' match 5.
		// The cursor holds more than one row if that hof_id was inserted more than once.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_MEMBERS, columns, HOF_ID + " = ?",
				new String[] { String.valueOf(hofid) }, null, null,
				null);
		return c;
	}

	/**
	 * Reads FAMILY, not MEMBERS: it returns the vehicle numbers of the family rows that share this
	 * hof_id, in no set order.
	 */
	public Cursor getVehicle(int hofid){
		String[] columns = new String[] {FAMILY_MEMBER_VEHICLE_NO};
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_FAMILY, columns,HOF_ID + " = ?",
						new String[]{String.valueOf(hofid)}, null, null,
						null);
		return c;

	}

	//RETRIEVING THE DISTINCT PRAYER GROUPS FROM TABLE MEMBERS
	public Cursor getDistinctPrayerGroup () {
		String[] columns = new String[] { PRAYER_GROUP_ID, PRAYER_GROUP };
		// distinct together with GROUP BY PRAYER_GROUP gives one row per group name. The
		// PRAYER_GROUP_ID shown comes from one of that group's rows, so if a group's rows disagree
		// on the id, only one of their ids appears.
		Cursor c = sqLiteDatabase.query(true,
				MYDATABASE_TABLE_MEMBERS, columns,null,
				null, PRAYER_GROUP, null, null,
				null);
		return c;
	}
	
	//MEMBERS WHOSE DISTANCE COSINE FROM THE GIVEN POINT EXCEEDS THE GIVEN THRESHOLD, NEAREST FIRST
	public Cursor dis(String distance, double cos_lat_rad, double sin_lat_rad,double cos_lon_rad, double sin_lon_rad){
		// Uses the same score as queueAllMembers, recomputed in WHERE and kept only when it
		// exceeds distance, which is a cosine rather than a length: 0.5 keeps members within 60
		// degrees of the point, and 0 keeps those within 90. CAST turns non-numeric text into 0.0.
		// Rows with empty trig columns score 0, so they pass only a negative threshold.
		Cursor c = sqLiteDatabase.rawQuery("SELECT * ," 
				+ "(" + sin_lat_rad+ "* \"" + SIN_LAT_RAD + "\"+"
				+ cos_lat_rad + "* \"" + COS_LAT_RAD + "\" * (" + sin_lon_rad 
				+ "* \"" + SIN_LON_RAD + "\" + " + cos_lon_rad + "* \"" 
				+ COS_LON_RAD + "\")) AS \"distance_acos\" "
				+ "FROM " + MYDATABASE_TABLE_MEMBERS 
				+ " "
				+ " WHERE (" + sin_lat_rad 
				+ " * \"" + SIN_LAT_RAD + "\" +" + cos_lat_rad 
				+ "* \"" + COS_LAT_RAD + "\" * (+" + sin_lon_rad 
				+ "* \"" + SIN_LON_RAD + "\" + " + cos_lon_rad 
				+ "* \"" + COS_LON_RAD + "\")) > CAST(? AS REAL)"
				+ " ORDER BY \"distance_acos\" DESC ", new String[] { distance });
		return c;
	}
	
	/**
	 * Same rows and order as getallMembers, but only four columns and without hof_id or the prayer
	 * group id.
	 */
	public Cursor getallMemberName () {
		String[] columns = new String[] { NAME, PRAYER_GROUP, FAMILY_NAME, MEMBER_IMAGE};
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_MEMBERS, columns, null,
				null, null, null, NAME + " ASC");
		return c;
	}

	//DELETE THE MEMBER OF THE PARTICULAR HOF_ID
	public int Delete_Members(int hof_id) {
		// Removes every MEMBERS row with that hof_id and returns how many were removed. FAMILY
		// rows that carry the same hof_id stay in place.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_MEMBERS,HOF_ID+"='" + hof_id + "'",null);
	}
	
	//GETTING THE DETAILS OF ALL THE MEMBERS THAT HAVE A LOCATION
	public Cursor queueAllMembersHaveLocation() {
		// Sixteen columns; LAT and LON themselves are not among them, even though they are used to
		// filter the rows.
		String[] columns = new String[] { HOF_ID, NAME, PRAYER_GROUP,FAMILY_NAME, MEMBER_IMAGE, MEMBER_ADDRESS,MEMBER_FAMILY_PHOTO, MEMBER_PHONE1,MEMBER_PHONE2,MEMBER_LANDPHONE1,MEMBER_EMAIL1, MEMBER_EMAIL2, MEMBER_BIRTHDAY, MEMBER_BLOOD,MEMBER_WEDDING,MEMBER_LANDPHONE2};
		// LAT <> '' drops rows with an empty or NULL latitude, because a comparison with NULL is
		// not true. GROUP BY HOF_ID returns one row per hof_id even when the member was inserted
		// twice.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_MEMBERS, columns, LAT + " <> ''",
				null, HOF_ID,
				null, NAME + " ASC");
		return c;
	}
	
	//INSERTING DATA INTO THE DATABASE PRAYER MEETING TABLE
	public long insertMeeting(int id, int hof_id, String hof_name,
			String prayer_group,
			String hof_image, String date, long timestamp,  String hof_address, String hof_phone1, String hof_phone2,String hof_landphone1, String hof_landphone2,String latitude , String longitude, String last_modified) {
		// Sets every column of the PRAYER_MEETING schema except ID; updateMeeting writes the same
		// set.
		ContentValues values = new ContentValues();
		values.put(PRAYER_MEET_ID, id);
		values.put(PRAYER_MEET_HOF, hof_id);
		values.put(PRAYER_HOF_NAME, hof_name);
		values.put(PRAYER_MEET_GROUP, prayer_group);
		values.put(PRAYER_HOF_IMAGE, hof_image);
		values.put(PRAYER_MEET_DATE, date);
		// timestamp is a long and goes into the integer pm_timestamp column unchanged.
		values.put(PRAYER_MEET_TIMESTAMP, timestamp);
		values.put(PRAYER_MEET_HOF_ADDRESS, hof_address);
		values.put(PRAYER_HOF_PHONE1, hof_phone1);
		values.put(PRAYER_HOF_PHONE2, hof_phone2);
		values.put(PRAYER_HOF_LANDPHONE1, hof_landphone1);
		values.put(PRAYER_HOF_LANDPHONE2, hof_landphone2);
		values.put(PRAYER_HOF_LATITUDE, latitude);
		values.put(PRAYER_HOF_LONGITUDE, longitude);
		values.put(PRAYER_MEET_LAST_MODIFIED, last_modified);
		// Returns the new row ID, or -1 on failure. The same meeting id can be inserted twice,
		// because pm_id is not unique in the schema.
		return sqLiteDatabase.insert(MYDATABASE_TABLE_PRAYER_MEETING, null, values);
	}

	//UPDATING THE DATABASE OF THE PRAYER MEETING TABLE CORRESPONDING TO THE PRAYER MEETING ID
	public long updateMeeting(int id, int hof_id, String hof_name,
			String prayer_group, String hof_image,
			String date, long timestamp, String hof_address, String hof_phone1, String hof_phone2,String hof_landphone1, String hof_landphone2 ,String latitude , String longitude, String last_modified) {
		ContentValues values = new ContentValues();
		values.put(PRAYER_MEET_ID, id);
		values.put(PRAYER_MEET_HOF, hof_id);
		values.put(PRAYER_HOF_NAME, hof_name);
		values.put(PRAYER_MEET_GROUP, prayer_group);
		values.put(PRAYER_HOF_IMAGE, hof_image);
		values.put(PRAYER_MEET_DATE, date);
		values.put(PRAYER_MEET_TIMESTAMP, timestamp);
		values.put(PRAYER_MEET_HOF_ADDRESS, hof_address);
		values.put(PRAYER_HOF_PHONE1, hof_phone1);
		values.put(PRAYER_HOF_PHONE2, hof_phone2);
		values.put(PRAYER_HOF_LANDPHONE1, hof_landphone1);
		values.put(PRAYER_HOF_LANDPHONE2, hof_landphone2);
		values.put(PRAYER_HOF_LATITUDE, latitude);
		values.put(PRAYER_HOF_LONGITUDE, longitude);
		values.put(PRAYER_MEET_LAST_MODIFIED, last_modified);
		// Selects rows by pm_id, not by the autoincrement ID. Every row with that pm_id gets all
		// its fields replaced, and the count of changed rows is returned as a long.
		return sqLiteDatabase.update(MYDATABASE_TABLE_PRAYER_MEETING, values,PRAYER_MEET_ID +"='" + id + "'", null);
	}

	//TO DELETE THE PARTICULAR MEETING CORRESPONDING TO THE MEETING ID
	public int Delete_Meeting(int pm_id) {
		// Deletes the rows with that pm_id and returns how many were removed, 0 when none matched.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_PRAYER_MEETING,PRAYER_MEET_ID + "='" + pm_id + "'",null);
	}

	//RETRIEVING ALL THE MEETING DETAILS
	public Cursor queue_meeting() {
		// Sixteen columns, with ID first and PRAYER_HOF_LANDPHONE2 last. get_Meeting returns the
		// identical list, so one reader can handle both cursors.
		String[] columns = new String[] { ID, PRAYER_MEET_ID, PRAYER_MEET_HOF,
				PRAYER_HOF_NAME, PRAYER_HOF_IMAGE, PRAYER_MEET_DATE,
				PRAYER_MEET_TIMESTAMP, PRAYER_MEET_HOF_ADDRESS, PRAYER_HOF_PHONE1, PRAYER_HOF_PHONE2, PRAYER_HOF_LANDPHONE1, PRAYER_HOF_LATITUDE,PRAYER_HOF_LONGITUDE,PRAYER_MEET_LAST_MODIFIED,PRAYER_MEET_GROUP,PRAYER_HOF_LANDPHONE2};
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_PRAYER_MEETING, columns, null, null,
				null, null, PRAYER_HOF_NAME + " ASC");
		return c;
	}

	//FUNCTION TO RETRIEVE THE PARTICULAR MEETING DETAILS AS PER THE GIVEN DATE
	public Cursor get_Meeting(String date) {
		String[] columns = new String[] { ID, PRAYER_MEET_ID, PRAYER_MEET_HOF,
				PRAYER_HOF_NAME, PRAYER_HOF_IMAGE, PRAYER_MEET_DATE,
				PRAYER_MEET_TIMESTAMP, PRAYER_MEET_HOF_ADDRESS, PRAYER_HOF_PHONE1, PRAYER_HOF_PHONE2, PRAYER_HOF_LANDPHONE1, PRAYER_HOF_LATITUDE,PRAYER_HOF_LONGITUDE,PRAYER_MEET_LAST_MODIFIED,PRAYER_MEET_GROUP,PRAYER_HOF_LANDPHONE2};
		// date + "%" makes this a prefix match: a pm_date matches when it starts with the given
		// text, ignoring ASCII case as SQLite's LIKE does. A % or _ inside date also acts as a
		// wildcard, and an empty date matches every non-null pm_date.
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING,
				columns, PRAYER_MEET_DATE + " LIKE ?", new String[] { date + "%" },
				null, null, PRAYER_HOF_NAME + " ASC");
		return c;
	}

	//INSERTING DATA INTO THE FAMILY TABLE OF THE DATABASE
	public long insertFamily(int family_mem_id, int hof_id, String family_mem_name,String family_mem_bday,String family_mem_phone1,String family_mem_phone2, String family_mem_landphone1, String family_mem_landphone2, String family_house_name, String family_mem_wedding, String family_relation_id,String family_mem_relation,String family_mem_organisation, String family_mem_vehicle_no, String family_mem_blood,String family_mem_parish, String last_modified) {
		ContentValues values = new ContentValues();
		// family_mem_id goes into FAMILY_ID, the column that update_family, getFamilyMember and
		// Delete_Family_member select on. hof_id ties the row to its member.
		values.put(FAMILY_ID, family_mem_id);
		values.put(HOF_ID, hof_id);
		values.put(FAMILY_MEMBER_NAME,family_mem_name);
		values.put(FAMILY_MEMBER_BIRTHDAY,family_mem_bday);
		values.put(FAMILY_MEMBER_PHONE1,family_mem_phone1);
		values.put(FAMILY_MEMBER_PHONE2,family_mem_phone2);
		values.put(FAMILY_MEMBER_LANDPHONE1, family_mem_landphone1);
		values.put(FAMILY_MEMBER_LANDPHONE2, family_mem_landphone2);
		values.put(FAMILY_HOUSE_NAME, family_house_name);
		values.put(FAMILY_WEDDNG, family_mem_wedding);
		values.put(FAMILY_RELATION_ID, family_relation_id);
		values.put(FAMILY_RELATION, family_mem_relation);
		values.put(FAMILY_ORGANISATION, family_mem_organisation);
		values.put(FAMILY_MEMBER_VEHICLE_NO, family_mem_vehicle_no);
		values.put(FAMILY_BLOOD, family_mem_blood);
		values.put(FAMILY_MEMBER_PARISH, family_mem_parish);			
		values.put(LAST_MODIFIED, last_modified);
		// Returns the new row ID or -1. Nothing prevents two rows with the same family_mem_id.
		return sqLiteDatabase.insert(MYDATABASE_TABLE_FAMILY, null, values);
	}

	//FUNCTION TO UPDATE THE DETAILS OF THE FAMILY INTO THE TABLE FAMILY
	public long update_family(int family_mem_id, int hof_id, String family_mem_name,String family_mem_bday,String family_mem_phone1,String family_mem_phone2, String family_mem_landphone1, String family_mem_landphone2, String family_house_name, String family_mem_wedding, String family_relation_id,String family_mem_relation,String family_mem_organisation, String family_mem_vehicle_no, String family_mem_blood,String family_mem_parish, String last_modified) {
		ContentValues values = new ContentValues();
		values.put(FAMILY_ID, family_mem_id);
		values.put(HOF_ID, hof_id);
		values.put(FAMILY_MEMBER_NAME,family_mem_name);
		values.put(FAMILY_MEMBER_BIRTHDAY,family_mem_bday);
		values.put(FAMILY_MEMBER_PHONE1,family_mem_phone1);
		values.put(FAMILY_MEMBER_PHONE2,family_mem_phone2);
		values.put(FAMILY_MEMBER_LANDPHONE1, family_mem_landphone1);
		values.put(FAMILY_MEMBER_LANDPHONE2, family_mem_landphone2);
		values.put(FAMILY_HOUSE_NAME, family_house_name);
		values.put(FAMILY_WEDDNG, family_mem_wedding);
		values.put(FAMILY_RELATION_ID, family_relation_id);
		values.put(FAMILY_RELATION, family_mem_relation);
		values.put(FAMILY_ORGANISATION, family_mem_organisation);
		values.put(FAMILY_MEMBER_VEHICLE_NO, family_mem_vehicle_no);
		values.put(FAMILY_BLOOD, family_mem_blood);
		values.put(FAMILY_MEMBER_PARISH, family_mem_parish);			
		values.put(LAST_MODIFIED, last_modified);
		// Selects rows by family_mem_id and returns the count changed. hof_id is rewritten as
		// well, so passing a different hof_id moves the row to another member.
		return sqLiteDatabase.update(MYDATABASE_TABLE_FAMILY, values,FAMILY_ID + " ='" + family_mem_id + "'", null);

	}

	//FUNCTION TO GET THE MEMBER DETAILS AS PER THE DATE OF BIRTHDAY
	public Cursor queue_by_date(String date){

		// Thirteen member columns, starting with ID and hof_id so that the caller can look each
		// match up again.
		String[] columns = new String[] { ID,  HOF_ID, NAME, PRAYER_GROUP,FAMILY_NAME, MEMBER_IMAGE, MEMBER_ADDRESS,MEMBER_FAMILY_PHOTO, MEMBER_PHONE1,MEMBER_PHONE2,MEMBER_LANDPHONE1,MEMBER_EMAIL1, MEMBER_EMAIL2};
		// "%" + date makes this a suffix match: a birthday matches when its stored text ends with
		// the given text, whatever comes before it, so the caller can pass only the trailing part
		// of the stored value.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_MEMBERS, columns,MEMBER_BIRTHDAY + " LIKE ?",
				new String[] { "%" + date }, null,
				null, NAME + " ASC");
		return c;
	}

	//FUNCTION TO GET THE FAMILY DETAILS AS PER THE DATE
	public Cursor queue_date(String date){

		String[] columns = new String[] { ID, FAMILY_ID, HOF_ID, FAMILY_MEMBER_NAME, FAMILY_MEMBER_BIRTHDAY,FAMILY_MEMBER_PHONE1, FAMILY_HOUSE_NAME, FAMILY_WEDDNG, FAMILY_RELATION, FAMILY_ORGANISATION,FAMILY_BLOOD,FAMILY_MEMBER_PARISH,FAMILY_MEMBER_PHONE2, FAMILY_MEMBER_LANDPHONE1, FAMILY_MEMBER_LANDPHONE2};
		// The same suffix match on FAMILY_MEMBER_BIRTHDAY, sorted by family member name.
		// queue_fam_anniversary returns the same fifteen columns for weddings.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_FAMILY, columns,FAMILY_MEMBER_BIRTHDAY + " LIKE ?",
				new String[] { "%" + date }, null,
				null, FAMILY_MEMBER_NAME + " ASC");
		return c;
	}

	//TO GET THE DATE OF BIRTHDAYS OF MEMBERS
	public Cursor qet_mem_dob() {
		String[] columns = new String[] {ID,HOF_ID,MEMBER_BIRTHDAY};
		// <> '' drops both empty and NULL birthdays. The rows list every stored member birthday in
		// member-name order, with ID and hof_id for a follow-up lookup.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_MEMBERS, columns,MEMBER_BIRTHDAY + " <> ''",
				null, null,
				null, NAME + " ASC");
		return c;
	}

	//TO GET THE DATES OF BIRTHDAYS OF THE FAMILY
	public Cursor qet_fam_dob() {
		String[] columns = new String[] {ID,HOF_ID,FAMILY_MEMBER_BIRTHDAY};
		// The family counterpart of qet_mem_dob. Empty and NULL birthdays are dropped, and rows
		// are ordered by family member name.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_FAMILY, columns,FAMILY_MEMBER_BIRTHDAY + " <> ''",
				null, null,
				null, FAMILY_MEMBER_NAME + " ASC");
		return c;
	}

	//TO GET THE MEMBER DETAILS AS PER THE DATE OF ANNIVERSARY
	public Cursor queue_anniversary(String date){
		String[] columns = new String[] { ID,  HOF_ID, NAME, PRAYER_GROUP,FAMILY_NAME, MEMBER_IMAGE, MEMBER_ADDRESS,MEMBER_FAMILY_PHOTO, MEMBER_PHONE1,MEMBER_PHONE2,MEMBER_LANDPHONE1,MEMBER_EMAIL1, MEMBER_EMAIL2, MEMBER_LANDPHONE2};
		// Suffix match on MEMBER_WEDDING. The column list is queue_by_date's with
		// MEMBER_LANDPHONE2 added at the end, so indexes up to MEMBER_EMAIL2 line up between the
		// two cursors.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_MEMBERS, columns,MEMBER_WEDDING + " LIKE ?",
				new String[] { "%" + date }, null,
				null, NAME + " ASC");
		return c;
	}

	//TO GET THE FAMILY DETAILS AS PER THE ANNIERVARIES
	public Cursor queue_fam_anniversary(String date){

		String[] columns = new String[] { ID, FAMILY_ID, HOF_ID, FAMILY_MEMBER_NAME, FAMILY_MEMBER_BIRTHDAY,FAMILY_MEMBER_PHONE1, FAMILY_HOUSE_NAME, FAMILY_WEDDNG, FAMILY_RELATION, FAMILY_ORGANISATION,FAMILY_BLOOD,FAMILY_MEMBER_PARISH,FAMILY_MEMBER_PHONE2,FAMILY_MEMBER_LANDPHONE1,FAMILY_MEMBER_LANDPHONE2};
		// Suffix match on FAMILY_WEDDNG, with the same columns and order as queue_date.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_FAMILY, columns,FAMILY_WEDDNG + " LIKE ?",
				new String[] { "%" + date }, null,
				null, FAMILY_MEMBER_NAME + " ASC");
		return c;
	}

	//TO GET THE DATES OF ANNIVERSARIES OF THE MEMBERS
	public Cursor qet_mem_anniversary() {
		String[] columns = new String[] {ID,HOF_ID,MEMBER_WEDDING};
		// Every non-empty member wedding value, with ID and hof_id, in member-name order.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_MEMBERS, columns,MEMBER_WEDDING + " <> ''",
				null, null,
				null, NAME + " ASC");
		return c;
	}

	//TO GET THE DATES OF ANNIVERSARIES OF THE FAMILY
	public Cursor qet_fam_anniversary() {
		String[] columns = new String[] {ID,HOF_ID,FAMILY_WEDDNG};
		// Every non-empty family wedding value, with ID and hof_id, in family-name order.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_FAMILY, columns,FAMILY_WEDDNG + " <> ''",
				null, null,
				null, FAMILY_MEMBER_NAME + " ASC");
		return c;
	}
	//TO DELETE ALL THE ROWS OF THE FAMILY TABLE
	public int Delete_Family() {
		// No where clause, so every FAMILY row is removed, whichever member it belongs to.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_FAMILY,null,null);
	}

	//TO DELETE THE FAMILY MEMBER WITH THE GIVEN FAMILY MEMBER ID
	public int Delete_Family_member(int family_mem_id) {
		// Removes the rows whose family_mem_id matches, compared through the column's integer
		// affinity.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_FAMILY,FAMILY_ID+"='"+family_mem_id+ "'",null);
	}

	//INSERTING DATABASE INTO SPECIAL OCCASIONS
	public long insert_speciloccasion(String tittle, String readings) {
		// Stores a title and its readings. Nothing stops several rows from sharing a title.
		ContentValues values = new ContentValues();
		values.put(TITTLE, tittle);
		values.put(READINGS, readings);
		return sqLiteDatabase.insert(MYDATABASE_TABLE_SPECIALOCCASION, null, values);
	}

	//DELETE ALL THE SPECIAL OCCASIONS IN THE DATABASE
	public int Delete_SpecialOccasion() {
		// Empties SPECIALOCCASION, whose rows have no id of their own besides the autoincrement
		// key.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_SPECIALOCCASION, null, null);
	}

	//RETRIEVING SPECIAL OCCASION
	public Cursor get_specialoccasions() {
		String[] columns = new String[] { TITTLE };
		// GROUP BY TITTLE lists each title once in ascending order, even when several rows share
		// it.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_SPECIALOCCASION, columns, null,
				null, TITTLE, null, TITTLE + " ASC");
		return c;
	}

	//RETRIEVE THE READINGS OF THE SPECIFIC SPECIAL OCCASION
	public Cursor get_specialoccasions(String title) {
		String[] columns = new String[] { TITTLE,READINGS };
		// Exact match on title; String.valueOf turns a null title into the text "null". The cursor
		// holds every row with that title, in no set order.
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_SPECIALOCCASION,
				columns, TITTLE + "= ?", new String[] { String.valueOf(title) },
				null, null, null);
		return c;
	}

	//INSERTING INTO COMMITTEE TABLE
	public long insertCommittee(int mem_id, String name, String phone,
			int cat_id, String cat_name, int cat_pos_id, String cat_pos_name,
			String parish_mem_id, String parish_hof_id,
			String parish_mem_type, int sort_order, int pos_sort_order) {
		// Sets every committee column except ID, including both sort orders that
		// getCommitteeMembers sorts by.
		ContentValues values = new ContentValues();
		values.put(COMMITTEE_MEM_ID, mem_id);
		values.put(COMMITTEE_MEM_NAME, name);
		values.put(COMMITTEE_MEM_PHONE, phone);
		values.put(COMMITTEE_CAT_ID, cat_id);
		values.put(COMMITTEE_CAT_SORT_ORDER, sort_order);
		values.put(COMMITTEE_CAT_NAME, cat_name);
		values.put(COMMITTEE_CAT_POS_ID, cat_pos_id);
		values.put(COMMITTEE_CAT_POS_SORT_ORDER, pos_sort_order);
		values.put(COMMITTEE_CAT_POS_NAME, cat_pos_name);
		values.put(PARISH_MEM_ID, parish_mem_id);
		values.put(PARISH_HOF_ID, parish_hof_id);
		values.put(PARISH_MEM_TYPE, parish_mem_type);
		// Returns the new row ID, or -1 if SQLite rejects the row.
		return sqLiteDatabase.insert(MYDATABASE_TABLE_COMMITTEE, null, values);
	}

	//TO UPDATE THE DATA IN TABLE COMMITTEE
	public long updateCommittee(int mem_id, String name, String phone,
			int cat_id, String cat_name, int cat_pos_id, String cat_pos_name,
			String parish_mem_id, String parish_hof_id,
			String parish_mem_type, int sort_order, int pos_sort_order) {
		ContentValues values = new ContentValues();
		values.put(COMMITTEE_MEM_ID, mem_id);
		values.put(COMMITTEE_MEM_NAME, name);
		values.put(COMMITTEE_MEM_PHONE, phone);
		values.put(COMMITTEE_CAT_ID, cat_id);
		values.put(COMMITTEE_CAT_SORT_ORDER, sort_order);
		values.put(COMMITTEE_CAT_NAME, cat_name);
		values.put(COMMITTEE_CAT_POS_ID, cat_pos_id);
		values.put(COMMITTEE_CAT_POS_SORT_ORDER, pos_sort_order);
		values.put(COMMITTEE_CAT_POS_NAME, cat_pos_name);
		values.put(PARISH_MEM_ID, parish_mem_id);
		values.put(PARISH_HOF_ID, parish_hof_id);
		values.put(PARISH_MEM_TYPE, parish_mem_type);
		// Selects rows by committee_mem_id. If several committee rows share that id, all of them
		// are overwritten with these values, and the count is returned.
		return sqLiteDatabase.update(MYDATABASE_TABLE_COMMITTEE, values,
				COMMITTEE_MEM_ID + "='" + mem_id + "'", null);
	}

	//DELETE THE PARTICULAR COMMITTEE MEMBER
	public int delete_Committee(int mem_id) {
		// Deletes every committee row with that committee_mem_id and returns how many were
		// removed.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_COMMITTEE,COMMITTEE_MEM_ID+"='"+ mem_id + "'", null);
	}

	//TO RETRIEVE THE DISTINCT COMMITTEE NAME 
	public Cursor getDistinctCommittee() {
		String[] columns = new String[] { COMMITTEE_CAT_NAME };
		// One row per category name, in no set order; the category sort order plays no part here.
		Cursor c = sqLiteDatabase.query(true,
				MYDATABASE_TABLE_COMMITTEE, columns, null, null,COMMITTEE_CAT_NAME, null, null, null);
		return c;
	}

	//TO RETRIEVE THE VARIOUS COMMITTEE MEMBERS 
	public Cursor getCommitteeMembers() {
		String[] columns = new String[] { ID, COMMITTEE_MEM_ID,
				COMMITTEE_MEM_NAME, COMMITTEE_MEM_PHONE, COMMITTEE_CAT_ID,
				COMMITTEE_CAT_NAME, COMMITTEE_CAT_POS_ID,
				COMMITTEE_CAT_POS_NAME, PARISH_MEM_ID, PARISH_HOF_ID,
				PARISH_MEM_TYPE };
		// Sorted by category sort order, then by position sort order within the category. Rows
		// that tie on both come back in no set order.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_COMMITTEE, columns, null, null,
				null, null, COMMITTEE_CAT_SORT_ORDER + " ASC,"
						+ COMMITTEE_CAT_POS_SORT_ORDER + " ASC");
		return c;
	}

	//To insert data into the LECTIONARY table
	public long insert_lectionary(String month, String date, String tittle,
			String lesson1, String lesson2, String gospel1, String gospel2,
			String reading1, String reading2) {
		// Sets the month, date and title plus two lessons, gospels and readings. The LECTIONARY
		// readers order the rows by the ID assigned here.
		ContentValues values = new ContentValues();
		values.put(MONTH, month);
		values.put(DATE, date);
		values.put(TITTLE, tittle);
		values.put(LESSON1, lesson1);
		values.put(LESSON2, lesson2);
		values.put(GOSPEL1, gospel1);
		values.put(GOSPEL2, gospel2);
		values.put(READING1, reading1);
		values.put(READING2, reading2);
		// Returns the new row ID or -1.
		return sqLiteDatabase.insert(MYDATABASE_TABLE_LECTIONARY, null, values);
	}

	// TO DELETE THE LECTIONARY DATABASE
	public int delete_lectionary() {
		// Empties LECTIONARY. AUTOINCREMENT does not reuse IDs, so rows inserted afterwards get
		// higher IDs, and the ID-ordered readers keep insertion order.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_LECTIONARY, null, null);
	}

	// TO INSERT THE PARISH DATABASES
	public long insert_parish(int id, String priest_name, String priest_photo,String parish_name, 
			String parish_address, String parish_image, String parish_email,
			String parish_phone1, String parish_phone2,
			String last_modified, String parish_vicar_addr,
			String parish_vicar_email1, String parish_vicar_phone1,
			String parish_vicar_phone2,
			String parish_assist_vicar_name, String parish_assist_vicar_photo,
			String parish_assist_vicar_addr,
			String parish_assist_vicar_email1,
			String parish_assist_vicar_phone1,
			String parish_assist_vicar_phone2 ,
			String parish_vicar_email2 ,
			String parish_vicar_landphone1,
			String parish_vicar_landphone2 ,
			String parish_assist_vicar_email2 ,
			String parish_assist_vicar_landphone1 ,
			String parish_assist_vicar_landphone2 ,
			String parish_phone_landphone1 ,
			String parish_phone_landphone2
			) {

		// The parameters arrive in a different order from the columns; this block maps each one by
		// name, so changing the signature means checking every put below.
		ContentValues values = new ContentValues();
		values.put(PARISH_ID, id);
		values.put(PRIEST_NAME, priest_name);
		values.put(PRIEST_PHOTO, priest_photo);
		values.put(PARISH_VICAR_ADDR, parish_vicar_addr);
		values.put(PARISH_VICAR_EMAIL1, parish_vicar_email1);
		values.put(PARISH_VICAR_EMAIL2, parish_vicar_email2);
		values.put(PARISH_VICAR_PHONE1, parish_vicar_phone1);
		values.put(PARISH_VICAR_PHONE2, parish_vicar_phone2);
		values.put(PARISH_VICAR_LANDPHONE1, parish_vicar_landphone1);
		values.put(PARISH_VICAR_LANDPHONE2, parish_vicar_landphone2);
		values.put(PARISH_ASSIST_VICAR_NAME, parish_assist_vicar_name);
		values.put(PARISH_ASSIST_VICAR_PHOTO, parish_assist_vicar_photo);
		values.put(PARISH_ASSIST_VICAR_ADDR, parish_assist_vicar_addr);
		values.put(PARISH_ASSIST_VICAR_EMAIL1, parish_assist_vicar_email1);
		values.put(PARISH_ASSIST_VICAR_EMAIL2, parish_assist_vicar_email2);
		values.put(PARISH_ASSIST_VICAR_PHONE1, parish_assist_vicar_phone1);
		values.put(PARISH_ASSIST_VICAR_PHONE2, parish_assist_vicar_phone2);
		values.put(PARISH_ASSIST_VICAR_LANDPHONE1, parish_assist_vicar_landphone1);
		values.put(PARISH_ASSIST_VICAR_LANDPHONE2, parish_assist_vicar_landphone2);
		values.put(PARISH_NAME, parish_name);
		values.put(PARISH_ADDRESS, parish_address);
		values.put(PARISH_IMAGE, parish_image);
		values.put(PARISH_EMAIL, parish_email);
		// parish_phone1 fills PARISH_PHONE and parish_phone2 fills PARISH_PHONE1; the two landline
		// parameters, which come last in the signature, fill PARISH_LANDLINE1 and
		// PARISH_LANDLINE2.
		values.put(PARISH_PHONE, parish_phone1);
		values.put(PARISH_PHONE1, parish_phone2);		
		values.put(PARISH_LANDLINE1, parish_phone_landphone1);
		values.put(PARISH_LANDLINE2, parish_phone_landphone2);		
		values.put(PARISH_MODIFIED, last_modified);

		// Returns the new row ID or -1. parish_id is not unique, so a second insert with the same
		// id adds a second row, which get_Parish also returns.
		return sqLiteDatabase.insert(MYDATABASE_TABLE_PARISH, null, values);
	}
	

	/**
	 * Stores a message under its own id together with a parish id. P_id is an int, though the
	 * column is declared string.
	 */
	public long insert_message(int id, String message, String last_modified, int P_id) {

		ContentValues values = new ContentValues();
		values.put(ACHANS_MESSAGE_ID, id);
		values.put(ACHANS_MESSAGE_CONTENT, message);
		values.put(ACHANS_MESSAGE_MODIFIED, last_modified);
		values.put(PARISH_ID, P_id);
		return sqLiteDatabase.insert(MYDATABASE_TABLE_ACHANS_MESSAGES, null, values);	
	}

	// DELETE THE MESSAGE IN THE DATABASE CORRESPONDING TO THE PARTICULAR MESSAGE ID 
	public int delete_message(int id) {
		// Deletes every row with that message_id and returns how many were removed.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_ACHANS_MESSAGES,
				ACHANS_MESSAGE_ID + "='" + id + "'", null);
	}

	/**
	 * Deletes every PARISH row with that parish_id and returns the count.
	 */
	public int delete_parish(int id) {
		return sqLiteDatabase.delete(MYDATABASE_TABLE_PARISH,PARISH_ID + "='" + id + "'",
				null);
	}

	public Cursor Get_Lectionary_Month() {
		String[] columns = new String[] { MONTH };
		// GROUP BY MONTH lists each month once. ORDER BY ID uses the ID that SQLite takes from one
		// row of each group, so months follow insertion order when each month's rows were inserted
		// together.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_LECTIONARY, columns, null,
				null, MONTH, null, ID + " ASC");
		return c;
	}

	/**
	 * Selects rows by message_id and rewrites all four fields. It returns the number of rows
	 * changed, as a long.
	 */
	public long update_message(int id, String message, String last_modified , int P_id) {
		ContentValues values = new ContentValues();
		values.put(ACHANS_MESSAGE_ID, id);
		values.put(ACHANS_MESSAGE_CONTENT, message);
		values.put(ACHANS_MESSAGE_MODIFIED, last_modified);
		values.put(PARISH_ID, P_id);
		return sqLiteDatabase.update(MYDATABASE_TABLE_ACHANS_MESSAGES, values,
				ACHANS_MESSAGE_ID + "='" + id + "'", null);
	}

	// RETRIEVING THE MESSAGE DETAILS FROM THE DATABASES
	public Cursor getachenMessage() {

		// Five columns including the autoincrement ID; get_message returns the other four without
		// it. Rows come back in no set order.
		String[] columns = new String[] { ID, ACHANS_MESSAGE_ID,
				ACHANS_MESSAGE_CONTENT, ACHANS_MESSAGE_MODIFIED, PARISH_ID };
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_ACHANS_MESSAGES, columns, null, null, null,
				null, null);
		return c;
	}

	/**
	 * Maps its parameters to columns in the same way as insert_parish, including the PARISH_PHONE
	 * and PARISH_PHONE1 swap of digits, and applies them to every row with that parish_id.
	 */
	public long update_parish(int id, String priest_name, String priest_photo,String parish_name, 
			String parish_address, String parish_image, String parish_email,
			String parish_phone1, String parish_phone2,String last_modified,String parish_vicar_addr, 
			String parish_vicar_email1, String parish_vicar_phone1,String parish_vicar_phone2, 
			String parish_assist_vicar_name,String parish_assist_vicar_photo,String parish_assist_vicar_addr,
			String parish_assist_vicar_email1,String parish_assist_vicar_phone1,
			String parish_assist_vicar_phone2,String parish_vicar_email2, 
			String parish_vicar_landphone1,	String parish_vicar_landphone2 ,
			String parish_assist_vicar_email2 , 
			String parish_assist_vicar_landphone1, 
			String parish_assist_vicar_landphone2 , 
			String parish_phone_landphone1 , 
			String parish_phone_landphone2) {
		ContentValues values = new ContentValues();
		values.put(PARISH_ID, id);
		values.put(PRIEST_NAME, priest_name);
		values.put(PRIEST_PHOTO, priest_photo);
		values.put(PARISH_VICAR_ADDR, parish_vicar_addr);
		values.put(PARISH_VICAR_EMAIL1, parish_vicar_email1);
		values.put(PARISH_VICAR_EMAIL2, parish_vicar_email2);
		values.put(PARISH_VICAR_PHONE1, parish_vicar_phone1);
		values.put(PARISH_VICAR_PHONE2, parish_vicar_phone2);
		values.put(PARISH_VICAR_LANDPHONE1, parish_vicar_landphone1);
		values.put(PARISH_VICAR_LANDPHONE2, parish_vicar_landphone2);
		values.put(PARISH_ASSIST_VICAR_NAME, parish_assist_vicar_name);
		values.put(PARISH_ASSIST_VICAR_PHOTO, parish_assist_vicar_photo);
		values.put(PARISH_ASSIST_VICAR_ADDR, parish_assist_vicar_addr);
		values.put(PARISH_ASSIST_VICAR_EMAIL1, parish_assist_vicar_email1);
		values.put(PARISH_ASSIST_VICAR_EMAIL2, parish_assist_vicar_email2);
		values.put(PARISH_ASSIST_VICAR_PHONE1, parish_assist_vicar_phone1);
		values.put(PARISH_ASSIST_VICAR_PHONE2, parish_assist_vicar_phone2);
		values.put(PARISH_ASSIST_VICAR_LANDPHONE1, parish_assist_vicar_landphone1);
		values.put(PARISH_ASSIST_VICAR_LANDPHONE2, parish_assist_vicar_landphone2);
		values.put(PARISH_NAME, parish_name);
		values.put(PARISH_ADDRESS, parish_address);
		values.put(PARISH_IMAGE, parish_image);
		values.put(PARISH_EMAIL, parish_email);
		values.put(PARISH_PHONE, parish_phone1);
		values.put(PARISH_PHONE1, parish_phone2);		
		values.put(PARISH_LANDLINE1, parish_phone_landphone1);
		values.put(PARISH_LANDLINE2, parish_phone_landphone2);		
		values.put(PARISH_MODIFIED, last_modified);
		// Returns the number of PARISH rows changed, 0 when the id is absent; no row is added in
		// that case.
		return sqLiteDatabase.update(MYDATABASE_TABLE_PARISH, values,PARISH_ID + "='" + id + "'", null);
	}

	// RETRIEVING THE PARISH DETAILS FROM THE DATABASE TABLE PARISH
	public Cursor get_Parish() {
		// ID comes first and parish_id is not returned. The order differs from insert_parish's
		// parameter order, so readers must follow this list.
		String[] columns = new String[] { ID, PRIEST_NAME, PRIEST_PHOTO,PARISH_NAME, PARISH_ADDRESS, PARISH_IMAGE,
				PARISH_EMAIL, PARISH_PHONE, PARISH_PHONE1, PARISH_MODIFIED, PARISH_VICAR_ADDR, 
				PARISH_VICAR_EMAIL1, PARISH_VICAR_PHONE1,PARISH_VICAR_PHONE2, PARISH_ASSIST_VICAR_NAME,
				PARISH_ASSIST_VICAR_PHOTO, PARISH_ASSIST_VICAR_ADDR,PARISH_ASSIST_VICAR_EMAIL1
				,PARISH_ASSIST_VICAR_PHONE1,PARISH_ASSIST_VICAR_PHONE2,PARISH_VICAR_EMAIL2,PARISH_VICAR_LANDPHONE1,PARISH_VICAR_LANDPHONE2,
				PARISH_ASSIST_VICAR_EMAIL2 , PARISH_ASSIST_VICAR_LANDPHONE1, PARISH_ASSIST_VICAR_LANDPHONE2 , 
				PARISH_LANDLINE1 , PARISH_LANDLINE2
		};
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null,
				null, null, null, null);
		return c;
	}
	
	// RETRIEVING THE PARISH PHONE DETAILS FROM THE DATABASE TABLE PARISH
	public Cursor get_Parish_phone() {
		// Both parish phones from every PARISH row, in no set order.
		String[] columns = new String[] {PARISH_PHONE, PARISH_PHONE1};
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null,
				null, null, null, null);
		return c;
	}
	
	// RETRIEVING THE PARISH LAND LINE DETAILS FROM THE DATABASE TABLE PARISH
	public Cursor get_Parish_landline() {
		// Both parish landlines from every PARISH row, in no set order.
		String[] columns = new String[] { PARISH_LANDLINE1, PARISH_LANDLINE2};
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null,
				null, null, null, null);
		return c;	}
	
	// RETRIEVING THE PRIEST'S PHONE DETAILS FROM THE DATABASE TABLE PARISH
	public Cursor get_Priest_phone() {
		// Both vicar mobile numbers from every PARISH row, in no set order.
		String[] columns = new String[] {PARISH_VICAR_PHONE1, PARISH_VICAR_PHONE2};
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null,
				null, null, null, null);
		return c;	}

	
	// RETRIEVING THE PRIEST'S LANDLINE DETAILS FROM THE DATABASE TABLE PARISH
	public Cursor get_Priest_landline() {
		// Both vicar landlines from every PARISH row, in no set order.
		String[] columns = new String[] {PARISH_VICAR_LANDPHONE1, PARISH_VICAR_LANDPHONE2};
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null,
				null, null, null, null);
		return c;	}
	

	/**
	 * The same rows as getachenMessage but without the ID column, so column indexes shift down by
	 * one.
	 */
	public Cursor get_message() {

		String[] columns = new String[] { ACHANS_MESSAGE_ID,
				ACHANS_MESSAGE_CONTENT, ACHANS_MESSAGE_MODIFIED, PARISH_ID };
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_ACHANS_MESSAGES, columns, null, null, null,
				null, null);
		return c;
	}
	public Cursor  Get_Lectionary_Weeks(String month) {

		String[] columns = new String[] { DATE, TITTLE, LESSON1, LESSON2, GOSPEL1, GOSPEL2, READING1, READING2 };
		// Exact match on month, ordered by ID so that weeks come back in the order they were
		// inserted. String.valueOf turns a null month into "null".
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_LECTIONARY, columns, MONTH + "= ?",
				new String[] { String.valueOf(month) }, null, null, ID + " ASC");
		return c;
	}
	
	//TO INSERT THE CHURCH HISTORY
	public long insert_history(int id, String message, String last_modified, int P_id) {

		// P_id goes into church_hist_parish_id, which is declared string.
		ContentValues values = new ContentValues();
		values.put(CHURCH_HIST_ID, id);
		values.put(CHURCH_HIST_CONTENT, message);
		values.put(CHURCH_HIST_LAST_MODIFIED, last_modified);
		values.put(CHURCH_HIST_PARISH_ID, P_id);
		// Returns the new row ID or -1.
		return sqLiteDatabase.insert(MYDATABASE_TABLE_CHURCH_HISTORY, null, values);	
	}
	
	//TO UPDATE THE CHURCH HISTORY
	public long update_history(int id, String message, String last_modified , int P_id) {
		ContentValues values = new ContentValues();
		values.put(CHURCH_HIST_ID, id);
		values.put(CHURCH_HIST_CONTENT, message);
		values.put(CHURCH_HIST_LAST_MODIFIED, last_modified);
		values.put(CHURCH_HIST_PARISH_ID, P_id);
		// Selects rows by church_hist_id, rewrites all four fields and returns the count changed.
		return sqLiteDatabase.update(MYDATABASE_TABLE_CHURCH_HISTORY, values,
				CHURCH_HIST_ID + "='" + id + "'", null);
	}
	
	// DELETE THE CHURCH HISTORY CORRESPONDING TO THE PARTICULAR HISTORY ID
	public int delete_history(int id) {
		// Deletes every history row with that church_hist_id.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_CHURCH_HISTORY,
				CHURCH_HIST_ID + "='" + id + "'", null);
	}
	
	// RETRIEVING THE CHURCH HISTORY FROM THE DATABASES
	public Cursor get_history() {

		// Four columns without the autoincrement ID, in no set order.
		String[] columns = new String[] { CHURCH_HIST_ID,
				CHURCH_HIST_CONTENT, CHURCH_HIST_LAST_MODIFIED, CHURCH_HIST_PARISH_ID };
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_CHURCH_HISTORY, columns, null, null, null,
				null, null);
		return c;
	}

	// RETRIEVING THE FAMILY DETAILS
	public Cursor getFamilyMember(int family_mem_id) {
		// Eleven columns. The second phone and the landlines are not included here, unlike in
		// get_allFamily.
		String[] columns = new String[] { FAMILY_ID, HOF_ID,
				FAMILY_MEMBER_NAME, FAMILY_MEMBER_BIRTHDAY,
				FAMILY_MEMBER_PHONE1, FAMILY_HOUSE_NAME, FAMILY_WEDDNG,
			FAMILY_RELATION, FAMILY_ORGANISATION, FAMILY_BLOOD,
			FAMILY_MEMBER_PARISH };
		// Exact match on family_mem_id; the bound text converts through the column's integer
		// affinity.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_FAMILY, columns, FAMILY_ID + " = ?",
				new String[] { String.valueOf(family_mem_id) }, null, null,
				null);
		return c;
	}

	//RETRIEVING THE DETAILS OF ALL THE FAMILY MEMBERS AS PER THE HOF_ID
	public Cursor get_allFamily(int hof_id) {
		String[] columns = new String[] { FAMILY_ID, HOF_ID,
				FAMILY_MEMBER_NAME, FAMILY_MEMBER_BIRTHDAY,
				FAMILY_MEMBER_PHONE1, FAMILY_HOUSE_NAME, FAMILY_WEDDNG,
				FAMILY_RELATION, FAMILY_ORGANISATION, FAMILY_BLOOD,
				FAMILY_MEMBER_PARISH, FAMILY_MEMBER_PHONE1, FAMILY_MEMBER_PHONE2, FAMILY_MEMBER_LANDPHONE1,FAMILY_MEMBER_LANDPHONE2};
		// Every family row for hof_id, ordered by birthday. Because of NUMERIC affinity,
		// numeric-looking birthdays sort before text ones, and NULLs sort first.
		Cursor c = sqLiteDatabase.query(
				MYDATABASE_TABLE_FAMILY, columns, HOF_ID + " = ?",
				new String[] { String.valueOf(hof_id) }, null, null,
				FAMILY_MEMBER_BIRTHDAY + " ASC");
		return c;
	}

	//INSERTING THE KEY AND THE VALUES TO THE DATABASE
	public long insert_parish_mapindex(String key, String value) {
		// Adds a key-value row without checking whether the key already exists.
		ContentValues values = new ContentValues();
		values.put(KEY, key);
		values.put(VALUE, value);
		// Returns the new row ID or -1. With duplicate keys, update_parish_mapindex later changes
		// all of them at once.
		return sqLiteDatabase.insert(MYDATABASE_TABLE_parishmapIndex, null, values);
	}

	//INSERTING THE NEWS DETAILS INTO THE DATABASE TABLE NEWS EVENTS
	public long insert_news(int news_id, String news_date, String news_title,
			String news_url, String last_updated, String news_time) {
		// news_url is stored in the news_content column that NEWS_URL names.
		ContentValues values = new ContentValues();
		values.put(NEWS_ID, news_id);
		values.put(NEWS_DATE, news_date);
		values.put(NEWS_TITLE, news_title);
		values.put(NEWS_URL, news_url);
		values.put(NEWS_TIME_STAMP, news_time);
		values.put(NEWS_LAST_UPDATED, last_updated);
		// Returns the new row ID or -1. news_id is not unique, so repeated inserts create
		// duplicate rows.
		return sqLiteDatabase.insert(MYDATABASE_TABLE_NEWS_EVENTS, null, values);
	}

	//UPDATE THE NEWS BY NEWS ID IN TABLE NEWS EVENTS
	public long update_news(int news_id, String news_date, String news_title,
			String news_url, String last_updated, String news_time) {
		ContentValues values = new ContentValues();
		values.put(NEWS_ID, news_id);
		values.put(NEWS_DATE, news_date);
		values.put(NEWS_TITLE, news_title);
		values.put(NEWS_URL, news_url);
		values.put(NEWS_TIME_STAMP, news_time);
		values.put(NEWS_LAST_UPDATED, last_updated);
		// Selects rows by news_id, rewrites every field and returns the count changed.
		return sqLiteDatabase.update(MYDATABASE_TABLE_NEWS_EVENTS, values,
				NEWS_ID + "='" + news_id + "'", null);
	}

	//TO DELETE THE NEWS EVENTS FROM THE DATABASES
	public int delete_news(int news_id) {
		// Deletes every row with that news_id and returns how many were removed.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_NEWS_EVENTS,
				NEWS_ID + "='" + news_id + "'", null);
	}

	//RETRIEVE THE NEWS EVENTS FROM THE DATABASE
	public Cursor get_news() {
		String[] columns = new String[] { ID, NEWS_ID, NEWS_DATE,
				NEWS_TITLE, NEWS_URL, NEWS_TIME_STAMP, NEWS_LAST_UPDATED };
		// Every news row, with the largest news_time_stamp first; see NEWS_TIME_STAMP for how
		// those values compare.
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_NEWS_EVENTS,
				columns, null, null, null, null, NEWS_TIME_STAMP + " DESC");
		return c;
	}

	//GET THE NEWS DETAILS FROM THE DATABASE NEWS EVENTS BY NEWS ID
	public Cursor getnewsById (int news_id) {
		String[] columns = new String[] { ID, NEWS_ID, NEWS_DATE,
				NEWS_TITLE, NEWS_URL, NEWS_TIME_STAMP, NEWS_LAST_UPDATED };
		// news_id is compared as quoted text, which the integer affinity of the column converts.
		// Duplicate ids return several rows.
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_NEWS_EVENTS,
				columns, NEWS_ID + "= '" + news_id + "'", null, null, null,
				null);
		return c;
	}
	
	//TO UPDATE THE VALUES OF THE PARISHMAP INDEX CORRESPONDING TO THE KEY
	public long update_parish_mapindex(String key, String value) {
		ContentValues values = new ContentValues();
		values.put(KEY, key);
		values.put(VALUE, value);
		// The key is bound as an argument. KEY is written back with the same value, so only VALUE
		// actually changes. The count of changed rows is returned, 0 when the key is absent, and
		// in that case nothing is added.
		return sqLiteDatabase.update(MYDATABASE_TABLE_parishmapIndex, values, KEY + " = ?", new String[] { String.valueOf(key) });
	}
	
	//RETRIEVING THE VALUES OF THE TABLE PARISHMAP INDEX
	public Cursor get_ParishMapIndex() {
		String[] columns = new String[] { KEY, VALUE };
		// Every key-value pair, in no set order.
		Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_parishmapIndex, columns,null, null, null, null, null);
		return c;
	}

	//TO DELETE ALL THE ROWS OF THE TABLE PARISHMAP INDEX
	public int Delete_parishIndex() {
		// Empties parishmap_index.
		return sqLiteDatabase.delete(MYDATABASE_TABLE_parishmapIndex, null, null);
	}

	//FUNCTION FOR THE CONVESION OF DEGREES TO RADIANS
	public static double deg2rad(double deg) {
		// Multiplies by π/180: an input of 180 gives π, and 30 gives about 0.5236.
		return (deg * Math.PI / 180.0);
	}
}
