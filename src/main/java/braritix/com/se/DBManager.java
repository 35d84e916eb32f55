/*
 * Holds the MCQs in one SQLite table that SQLiteOpenHelper creates and fills on first open;
 * screens read a number range, the bookmarked rows or a random sample as Cursors and flip bookmark
 * flags. Readers take columns by index 0 to 7, relying on SELECT * keeping creation order.
 */
package braritix.com.se;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The MCQ database: one table, created and filled from res/raw/mcqs.txt on first use. Each line of
 * that file is one MCQ, "number|question|option1|option2|option3|option4|answer", the answer being
 * the text of the right option. Every query returns the table's columns in that order, followed by
 * the bookmark flag (1 set, 0 clear).
 */
public class DBManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mcqs.db";
    private static final int DATABASE_VERSION = 1;

    Context context;

    public DBManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the MCQ number that the topic ranges use.
        db.execSQL("CREATE TABLE mcqs (_id INTEGER PRIMARY KEY, question TEXT, option1 TEXT, option2 TEXT,"
                + " option3 TEXT, option4 TEXT, answer TEXT, bookmark INTEGER DEFAULT 0)");
        // SQLiteOpenHelper runs onCreate inside a transaction, so rethrowing a read failure leaves
        // no half-filled table and the next open tries again.
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getResources().openRawResource(R.raw.mcqs)));
            String line;
            while ((line = reader.readLine()) != null) {
                // split takes a regex, hence the escaped bar; the seven parts bind in order, and
                // "357" bound to the INTEGER _id column is stored as the number 357.
                db.execSQL("INSERT INTO mcqs (_id, question, option1, option2, option3, option4, answer)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?)", line.split("\\|"));
            }
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getbookmarkedmcqs(SQLiteDatabase db) {
        return db.rawQuery("SELECT * FROM mcqs WHERE bookmark = 1", null);
    }

    /** The MCQs numbered start..end, both included. */
    public Cursor getmcqs(SQLiteDatabase db, String start, String end) {
        // Strings bound against the INTEGER _id column compare as numbers: "31" to "100" matches
        // 31..100, where a text comparison would match nothing.
        return db.rawQuery("SELECT * FROM mcqs WHERE _id BETWEEN ? AND ?", new String[]{start, end});
    }

    /** count MCQs in random order. */
    public Cursor getquizmcqs(SQLiteDatabase db, String count) {
        // SQLite turns the text count into the LIMIT integer; asking for more than the table holds
        // returns every row, and each call reshuffles.
        return db.rawQuery("SELECT * FROM mcqs ORDER BY RANDOM() LIMIT ?", new String[]{count});
    }

    public void setbookmark(SQLiteDatabase db, long id, boolean bookmarked) {
        db.execSQL("UPDATE mcqs SET bookmark = ? WHERE _id = ?", new Object[]{bookmarked ? 1 : 0, id});
    }
}
