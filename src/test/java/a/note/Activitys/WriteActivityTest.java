/*
 * Checks WriteActivity's save button, its validation and its two ways back, reading results
 * directly from the notes table. Each test starts the activity with no extras and then fills its
 * fields. stored builds a new MySqliteHelper on the activity each time, so it sees whatever the
 * activity saved. After a completed action, the test expects MainActivity to have been started and
 * this screen to be finishing.
 */
package a.note.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.note.DataBase.MySqliteHelper;
import a.note.Modles.MainModle;
import a.note.R;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WriteActivityTest {
    private final WriteActivity activity = Robolectric.buildActivity(WriteActivity.class).setup().get();
    private final EditText title = activity.findViewById(R.id.nodeTitleET);
    private final EditText content = activity.findViewById(R.id.contentET);

    private List<MainModle> stored() {
        return new MySqliteHelper(activity).ReadData();
    }

    private void assertListShown() {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveStoresTheNoteWithTodaysDateAndShowsTheList() {
        // The label uses month/day/year in the default locale and time zone, the same text that is
        // saved as the note's time.
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        assertEquals(today, ((TextView) activity.findViewById(R.id.time_TV)).getText().toString());

        title.setText("Shopping");
        content.setText("Milk");
        activity.findViewById(R.id.saveButton).performClick();
        MainModle note = stored().get(0);
        assertEquals("Shopping", note.getTitle());
        assertEquals("Milk", note.getContent());
        // The saved note carries the same date as the label.
        assertEquals(today, note.getTime());
        assertListShown();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldsGetAnErrorAndTheBackArrowStoresNothing() {
        // With both fields empty, only the title gets an error; the content is checked only once
        // the title is filled.
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("Not Be Empty", title.getError().toString());
        assertNull(content.getError());

        title.setText("Shopping");
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("Write Something", content.getError().toString());
        // A rejected save starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The back arrow discards the typed title and still returns to the list.
        activity.findViewById(R.id.backButton).performClick();
        assertListShown();
        assertTrue(activity.isFinishing());
        // Neither rejected clicks nor the back arrow wrote a row.
        assertTrue(stored().isEmpty());
    }

    @Test
    public void systemBackAsksWantSaveAndOnlyYesStores() {
        title.setText("Shopping");
        // No comes first: it must close the dialog without finishing, so system back can be
        // pressed again for Yes.
        for (String answer : new String[]{"No", "Yes"}) {
            activity.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Want Save ?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
            // As on the delete dialog, Yes sits on the negative button and No on the positive.
            int button = answer.equals("Yes") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE;
            assertEquals(answer, dialog.getButton(button).getText());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // Only Yes finishes the activity.
            assertEquals(answer.equals("Yes"), activity.isFinishing());
        }
        // Yes stored the note although the content was never filled in.
        assertEquals("Shopping", stored().get(0).getTitle());
        assertListShown();
    }
}
