/*
 * Keeps the app's local SQLite database file and its table layout, one table per kind of device
 * plus tables for the hub config, log entries, camera channels, records, icons and a combined
 * device table. SQLiteOpenHelper compares the version stored in the file with DATABASE_VERSION on
 * first open. It calls onCreate for a file with no version, and onUpgrade when the stored version
 * is lower. Every upgrade path ends by calling onCreate and emptying the device, log and camera
 * tables, so an upgraded file ends with the same set of tables as a fresh one.
 */
package owon.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Only the two lifecycle callbacks are overridden; reads and writes go through the database that
 * SQLiteOpenHelper returns from getReadableDatabase or getWritableDatabase.
 */
public class DBHelper extends SQLiteOpenHelper{

	/**
	 * SQLiteOpenHelper keeps this number in the file's user_version. A file at any lower number is
	 * passed to onUpgrade on open, so raising it needs a matching case there.
	 */
	private static final int DATABASE_VERSION = 15;  
	/**
	 * A relative name, so the file lives in the app's own database directory, and an existing file
	 * of that name is reused rather than recreated.
	 */
	private static final String DATABASE_NAME = "owon_info.db";

	/**
	 * Opens nothing yet. The file is opened, and onCreate or onUpgrade run, on the first
	 * getReadableDatabase or getWritableDatabase call. A null factory means the default cursor
	 * class is used.
	 */
	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * SQLiteOpenHelper runs this inside a transaction, so if one statement throws, none of the
	 * tables are kept. Every statement says "if not exists", which lets onUpgrade call this again
	 * on a file that already holds most of these tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// "id integer primary key" makes id an alias of SQLite's rowid, so an insert that leaves
		// id out gets one more than the largest existing id.
		db.execSQL("create table if not exists x3_config_info(id integer primary key,device_id varchar,net_work integer,is_default integer,name varchar)");
		// Declared types only set SQLite column affinity: varchar gives TEXT, integer and int give
		// INTEGER, double gives REAL. Writing 21.5 into coolTemper stores a real, while writing
		// "21.5" into mode stores text.
		db.execSQL("create table if not exists info_501(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,holdDuration integer,working varchar,fanMode varchar,system varchar,mode varchar,coolTemper double,heatTemper double,humidity integer,currentTemper double,temperUnit int,isNew int)");
		db.execSQL("create table if not exists info_201(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,currentTemper double,heatTemper double,coolTemper double,system varchar,power varchar,swing varchar,status int, pairCode int, group1isStudy int, group2isStudy int, group3isStudy int, group4isStudy int,isNew int)");
		db.execSQL("create table if not exists info_light(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,switchgear varchar,switchgearBuf varchar,isNew int,brightness integer,colortemp integer,profileId integer)");
		db.execSQL("create table if not exists info_smartplug(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,switchgear varchar,power double,switchgearBuf varchar,sumPower double,isNew int)");
		db.execSQL("create table if not exists info_smoke(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");
		db.execSQL("create table if not exists info_motion(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");
		db.execSQL("create table if not exists info_door(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");
		// "long" contains none of the affinity keywords, so startTime gets NUMERIC affinity; a
		// value of 1000 is still stored as an integer.
		db.execSQL("create table if not exists info_siren(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,option int,duration int,zoneStatus int,startTime long,isNew int)");
		// Unlike the device tables, ep is an integer here and the row carries its own utc time and
		// arming status.
		db.execSQL("create table if not exists logInfo(id integer primary key,x3Id integer,ieee varchar,ep integer,utc long,name varchar,iasZone integer,status integer,armingStatus integer,messageProcess integer)");
		// ipc_state and ipc_channel_state end this list; onUpgrade adds the same two columns in
		// case 10, so fresh and upgraded files match.
		db.execSQL("create table if not exists ipcInfo(id integer primary key,ipc_channel_num long,ipc_channel_ip varchar,ipc_channel_status int,ipc_channel_cloud int,ipc_channel_name varchar,ipc_channel_no int,ipc_type int,ipc_latitude long,ipc_longitude long,ipc_name varchar,ipc_type_name varchar,ipc_serial varchar,ipc_no long,list_no int,ipc_state int,ipc_channel_state int)");
		db.execSQL("create table if not exists info_water(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");
		db.execSQL("create table if not exists info_gas(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");
		db.execSQL("create table if not exists info_temp(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,temp integer,isNew int)");
		db.execSQL("create table if not exists info_hum(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,hum integer,isNew int)");
		db.execSQL("create table if not exists info_curtain(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,position integer,isNew int)");
		db.execSQL("create table if not exists info_trackplug(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,switchgear varchar,power double,switchgearBuf varchar,sumPower double,isNew int)");
		db.execSQL("create table if not exists info_503(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,localTemp integer,humidity integer,heatTemp integer,coolTemp integer,mode integer,fanMode integer,running integer,runningMode integer,occupancy integer,hold integer,holdDuration integer,displayMode integer,isNew int)");
		db.execSQL("create table if not exists info_plug_ct(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,switchgear varchar,power double,switchgearBuf varchar,sumPower double,isNew int)");
		db.execSQL("create table if not exists info_smartplug_threephase(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,switchgear varchar,power double,switchgearBuf varchar,sumPower double,inspowerone double,sumpowerone double,inspowertwo double,sumpowertwo double,inspowerthree double,sumpowerthree double,divisor double,isNew int)");
		db.execSQL("create table if not exists info_502(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,localTemp integer,humidity integer,heatTemp integer,coolTemp integer,mode integer,fanMode integer,running integer,runningMode integer,occupancy integer,hold integer,holdDuration integer,displayMode integer,isNew int)");
		db.execSQL("create table if not exists info_lock(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,isNew int)");
		db.execSQL("create table if not exists info_sostrigger(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");
		db.execSQL("create table if not exists info_vibration(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");
		db.execSQL("create table if not exists info_illu(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,illumination integer,isNew int)");
		
		
		// recordInfo, icon_info and info_all are left out of the delete list in onUpgrade, so
		// their rows survive an upgrade.
		db.execSQL("create table if not exists recordInfo(id integer primary key,ieee varchar,ep integer,name varchar,zonetype int,status int)");
		db.execSQL("create table if not exists icon_info(id integer primary key,ieee varchar,ep varchar,nameopen varchar,nameclose varchar,namedisconnection varchar)");
		
