/*
 * Reuses DisplayData unchanged for loading the start..end range from the intent, overriding only
 * the answer visibility and the Back target.
 */
package braritix.com.se;

/**
 * Solved MCQ screen that TopicsListActivity opens with the string extras "topic", "start" and
 * "end": DisplayData's list with every answer shown.
 */
public class SolvedMCQsActivity extends DisplayData {

    @Override
    boolean showsAllAnswers() {
        return true;
    }

    /**
     * TopicsListActivity closed itself when it opened this screen, so Back starts it again.
     */
    @Override
    Class<?> backTo() {
        return TopicsListActivity.class;
    }
}
