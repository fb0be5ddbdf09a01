/*
 * Inflates the main screen's layout and looks up its toolbar, list and add button once.
 * MainActivity builds it through inflate and passes getRoot to setContentView.
 */
package a.note.databinding;

import a.note.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/** The views of activity_main, bound by hand: no view binding generator runs in this build. */
public final class ActivityMainBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final Button addBtn;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        // The id is spelled RecyclerView with a capital R, and the tests look the list up by that
        // same id.
        recyclerView = rootView.findViewById(R.id.RecyclerView);
        addBtn = rootView.findViewById(R.id.addBtn);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the tree is attached only when MainActivity calls
        // setContentView.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
