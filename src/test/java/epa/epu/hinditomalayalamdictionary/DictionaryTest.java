/*
 * Robolectric tests that drive the real activities against the installed database. type sets the
 * search text and reads back the rendered rows. tapFirst clicks the first row and captures the
 * Intent it starts. result builds ResultActivity from that Intent and joins its word and text
 * views. The expected strings fix the exact output format for both languages.
 */
package epa.epu.hinditomalayalamdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import epa.epu.hinditomalayalamdictionary.model.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with a freshly created
     * MainActivity.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private List<String> type(String text) {
        ((EditText) activity.findViewById(R.id.searchText)).setText(text);
        // Idling the main looper runs pending layout, so the RecyclerView children exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.wordList);
        List<String> words = new ArrayList<>();
        // Only child views that were laid out are read, so rows beyond the visible area would not
        // appear.
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return words;
    }

    private Intent tapFirst(String text) {
        type(text);
        ((RecyclerView) activity.findViewById(R.id.wordList)).getChildAt(0).performClick();
        // Returns the Intent recorded when the click started an activity. Nothing is actually
        // launched.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String result(String text) {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, tapFirst(text)).setup().get();
        return ((TextView) result.findViewById(R.id.resultWord)).getText() + "\n"
                + ((TextView) result.findViewById(R.id.resultText)).getText();
    }

    @Test
    public void startInstallsDatabase() {
        assertTrue(activity.getDatabasePath(DatabaseHelper.DBNAME).exists());
    }

    @Test
    public void installedDatabaseIsKept() {
        // Replaces the installed database with a one-table file holding a single word. The rebuilt
        // activity must search this file rather than copy the asset again, so only "खास" is
        // suggested.
        activity.deleteDatabase(DatabaseHelper.DBNAME);
        SQLiteDatabase db = activity.openOrCreateDatabase(DatabaseHelper.DBNAME, 0, null);
        db.execSQL("create table tblHindi(Hindi_Id integer primary key, Hindi text)");
        db.execSQL("insert into tblHindi values(1, ?)", new Object[] {"खास"});
        db.close();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("खास"), type("ख"));
    }

    @Test
    public void suggestionsFollowTheScriptOfThePrefix() {
        assertEquals(Arrays.asList("खाना", "खूबसूरत", "खेल", "खेलना"), type("ख"));
        assertEquals(Arrays.asList("കളി", "കളിക്കുക"), type("കളി"));
        // Two spaces count as Hindi input, yet no rows are expected.
        assertEquals(Arrays.asList(), type("  "));
    }

    @Test
    public void tapOpensResultWithLanguageAndWord() {
        // "पान" leads to "पानी" and ID "1". The Malayalam prefix leads to ID "2". This fixes the
        // Intent contract that ResultActivity parses.
        Intent hindi = tapFirst("पान");
        assertEquals(ResultActivity.class.getName(), hindi.getComponent().getClassName());
        assertEquals("1", hindi.getStringExtra("ID"));
        assertEquals("पानी", hindi.getStringExtra("WORD"));
        Intent malayalam = tapFirst("ജല");
        assertEquals("2", malayalam.getStringExtra("ID"));
        assertEquals("ജലം", malayalam.getStringExtra("WORD"));
    }

    @Test
    public void hindiWordShowsMeaningsWithHindiSynonyms() {
        assertEquals("खाना\n"
                + "ഭക്ഷണം (Noun)\nSynonyms: भोजन\n\n"
                + "കഴിക്കുക (Verb)\n\n"
                + "തിന്നുക (Verb)", result("खाना"));
    }

    /**
     * For a Malayalam word, each Hindi match is followed by its synonyms and then by every line of
     * its full entry.
     */
    @Test
    public void malayalamWordShowsHindiWordsWithSynonymsAndWholeEntries() {
        assertEquals("ഭക്ഷണം\n"
                + "खाना (Noun)\n"
                + "खाना: ഭക്ഷണം (Noun)\nखाना: കഴിക്കുക (Verb)\nखाना: തിന്നുക (Verb)\n\n"
                + "भोजन (Noun)\nSynonyms: ഊണ്\n"
                + "भोजन: ഭക്ഷണം (Noun)\nभोजन: ഊണ് (Noun)", result("ഭക്ഷ"));
    }
}
