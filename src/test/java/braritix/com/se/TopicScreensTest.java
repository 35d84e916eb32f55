/*
 * Runs every test twice, once for MainActivity opening DisplayData and once for TopicsListActivity
 * opening SolvedMCQsActivity, since both topic screens must behave alike. It also supplies the row
 * and text helpers MCQScreensTest imports. Network state is faked through the ConnectivityManager
 * shadow, and started screens are read from the activity shadow rather than launched.
 */
package braritix.com.se;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Both topic screens: MainActivity opens DisplayData, TopicsListActivity SolvedMCQsActivity. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TopicScreensTest {

    /**
     * name = "{0}" labels each run with the topic screen class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {MainActivity.class, DisplayData.class},
                {TopicsListActivity.class, SolvedMCQsActivity.class}});
    }

    private final Class<? extends Activity> screen;
    private final Class<? extends Activity> mcqScreen;

    public TopicScreensTest(Class<? extends Activity> screen, Class<? extends Activity> mcqScreen) {
        this.screen = screen;
        this.mcqScreen = mcqScreen;
    }

    static void goOffline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the screens treat the device as offline.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    static View row(ListView listView, int position) {
        // A null convertView makes the adapter build a new row, reflecting its current data rather
        // than any view on screen.
        return listView.getAdapter().getView(position, null, listView);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Activity open() {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Returns the intent the tap started, or null if the screen started nothing.
     */
    private Intent tapTopic(Activity activity, int position) {
        ListView listView = activity.findViewById(R.id.lv_topics);
        // The position doubles as the item id.
        listView.performItemClick(row(listView, position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsEveryTopicNumberedAndGreysRowsFromThreeWhenOffline() {
        String[] topics = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.topics);
        ListView listView = open().findViewById(R.id.lv_topics);
        // 16 topics, numbered from 1 in tv_srno; online every row uses the normal text colour.
        assertEquals(16, listView.getAdapter().getCount());
        View last = row(listView, 15);
        assertEquals("16", text(last, R.id.tv_srno));
        assertEquals(topics[15], text(last, R.id.tv_topics));
        assertEquals(Color.parseColor("#393939"), ((TextView) last.findViewById(R.id.tv_topics)).getCurrentTextColor());

        goOffline();
        listView = open().findViewById(R.id.lv_topics);
        // Offline, the first two topics keep the normal colour and rows from the third on are
        // greyed.
        assertEquals(Color.parseColor("#393939"), ((TextView) row(listView, 1).findViewById(R.id.tv_topics)).getCurrentTextColor());
        assertEquals(Color.parseColor("#878787"), ((TextView) row(listView, 2).findViewById(R.id.tv_topics)).getCurrentTextColor());
    }

    @Test
    public void searchFiltersCaseInsensitivelyAndRenumbers() {
        Activity activity = open();
        EditText search = activity.findViewById(R.id.edt_search);
        ListView listView = activity.findViewById(R.id.lv_topics);

        // "DESIGN" matches three topics whatever the case, renumbered 1 to 3 in their filtered
        // order.
        search.setText("DESIGN");
        ListAdapter adapter = listView.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("1", text(row(listView, 0), R.id.tv_srno));
        assertEquals("Software Design", text(row(listView, 0), R.id.tv_topics));
        assertEquals("User Interface Design", text(row(listView, 2), R.id.tv_topics));

        search.setText("");
        assertEquals(16, listView.getAdapter().getCount());

        search.setText("no such topic");
        // When nothing matches, the screen removes the adapter instead of showing an empty one.
        assertNull(listView.getAdapter());
    }

    @Test
    public void tappingATopicOpensItsRangeAndOfflineOnlyTheFirstTwo() {
        // The last topic, position 15, covers MCQs 865 to 968, passed as strings.
        Intent intent = tapTopic(open(), 15);
        assertEquals(mcqScreen.getName(), intent.getComponent().getClassName());
        assertEquals("Agile Development", intent.getStringExtra("topic"));
        assertEquals("865", intent.getStringExtra("start"));
        assertEquals("968", intent.getStringExtra("end"));

        // A filtered row opens the topic it shows, not the one at its position.
        Activity activity = open();
        ((EditText) activity.findViewById(R.id.edt_search)).setText("process");
        // The first topic matching "process" starts at MCQ 31.
        assertEquals("31", tapTopic(activity, 0).getStringExtra("start"));

        goOffline();
        assertEquals("1", tapTopic(open(), 0).getStringExtra("start"));
        activity = open();
        // Offline the first topic still opens, but the third shows a toast and starts nothing.
        assertNull(tapTopic(activity, 2));
        assertEquals("Please First Turn On Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarkButtonOpensBookmarksOnlyWhenOneIsSet() {
        Activity activity = open();
        activity.findViewById(R.id.Imbtn_bookmark).performClick();
        // With no bookmark set the button only shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No BookMarked MCQs Available", ShadowToast.getTextOfLatestToast());

        // Bookmark MCQ 1 through the MCQ screen's own control.
        Intent intent = tapTopic(open(), 0);
        // Built from the very intent the topic screen sent, so the MCQ screen gets the same
        // extras.
        ListView mcqs = Robolectric.buildActivity(mcqScreen, intent).setup().get().findViewById(R.id.lv_mcqs);
        row(mcqs, 0).findViewById(R.id.cb_bookmark).performClick();

        activity = open();
        activity.findViewById(R.id.Imbtn_bookmark).performClick();
        assertEquals(BookmarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The topic screen finishes itself as it opens the bookmarks.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareButtonOffersTheShareTextInAChooser() {
        Activity activity = open();
        activity.findViewById(R.id.Imbtn_share).performClick();
        // Share wraps an ACTION_SEND text intent in a chooser titled "Share via".
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Software Engineering MCQs"));
    }

    @Test
    public void homeButtonAndBackKeyLeadHome() {
        Activity activity = open();
        activity.findViewById(R.id.Imbtn_home).performClick();
        // Home and Back both start a fresh home screen and finish this one.
        assertEquals(SelectOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = open();
        activity.onBackPressed();
        assertEquals(SelectOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
