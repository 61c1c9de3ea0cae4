/*
 * Opens the bundled dictionary file directly and runs prefix searches for the word list. One
 * connection is kept in mDatabase: each getListWord call runs openDatabase, which reuses the
 * connection while it is open. closeDatabase closes it, so the next search reopens it.
 */
package epa.epu.hinditomalayalamdictionary.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import epa.epu.hinditomalayalamdictionary.BuildConfig;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DBNAME = "HindiToMalayalam3.db";
    public static final String DBLOCATION = "/data/data/"+BuildConfig.APPLICATION_ID+"/databases/";
    private Context mContext;
    private SQLiteDatabase mDatabase;

    public DatabaseHelper(@Nullable Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    public void openDatabase() {

        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if(mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        // There is no create flag, so the file must already exist; if it doesn't, this throws and
        // getListWord returns null.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        if(mDatabase!=null) {
            mDatabase.close();
        }
    }

    // method to return all words starting with String word
    public Cursor getListWord(String word, int detectedLang) {
        Cursor c = null;
        try{
            openDatabase();
            // Blank input returns null without a query. A null word throws and is caught below,
            // which also gives null.
            if(word.trim().equals("")) return null;
            // The trailing % makes this a prefix match, so ab becomes ab%.
            String[] dynamicWord = { word+"%"};
            if(detectedLang == 0) {
                // The constant first column is 1 here and 2 for Malayalam, and the word is column
                // 1. Any other detectedLang leaves c null.
                String q1 = "select 1, Hindi from tblHindi where Hindi like ? order by Hindi asc";
                c = mDatabase.rawQuery(q1, dynamicWord);
            }
            else if(detectedLang == 1) {
                String q1 = "select 2, Malayalam from tblMalayalam where Malayalam like ? order by Malayalam asc";
                c = mDatabase.rawQuery(q1, dynamicWord);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return c;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
