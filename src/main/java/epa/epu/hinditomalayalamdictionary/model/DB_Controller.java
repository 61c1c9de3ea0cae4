/*
 * Runs lookups over three tables, where tblHindiMalayalam links a Hindi_Id to a Malayalam_Id with
 * a POS value. The two search methods find translations, and synonym takes the ids and POS from a
 * translation row to find other words with the same link. Each call returns an open cursor that
 * the caller must close.
 */
package epa.epu.hinditomalayalamdictionary.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_Controller extends SQLiteOpenHelper {
    public DB_Controller (Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version){
        // The name argument is ignored and the file name is fixed, matching DatabaseHelper.DBNAME.
        super(context, "HindiToMalayalam3.db", factory, version);
    }

    /**
     * Empty, so no tables are built here; queries rely on the tables already being in the file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //method to return datas on the basis of Hindi_Id
    public Cursor search(int _id){
        String[] dynamicId = { String.valueOf(_id)};
        SQLiteDatabase db = getReadableDatabase();
        // Columns come back as Malayalam, POS, Hindi, with one row per linked Malayalam word,
        // sorted by POS.
        return db.rawQuery("select M.Malayalam, EM.POS, E.Hindi from tblHindi as E join tblHindiMalayalam as EM " +
                "on (E.Hindi_Id = EM.Hindi_Id) join tblMalayalam as M on (EM.Malayalam_Id = M.Malayalam_Id) " +
                "where E.Hindi_Id = ? order by EM.POS asc", dynamicId);

    }

    // method to return datas on the basis of DetectedLanguage and searched keyword
    public Cursor search(int detectedLang, final String keyword ){
        String[] dynamicWord = { keyword};
        // A value of 1 matches against Hindi and returns Malayalam, and any other value does the
        // reverse. The keyword is used as given, so without % or _ it matches only the whole word.
        // Columns are word, POS, Hindi_Id, Malayalam_Id.
        if(detectedLang == 1) {
            SQLiteDatabase db = this.getReadableDatabase();
            return db.rawQuery("select  M.Malayalam, EM.POS, EM.Hindi_Id, " +
                    "EM.Malayalam_Id " +
                    "from tblHindi as E " +
                    "join tblHindiMalayalam as EM " +
                    "on (E.Hindi_Id = EM.Hindi_Id) " +
                    "join tblMalayalam as M " +
                    "on (EM.Malayalam_Id = M.Malayalam_Id) " +
                    "where E.Hindi like ? order by EM.POS asc", dynamicWord);
        }
        else {
            SQLiteDatabase db = getReadableDatabase();
            return db.rawQuery("select  E.Hindi, EM.POS, EM.Hindi_Id, " +
                    "EM.Malayalam_Id " +
                    "from tblMalayalam as M " +
                    "join tblHindiMalayalam as EM " +
                    "on (M.Malayalam_Id = EM.Malayalam_Id) " +
                    "join tblHindi as E " +
                    "on (EM.Hindi_Id = E.Hindi_Id) " +
                    "where M.Malayalam like ? order by EM.POS asc", dynamicWord);

        }
    }

    //method to return the datas on the basis of POS, Hindi_Id and Malayalam_Id
    public Cursor synonym(int detectedValue, int eid, int mid, int pos){
        Cursor c;
        if (detectedValue == 1){
            // Gets Hindi words with the same Malayalam_Id and POS, skipping eid. For example, mid
            // 5, pos 2 and eid 9 return each Hindi word mapped to Malayalam 5 as POS 2, except
            // word 9.
            String q1= "select Hindi from tblHindi where Hindi_Id in" +
                    " (select Hindi_Id from tblHindiMalayalam " +
                    "where Malayalam_Id = " + mid +" and " +
                    "pos = " + pos +" " +
                    "and Hindi_Id != " + eid + ")";
            SQLiteDatabase db = getReadableDatabase();
             c = db.rawQuery(q1,null);

        }
        else {
             // Gets Malayalam words from the same Hindi_Id and POS, skipping mid.
             c = getReadableDatabase().rawQuery("select Malayalam " +
                    "from tblMalayalam " +
                    "where Malayalam_Id in" +
                    " (select Malayalam_Id " +
                    "from tblHindiMalayalam " +
                    "where Malayalam_Id != " + mid + " and pos = " + pos + " and Hindi_Id = " + eid + ")", null);

        }
        return c;
    }
}