		// A single wide table holding the columns of every device kind. Temperatures, power sums
		// and divisor are varchar here, where the per-type tables use double. It has a refresh
		// column instead of isNew.
		db.execSQL("create table if not exists info_all(id integer primary key,ieee varchar,ep varchar,deviceType int,name varchar,linkStatus varchar," +
				"iasZone varchar,mode varchar,system varchar,fanMode varchar,working varchar,holdDuration int,currentTemper varchar,heatTemper varchar," +
				"coolTemper varchar,humidity int,displayMode int,status int,pairCode int,power varchar,swing varchar,group1isStudy int, group2isStudy int, " +
				"group3isStudy int, group4isStudy int,switchgear varchar,switchgearBuf varchar,brightness int,colortemp int,profileId int,sumPower varchar," +
				"option int,zoneStatus int,startTime long,position int,running int,runningMode int,occupancy int,hold int,inspowerone varchar,sumpowerone varchar,inspowertwo varchar," +
				"sumpowertwo varchar,inspowerthree varchar,sumpowerthree varchar,divisor varchar,illumination int,refresh int)");
	}

	/**
	 * Runs in the same transaction SQLiteOpenHelper opens for onCreate, and the new version is
	 * written only if it returns without throwing. newVersion is not read; oldVersion alone picks
	 * the starting case.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each step falls through so that all later migrations are applied too
		switch(oldVersion)  {
		// SQLiteOpenHelper sends a file with version 0 to onCreate, not here, so case 0 only
		// shares the path of case 1.
		case 0:
        case 1:
    		// Same statement as in onCreate, so an upgraded info_siren matches a fresh one.
    		db.execSQL("create table if not exists info_siren(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,option int,duration int,zoneStatus int,startTime long,isNew int)");
        case 2:
            // Creates ipcInfo without the two state columns. Starting from version 2, this runs
            // first, then case 10 adds ipc_state and ipc_channel_state, giving the layout onCreate
            // uses.
            db.execSQL("create table if not exists ipcInfo(id integer primary key,ipc_channel_num long,ipc_channel_ip varchar,ipc_channel_status int,ipc_channel_cloud int,ipc_channel_name varchar,ipc_channel_no int,ipc_type int,ipc_latitude long,ipc_longitude long,ipc_name varchar,ipc_type_name varchar,ipc_serial varchar,ipc_no long,list_no int)");
            db.execSQL("create table if not exists info_water(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");
            db.execSQL("create table if not exists info_gas(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");
            db.execSQL("create table if not exists info_temp(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,temp integer,isNew int)");
            db.execSQL("create table if not exists info_hum(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,hum integer,isNew int)");
            // ADD COLUMN has no "if not exists" form. If the column is already there, execSQL
            // throws, the transaction rolls back and the stored version stays as it was. Existing
            // rows get NULL in the new column.
            db.execSQL("ALTER TABLE info_light ADD COLUMN brightness integer");
            db.execSQL("ALTER TABLE info_light ADD COLUMN colortemp integer");
            db.execSQL("ALTER TABLE info_light ADD COLUMN profileId integer");
        // From here down, each step only creates one or more tables with "if not exists", so
        // running a step on a file that already holds that table changes nothing.
        case 3:
            db.execSQL("create table if not exists info_curtain(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,position integer,isNew int)");
        case 4:
            db.execSQL("create table if not exists info_trackplug(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,switchgear varchar,power double,switchgearBuf varchar,sumPower double,isNew int)");
        case 5:
            db.execSQL("create table if not exists info_503(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,localTemp integer,humidity integer,heatTemp integer,coolTemp integer,mode integer,fanMode integer,running integer,runningMode integer,occupancy integer,hold integer,holdDuration integer,displayMode integer,isNew int)");
        case 6:
        	db.execSQL("create table if not exists info_plug_ct(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,switchgear varchar,power double,switchgearBuf varchar,sumPower double,isNew int)");
        case 7:
        	db.execSQL("create table if not exists icon_info(id integer primary key,ieee varchar,ep varchar,nameopen varchar,nameclose varchar,namedisconnection varchar)");
        case 8:
        	db.execSQL("create table if not exists info_smartplug_threephase(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,switchgear varchar,power double,switchgearBuf varchar,sumPower double,inspowerone double,sumpowerone double,inspowertwo double,sumpowertwo double,inspowerthree double,sumpowerthree double,divisor double,isNew int)");
        case 9:
        	db.execSQL("create table if not exists info_502(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,localTemp integer,humidity integer,heatTemp integer,coolTemp integer,mode integer,fanMode integer,running integer,runningMode integer,occupancy integer,hold integer,holdDuration integer,displayMode integer,isNew int)");
        // Files at version 10 or lower reach these two ALTERs, which expect ipcInfo to exist
        // without those columns.
        case 10:
        	db.execSQL("ALTER TABLE ipcInfo ADD COLUMN ipc_state int");
        	db.execSQL("ALTER TABLE ipcInfo ADD COLUMN ipc_channel_state int");
        case 11:
            db.execSQL("create table if not exists info_lock(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,isNew int)");
        case 12:
            db.execSQL("create table if not exists info_sostrigger(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");	
        case 13:
        	db.execSQL("create table if not exists info_vibration(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,status integer,isNew int)");	
        	db.execSQL("create table if not exists info_illu(id integer primary key,ieee varchar,deviceType integer,name varchar,ep varchar,linkStatus int,iasZone varchar,illumination integer,isNew int)");	
        // Every upgrade path ends here. For example, a file at version 12 runs cases 12, 13 and
        // 14: it creates info_sostrigger, info_vibration and info_illu, then empties the tables
        // below. A delete with a null where clause removes all rows but keeps the tables.
        // recordInfo, icon_info and info_all are not in this list and keep their rows; onCreate
        // creates those that the file lacks, as every other table exists by now.
        case 14:
        	// Every statement in onCreate says "if not exists", so this only creates what the file
        	// lacks, such as info_all on a file that never had it; existing tables keep their
        	// columns.
        	onCreate(db);
        	// These are the same 25 tables, in the same order, that onCreate makes in its first
        	// block. Each is emptied on any upgrade, so device lists, logs and camera channels
        	// must be fetched again after one.
        	db.delete("x3_config_info", null, null);
        	db.delete("info_501", null, null);
        	db.delete("info_201", null, null);
        	db.delete("info_light", null, null);
        	db.delete("info_smartplug", null, null);
        	db.delete("info_smoke", null, null);
        	db.delete("info_motion", null, null);
        	db.delete("info_door", null, null);
        	db.delete("info_siren", null, null);
        	db.delete("logInfo", null, null);
        	db.delete("ipcInfo", null, null);
        	db.delete("info_water", null, null);
        	db.delete("info_gas", null, null);
        	db.delete("info_temp", null, null);
        	db.delete("info_hum", null, null);
        	db.delete("info_curtain", null, null);
        	db.delete("info_trackplug", null, null);
        	db.delete("info_503", null, null);
        	db.delete("info_plug_ct", null, null);
        	db.delete("info_smartplug_threephase", null, null);
        	db.delete("info_502", null, null);
        	db.delete("info_lock", null, null);
        	db.delete("info_sostrigger", null, null);
        	db.delete("info_vibration", null, null);
        	db.delete("info_illu", null, null);
        	
        }
	}

}
