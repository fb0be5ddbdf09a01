/*
 * Inflates the edit screen's layout and looks up its five views once, exposing them as final
 * fields. inflate is the only way to build one, and getRoot returns the inflated tree for the
 * activity to set as its content.
 */
package a.note.databinding;

import a.note.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/** The views of activity_edit, bound by hand: no view binding generator runs in this build. */
public final class ActivityEditBinding {
    private final View rootView;
    public final TextView timeTVE;
    public final EditText nodeTitleETE;
    public final EditText contentETE;
    public final Button backButton;
    public final Button updateBtn;

    private ActivityEditBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout lacks an id, so a mismatch shows only when
        // that field is first used.
        timeTVE = rootView.findViewById(R.id.timeTV_E);
        nodeTitleETE = rootView.findViewById(R.id.nodeTitleET_E);
        contentETE = rootView.findViewById(R.id.contentET_E);
        backButton = rootView.findViewById(R.id.backButton);
        updateBtn = rootView.findViewById(R.id.updateBtn);
    }

    public static ActivityEditBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates a detached tree; setContentView attaches
        // it later.
        return new ActivityEditBinding(inflater.inflate(R.layout.activity_edit, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
