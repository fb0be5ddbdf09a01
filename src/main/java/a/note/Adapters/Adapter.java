/*
 * Lists notes in a RecyclerView and supports filtering them by title. Each row shows title and
 * time. A tap opens EditActivity with the note's fields, and a long press asks to delete the note
 * by id. The Filter reads from a copy of the notes taken at construction and writes its result
 * into the shown list, then refreshes the view.
 */
package a.note.Adapters;

import a.note.Activitys.EditActivity;
import a.note.Activitys.MainActivity;
import a.note.DataBase.MySqliteHelper;
import a.note.Modles.MainModle;
import a.note.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.viewholder> implements Filterable {

    private Context context;
    /**
     * mainModles is the shown list and the same object the caller passed in. mainModlesAll is a
     * copy made in the constructor and is what every filter run reads, so narrowing the shown list
     * never hides notes from later searches.
     */
    private List<MainModle> mainModles;
    private List<MainModle> mainModlesAll;
    MySqliteHelper mySqliteHelper;

    public Adapter(Context context, List<MainModle> mainModles) {
        this.context = context;
        this.mainModles = mainModles;
        mainModlesAll = new ArrayList<>(mainModles);
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        mySqliteHelper = new MySqliteHelper(context);
        MainModle mainModle = mainModles.get(position);
        holder.title.setText(mainModle.getTitle());
        holder.time.setText(mainModle.getTime());
        holder.itemView.setOnClickListener((view) -> {
            // Passes the note's fields as extras; the id goes as an int, which EditActivity reads
            // back with getIntExtra.
            context.startActivity(new Intent(context, EditActivity.class)
                    .putExtra("title", mainModle.getTitle())
                    .putExtra("content", mainModle.getContent())
                    .putExtra("time", mainModle.getTime())
                    .putExtra("id", mainModle.getId()));
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Do You Want To Delete ?");
                builder.setTitle("Delete Data");
                // "Yes" sits in the negative slot; it deletes the row by id, then starts
                // MainActivity. Neither adapter list is changed here.
                builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mySqliteHelper.DeleteData(mainModle.getId());
                        context.startActivity(new Intent(context, MainActivity.class));
                    }
                }).setPositiveButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Returning true consumes the long press, so the item's click listener does not
                // also open the editor.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mainModles.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.titleTV);
            time = itemView.findViewById(R.id.timeDateTV);
        }
    }

    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<MainModle> filteredModles = new ArrayList<>();
            if (charSequence.toString().isEmpty()) {
                filteredModles.addAll(mainModlesAll);
            } else {
                for (MainModle md : mainModlesAll) {
                    if (md.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredModles.add(md);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredModles;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            mainModles.clear();
            mainModles.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }
    };


    @Override
    public Filter getFilter() {
        return filter;
    }
}
