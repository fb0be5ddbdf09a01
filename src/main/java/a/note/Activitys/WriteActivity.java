/*
 * Creates a new note stamped with the date. onCreate formats today's date once, shows it and wires
 * the save and back buttons. Save validates title and content, then InsertData writes the row and
 * returns to MainActivity. The back key instead asks in a dialog whether to save, and saving from
 * there goes through the same InsertData.
 */
package a.note.Activitys;

import a.note.DataBase.MySqliteHelper;
import a.note.databinding.ActivityWriteBinding;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WriteActivity extends AppCompatActivity {
    String currentTime;
    ActivityWriteBinding binding;
    Calendar calendar;
    SimpleDateFormat format;
    MySqliteHelper mySqliteHelper;
    boolean isValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mySqliteHelper = new MySqliteHelper(getApplicationContext());
        calendar = Calendar.getInstance();
        // The pattern gives a two-digit month, a two-digit day and a four-digit year. currentTime
        // is formatted once here, so the note stores the date the screen opened, not the time of
        // saving.
        format = new SimpleDateFormat("MM/dd/yyyy");
        currentTime = format.format(calendar.getTime());

        setSupportActionBar(binding.toolbar);
        binding.timeTV.setText(currentTime);
        binding.backButton.setOnClickListener((view) -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finishAffinity();
        });

        // InsertData starts MainActivity and closes this screen and those below it.
        binding.saveButton.setOnClickListener((view) -> {
            if (Validation(binding.nodeTitleET.getText().toString(), binding.contentET.getText().toString())) {
                InsertData(binding.nodeTitleET.getText().toString(), binding.contentET.getText().toString(), currentTime);
            }
        });

    }

    /**
     * Same order as the edit screen: title first, then content, with an error set only on the
     * first empty field.
     */
    private boolean Validation(String title, String content) {
        boolean valid = false;
        if (title.isEmpty()) binding.nodeTitleET.setError("Not Be Empty");
        else if (content.isEmpty()) binding.contentET.setError("Write Something");
        else valid = true;
        return valid;
    }

    /**
     * Writes the note, then starts MainActivity and calls finishAffinity so this screen leaves the
     * back stack.
     */
    private void InsertData(String title, String content, String time) {
        mySqliteHelper.WriteNode(title, content, time);
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finishAffinity();
    }

    /**
     * Does not call super; the key only shows a dialog, and the screen closes only through its
     * "Yes" button.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Want Save ?");
        builder.setMessage("Do you want to Save Node ?");
        // Not cancelable, so the dialog must be answered with one of its two buttons.
        builder.setCancelable(false);
        // "Yes" sits in the negative slot and passes the current fields straight to InsertData;
        // "No" sits in the positive slot and only dismisses, leaving the user on this screen.
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InsertData(binding.nodeTitleET.getText().toString(), binding.contentET.getText().toString(), currentTime);
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finishAffinity();
            }
        }).setPositiveButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
