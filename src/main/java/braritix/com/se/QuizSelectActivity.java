/*
 * Lets the user pick a number of questions and a time from two drop-downs, then starts
 * QuizStartsActivity with both choices as string extras. The activity listens to both spinners:
 * onItemSelected stores each pick in a field according to which spinner fired, and the start
 * button reads those two fields. Both lists begin with a "Select" placeholder, and the start
 * button will not go on while either field holds it. Home, the back arrow and the system back
 * button all return to SelectOptionActivity and finish this screen.
 */
package braritix.com.se;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class QuizSelectActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    private String TAG_SelectOptionActivity="SelectOptionActivity";
    private String TAG_MainActivity="MainActivity";
    private String TAG_SENT;



    Button btn_startquiz;
    ImageButton Imbtn_home;
    ImageButton imgbtn_back;
    /**
     * Last picks from the question-count and time spinners, written only by onItemSelected.
     */
    String selecteditem;
    String time_selecteditem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz_select);


        MobileAds.initialize(getApplicationContext(),getString(R.string.admob_app_id));
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        imgbtn_back=findViewById(R.id.imgbtn_back) ;

        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent=new Intent(getApplicationContext(),SelectOptionActivity.class);
                startActivity(intent);

                finish();


            }
        });
        btn_startquiz=findViewById(R.id.btn_startquiz);
        Imbtn_home=findViewById(R.id.Imbtn_home);

        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(),SelectOptionActivity.class);

                startActivity(intent);
                finish();

            }
        });

        btn_startquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.w("Panama",selecteditem+" "+time_selecteditem);


                // The question count is checked before the time, so when both are on "Select" only
                // the questions toast shows.
                if (selecteditem.equals("Select")){

                    Toast.makeText(getApplicationContext(),"Please! Select No. of Questions",Toast.LENGTH_SHORT).show();

                }else if (time_selecteditem.equals("Select")){

                    Toast.makeText(getApplicationContext(),"Please! Select Time",Toast.LENGTH_SHORT).show();

                }
                else {

                    // The three count branches differ only in the count extra. A time of "10" or
                    // "15" passes through and any other value becomes "20". Since "Select" was
                    // rejected above, every spinner value arrives unchanged: picking 15 and 10
                    // gives No.ofQuestions="15" and time="10".
                    if (selecteditem.equals("10")){

                        Intent intent= new Intent(QuizSelectActivity.this,QuizStartsActivity.class);

                        intent.putExtra("No.ofQuestions","10");

                        if(time_selecteditem.equals("10")){
                            intent.putExtra("time","10");
                        }else if(time_selecteditem.equals("15")){
                            intent.putExtra("time","15");
                        }else{
                            intent.putExtra("time","20");
                        }

                        // finish() drops this screen so it is not kept beneath the quiz.
                        startActivity(intent);
                        finish();

                    }else if(selecteditem.equals("15")){

                        Intent intent=new Intent(QuizSelectActivity.this,QuizStartsActivity.class);

                        intent.putExtra("No.ofQuestions","15");

                        if(time_selecteditem.equals("10")){
                            intent.putExtra("time","10");
                        }else if(time_selecteditem.equals("15")){
                            intent.putExtra("time","15");
                        }else{
                            intent.putExtra("time","20");
                        }


                        startActivity(intent);
                        finish();


                    }else if(selecteditem.equals("20")){

                        Intent intent=new Intent(QuizSelectActivity.this,QuizStartsActivity.class);

                        intent.putExtra("No.ofQuestions","20");

                        if(time_selecteditem.equals("10")){
                            intent.putExtra("time","10");
                        }else if(time_selecteditem.equals("15")){
                            intent.putExtra("time","15");
                        }else{
                            intent.putExtra("time","20");
                        }

                        startActivity(intent);
                        finish();
                    }

                }


            }
        });


        // Drop Down Menu
        Spinner spinner= findViewById(R.id.spinner);
        Spinner spinner2=findViewById(R.id.spiner_time);

        // Both spinners report to this activity's onItemSelected, which tells them apart by view
        // id.
        spinner.setOnItemSelectedListener(this);
        spinner2.setOnItemSelectedListener(this);

        // Position 0 is the "Select" placeholder that the start button rejects. The other three
        // entries are the only values the button forwards.
        List<String>spinnerArray=new ArrayList<String>();
        spinnerArray.add("Select");
        spinnerArray.add("10");
        spinnerArray.add("15");
        spinnerArray.add("20");


        List<String>spinnerArray2=new ArrayList<String>();
        spinnerArray2.add("Select");
        spinnerArray2.add("10");
        spinnerArray2.add("15");
        spinnerArray2.add("20");




        // Each adapter draws its items in tv_selectitem of spinner_layout, both in the closed
        // spinner and in its drop-down.
        ArrayAdapter<String>adapter_spin1= new ArrayAdapter<String>(this,R.layout.spinner_layout,R.id.tv_selectitem,spinnerArray);
        ArrayAdapter<String>adapter_spin2= new ArrayAdapter<String>(this,R.layout.spinner_layout,R.id.tv_selectitem,spinnerArray2);


        adapter_spin1.setDropDownViewResource(R.layout.spinner_layout);
        adapter_spin2.setDropDownViewResource(R.layout.spinner_layout);

        spinner.setAdapter(adapter_spin1);
        spinner2.setAdapter(adapter_spin2);

    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


        // Selections from any other view id are ignored.
        switch (adapterView.getId()){

            case R.id.spinner:
                selecteditem= adapterView.getItemAtPosition(i).toString();
                break;
            case R.id.spiner_time:
                time_selecteditem=adapterView.getItemAtPosition(i).toString();
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    @Override
    public void onBackPressed() {
        // Back returns to SelectOptionActivity and finishes this screen, the same as the home and
        // back-arrow buttons.
        Intent intent=new Intent(getApplicationContext(),SelectOptionActivity.class);
        startActivity(intent);
        finish();
    }
}
