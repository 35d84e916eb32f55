/*
 * Lists a range of MCQs from DBManager in MCQsListAdapter and reveals an answer when its row is
 * tapped. onCreate calls the overridable getmcqs() and showsAllAnswers() once, before any subclass
 * code after super.onCreate runs, so overrides may only use fields set here first. The adapter
 * owns the cursor until onDestroy closes it, then the helper.
 */
package braritix.com.se;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * MCQ screen that MainActivity opens with the string extras "topic", "start" and "end": the topic as
 * title over the MCQs numbered start..end. Tapping a row shows its answer. SolvedMCQsActivity and
 * BookmarkActivity show other MCQs or all answers, and go back elsewhere, through getmcqs(),
 * showsAllAnswers() and backTo().
 */
public class DisplayData extends Activity {

    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;
    MCQsListAdapter mcqsListAdapter;
    ListView listView;
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mcqs);

        dbManager = new DBManager(getApplicationContext());
        // On the first open this triggers DBManager.onCreate, so the table is filled before
        // getmcqs queries it.
        sqLiteDatabase = dbManager.getReadableDatabase();

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("topic"));

        mcqsListAdapter = new MCQsListAdapter(this, getmcqs(), dbManager, showsAllAnswers());
        listView = findViewById(R.id.lv_mcqs);
        listView.setAdapter(mcqsListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The row id is the MCQ number.
                mcqsListAdapter.shownAnswers.add(id);
                // Rebinding every visible row makes bindView recompute the answer's visibility;
                // the set ignores a repeated tap.
                mcqsListAdapter.notifyDataSetChanged();
            }
        });
    }

    Cursor getmcqs() {
        return dbManager.getmcqs(sqLiteDatabase, getIntent().getStringExtra("start"), getIntent().getStringExtra("end"));
    }

    boolean showsAllAnswers() {
        return false;
    }

    @Override
    protected void onDestroy() {
        mcqsListAdapter.getCursor().close();
        dbManager.close();
        super.onDestroy();
    }

    /**
     * The screen that Back starts again: MainActivity closed itself when it opened this one.
     */
    Class<?> backTo() {
        return MainActivity.class;
    }

    @Override
    public void onBackPressed() {
        // Starts backTo() anew and finishes this screen, so no copy of it stays on the stack.
        Intent intent = new Intent(getApplicationContext(), backTo());
        startActivity(intent);
        finish();
    }
}
