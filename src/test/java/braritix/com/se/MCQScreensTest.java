/*
 * Checks DBManager against the resource's data and drives DisplayData, SolvedMCQsActivity and
 * BookmarkActivity under Robolectric; the assertions expect each test to begin with no bookmarks
 * set. Row views are rebuilt after every click so assertions see the adapter's current state, and
 * Back is checked through the activity the shadow records as started next.
 */
package braritix.com.se;

import static braritix.com.se.TopicScreensTest.row;
import static braritix.com.se.TopicScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database and the three MCQ lists. */
@RunWith(RobolectricTestRunner.class)
public class MCQScreensTest {

    private static Activity open(Class<? extends Activity> screen, String start, String end) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("topic", "Software Testing").putExtra("start", start).putExtra("end", end);
        // setup() runs onCreate through onResume, so the list is bound before the test reads it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.lv_mcqs);
    }

    private static String backTo(Activity activity) {
        activity.onBackPressed();
        // onBackPressed is overridden to start an activity, so the shadow's next started intent
        // names the Back target.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshDatabaseHoldsTheShippedMCQsAndFindsTheBookmarkedOnes() {
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = dbManager.getReadableDatabase();
        Cursor all = dbManager.getmcqs(db, "1", "968");
        // The resource holds 32 MCQs, all numbered within 1..968; the 31..100 query also proves
        // _id compares numerically.
        assertEquals(32, all.getCount());
        assertEquals(2, dbManager.getmcqs(db, "31", "100").getCount());
        assertEquals(0, dbManager.getbookmarkedmcqs(db).getCount());

        dbManager.setbookmark(db, 357, true);
        dbManager.setbookmark(db, 866, true);
        // Setting then clearing 866 checks that false writes 0 rather than being ignored.
        dbManager.setbookmark(db, 866, false);
        Cursor bookmarked = dbManager.getbookmarkedmcqs(db);
        assertEquals(1, bookmarked.getCount());
        bookmarked.moveToFirst();
        assertEquals(357, bookmarked.getInt(0));
    }

    @Test
    public void displayDataListsTheRangeShowsAnAnswerOnTapAndSetsBookmarks() {
        Activity activity = open(DisplayData.class, "357", "484");
        ListView listView = list(activity);
        assertEquals("Software Testing", text(activity.findViewById(android.R.id.content), R.id.tv_title));
        // Range 357..484 holds two MCQs; the first bound row is 357 with its answer hidden.
        assertEquals(2, listView.getAdapter().getCount());
        View row = row(listView, 0);
        assertTrue(text(row, R.id.tv_question).startsWith("357. "));
        assertTrue(text(row, R.id.tv_options).contains("D. Beta testing"));
        assertEquals(View.GONE, row.findViewById(R.id.tv_answer).getVisibility());

        // The item id passed is the row's _id, which is what the click listener adds to
        // shownAnswers.
        listView.performItemClick(row, 0, listView.getAdapter().getItemId(0));
        row = row(listView, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_answer).getVisibility());
        assertEquals("Answer: White box testing", text(row, R.id.tv_answer));
        // Only the tapped row reveals its answer; row 1 stays hidden.
        assertEquals(View.GONE, row(listView, 1).findViewById(R.id.tv_answer).getVisibility());

        row.findViewById(R.id.cb_bookmark).performClick();
        assertTrue(((CheckBox) row(listView, 0).findViewById(R.id.cb_bookmark)).isChecked());
        // A second helper on the same file sees the write made through the adapter.
        DBManager dbManager = new DBManager(activity);
        assertEquals(1, dbManager.getbookmarkedmcqs(dbManager.getReadableDatabase()).getCount());
        // Clicking the rebuilt row's box unchecks it and clears the flag.
        row(listView, 0).findViewById(R.id.cb_bookmark).performClick();
        assertEquals(0, dbManager.getbookmarkedmcqs(dbManager.getReadableDatabase()).getCount());

        assertEquals(MainActivity.class.getName(), backTo(activity));
    }

    @Test
    public void solvedMCQsShowEveryAnswer() {
        Activity activity = open(SolvedMCQsActivity.class, "1", "30");
        ListView listView = list(activity);
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, row(listView, 1).findViewById(R.id.tv_answer).getVisibility());
        assertEquals("Answer: Changes made during maintenance", text(row(listView, 1), R.id.tv_answer));
        assertEquals(TopicsListActivity.class.getName(), backTo(activity));
    }

    @Test
    public void bookmarksListEveryBookmarkedMCQAndDropAClearedOne() {
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication());
        // Bookmarks are set before the screen opens, so its first query finds both.
        dbManager.setbookmark(dbManager.getWritableDatabase(), 2, true);
        dbManager.setbookmark(dbManager.getWritableDatabase(), 866, true);

        Activity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        ListView listView = list(activity);
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("Answer: Pair programming", text(row(listView, 1), R.id.tv_answer));

        row(listView, 0).findViewById(R.id.cb_bookmark).performClick();
        // The cleared row, MCQ 2, disappears at once because the click requeried the adapter's
        // cursor.
        assertEquals(1, listView.getAdapter().getCount());
        assertTrue(text(row(listView, 0), R.id.tv_question).startsWith("866. "));
        assertEquals(SelectOptionActivity.class.getName(), backTo(activity));
    }
}
