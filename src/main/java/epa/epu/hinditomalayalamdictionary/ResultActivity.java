/*
 * Builds the meaning page for one word taken from the launching Intent. For each translation row
 * it appends the part of speech and any synonyms. For a non-Hindi ID it also appends every entry
 * of the matching Hindi word. All text is collected in one StringBuilder and shown at once. Every
 * cursor and the controller are closed before the text is set.
 */
package epa.epu.hinditomalayalamdictionary;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import epa.epu.hinditomalayalamdictionary.model.AllRows;
import epa.epu.hinditomalayalamdictionary.model.DB_Controller;
import epa.epu.hinditomalayalamdictionary.model.DatabaseHelper;

/**
 * Shows the meanings of the word that WordAdapter sends: ID "1" for a Hindi word, "2" for a
 * Malayalam one, and WORD.
 */
public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // ID is a string extra parsed to an int, so a missing or non-numeric value throws here.
        int detectedLang = Integer.parseInt(getIntent().getStringExtra("ID"));
        String word = getIntent().getStringExtra("WORD");
        // The POS column is used as an index into this array, so every stored POS must be a valid
        // position in R.array.pos.
        String[] posNames = getResources().getStringArray(R.array.pos);
        ((TextView) findViewById(R.id.resultWord)).setText(word);

        // The controller opens the same database file that MainActivity installs, at version 1.
        DB_Controller controller = new DB_Controller(this, DatabaseHelper.DBNAME, null, 1);
        StringBuilder text = new StringBuilder();
        // Columns: 0 translated word, 1 POS, 2 Hindi_Id, 3 Malayalam_Id
        Cursor c = controller.search(detectedLang, word);
        while(c.moveToNext()) {
            text.append(c.getString(0)).append(" (").append(posNames[c.getInt(1)]).append(")\n");
            // Synonyms are looked up using both ids and the POS of the current row, so the same
            // word can get different synonyms under different parts of speech.
            Cursor synonyms = controller.synonym(detectedLang, c.getInt(2), c.getInt(3), c.getInt(1));
            StringBuilder words = new StringBuilder();
            while(synonyms.moveToNext()) {
                // The separator goes only before the second and later items. For example, the
                // items a and b give "a, b".
                words.append(words.length() > 0 ? ", " : "").append(synonyms.getString(0));
            }
            synonyms.close();
            if(words.length() > 0) {
                text.append(getString(R.string.synonyms, words)).append('\n');
            }
            // For a Malayalam word, the whole entry of each Hindi word found
            if(detectedLang != 1) {
                // Looks up by the Hindi_Id in column 2. The test expects lines such as "खाना:
                // ഭക്ഷണം (Noun)" from these rows.
                Cursor all = controller.search(c.getInt(2));
                while(all.moveToNext()) {
                    AllRows row = new AllRows();
                    row.setMalayalam(all.getString(0));
                    row.setPos(posNames[all.getInt(1)]);
                    row.setHindi(all.getString(2));
                    text.append(getString(R.string.entry, row.getHindi(), row.getMalayalam(), row.getPos())).append('\n');
                }
                all.close();
            }
            // A blank line separates entries. The trim below removes the last one and leading
            // space.
            text.append('\n');
        }
        c.close();
        controller.close();
        ((TextView) findViewById(R.id.resultText)).setText(text.toString().trim());
    }
}
