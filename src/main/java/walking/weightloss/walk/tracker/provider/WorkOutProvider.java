package walking.weightloss.walk.tracker.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import unnamed.MessageHelper;
import unnamed.WorkoutDbHelper;

public class WorkOutProvider extends ContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://walking.weightloss.walk.tracker.workout.PROVIDER/workout_records");

    private static final UriMatcher URI_MATCHER = new UriMatcher(
            UriMatcher.NO_MATCH);
    private final String databaseName = "walk_plan.db";

    static {
        URI_MATCHER.addURI("walking.weightloss.walk.tracker.workout.PROVIDER", "workout_records", 3);
        URI_MATCHER.addURI("walking.weightloss.walk.tracker.workout.PROVIDER", "workout_records/#", 4);
    }

    private SQLiteDatabase database;

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        openDatabase();
        int numInserted = 0;

        int uriType = URI_MATCHER.match(uri);
        switch (uriType) {
            case 3:
                database.beginTransaction();
                try {
                    for (ContentValues cv : values) {
                        long newID = database.insert("workout_records", null, cv);
                        if (newID >= 0) {
                            numInserted++;
                        }
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                break;
            default:
                break;
        }
        return numInserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        openDatabase();
        int uriType = URI_MATCHER.match(uri);
        switch (uriType) {
            case 3:
                return database
                        .delete("workout_records", selection, selectionArgs);
            default:
                throw new IllegalArgumentException("This is an Unknown URI " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        int match = URI_MATCHER.match(uri);
        switch (match) {
            case 3:
                return "vnd.android.cursor.item.workout.records";
            default:
                return "";
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        openDatabase();
        long rowId;
        int uriType = URI_MATCHER.match(uri);
        switch (uriType) {
            case 3:
                rowId = database.insert("workout_records", null, contentValues);
                break;
            default:
                rowId = -1;
        }
        if (rowId >= 0) {
            return ContentUris.withAppendedId(uri, rowId);
        } else {
            throw new SQLException("Insertion Failed for URI :" + uri);
        }
    }

    private void openDatabase() {
        if (database == null || !database.isOpen()) {
            database = createDatabase();
        }
    }

    private SQLiteDatabase createDatabase() {
        Context ctx = getContext();
        if (ctx != null) {
            Context context = ctx;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context = ctx.createDeviceProtectedStorageContext();
                if (!context.moveDatabaseFrom(ctx, databaseName)) {
                    Log.w("WorkOutProvider", "Failed to migrate shared preferences.");
                }
            }

            try {
                WorkoutDbHelper helper = new WorkoutDbHelper(context, databaseName, null, 2);
                database = helper.getWritableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("WorkOutProvider", "onCreate: " + e.getMessage());
                MessageHelper.logError(ctx, "WorkOutProviderOnCreate", e, false);
                return null;
            }
            return database;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        openDatabase();

        int uriType = URI_MATCHER.match(uri);
        switch (uriType) {
            case 3:
                return database
                        .query("workout_records", projection, selection,
                                selectionArgs, null, null, sortOrder);
            default:
                throw new IllegalArgumentException("This is an Unknown URI " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        openDatabase();
        int uriType = URI_MATCHER.match(uri);

        switch (uriType) {
            case 3:
                return database.update("workout_records",
                        values, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("This is an Unknown URI " + uri);
        }
    }


    @Override
    public boolean onCreate() {
        return true;
    }
}
