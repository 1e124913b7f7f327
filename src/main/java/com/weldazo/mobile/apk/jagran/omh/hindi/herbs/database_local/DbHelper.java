/*
 * Creates and opens the bookmark database and names its table and columns. DbController uses these
 * static names to build rows and queries. SQLiteOpenHelper calls onCreate once, when the database
 * file does not yet exist, and then runs the table statement.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.database_local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHelper extends SQLiteOpenHelper {

  /**
   * Name of the database file that SQLiteOpenHelper creates and opens.
   */
  public static String DB_NAME = "bookmark";
  public static String TABLE_NAME = "bookmarklocal";
  public static String ID = "_id";
  public static String TITLE = "post_title";
  public static String TYPE = "post_type";
  public static String LOCALE = "post_locale";
  public static String COMMENT_COUNT = "commentcount";
  public static String IMAGE = "image";
  public static String QUICK_BITES = "quickbites";
  public static String CAT_URL = "category_url";
  public static String SHORT_DESCRIPTION = "short_descript";
  public static String URL = "url";
  public static String CAT_NAME = "cat_name";
  public static String SUB_TITLE = "sub_title";
  /**
   * The post's own identifier, stored as text. It is separate from _id, the integer primary key
   * that SQLite assigns to each row.
   */
  public static String POST_ID = "id";
  public static String CAT_ID = "cat_id";
  public static String FULL_DESC = "full_descript";
  public static String VOTE_COUNT = "vote_count";
  public static String VIEWCOUNT = "view_count";


  /**
   * Only logged by onCreate. The table itself is created from the literal statement there, which
   * also declares the image and sub_title columns that DbController writes.
   */
  public static final String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME
                              +"("+ID+" INTEGER PRIMARY KEY, "+POST_ID+" TEXT,"+TITLE+" TEXT,"
                              +TYPE+" TEXT,"+LOCALE+" TEXT,"+COMMENT_COUNT+" TEXT,"
                              +QUICK_BITES+" TEXT,"+CAT_URL+" TEXT,"+SHORT_DESCRIPTION+
                                  " TEXT,"+URL+" TEXT,"+CAT_NAME+" TEXT,"+CAT_ID+" TEXT,"
                              +FULL_DESC+" TEXT,"+VOTE_COUNT+" TEXT,"+VIEWCOUNT+" TEXT)";
  public DbHelper(Context context) {
    // Schema version 1 and the default cursor factory. A later version number would make
    // SQLiteOpenHelper call onUpgrade.
    super(context, DB_NAME, null, 1);
  }


  @Override
  public void onCreate(SQLiteDatabase db) {

    Log.e("Helper" ," Table "+CREATE_TABLE);
    db.execSQL("CREATE TABLE bookmarklocal(_id INTEGER PRIMARY KEY, id TEXT,post_title TEXT,post_type TEXT,post_locale TEXT,commentcount TEXT,image TEXT,quickbites TEXT,category_url TEXT,short_descript TEXT,url TEXT,cat_name TEXT,cat_id TEXT,sub_title TEXT,full_descript TEXT,vote_count TEXT,view_count TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }
}
