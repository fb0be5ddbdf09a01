/*
 * Shows an existing note for editing and saves the changes under the note's id. onCreate reads
 * title, content, time and id from the launching Intent and fills the fields. The update button
 * and the back key both run the same steps: validate, update, start MainActivity and finish this
 * task's activities.
 */
package a.note.Activitys;

import a.note.DataBase.MySqliteHelper;
import a.note.databinding.ActivityEditBinding;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EditActivity extends AppCompatActivity {
    String title, content, time,id;
    ActivityEditBinding binding;
    MySqliteHelper mySqliteHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mySqliteHelper = new MySqliteHelper(getApplicationContext());
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        time = getIntent().getStringExtra("time");
        // The id arrives as an int extra and is kept as text for UpdateData. If the extra is
        // absent it becomes "0"; id 5 gives "5".
        id=String.valueOf(getIntent().getIntExtra("id",0));

        binding.nodeTitleETE.setText(title);
        binding.timeTVE.setText(time);
        binding.contentETE.setText(content);

        // Leaves without saving; finishAffinity closes this screen and those below it, so
        // MainActivity starts anew.
        binding.backButton.setOnClickListener((view) -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finishAffinity();
        });

        binding.updateBtn.setOnClickListener((view) -> {
            if (Validation(binding.nodeTitleETE.getText().toString(), binding.contentETE.getText().toString())) {
                UpdateData(binding.nodeTitleETE.getText().toString(), binding.contentETE.getText().toString(), id);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finishAffinity();
            }
        });
    }

    private void UpdateData(String title, String content, String id) {
        mySqliteHelper.UpdateData(title, content, id);
    }

    /**
     * Checks title before content and sets an error only on the first empty field, so with both
     * empty only the title shows "Not Be Empty". Returns true only when both fields are non-empty.
     */
    private boolean Validation(String title, String content) {
        boolean valid = false;
        if (title.isEmpty()) binding.nodeTitleETE.setError("Not Be Empty");
        else if (content.isEmpty()) binding.contentETE.setError("Write Something");
        else valid = true;
        return valid;
    }

    /**
     * Does not call super, so the back key leaves only after a valid update; otherwise the screen
     * stays with the field error shown.
     */
    @Override
    public void onBackPressed() {
        if (Validation(binding.nodeTitleETE.getText().toString(), binding.contentETE.getText().toString())) {
            UpdateData(binding.nodeTitleETE.getText().toString(), binding.contentETE.getText().toString(), id);
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finishAffinity();
        }
    }
}
