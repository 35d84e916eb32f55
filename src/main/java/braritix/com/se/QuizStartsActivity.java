/*
 * Runs a timed quiz over a randomly ordered cursor from DBManager.getquizmcqs: the cursor's
 * position is the current question, Next scores it and advances, and a CountDownTimer runs
 * alongside. showScore is the single end point, reached from the last Next or the timer's finish;
 * it disables Next and cancels the timer so the two can't both end the quiz. onDestroy releases
 * timer, cursor and database.
 */
package braritix.com.se;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Quiz screen that QuizSelectActivity opens with the string extras "No.ofQuestions" and "time"
 * (minutes). It asks that many random MCQs one at a time against a countdown; Next counts the
 * chosen option and moves on. After the last MCQ, or when the time runs out, it shows the score and
 * takes no more answers.
 */
public class QuizStartsActivity extends Activity {

    TextView tv_timer;
    TextView tv_question;
    TextView tv_score;
    RadioGroup rg_options;
    Button btn_next;

    DBManager dbManager;
    Cursor cursor;
    CountDownTimer countDownTimer;
    /**
     * Counts right answers only; a skipped or wrong question adds nothing.
     */
    int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz_starts);

        tv_timer = findViewById(R.id.tv_timer);
        tv_question = findViewById(R.id.tv_question);
        tv_score = findViewById(R.id.tv_score);
        rg_options = findViewById(R.id.rg_options);
        btn_next = findViewById(R.id.btn_next);

        dbManager = new DBManager(getApplicationContext());
        cursor = dbManager.getquizmcqs(dbManager.getReadableDatabase(), getIntent().getStringExtra("No.ofQuestions"));
        cursor.moveToFirst();
        showQuestion();

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing chosen the group reports -1, no view matches, and the null check
                // counts the question wrong.
                RadioButton chosen = findViewById(rg_options.getCheckedRadioButtonId());
                // Column 6 holds the answer as the right option's text, so matching the chosen
                // button's label is the check.
                if (chosen != null && chosen.getText().toString().equals(cursor.getString(6))) {
                    score++;
                }
                if (cursor.moveToNext()) {
                    showQuestion();
                } else {
                    showScore();
                }
            }
        });

        // Minutes to milliseconds: "10" gives 10 * 60 * 1000 = 600000, the final 1000L making the
        // product long.
        long millis = Integer.parseInt(getIntent().getStringExtra("time")) * 60 * 1000L;
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // E.g. 125400 ms left gives 125 s, shown as 02:05.
                tv_timer.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // The timer's last tick falls before zero, so the final reading is set here.
                tv_timer.setText("00:00");
                showScore();
            }
        }.start();
    }

    /**
     * Shows the cursor's MCQ, its number in the quiz and its four options, none chosen.
     */
    void showQuestion() {
        tv_question.setText((cursor.getPosition() + 1) + ". " + cursor.getString(1));
        rg_options.clearCheck();
        // Assumes the group's first four children are the RadioButtons, in option order, matching
        // columns 2 to 5.
        for (int i = 0; i < 4; i++) {
            ((RadioButton) rg_options.getChildAt(i)).setText(cursor.getString(2 + i));
        }
    }

    void showScore() {
        countDownTimer.cancel();
        btn_next.setEnabled(false);
        // The total is the cursor's row count, so questions left unanswered when time runs out
        // still count: 1 right of 15 fetched reads 1 / 15.
        tv_score.setText("Score: " + score + " / " + cursor.getCount());
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        cursor.close();
        dbManager.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(intent);
        finish();
    }
}
