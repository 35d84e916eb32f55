/*
 * Shows the topics from a string-array resource in a list, lets the user filter them by typing,
 * and opens DisplayData for a tapped topic with a fixed start/end number pair. onCreate wires
 * everything: an ad banner, the search box's text watcher, the share, home and bookmark buttons,
 * and a TopicsListAdapter filled with one numbered row per topic. The text watcher and the item
 * click handler both read the topics array loaded in onCreate. The click handler maps a tapped row
 * back to its index in that array by the row's displayed title, so a topic opens the same range
 * whether or not the list is filtered. Every path that leaves this screen finishes it, and back
 * goes to SelectOptionActivity.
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

public class MainActivity extends Activity {
    /**
     * Log tag for the per-topic debug output written while filtering.
     */
    private static final String TAG="MainActivity";

    EditText edt_search;
    ImageView Imbtn_home;
    ImageView Imbtn_bookmark;
    ImageButton Imbtn_info;
    ImageView Imbtn_share;
    ImageButton Imbtn_quiz;

    TextView tv_topics;
    ListView listView;

    /**
     * Full topic list loaded from R.array.topics. Its order decides which switch case each topic
     * reaches in the click handler, so reordering the resource changes which range each topic
     * opens.
     */
    String[] topics;
    String topic;

    int start,end;

    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase1,sqLiteDatabase2;
    /**
     * Set only by the bookmark button handler, which closes it before that handler returns.
     */
    Cursor cursor;

    // For Total Topics Show in List by Custom List Adapter
    TopicsListAdapter topicsListAdapter;
    Context context;
    /**
     * Length of the raw search text, spaces included, refreshed on every edit.
     */
    int textlength=0;

    /**
     * Reused across keystrokes: it is cleared at the start of each onTextChanged and then refilled
     * with the topics that contain the query.
     */
    ArrayList<String> matchingTopics= new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        // Starts the Mobile Ads SDK with the app id from resources, then requests a banner for the
        // adView in the layout.
        MobileAds.initialize(getApplicationContext(),getString(R.string.admob_app_id));
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        edt_search=findViewById(R.id.edt_search);

        edt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_search.setCursorVisible(true);
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Runs on every edit and rebuilds the list from the full topics array rather than
                // narrowing the last result, so deleting characters widens the matches again.
                textlength = edt_search.getText().length();

                matchingTopics.clear();

                for (int p=0;p<topics.length;p++){

                    // Skips any topic shorter than the raw typed text. The contains test below
                    // lowercases and trims both sides, so typing "Test" matches a topic such as
                    // "Software Testing". An empty query matches every topic, because any string
                    // contains the empty string.
                    if(textlength<=topics[p].length()){

                        Log.d(TAG,topics[p].toLowerCase().trim());

                        if(topics[p].toLowerCase().trim().contains(
                                edt_search.getText().toString().toLowerCase().trim())){

                            matchingTopics.add(topics[p]);


                        }
                    }

                }

                // The adapter loop below reads matches by index from this array, so it stays in
                // the same order as matchingTopics.
                String []matches=new String[matchingTopics.size()];
                matches=matchingTopics.toArray(matches);



                // Clear Previous Records
                listView.setAdapter(null);





                // For Total Topics Show in List
                boolean isConnected=isNetworkAvailable();

                // A fresh adapter is built on every keystroke. isConnected is sampled once per
                // edit and passed to each row as the text "true" or "false".
                topicsListAdapter=new TopicsListAdapter(getApplicationContext(),R.layout.row_layout);

                // Matches are numbered from 1 in match order, so numbering restarts when the list
                // is filtered. For example, matches at topics[4] and topics[9] show as rows 1 and
                // 2.
                int counter=0;
                //Set the text in the TopicListDataProviders to the TopicsList
                for(int p=0;p<matchingTopics.size();p++){

                    TopicsListDataProvider topicsListDataProvider=
                            new TopicsListDataProvider(++counter+"",matches[p],isConnected+"");

                    topicsListAdapter.add(topicsListDataProvider);
                    // The adapter is attached only inside this loop. When nothing matches, the
                    // list stays empty after the null adapter set above.
                    listView.setAdapter(topicsListAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });



        Imbtn_bookmark=findViewById(R.id.Imbtn_bookmark);
        Imbtn_home=findViewById(R.id.Imbtn_home);
        Imbtn_share= findViewById(R.id.Imbtn_share);





        // Opens the system share chooser with a fixed plain-text message.
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent sendIntent=new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,"Prepare for all kinds of MCQs Based Software Engineering tests and improve your score with the latest Android app 'Software Engineering MCQs' : " +
                        "http://play.google.com/store/apps/details?id=braritix.com.se");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent,"Share via"));
            }
        });

        // Home returns to SelectOptionActivity and finishes this screen, the same as the back
        // button.
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(),SelectOptionActivity.class);
                startActivity(intent);
                finish();

            }
        });


       // Bookmark Activity in MainActivity

        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens a new DBManager on each tap and checks for at least one bookmarked row
                // before switching screens.
                dbManager = new DBManager(getApplicationContext());

                sqLiteDatabase1 = dbManager.getReadableDatabase();

                cursor= dbManager.getbookmarkedmcqs(sqLiteDatabase1);

                // moveToFirst is false on an empty result, so the toast shows instead of
                // BookmarkActivity opening.
                if(cursor.moveToFirst()) {

                    Intent intent = new Intent(MainActivity.this, BookmarkActivity.class);
                    finish();
                    startActivity(intent);

                }
                else{

                    Toast.makeText(MainActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();

                }
                // The cursor and the manager are closed on both branches, after the intent is
                // started or the toast is shown.
                cursor.close();
                dbManager.close();

            }
        });


        // onTextChanged clears and refills this view, so it must be looked up during onCreate,
        // before any user edit reaches the watcher.
        listView = findViewById(R.id.lv_topics);
        topics = getResources().getStringArray(R.array.topics);





        // For Total Topics Show in List
        boolean isConnected=isNetworkAvailable();

        // Builds the initial full list: one row per topic, numbered 1 to topics.length in resource
        // order.
        topicsListAdapter=new TopicsListAdapter(getApplicationContext(),R.layout.row_layout);
        // When ever the View Adapter will be updated, it will call the on Change() method
        topicsListAdapter.setNotifyOnChange(true);
        // The adapter is attached before the rows are added. Because notify-on-change is enabled,
        // each add below refreshes the list.
        listView.setAdapter(topicsListAdapter);

        int counter=0;
        //Set the text in the TopicListDataProviders to the TopicsList
        for(int i=0;i<topics.length;i++){

            TopicsListDataProvider topicsListDataProvider=
                    new TopicsListDataProvider(++counter+"",topics[i],isConnected+"");

            topicsListAdapter.add(topicsListDataProvider);
        }

        // Go on Next Activity when onClick on List Item

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Reads the title back from the tapped row and finds its index in the full topics
                // array, not the row position, so a tap on a filtered list opens the same range as
                // on the full list. If the trimmed title matches no entry exactly, indexOf returns
                // -1, no case runs and the tap does nothing.
                String topic = ((TextView)view.findViewById(R.id.tv_topics)).getText().toString().trim();
                // Connectivity is checked on every tap; only indexes 2 and above use the result.
                boolean is_connected = isNetworkAvailable();
                int selectItem= Arrays.asList(topics).indexOf(topic);

                // Each case passes the topic, a start and an end to DisplayData, all as strings.
                // The pairs run 1-30, 31-100, 101-170 and on up to 865-968, each start one past
                // the previous end, so together they cover 1 to 968 with no gap or overlap.
                switch (selectItem)
                {
                    // The first two topics open without any connectivity check.
                    case 0:
                        Intent intent0=new Intent(MainActivity.this,DisplayData.class);
                        intent0.putExtra("topic",topic);
                        intent0.putExtra("start","1");
                        intent0.putExtra("end","30");
                        // finish() ends this activity, so it is not kept beneath DisplayData.
                        finish();
                        MainActivity.this.startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1=new Intent(MainActivity.this,DisplayData.class);
                        intent1.putExtra("topic",topic);
                        intent1.putExtra("start","31");
                        intent1.putExtra("end","100");
                        finish();
                        MainActivity.this.startActivity(intent1);
                        break;

                    case 2:

                        // From index 2 onward an active connection is required. When offline, only
                        // a toast appears and this screen stays open.
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","101");
                            intent2.putExtra("end","170");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    // Index 3 has the narrowest span, 171 to 184.
                    case 3:

                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","171");
                            intent2.putExtra("end","184");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 4:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","185");
                            intent2.putExtra("end","204");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 5:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","205");
                            intent2.putExtra("end","254");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 6:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","255");
                            intent2.putExtra("end","314");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 7:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","315");
                            intent2.putExtra("end","356");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    // Index 8 has the widest span, 357 to 484.
                    case 8:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","357");
                            intent2.putExtra("end","484");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 9:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","485");
                            intent2.putExtra("end","544");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 10:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","545");
                            intent2.putExtra("end","575");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 11:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","576");
                            intent2.putExtra("end","669");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 12:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","670");
                            intent2.putExtra("end","774");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 13:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","775");
                            intent2.putExtra("end","834");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 14:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","835");
                            intent2.putExtra("end","864");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                    // Index 15 is the last case. A topics array with more than 16 entries would
                    // leave the extra topics with no case, so tapping them would do nothing.
                    case 15:
                        if(is_connected)
                        {
                            Intent intent2=new Intent(MainActivity.this,DisplayData.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start","865");
                            intent2.putExtra("end","968");
                            finish();
                            MainActivity.this.startActivity(intent2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                }

            }

        });

    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent(getApplicationContext(),SelectOptionActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true only when there is an active network that reports itself connected. With no
     * active network, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
