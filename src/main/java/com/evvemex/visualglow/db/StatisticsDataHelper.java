/*
 * Gives the app one shared SQLite database, "visual_glow.db", through a single helper instance.
 * The helper supplies its base class with the database name, schema version 1, CREATE statements
 * for five tables and an empty upgrade list. Queries elsewhere use the table and column constants,
 * so they must match the names written literally in the CREATE statements.
 */
package com.evvemex.visualglow.db;

import android.content.Context;

/**
 * 数据库管理类
 */
public class StatisticsDataHelper extends DataBaseHelper {

    /**
     * Volatile, so a thread that reads it outside the lock in getInstance sees a fully built
     * helper.
     */
    private static volatile StatisticsDataHelper mInstance = null;
    public static final String TABLE_USER = "user"; //用户
    public static final String TABLE_STATISTIC = "StatisticManager"; //美颜与滤镜的使用累计次数、选中素材与应用的次数
    public static final String TABLE_SAVE_FILTER = "save_filter"; //保存滤镜
    public static final String TABLE_HAIR_DATA = "hair_data"; //保存头部素材
    public static final String TABLE_NEW_HAIR = "new_hair"; //保存最新的试用头发

    public static final String DB_NAME = "visual_glow"; //数据库名称

    /**
     * These five names are repeated as literals in getDbCreateSql. The first two are columns of
     * TABLE_STATISTIC and the last three are columns of TABLE_HAIR_DATA, so renaming one needs the
     * same change there.
     */
    public static final String COLUMN_BEF_PHOTO = "befphotocnt"; //美颜次数
    public static final String COLUMN_HAIR_ALT = "hairaltcnt"; //头发次数
    public static final String COLUMN_OVER_PERIOD = "overperiodcnt"; //头发时长
    public static final String COLUMN_OVER_2TIMES = "over2timescnt";
    public static final String COLUMN_SWITCH_FILTER = "switchfiltercnt";

    private StatisticsDataHelper(Context context) {
        super(context);
    }

    /**
     * 获取实例
     */
    public static StatisticsDataHelper getInstance(Context context) {
        // Double-checked locking: the first test skips the lock once the instance exists, and the
        // second test stops two threads that both saw null from each building a helper. Only the
        // first caller's context is used.
        if (mInstance == null) {
            synchronized (StatisticsDataHelper.class) {
                if (mInstance == null) {
                    StatisticsDataHelper instance = new StatisticsDataHelper(context);
                    if (instance.getDB() == null
                            || instance.getDB().isOpen()) {
                        instance.open();
                    }
                    // Assigned only after the open step, so other threads never get a
                    // half-initialised helper.
                    mInstance = instance;
                }
            }
        }
        return mInstance;
    }

    @Override
    protected int getMDbVersion(Context context) {
        return 1;
    }

    @Override
    protected String getDbName(Context context) {
        // Appends the extension, giving "visual_glow.db".
        return DB_NAME + ".db";
    }

    @Override
    protected String[] getDbCreateSql(Context context) {
        // INTEGER PRIMARY KEY columns alias SQLite's rowid, so an insert that leaves them out gets
        // the next id. TimeStamp has no declared type. It defaults to date() as local YYYY-MM-DD
        // text, except in TABLE_NEW_HAIR, where datetime() adds the time. fid defaults to 1.
        String[] createSqls = new String[]{
                "CREATE TABLE " +
                        TABLE_USER +
                        "(" +
                        "uid INTEGER PRIMARY KEY," +
                        "token TEXT," +
                        "avatar TEXT," +
                        "nickname TEXT," +
                        "sex TEXT," +
                        "age INTEGER," +
                        "hair_cnt INTEGER," +
                        "is_new_user INTEGER," +
                        "user_login_type INTEGER)",
                "CREATE TABLE " +
                        TABLE_STATISTIC +
                        "(" +
                        "sid INTEGER PRIMARY KEY," +
                        "hairaltcnt INTEGER DEFAULT 0," +
                        "befphotocnt INTEGER DEFAULT 0," +
                        "TimeStamp NOT NULL DEFAULT (date('now','localtime')))",
                "CREATE TABLE " +
                        TABLE_HAIR_DATA +
                        "(" +
                        "id INTEGER PRIMARY KEY," +
                        "hid INTEGER," +
                        "overperiodcnt INTEGER DEFAULT 0," +
                        "over2timescnt INTEGER DEFAULT 0," +
                        "switchfiltercnt INTEGER DEFAULT 0," +
                        "TimeStamp NOT NULL DEFAULT (date('now','localtime')))",
                "CREATE TABLE " +
                        TABLE_SAVE_FILTER +
                        "(" +
                        "id INTEGER PRIMARY KEY," +
                        "fid INTEGER DEFAULT " + 1 + "," +
                        "pathname TEXT)",
                "CREATE TABLE " + TABLE_NEW_HAIR +
                        "(" +
                        "id INTEGER PRIMARY KEY," +
                        "hairname TEXT," +
                        "TimeStamp NOT NULL DEFAULT (datetime('now','localtime')))"
        };
        return createSqls;
    }

    @Override
    protected String[] getDbUpdateSql(Context context) {
        // Holds no statements for moving data from an older schema.
        String[] updateSql = new String[]{
        };
        return updateSql;
    }
}
