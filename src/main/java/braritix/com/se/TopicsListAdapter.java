/*
 * Adapter that shows TopicsListDataProvider rows, each with a serial number and a topic name. It
 * keeps its own list alongside the ArrayAdapter's storage, and count and item lookup read from
 * that list. Rows reuse recycled views through a tag holder. A topic is drawn dark when its serial
 * is "1" or "2" or when its internet flag is "true"; otherwise it is drawn grey.
 */
package braritix.com.se;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopicsListAdapter extends ArrayAdapter {

    /**
     * Parallel list filled only through add; getCount and getItem read from it, not from the
     * superclass storage.
     */
    List list = new ArrayList();

    public TopicsListAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public void add(Object object) {
        // Adds to both stores, so items added any other way (addAll, insert) would not be shown.
        super.add(object);
        list.add(object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        LayoutHandler layoutHandler;

        // A new row is inflated only when no recycled view is given, and its text views are cached
        // in the tag for later reuse.
        if (row == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.row_layout, parent, false);
            layoutHandler = new LayoutHandler();
            layoutHandler.tv_srno = row.findViewById(R.id.tv_srno);
            layoutHandler.tv_topics = row.findViewById(R.id.tv_topics);
            row.setTag(layoutHandler);
        } else {
            layoutHandler = (LayoutHandler) row.getTag();
        }

        TopicsListDataProvider topicsListDataProvider = (TopicsListDataProvider) this.getItem(position);
        layoutHandler.tv_srno.setText(topicsListDataProvider.getsr_no());
        layoutHandler.tv_topics.setText(topicsListDataProvider.gettopic());
        // rows 1 and 2 are always available; the others are greyed out without a connection
        if(topicsListDataProvider.getsr_no().equals("1") || topicsListDataProvider.getsr_no().equals("2")){
            layoutHandler.tv_topics.setTextColor(Color.parseColor("#393939"));
        }
        else {
            // The flag is a string, so only the exact value "true" counts as connected; "false",
            // or any other value, gives grey.
            if (topicsListDataProvider.getinternet_flag().equals("true")) {
                layoutHandler.tv_topics.setTextColor(Color.parseColor("#393939"));
            } else {
                layoutHandler.tv_topics.setTextColor(Color.parseColor("#878787"));
            }
        }

        return row;
    }

    static class LayoutHandler {

        TextView tv_srno;
        ProgressBar progressbar;
        TextView tv_topics;
    }
}
