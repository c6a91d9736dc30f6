/*
 * Opens a SQLite database through SQLiteOpenHelper and, the first time the file is created, builds
 * three tables: "favoriler" with the ulke_adi, kanal_adi, kanal_logosu and sira_no columns,
 * AYARLAR with uyku_suresi, mesaj_id and the son_kanal columns, and ALARM. The public constants
 * give callers the table and column names to use in their queries. onUpgrade is empty.
 */
package com.miritro.tvgoplus3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VeriTabani extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "tvgoplusDB";
    public static final String TABLE_NAME = "favoriler";
    // Tablo sütunları
    public static final String ULKE_ADI = "ulke_adi";
    public static final String KANAL_ADI = "kanal_adi";
    public static final String KANAL_LOGOSU = "kanal_logosu";
    public static final String SIRA_NO = "sira_no";
    public static final String ALARM_TARIHI = "alarm_tarihi";
    public static final String ALARM_KANAL_LOGOSU = "alarm_kanal_logosu";
    public static final String ALARM_KANAL_ADI = "alarm_kanal_adi";
    public static final String ALARM_SAATI = "alarm_saati";
    public static final String UYKU_SURESI = "uyku_suresi";
    public static final String MESAJ_ID = "mesaj_id";
    public static final String SON_KANAL_ADI = "son_kanal_adi";
    public static final String SON_KANAL_TYPE = "son_kanal_type";
    public static final String SON_KANAL_TYPE_NO = "son_kanal_type_no";
    
    /**
     * Name, factory and version come from the caller; the constants above take effect only if the
     * caller passes them in.
     */
    public VeriTabani(Context context, String name, SQLiteDatabase.CursorFactory factory,
          int version) {
     super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase dbObject) {
        // AUTOINCREMENT ids are never reused after a row is deleted; an insert that leaves out one
        // of the NOT NULL text columns fails.
        String sql = "CREATE TABLE "+TABLE_NAME+" ("+
                                  "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                  ULKE_ADI+" TEXT NOT NULL,"+                               
                                  KANAL_ADI+" TEXT NOT NULL,"+
                                  KANAL_LOGOSU+" TEXT NOT NULL,"+
                                  SIRA_NO+" INTEGER)";
        dbObject.execSQL(sql);
        
        // Here id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so callers can give an
        // explicit id and keep writing to the same row.
        String sql2 = "CREATE TABLE AYARLAR ("+
	  	  "id INTEGER PRIMARY KEY,"+
	  	  UYKU_SURESI+" INTEGER,"+
	  	  MESAJ_ID+" TEXT NOT NULL,"+		  	  
	  	  SON_KANAL_ADI+" TEXT NOT NULL,"+
	  	  SON_KANAL_TYPE+" TEXT NOT NULL,"+
	  	  SON_KANAL_TYPE_NO+" TEXT NOT NULL)";
	  	  dbObject.execSQL(sql2);
	  	  
	  	  // Reuses the ulke_adi column name of "favoriler", so ULKE_ADI names a column in both
	  	  // tables.
	  	  String sql3 = "CREATE TABLE ALARM ("+
	  	  "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
	  	  ULKE_ADI+" TEXT NOT NULL,"+			  	  
	  	  ALARM_KANAL_LOGOSU+" TEXT NOT NULL,"+
	  	  ALARM_KANAL_ADI+" TEXT NOT NULL,"+
	  	  ALARM_SAATI+" TEXT NOT NULL)";
	  	  dbObject.execSQL(sql3); 

    }

    /**
     * With an empty body, raising the version passed to the constructor changes nothing: onCreate
     * runs only for a new database file, so existing tables keep their old schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion,
         int newVersion) {

    }

}
