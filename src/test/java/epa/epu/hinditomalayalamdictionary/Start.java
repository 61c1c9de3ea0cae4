/*
 * Runs the app headlessly for a command-line demo. It fills the search field from a system
 * property, prints every text view on screen, and can optionally click a suggestion. The Intent
 * the click produces is built into whatever activity it names, and that screen is printed after a
 * separator line.
 */
package epa.epu.hinditomalayalamdictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of starting the app (see README): starts MainActivity, types -Dword into the
 * search field and prints the screen; with -Dtap=N taps the Nth suggestion and prints the screen
 * that the tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.searchText)).setText(System.getProperty("word", ""));
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
        String tap = System.getProperty("tap");
        if (tap != null) {
            RecyclerView list = activity.findViewById(R.id.wordList);
            // tap counts from 1, so -Dtap=1 clicks adapter position 0. The row must have been laid
            // out, or the view holder is null.
            list.findViewHolderForAdapterPosition(Integer.parseInt(tap) - 1).itemView.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The class comes from the started Intent instead of being fixed, so any activity the
            // tap opens can be built.
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("----");
            print(Robolectric.buildActivity(next, intent).setup().get().getWindow().getDecorView());
        }
    }

    /**
     * A depth-first walk in child order that prints only TextView text. Any other leaf view prints
     * nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
