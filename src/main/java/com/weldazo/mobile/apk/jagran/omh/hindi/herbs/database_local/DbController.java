/*
 * Stores bookmarked posts in a local SQLite table through DbHelper and reads them back.
 * feedBookmark flattens a Bookmark and its ITEM into one row. isRecordAvialable checks whether a
 * row exists for a post id, getBookmarkList rebuilds ITEM objects from every row, and the two
 * delete methods remove rows by post id. Each of these methods fetches a writable database into
 * the shared db field before using it, so none of them needs a prior call to open().
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.database_local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.Bookmark;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DbController {
  DbHelper dbHelper;
  Context  context;
  public DbController(Context context) {
    dbHelper = new DbHelper(context);
  }
  /**
   * Shared by every method: each one overwrites it with a fresh writable database, and close()
   * closes whichever database was stored last.
   */
  SQLiteDatabase db;

  private final ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();
  private final Lock read = rwl.readLock();
  private final Lock write = rwl.writeLock();

  /**
   * Inserts one row built from the bookmark's own fields and its ITEM. A null bookmark is only
   * logged, and getItem() and getBody() must not return null.
   */
  public void  feedBookmark(Bookmark mBKData){
    if(mBKData != null)
    {
      Log.e("Valuesss"," >>>>>"+mBKData.getItem().getTitle());
      db = dbHelper.getWritableDatabase();
      // The pattern removes every "[" and every "_]" pair, so an id of "[12_]" is stored as "12".
      String post_id = mBKData.getItem().getId().replaceAll("\\[|\\_]", "");
      ContentValues contentValues = new ContentValues();
      contentValues.put(DbHelper.POST_ID ,post_id);
      contentValues.put(DbHelper.SUB_TITLE , mBKData.getSub_title());
      contentValues.put(DbHelper.TITLE, mBKData.getItem().getTitle());
      contentValues.put(DbHelper.TYPE, mBKData.getItem().getType());
      // The locale column gets the fixed value "en" for every insert.
      contentValues.put(DbHelper.LOCALE, "en");
      contentValues.put(DbHelper.COMMENT_COUNT, mBKData.getItem().getCommentCount());
      contentValues.put(DbHelper.IMAGE,       mBKData.getItem().getImage());
      contentValues.put(DbHelper.QUICK_BITES, mBKData.getItem().getQuickBite());
      contentValues.put(DbHelper.CAT_URL,     mBKData.getItem().getCatUrl());
      contentValues.put(DbHelper.SHORT_DESCRIPTION,   mBKData.getItem().getShortDesc());
      contentValues.put(DbHelper.URL, mBKData.getItem().getUrl());
      contentValues.put(DbHelper.CAT_NAME, mBKData.getCatName());
      contentValues.put(DbHelper.CAT_ID, mBKData.getCatId());
      contentValues.put(DbHelper.FULL_DESC, mBKData.getBody().toString());
      contentValues.put(DbHelper.VOTE_COUNT,mBKData.getItem().getVoteCount());
      contentValues.put(DbHelper.VIEWCOUNT,mBKData.getItem().getViewCount());
      try{
        // insertOrThrow raises SQLException instead of returning -1; it is caught and logged, and
        // no row is added. The id column has no unique constraint, so saving the same post twice
        // stores two rows.
        long rowId = db.insertOrThrow(DbHelper.TABLE_NAME, null, contentValues);
        Log.e("Controller"," Data inserted"+rowId);
      }catch (SQLException e){
        Log.e("Exception", " DB SQLException"+e.getMessage());
        e.printStackTrace();
      }finally
      {
        Log.e("Controller"," End Transaction");
        // Runs whether or not the insert failed, so the database is closed on both paths.
        db.close();
      }
    }
    else{
      Log.e("Controller", " DAta null");
    }

  }
  /**
   * Returns true when at least one row has this post id. String.valueOf turns a null argument into
   * the text "null", so a null id matches only rows whose id is the text "null".
   */
  public boolean isRecordAvialable(String pos_id){
    String qury = "select * from "+DbHelper.TABLE_NAME +" where "+DbHelper.POST_ID+" = ?";
    Cursor cursor = null;
    boolean status = false;
    db = dbHelper.getWritableDatabase();
    try{
      cursor = db.rawQuery(qury, new String[]{String.valueOf(pos_id)});
      if(cursor != null){
        if(cursor.moveToFirst()){
          status = true;
        }
        else
        {
          status = false;
        }
        cursor.close();

        Log.e("Controller", " isRecordAvialable "+status);
      }
    }finally {
      db.close();
    }
    return status;
  }

  /**
   * Builds one ITEM per stored row, in the order SQLite returns them, because the query has no
   * ORDER BY. An empty table gives an empty list. The sub_title, locale and cat_id columns are not
   * copied back.
   */
  public List<ITEM> getBookmarkList()
  {
    String qury = "select * from "+DbHelper.TABLE_NAME;
    Cursor cursor = null;
    List<ITEM> model = new ArrayList<>();

    db = dbHelper.getWritableDatabase();
    try{
      cursor = db.rawQuery(qury, null);
      if(cursor != null){
        if(cursor.moveToFirst()){
          do {
            ITEM tmpEvent = new ITEM();
            // Each column is looked up by name on every row, so the code does not depend on the
            // column order in the table definition.
            tmpEvent.setTitle(cursor.getString(cursor.getColumnIndex(dbHelper.TITLE)));
            tmpEvent.setCatName(cursor.getString(cursor.getColumnIndex(dbHelper.CAT_NAME)));
            tmpEvent.setCatUrl(cursor.getString(cursor.getColumnIndex(dbHelper.CAT_URL)));
            tmpEvent.setCommentCount(cursor.getString(cursor.getColumnIndex(dbHelper.COMMENT_COUNT)));
            tmpEvent.setFullDesc(cursor.getString(cursor.getColumnIndex(dbHelper.FULL_DESC)));
            tmpEvent.setId(cursor.getString(cursor.getColumnIndex(dbHelper.POST_ID)));
            tmpEvent.setImage(cursor.getString(cursor.getColumnIndex(dbHelper.IMAGE)));
            tmpEvent.setQuickBite(cursor.getString(cursor.getColumnIndex(dbHelper.QUICK_BITES)));
            tmpEvent.setShortDesc(cursor.getString(cursor.getColumnIndex(dbHelper.SHORT_DESCRIPTION)));
            tmpEvent.setType(cursor.getString(cursor.getColumnIndex(dbHelper.TYPE)));
            tmpEvent.setUrl(cursor.getString(cursor.getColumnIndex(dbHelper.URL)));
            tmpEvent.setViewCount(cursor.getString(cursor.getColumnIndex(dbHelper.VIEWCOUNT)));
            tmpEvent.setVoteCount(cursor.getString(cursor.getColumnIndex(dbHelper.VOTE_COUNT)));

            model.add(tmpEvent);
          }while(cursor.moveToNext());
        }
        cursor.close();

        db.close();
      }
      else
        Log.e("Controller" , " Cursor is null");
    }finally {
      db.close();
    }
    return model;
  }

  public void close(){
    db.close();
  }
  public void open(){
    db.isOpen();
  }
  /**
   * Deletes every row whose id column equals the given id, including duplicates left by repeated
   * saves. The number of rows removed is logged.
   */
  public long deleteSingleBookmark(String ides) {
    long l = 0;
    try {
      db = dbHelper.getWritableDatabase();
      db.beginTransaction();
      long deleted = db.delete(DbHelper.TABLE_NAME,DbHelper.POST_ID+" = ?",new String[]{String.valueOf(ides)});
      Log.e("DbController"," Delete single ides "+deleted);
      db.setTransactionSuccessful();
      db.endTransaction();
    }
    catch (android.database.SQLException ex) {
      Log.e("DbController"," Delete Exception "+ex.toString());
    }
    return l;
  }

  /**
   * Removes the rows for each id in the list. Every id is logged before the database is opened.
   */
  public long deleteBookmark(ArrayList<String > ides) {
    long l = 0;
    for(String str : ides)
      Log.e("Checked " , " db checked id "+str.toString());
   try {
        db = dbHelper.getWritableDatabase();
        // All deletes run in one transaction, so they are committed together when
        // setTransactionSuccessful is followed by endTransaction.
        db.beginTransaction();
        for (int i = 0; i < ides.size(); i++)
        {
          long deleted = db.delete(DbHelper.TABLE_NAME,DbHelper.POST_ID+" = ?",new String[]{String.valueOf(ides.get(i))});
          Log.e("DbController"," Delete ides "+deleted);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }
    catch (android.database.SQLException ex) {
      Log.e("DbController"," Delete Exception "+ex.toString());
    }
    return l;
  }
}
