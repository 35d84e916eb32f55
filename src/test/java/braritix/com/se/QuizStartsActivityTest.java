/*
 * Runs QuizStartsActivity with the extras QuizSelectActivity would send and answers through its
 * real radio buttons and Next button, reading the right answer from the activity's own cursor. The
 * main looper is advanced by hand to drive the countdown.
 */
package braritix.com.se;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** QuizStartsActivity as QuizSelectActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class QuizStartsActivityTest {

    private static Activity open(String questions, String time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizStartsActivity.class)
                .putExtra("No.ofQuestions", questions).putExtra("time", time);
        return Robolectric.buildActivity(QuizStartsActivity.class, intent).setup().get();
    }

    /** Chooses the shown question's right option, or a wrong one, then taps Next. */
    private static void answer(Activity activity, boolean right) {
        String rightAnswer = ((QuizStartsActivity) activity).cursor.getString(6);
        RadioGroup options = activity.findViewById(R.id.rg_options);
        for (int i = 0; i < 4; i++) {
            RadioButton option = (RadioButton) options.getChildAt(i);
            // Picks the first option whose match against the answer equals the wanted result: the
            // right one, or the first wrong one.
            if (option.getText().toString().equals(rightAnswer) == right) {
                option.performClick();
                break;
            }
        }
        activity.findViewById(R.id.btn_next).performClick();
    }

    private static String score(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_score)).getText().toString();
    }

    @Test
    public void quizOfTenEndsOnTheRightScore() {
        Activity activity = open("10", "10");
        for (int i = 0; i < 10; i++) {
            assertEquals("", score(activity));
            // i % 3 == 0 holds for i = 0, 3, 6 and 9, so four of the ten answers are right.
            answer(activity, i % 3 == 0);
        }
        // The score appears only after the tenth Next, and Next is then disabled.
        assertEquals("Score: 4 / 10", score(activity));
        assertFalse(activity.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void timeRunningOutShowsTheScoreSoFar() {
        Activity activity = open("15", "10");
        answer(activity, true);
        answer(activity, false);
        // Half of the ten minutes: the timer reads around 05:00 or 04:59, and the quiz is still
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(((TextView) activity.findViewById(R.id.tv_timer)).getText().toString().matches("0[45]:[0-5][0-9]"));
        assertEquals("", score(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Fifteen questions were fetched but only two answered, one right; the denominator is the
        // full 15.
        assertEquals("Score: 1 / 15", score(activity));
        assertFalse(activity.findViewById(R.id.btn_next).isEnabled());
    }
}
