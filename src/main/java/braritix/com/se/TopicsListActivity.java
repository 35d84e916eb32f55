/*
 * Shows a searchable list of topics read from a string-array resource and opens a block of
 * numbered MCQs for the topic the user taps. The list is filled once in onCreate. Each keystroke
 * in the search box rebuilds it from the shared topics array into a fresh adapter. A tap looks the
 * row's text up in that same array, and the resulting index picks a start/end range that is passed
 * as string extras to SolvedMCQsActivity. The first two topics open at any time; the rest need a
 * connection, as checked by isNetworkAvailable. A bottom bar offers share, home and bookmark
 * actions, and also loads a banner ad.
 */
package braritix.com.se;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

public class TopicsListActivity extends Activity {

    private static final String TAG = "TopicsListActivity";
    int start;
    int end;
    SQLiteDatabase sqLiteDatabase1;
    SQLiteDatabase sqLiteDatabase2;
    Cursor cursor;
    DBManager dbManager;
    TopicsListAdapter topicsListAdapter;
    ListView listView;
    ImageButton Imbtn_quiz;
    ImageButton Imbtn_info;
    ImageView Imbtn_bookmark;
    ImageView Imbtn_home;
    ImageView Imbtn_share;
    TextView tv_topics;
    EditText edt_search;
    Context context;
    /**
     * Length of the raw search text, trimmed spaces included; it is recomputed on every text
     * change before filtering.
     */
    int textlength = 0;
    /**
     * Full topic list from R.array.topics, filled in onCreate before any listener can run; both
     * filtering and click lookup index into it.
     */
    String[] topics;
    String topic;
    /**
     * Reused between keystrokes: cleared at the start of each onTextChanged, then refilled with
     * the topics that match.
     */
    ArrayList<String> matchingTopics = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicslist);
        // Starts the Mobile Ads SDK with the app id from resources before the banner in the layout
        // requests an ad.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        edt_search = findViewById(R.id.edt_search);
        // The search box cursor is only turned on once the field is tapped.
        edt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_search.setCursorVisible(true);
            }
        });
        // Filtering is done in onTextChanged; the before and after callbacks are left empty.
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Measured on the untrimmed text, while the comparison below uses trimmed text, so
                // trailing spaces can make the length check stricter.
                textlength = edt_search.getText().length();
                matchingTopics.clear();
                // keep the topics that contain the search text
                for (int i = 0; i < topics.length; i++) {
                    // Topics shorter than the typed text can't contain it and are skipped; typing
                    // "Testing" (7 characters) skips every topic of 6 or fewer.
                    if (textlength <= topics[i].length()) {
                        Log.d(TAG, topics[i].toLowerCase().trim());

                        // Matching ignores case and surrounding spaces, so " uml" matches a topic
                        // containing "UML".
                        if (topics[i].toLowerCase().trim().contains(
                                edt_search.getText().toString().toLowerCase().trim())) {
                            matchingTopics.add(topics[i]);
                        }
                    }
                }

                // The array is sized to the match count, so toArray fills it in place rather than
                // allocating a new one.
                String[] matches = new String[matchingTopics.size()];
                matches = matchingTopics.toArray(matches);
                // Detaching the old adapter first means that when nothing matches, the loop below
                // never runs and the list is left empty.
                listView.setAdapter(null);
                // Connectivity is read once per keystroke and stamped on every row, and the
                // adapter uses it to grey out topics that can't open.
                boolean connection = isNetworkAvailable();
                topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
                for (int i = 0; i < matchingTopics.size(); i++) {
                    // The serial number is the row's position in the filtered list, not in the
                    // full list, so the first two matches get "1" and "2" and the adapter colours
                    // them as always available. The flag becomes "true" or "false" through string
                    // concatenation.
                    TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider((i + 1) + "", matches[i], connection + "");
                    topicsListAdapter.add(topicsListDataProvider);
                    // Reattaches the same adapter after each add, so by the end of the loop the
                    // list shows all matches.
                    listView.setAdapter(topicsListAdapter);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Bookmark and home are ImageViews while the quiz and info fields are ImageButtons; only
        // these three bottom-bar views get listeners here.
        Imbtn_bookmark = findViewById(R.id.Imbtn_bookmark);
        Imbtn_home = findViewById(R.id.Imbtn_home);
        Imbtn_share = findViewById(R.id.Imbtn_share);
        // Sends a plain-text promotional message through the system chooser, so the user picks the
        // sharing app.
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Software Engineering tests and improve your score with the latest Android app 'Software Engineering MCQs' : http://play.google.com/store/apps/details?id=braritix.com.se");
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        // Goes to SelectOptionActivity and finishes this screen, the same as the back button.
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // A new DBManager is opened on each tap and closed at the end of the handler, so no
        // connection outlives the click.
        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                // moveToFirst is false for an empty result, so the bookmark screen opens only when
                // at least one bookmarked MCQ exists; otherwise a toast is shown.
                if (cursor.moveToFirst()) {
                    Intent intent = new Intent(TopicsListActivity.this, BookmarkActivity.class);
                    // Finishing before startActivity still launches the intent; this screen just
                    // won't stay on the back stack.
                    TopicsListActivity.this.finish();
                    startActivity(intent);

                } else {
                    Toast.makeText(TopicsListActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, so the cursor and database are released whether or not
                // navigation happened.
                cursor.close();
                dbManager.close();
            }
        });
        listView = findViewById(R.id.lv_topics);
        // Must be loaded before any search or click, since both handlers index into this array.
        topics = getResources().getStringArray(R.array.topics);
        boolean connection = isNetworkAvailable();
        // The adapter is attached before rows are added; with notify-on-change set, each add
        // refreshes the list.
        topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);

        for (int i = 0; i < topics.length; i++) {
            // Here the serial number is the topic's index in the full array plus one, so "1" and
            // "2" are always the first two resource entries.
            TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider((i + 1) + "", topics[i], connection + "");
            topicsListAdapter.add(topicsListDataProvider);
        }
        // The topic is found by its displayed text rather than by position, so the same mapping
        // still works when the list is filtered and row positions shift.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the text of the tapped row's own tv_topics, which holds the full topic
                // name.
                TextView tv_topic = view.findViewById(R.id.tv_topics);
                String topic = tv_topic.getText().toString().trim();
                // Connectivity is checked again at tap time, so the decision can differ from the
                // colour the row was drawn with.
                boolean connection = isNetworkAvailable();
                // indexOf returns -1 when the text isn't found exactly; -1 and any index above 15
                // match no case, so the tap does nothing.
                int topic_index = Arrays.asList(topics).indexOf(topic);
                // each topic maps to a range of MCQs; only the first two work offline
                switch (topic_index) {
                    // The ranges are contiguous: each starts one after the previous end, for
                    // example 1–30, then 31–100, then 101–170. Start and end are passed as
                    // strings, not ints.
                    case 0:

                        // Topics 0 and 1 open without a connection check.
                        Intent intent1_30 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent1_30.putExtra("topic", topic);
                        intent1_30.putExtra("start", "1");
                        intent1_30.putExtra("end", "30");
                        finish();
                        startActivity(intent1_30);
                        break;
                    case 1:

                        Intent intent31_100 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent31_100.putExtra("topic", topic);
                        intent31_100.putExtra("start", "31");
                        intent31_100.putExtra("end", "100");
                        finish();
                        startActivity(intent31_100);
                        break;
                    // From index 2 on, each topic opens only when a connection is present;
                    // otherwise a long toast asks the user to turn it on and the screen stays.
                    case 2:
                        if (connection){


                        Intent intent101_170 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent101_170.putExtra("topic", topic);
                        intent101_170.putExtra("start", "101");
                        intent101_170.putExtra("end", "170");
                        // Each branch finishes this activity before starting the next, so back
                        // from SolvedMCQsActivity won't return here through the stack.
                        finish();
                        startActivity(intent101_170);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 3:
                        if (connection){


                        Intent intent171_184 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent171_184.putExtra("topic", topic);
                        intent171_184.putExtra("start", "171");
                        intent171_184.putExtra("end", "184");
                        finish();
                        startActivity(intent171_184);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 4:
                        if (connection){

                        Intent intent185_204 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent185_204.putExtra("topic", topic);
                        intent185_204.putExtra("start", "185");
                        intent185_204.putExtra("end", "204");
                        finish();
                        startActivity(intent185_204);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 5:

                        if (connection){

                        Intent intent205_254 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent205_254.putExtra("topic", topic);
                        intent205_254.putExtra("start", "205");
                        intent205_254.putExtra("end", "254");
                        finish();
                        startActivity(intent205_254);

                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 6:

                        if (connection){


                        Intent intent255_314 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent255_314.putExtra("topic", topic);
                        intent255_314.putExtra("start", "255");
                        intent255_314.putExtra("end", "314");
                        finish();
                        startActivity(intent255_314);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 7:

                        if (connection) {

                            Intent intent315_356 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent315_356.putExtra("topic", topic);
                            intent315_356.putExtra("start", "315");
                            intent315_356.putExtra("end", "356");
                            finish();
                            startActivity(intent315_356);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 8:

                        if (connection) {


                        Intent intent357_484 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent357_484.putExtra("topic", topic);
                        intent357_484.putExtra("start", "357");
                        intent357_484.putExtra("end", "484");
                        finish();
                        startActivity(intent357_484);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 9:
                        if (connection) {

                            Intent intent485_544 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent485_544.putExtra("topic", topic);
                            intent485_544.putExtra("start", "485");
                            intent485_544.putExtra("end", "544");
                            finish();
                            startActivity(intent485_544);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 10:

                        if (connection) {


                            Intent intent545_575 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent545_575.putExtra("topic", topic);
                            intent545_575.putExtra("start", "545");
                            intent545_575.putExtra("end", "575");
                            finish();
                            startActivity(intent545_575);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 11:

                        if (connection) {

                            Intent intent576_669 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent576_669.putExtra("topic", topic);
                            intent576_669.putExtra("start", "576");
                            intent576_669.putExtra("end", "669");
                            finish();
                            startActivity(intent576_669);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 12:

                        if (connection) {

                            Intent intent670_774 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent670_774.putExtra("topic", topic);
                            intent670_774.putExtra("start", "670");
                            intent670_774.putExtra("end", "774");
                            finish();
                            startActivity(intent670_774);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 13:

                        if (connection) {

                            Intent intent775_834 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent775_834.putExtra("topic", topic);
                            intent775_834.putExtra("start", "775");
                            intent775_834.putExtra("end", "834");
                            finish();
                            startActivity(intent775_834);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 14:

                        if (connection) {


                            Intent intent835_864 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent835_864.putExtra("topic", topic);
                            intent835_864.putExtra("start", "835");
                            intent835_864.putExtra("end", "864");
                            finish();
                            startActivity(intent835_864);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                    // The last handled topic covers 865–968; a topic added to the resource array
                    // would need its own case to open.
                    case 15:

                        if (connection) {


                            Intent intent865_968 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent865_968.putExtra("topic", topic);
                            intent865_968.putExtra("start", "865");
                            intent865_968.putExtra("end", "968");
                            finish();
                            startActivity(intent865_968);
                        }else{
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",Toast.LENGTH_LONG).show();

                        }
                        break;
                }
            }
        });

    }

    /**
     * Back is replaced by an explicit jump to SelectOptionActivity; finish removes this screen
     * instead of returning to whatever launched it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true only when there is an active network that reports itself connected; with no
     * active network, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
