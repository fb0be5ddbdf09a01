/*
 * Drives EditActivity under Robolectric against the real notes database. The constructor stores
 * two notes and opens the editor on the second one with the extras a list tap supplies, so each
 * test starts with that note's fields already shown. assertStored reads the whole table back,
 * which checks both that an edit landed under the same id and that the other note was left alone.
 */
package a.note.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.note.DataBase.MySqliteHelper;
import a.note.Modles.MainModle;
import a.note.R;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    private final MySqliteHelper mySqliteHelper = new MySqliteHelper(RuntimeEnvironment.getApplication());
    private final EditActivity activity;
    private final EditText title, content;

    public EditActivityTest() {
        mySqliteHelper.WriteNode("Other", "Keep", "01/01/2026");
        mySqliteHelper.WriteNode("Shopping", "Milk", "12/16/2026");
        // ReadData is ordered by id, so index 1 is the second note written, Shopping.
        MainModle note = mySqliteHelper.ReadData().get(1);
        // The extras as Adapter puts them on a tap.
        activity = Robolectric.buildActivity(EditActivity.class, new Intent()
                .putExtra("title", note.getTitle()).putExtra("content", note.getContent())
                .putExtra("time", note.getTime()).putExtra("id", note.getId())).setup().get();
        title = activity.findViewById(R.id.nodeTitleET_E);
        content = activity.findViewById(R.id.contentET_E);
    }

    /** The edited note holds these under its own id, beside the untouched other note. */
    private void assertStored(String expectedTitle, String expectedContent) {
        // Each row becomes its title, content and time joined by spaces. The time stays 12/16/2026
        // in every case because UpdateData never writes it, and an insert in place of an update
        // would show up as a third entry.
        assertEquals("[Other Keep 01/01/2026, " + expectedTitle + " " + expectedContent + " 12/16/2026]",
                mySqliteHelper.ReadData().stream().map(n -> n.getTitle() + " " + n.getContent() + " " + n.getTime()).toList().toString());
    }

    private void assertListShown() {
        // getNextStartedActivity consumes the recorded intent, so each call checks a fresh start
        // of MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateStoresTheEditsUnderTheSameId() {
        assertEquals("Shopping", title.getText().toString());
        assertEquals("Milk", content.getText().toString());
        assertEquals("12/16/2026", ((TextView) activity.findViewById(R.id.timeTV_E)).getText().toString());

        title.setText("Groceries");
        content.setText("Bread");
        activity.findViewById(R.id.updateBtn).performClick();
        assertStored("Groceries", "Bread");
        assertListShown();
    }

    @Test
    public void emptyFieldsGetAnErrorAndTheBackArrowStoresNothing() {
        // An empty title is rejected with an error on the title field.
        title.setText("");
        activity.findViewById(R.id.updateBtn).performClick();
        assertEquals("Not Be Empty", title.getError().toString());

        title.setText("Groceries");
        content.setText("");
        activity.findViewById(R.id.updateBtn).performClick();
        assertEquals("Write Something", content.getError().toString());
        // Neither rejected click changed the stored row.
        assertStored("Shopping", "Milk");

        // The back arrow leaves without saving, even though the fields now hold Groceries and an
        // empty content.
        activity.findViewById(R.id.backButton).performClick();
        assertListShown();
        assertTrue(activity.isFinishing());
        assertStored("Shopping", "Milk");
    }

    @Test
    public void systemBackStoresOnlyValidEditsAndCloses() {
        title.setText("");
        // With an invalid title, system back sets the same error and stores nothing.
        activity.onBackPressed();
        assertEquals("Not Be Empty", title.getError().toString());
        assertStored("Shopping", "Milk");

        title.setText("Groceries");
        // With content still Milk, system back stores the edit without asking, unlike the write
        // screen, and then shows the list and finishes.
        activity.onBackPressed();
        assertStored("Groceries", "Milk");
        assertListShown();
        assertTrue(activity.isFinishing());
    }
}
