/*
 * Holds one process-wide manager, created by init from a Context, that keeps that Context and
 * records the app's internal files directory path in a static field, alongside an empty
 * name-to-SQLiteDatabase map.
 */
package com.misatia.sxpt.Utils.assets;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class AssetsDatabaseManager {

	private static String tag = "AssetsDatabase";
	/** 存储SQLiteDatabase的Map. */
	private Map<String, SQLiteDatabase> databases = new HashMap<String, SQLiteDatabase>();
	/** 存储临时的databasePath. */
	private static String databasesPath = "";
	/** 存储实例 */
	private static AssetsDatabaseManager instance = null;
	/** Assets Databases管理类的上下文环境. */
	private Context context = null;

	/**
	 * 构造函数.
	 * 
	 * @param context
	 *            上下文环境.
	 */
	private AssetsDatabaseManager(Context context) {
		this.context = context;
		databasesPath = context.getFilesDir().getPath();
	}

	/**
	 * Only the first call creates the instance; later calls, even with a different Context, keep
	 * the first one.
	 */
	public static void init(Context context) {
		if (instance == null) {
			instance = new AssetsDatabaseManager(context);
		}
	}

}
