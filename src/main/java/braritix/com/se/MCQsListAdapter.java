/*
 * Binds each cursor row from DBManager into row_mcq by column index, keeping per-row answer state
 * in shownAnswers keyed by MCQ number so it survives rebinding and reloads. A bookmark click
 * writes the flag through dbManager, then requery reruns the same query and the adapter redraws.
 */
package braritix.com.se;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.TextView;

import java.util.HashSet;

/**
 * Adapter for MCQ rows, read from a DBManager cursor. Each row shows the MCQ's number and question,
 * its four options, its answer (always, or once the row's number is in shownAnswers) and a bookmark
 * check box that writes to the database and reloads the list.
 */
public class MCQsListAdapter extends CursorAdapter {

    DBManager dbManager;
    boolean showAllAnswers;
    HashSet<Long> shownAnswers = new HashSet<Long>();

    public MCQsListAdapter(Context context, Cursor cursor, DBManager dbManager, boolean showAllAnswers) {
        // Flag 0 registers no content observer; the adapter still hears requery through its data
        // set observer, which is what redraws the list.
        super(context, cursor, 0);
        this.dbManager = dbManager;
        this.showAllAnswers = showAllAnswers;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.row_mcq, parent, false);
    }

    @Override
    public void bindView(View row, Context context, Cursor cursor) {
        // Column 0 is _id; final lets the click listener capture this row's number, because the
        // view may later be rebound to another row.
        final long id = cursor.getLong(0);
        ((TextView) row.findViewById(R.id.tv_question)).setText(id + ". " + cursor.getString(1));
        ((TextView) row.findViewById(R.id.tv_options)).setText("A. " + cursor.getString(2) + "\nB. " + cursor.getString(3)
                + "\nC. " + cursor.getString(4) + "\nD. " + cursor.getString(5));

        TextView tv_answer = row.findViewById(R.id.tv_answer);
        tv_answer.setText("Answer: " + cursor.getString(6));
        tv_answer.setVisibility(showAllAnswers || shownAnswers.contains(id) ? View.VISIBLE : View.GONE);

        CheckBox cb_bookmark = row.findViewById(R.id.cb_bookmark);
        cb_bookmark.setChecked(cursor.getInt(7) == 1);
        // A recycled view gets a fresh listener on every bind, so a click always targets the row
        // currently shown.
        cb_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check box has already toggled when onClick runs, so isChecked is the new
                // state.
                dbManager.setbookmark(dbManager.getWritableDatabase(), id, ((CheckBox) view).isChecked());
                // Reloading drops a cleared row from a list of bookmarks.
                getCursor().requery();
            }
        });
    }
}
