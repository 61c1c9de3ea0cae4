/*
 * Sets up the dictionary's search screen and runs a new query on every edit of the search field.
 * On first start it copies the bundled database file into the app's database path, and only then
 * opens DatabaseHelper. Each change to the text picks a language from the script of the typed text
 * and hands the cursor from DatabaseHelper.getListWord to WordAdapter. The helper stays open until
 * onDestroy closes it.
 */
package epa.epu.hinditomalayalamdictionary;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import epa.epu.hinditomalayalamdictionary.adapter.WordAdapter;
import epa.epu.hinditomalayalamdictionary.model.DatabaseHelper;

/**
 * The search screen: installs the prebuilt database on first start and lists the words that
 * start with the typed text.
 */
public class MainActivity extends Activity {

    private DatabaseHelper mDBHelper;
    private WordAdapter wordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        File database = getDatabasePath(DatabaseHelper.DBNAME);
        // The copy runs only when no file is there yet, so an installed database is never
        // overwritten, including a different one already in place.
        if(!database.exists()) {
            copyDatabase(database);
        }
        // The helper is created after the copy. If the copy failed, the failure was only logged
        // and construction still goes ahead.
        mDBHelper = new DatabaseHelper(this);

        wordAdapter = new WordAdapter();
        RecyclerView recyclerView = findViewById(R.id.wordList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wordAdapter);

        EditText searchText = findViewById(R.id.searchText);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query runs on every keystroke with the whole current text, not just the
                // changed part.
                String word = s.toString();
                // Malayalam letters search Malayalam (1), anything else Hindi (0)
                int detectedLang = word.matches("(?s).*[\u0D00-\u0D7F].*") ? 1 : 0;
                wordAdapter.setCursor(mDBHelper.getListWord(word, detectedLang));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // copies the asset database to the path that DatabaseHelper.openDatabase reads
    private void copyDatabase(File database) {
        // FileOutputStream does not create missing directories, so the parent database directory
        // is made first.
        database.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(DatabaseHelper.DBNAME);
             OutputStream out = new FileOutputStream(database)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // bytes that were actually read.
            while((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is closed before the superclass teardown, and only here.
        mDBHelper.closeDatabase();
        super.onDestroy();
    }
}
