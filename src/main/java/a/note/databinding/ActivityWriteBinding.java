/*
 * Inflates the write screen's layout and looks up its six views once, exposing them as final
 * fields. Its views mirror the edit screen's, with a save button in place of update, and it adds a
 * toolbar.
 */
package a.note.databinding;

import a.note.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** The views of activity_write, bound by hand: no view binding generator runs in this build. */
public final class ActivityWriteBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final TextView timeTV;
    public final EditText nodeTitleET;
    public final EditText contentET;
    public final Button backButton;
    public final Button saveButton;

    private ActivityWriteBinding(View rootView) {
        this.rootView = rootView;
        // The toolbar is found under the same id as the one in activity_main.
        toolbar = rootView.findViewById(R.id.toolbar);
        // The date label's id is time_TV, unlike timeTV_E on the edit screen, and the tests look
        // up both by these exact ids.
        timeTV = rootView.findViewById(R.id.time_TV);
        nodeTitleET = rootView.findViewById(R.id.nodeTitleET);
        contentET = rootView.findViewById(R.id.contentET);
        backButton = rootView.findViewById(R.id.backButton);
        saveButton = rootView.findViewById(R.id.saveButton);
    }

    public static ActivityWriteBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; attaching happens when the activity sets this root as its
        // content.
        return new ActivityWriteBinding(inflater.inflate(R.layout.activity_write, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
