/*
 * Checks MainActivity's list, navigation, delete dialog and search under Robolectric, storing
 * notes directly through MySqliteHelper before the activity starts. The activity reads notes only
 * in onCreate, so every helper writes first and then calls start, which also idles the main looper
 * before rows are read. Started activities are checked through the intents Robolectric records
 * instead of by running them.
 */
package a.note.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.note.DataBase.MySqliteHelper;
import a.note.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MySqliteHelper mySqliteHelper = new MySqliteHelper(RuntimeEnvironment.getApplication());
    /**
     * The package's launch intent, so the first test also proves that MainActivity is the launcher
     * entry.
     */
    private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("a.note");

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs whatever is queued on the main thread before the test looks at the rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MainActivity startWithTwoNotes() {
        mySqliteHelper.WriteNode("Shopping list", "Milk", "12/15/2026");
        mySqliteHelper.WriteNode("Work", "Report", "12/16/2026");
        return start();
    }

    private RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.RecyclerView);
    }

    /**
     * row indexes the RecyclerView's child views; with these few notes they follow ReadData's
     * order, as the assertions show.
     */
    private String rowText(MainActivity activity, int row, int id) {
        return ((TextView) list(activity).getChildAt(row).findViewById(id)).getText().toString();
    }

    private String nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensTheListOfEveryStoredNote() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // An empty table gives an empty list.
        assertEquals(0, list(start()).getAdapter().getItemCount());

        MainActivity activity = startWithTwoNotes();
        assertEquals(2, list(activity).getAdapter().getItemCount());
        // Rows follow ReadData's id order, so the first note written is row 0.
        assertEquals("Shopping list", rowText(activity, 0, R.id.titleTV));
        assertEquals("12/15/2026", rowText(activity, 0, R.id.timeDateTV));
        assertEquals("Work", rowText(activity, 1, R.id.titleTV));
    }

    @Test
    public void addButtonOpensWriteActivityAndARowOpensEditActivityWithItsNote() {
        MainActivity activity = startWithTwoNotes();
        activity.findViewById(R.id.addBtn).performClick();
        assertEquals(WriteActivity.class.getName(), nextStarted(activity));

        // Row 1 is Work. The tap passes that note's fields and id as extras, the same ones
        // EditActivityTest supplies by hand.
        list(activity).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Work", intent.getStringExtra("title"));
        assertEquals("Report", intent.getStringExtra("content"));
        assertEquals("12/16/2026", intent.getStringExtra("time"));
        // The id travels as an int that matches the stored id; -1 would mean the extra was
        // missing.
        assertEquals(mySqliteHelper.ReadData().get(1).getId(), intent.getIntExtra("id", -1));
    }

    @Test
    public void longPressDeletesThatNoteOnlyOnYes() {
        MainActivity activity = startWithTwoNotes();
        // No comes first, so row 0, still Shopping list, can be pressed again for Yes.
        for (String answer : new String[]{"No", "Yes"}) {
            // Consumed, so the press does not also fire the row's tap.
            assertTrue(list(activity).getChildAt(0).performLongClick());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Delete Data", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
            // The labels sit on swapped buttons: Yes is the negative button and No the positive,
            // which the label check on the next line confirms.
            int button = answer.equals("Yes") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE;
            assertEquals(answer, dialog.getButton(button).getText());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After No, both notes remain and nothing was started.
            if (answer.equals("No")) {
                assertEquals(2, mySqliteHelper.ReadData().size());
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
        // Yes deleted Shopping list, which leaves Work as the first note.
        assertEquals("Work", mySqliteHelper.ReadData().get(0).getTitle());
        // Yes also started MainActivity again.
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        // A freshly started activity reads the table again and shows one row.
        assertEquals(1, list(start()).getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersRowsByTitleWhateverItsCase() throws InterruptedException {
        // Written before the other two, so it gets the lowest id and leads the filtered rows.
        mySqliteHelper.WriteNode("Shop hours", "9 to 5", "12/16/2026");
        MainActivity activity = startWithTwoNotes();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();

        // Upper-case SHOP matches Shop hours and Shopping list but not Work, so the match ignores
        // case.
        searchView.setQuery("SHOP", false);
        awaitRows(activity, 2);
        assertEquals("Shop hours", rowText(activity, 0, R.id.titleTV));
        assertEquals("Shopping list", rowText(activity, 1, R.id.titleTV));
        // Clearing the query brings back all three rows.
        searchView.setQuery("", false);
        awaitRows(activity, 3);
    }

    /** The filter runs on its own thread and publishes on the main looper. */
    private void awaitRows(MainActivity activity, int expected) throws InterruptedException {
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        // Polls up to 200 times at 10 ms, about two seconds, idling the looper each round so that
        // a result posted by the filter thread is delivered.
        for (int i = 0; i < 200 && adapter.getItemCount() != expected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, adapter.getItemCount());
        // A final idle lets the rows lay out again before rowText reads the children.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
