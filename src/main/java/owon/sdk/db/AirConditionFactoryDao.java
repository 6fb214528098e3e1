/*
 * Reads air conditioner makers, models and brands from the bundled SQLite database as
 * AirConditionFactoryBean lists. The constructor opens the database through AirConditionHelper and
 * rewrites two data entries. Every query then uses that one shared connection until close is
 * called.
 */
package owon.sdk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.entity.AirConditionFactoryBean;

public class AirConditionFactoryDao {
	/**
	 * Opened once in the constructor and shared by every query; after close the queries can no
	 * longer use it.
	 */
	AirConditionHelper dbm;
	SQLiteDatabase database;
	
	Context mContext;
	
	String tableName = "air_condition";

	public AirConditionFactoryDao(Context context) {
		mContext = context;
		dbm = new AirConditionHelper(context);
		database = dbm.openDatabase();
		
		//Sansung 改为 Samsung
		database.execSQL("UPDATE air_condition SET factoryName=replace(factoryName,'Sansung','Samsung')");
		// Both corrections run on each construction but change nothing after the first, since no
		// Sansung text or SAMSUNG brand row remains. SQLite compares text case-sensitively by
		// default, so only rows spelled exactly SAMSUNG are deleted.
		database.execSQL("DELETE FROM airConditionBrand WHERE brand='SAMSUNG'");
	}

	public List<String> getFactoryNameList() {
		List<String> branchList = new ArrayList<String>();

		// The first argument asks for DISTINCT, so each factory name appears once; with no ORDER
		// BY the order is whatever SQLite returns.
		Cursor c = database.query(true, tableName, new String[] { "factoryName" }, null, null, null, null, null, null);
		while (c.moveToNext()) {
			String name = c.getString(c.getColumnIndex("factoryName"));
			branchList.add(name);
		}
		c.close();
		
		return branchList;
	}
	
	public List<AirConditionFactoryBean> getSelectListByFactoryName(String name) {
		List<AirConditionFactoryBean> list = new ArrayList<>();
		Cursor c = database.rawQuery("select * from air_condition where factoryName = ?", new String[] { name});
		while (c.moveToNext()) {
			AirConditionFactoryBean bean = new AirConditionFactoryBean();
			bean.setCode(c.getInt(c.getColumnIndex("code")));
			bean.setAirconModel(c.getString(c.getColumnIndex("airconModel")));
			bean.setFactoryName(c.getString(c.getColumnIndex("factoryName")));
			bean.setRemoteModel(c.getString(c.getColumnIndex("remoteModel")));
			list.add(bean);
		}
		c.close();
		
		return list;
	}
	
	public List<AirConditionFactoryBean> getSelectListByRemoteModel(String remoteModel) {
		List<AirConditionFactoryBean> list = new ArrayList<>();
		Cursor c = database.rawQuery("select * from air_condition where remoteModel = ?", new String[] { remoteModel});
		// moveToFirst, rather than a loop, reads only the first matching row, so the list holds
		// one bean, or none when the model is unknown.
		if (c.moveToFirst()) {
			AirConditionFactoryBean bean = new AirConditionFactoryBean();
			bean.setCode(c.getInt(c.getColumnIndex("code")));
			bean.setAirconModel(c.getString(c.getColumnIndex("airconModel")));
			bean.setFactoryName(c.getString(c.getColumnIndex("factoryName")));
			bean.setRemoteModel(c.getString(c.getColumnIndex("remoteModel")));
			list.add(bean);
		}
		c.close();
		return list;
	}

	public void close() {
		if (database != null) {
			database.close();
		}
	}
	
	public List<AirConditionFactoryBean> getBrand() {
		List<AirConditionFactoryBean> list = new ArrayList<>();
		Cursor c = database.rawQuery("select * from airConditionBrand", null);
		while (c.moveToNext()) {
			AirConditionFactoryBean bean = new AirConditionFactoryBean();
			// Reads the airConditionBrand table: BrandNum fills code and Brand fills factoryName,
			// while airconModel and remoteModel stay unset.
			bean.setCode(c.getInt(c.getColumnIndex("BrandNum")));
			bean.setFactoryName(c.getString(c.getColumnIndex("Brand")));
			list.add(bean);
		}
		c.close();
		
		return list;
	}
}
