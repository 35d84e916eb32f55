/*
 * Confirms the manifest's launcher intent resolves to SelectOptionActivity and that each home
 * button starts the screen it names.
 */
package braritix.com.se;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher opens the home screen, whose three options open their screens. */
@RunWith(RobolectricTestRunner.class)
public class SelectOptionActivityTest {

    private static String opens(int buttonId) {
        // Each check builds a new home screen, because a click finishes the one it is made on.
        Activity activity = Robolectric.buildActivity(SelectOptionActivity.class).setup().get();
        activity.findViewById(buttonId).performClick();
        // The shadow records the intent passed to startActivity, so the target screen never
        // actually runs.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensHomeWithThreeOptions() {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the activity the manifest declares for the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SelectOptionActivity.class.getName(), launch.getComponent().getClassName());

        assertEquals(MainActivity.class.getName(), opens(R.id.btn_mcqs));
        assertEquals(TopicsListActivity.class.getName(), opens(R.id.btn_solvedmcqs));
        assertEquals(QuizSelectActivity.class.getName(), opens(R.id.btn_quiz));
    }
}
