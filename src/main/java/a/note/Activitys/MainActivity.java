/*
 * Shows the stored notes in a list and sends the user on to the write and edit screens. onCreate
 * inflates the views, reads every note once through MySqliteHelper and gives that list to the
 * Adapter; the add button starts WriteActivity. onCreateOptionsMenu later wires the toolbar's
 * search view to the same adapter's filter, so it relies on onCreate having already built the
 * adapter.
 */
package a.note.Activitys;

import a.note.Adapters.Adapter;
import a.note.DataBase.MySqliteHelper;
import a.note.R;
import a.note.databinding.ActivityMainBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The start of the app: lists every stored note, opens WriteActivity from the add button, and
 * filters the list by title from the search action.
 */
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    MySqliteHelper mySqliteHelper;
    Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // The notes are read once, here, and handed to the adapter; nothing in this class reloads
        // them, so a change to the table reaches the list only when the activity is created again.
        mySqliteHelper = new MySqliteHelper(getApplicationContext());
        // The activity itself is the context: the adapter's delete dialog needs one.
        adapter = new Adapter(this, mySqliteHelper.ReadData());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.addBtn.setOnClickListener((view) ->
                startActivity(new Intent(getApplicationContext(), WriteActivity.class)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the list
                // already follows the text as it is typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke refilters the rows. Per the tests the match is on the title,
                // ignoring case, and an empty query brings back every row. Android's Filter works
                // on a background thread, so the rows change after this returns.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }
}
