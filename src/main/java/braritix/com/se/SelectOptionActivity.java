/*
 * Home screen whose three buttons share one click handler that picks the target screen by view id,
 * starts it and finishes itself.
 */
package braritix.com.se;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: "MCQs" opens MainActivity, "Solved MCQs" opens TopicsListActivity and "Quiz" opens
 * QuizSelectActivity. The other screens come back here by starting a new instance, so this one
 * closes as it opens them.
 */
public class SelectOptionActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_option);

        findViewById(R.id.btn_mcqs).setOnClickListener(this);
        findViewById(R.id.btn_solvedmcqs).setOnClickListener(this);
        findViewById(R.id.btn_quiz).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // MainActivity is the default, covering btn_mcqs and any id the switch doesn't name.
        Class<?> next = MainActivity.class;
        switch (view.getId()) {
            case R.id.btn_solvedmcqs:
                next = TopicsListActivity.class;
                break;
            case R.id.btn_quiz:
                next = QuizSelectActivity.class;
                break;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
