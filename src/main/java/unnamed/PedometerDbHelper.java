package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Database of PedometerProvider: one row per day record (day key, record JSON, totals). */
public class PedometerDbHelper extends SQLiteOpenHelper {
    public static final String TABLE = "pedometer";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_STEPS = "steps";
    public static final String COLUMN_SECONDS = "seconds";
    public static final String COLUMN_CALORIE = "calorie";

    public PedometerDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DATE + " INTEGER UNIQUE, " + COLUMN_DATA + " TEXT, " + COLUMN_STEPS + " INTEGER DEFAULT 0, "
                + COLUMN_SECONDS + " INTEGER DEFAULT 0, " + COLUMN_CALORIE + " REAL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
