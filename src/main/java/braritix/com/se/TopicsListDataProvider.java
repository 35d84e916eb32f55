/*
 * Holds the three strings for one topic row: a serial number, the topic name and "true" or "false"
 * for connectivity. All are kept as strings, so callers convert numbers and booleans before
 * building one, and the adapter compares them as text.
 */
package braritix.com.se;

import android.util.Log;

public class TopicsListDataProvider {
    private String sr_no;
    private String topic;
    private String internet_flag;

    public String getinternet_flag() {
        return internet_flag;
    }

    public void setinternet_flag(String internet_flag) {
        this.internet_flag = internet_flag;
    }    public String getsr_no() {
        return this.sr_no;
    }

    public void setsr_no(String sr_no) {
        this.sr_no = sr_no;
    }

    public String gettopic() {
        return this.topic;
    }

    public void settopic(String topic) {
        this.topic = topic;
    }

    public TopicsListDataProvider(String sr_no, String topic , String internet_flag) {
        this.sr_no= sr_no;
        this.topic = topic;
        this.internet_flag = internet_flag;
        // A warning-level log entry is written for every instance, so each search keystroke logs
        // once per matching topic.
        Log.w("Devon","TopicsListDataProvider Class accessed");

    }
}
