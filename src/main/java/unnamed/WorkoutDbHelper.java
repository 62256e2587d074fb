/*
 * Defines the schema of the SQLite table workout_records through SQLiteOpenHelper. Its public
 * column constants are what other code uses to build queries against the table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The workout database behind WorkOutProvider: table workout_records, one row per plan day done or in progress
 * (plan, week, weekday, the workout's id, its details as JSON and its status).
 */
public class WorkoutDbHelper extends SQLiteOpenHelper {

    public static final String TABLE = "workout_records";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PLAN_ID = "plan_id";
    public static final String COLUMN_WEEK = "week";
    public static final String COLUMN_WEEKDAY = "weekday";
    public static final String COLUMN_WORKOUT_ID = "workout_id";
    public static final String COLUMN_DETAILS = "details";
    public static final String COLUMN_STATUS = "status";

    /**
     * Name, factory and version go straight to SQLiteOpenHelper, which calls onCreate or onUpgrade
     * when the database is opened.
     */
    public WorkoutDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade run this same statement on a database that already has the
        // table, without an error.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_PLAN_ID + " INTEGER, "
                + COLUMN_WEEK + " INTEGER, "
                + COLUMN_WEEKDAY + " INTEGER, "
                + COLUMN_WORKOUT_ID + " INTEGER, "
                + COLUMN_DETAILS + " TEXT, "
                + COLUMN_STATUS + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An existing table keeps its columns and rows; only a missing table is created.
        onCreate(db);
    }
}
