/*
 * Drives QuizSelectActivity's two spinners and buttons, checking that Start refuses with a toast
 * until both a count and a time are chosen, that it passes the chosen entries as string extras,
 * and that every way out leads home.
 */
package braritix.com.se;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The quiz setup screen, QuizSelectActivity. */
@RunWith(RobolectricTestRunner.class)
public class QuizSelectActivityTest {

    private static Activity open() {
        return Robolectric.buildActivity(QuizSelectActivity.class).setup().get();
    }

    /** Chooses the spinners' entries (0 is "Select") and taps Start. */
    private static Intent start(Activity activity, int questions, int time) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(questions);
        ((Spinner) activity.findViewById(R.id.spiner_time)).setSelection(time);
        // Runs pending main-looper work so the spinners' selection callbacks have fired before
        // Start is tapped.
        shadowOf(activity.getMainLooper()).idle();
        activity.findViewById(R.id.btn_startquiz).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startPassesTheChoicesOrAsksForTheMissingOne() {
        Activity activity = open();
        // With neither chosen nothing starts and the count is asked for first; with only the count
        // chosen the time is asked for.
        assertNull(start(activity, 0, 0));
        assertEquals("Please! Select No. of Questions", ShadowToast.getTextOfLatestToast());
        assertNull(start(activity, 1, 0));
        assertEquals("Please! Select Time", ShadowToast.getTextOfLatestToast());

        // Entry 1 of each spinner is 10 questions and 10 minutes; entries 3 and 2 below are 20 and
        // 15.
        Intent intent = start(activity, 1, 1);
        assertEquals(QuizStartsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10", intent.getStringExtra("No.ofQuestions"));
        assertEquals("10", intent.getStringExtra("time"));

        // A fresh screen, so no earlier choice carries over.
        intent = start(open(), 3, 2);
        assertEquals("20", intent.getStringExtra("No.ofQuestions"));
        assertEquals("15", intent.getStringExtra("time"));
    }

    @Test
    public void backArrowHomeButtonAndBackKeyLeadHome() {
        // 0 stands for the Back key rather than a view id.
        for (int id : new int[]{R.id.imgbtn_back, R.id.Imbtn_home, 0}) {
            Activity activity = open();
            if (id == 0) {
                activity.onBackPressed();
            } else {
                activity.findViewById(id).performClick();
            }
            assertEquals(SelectOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
