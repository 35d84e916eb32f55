/*
 * Shows the bookmarked MCQs on DisplayData's list screen: its onCreate loads them through the
 * overridden getmcqs(), the adapter shows every answer, and Back returns home.
 */
package braritix.com.se;

import android.database.Cursor;
import android.os.Bundle;

/**
 * Every bookmarked MCQ with its answer. A bookmark cleared here reloads the list, which drops the
 * row.
 */
public class BookmarkActivity extends DisplayData {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the title DisplayData took from the "topic" extra.
        tv_title.setText("Bookmarked MCQs");
    }

    @Override
    Cursor getmcqs() {
        return dbManager.getbookmarkedmcqs(sqLiteDatabase);
    }

    @Override
    boolean showsAllAnswers() {
        return true;
    }

    @Override
    Class<?> backTo() {
        return SelectOptionActivity.class;
    }
}
