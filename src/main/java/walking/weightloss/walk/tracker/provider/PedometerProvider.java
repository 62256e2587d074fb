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

import unnamed.PedometerDbHelper;

public class PedometerProvider extends ContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://walking.weightloss.walk.tracker.PROVIDER/pedometer");

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private final String databaseName = "pedometer.db";

    static {
        URI_MATCHER.addURI("walking.weightloss.walk.tracker.PROVIDER", "pedometer", 1);
        URI_MATCHER.addURI("walking.weightloss.walk.tracker.PROVIDER", "pedometer/#", 2);
    }

    private SQLiteDatabase database;

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        openDatabase();
        int numInserted = 0;

        int uriType = URI_MATCHER.match(uri);
        switch (uriType) {
            case 1:
                database.beginTransaction();
                try {
                    for (ContentValues cv : values) {
                        long newID = database.insert("pedometer", null, cv);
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
            case 1:
                return database
                        .delete("pedometer", selection, selectionArgs);
            default:
                throw new IllegalArgumentException("This is an Unknown URI " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        int match = URI_MATCHER.match(uri);
        switch (match) {
            case 1:
                return "pedometer";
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
            case 1:
                rowId = database.insert("pedometer", null, contentValues);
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
                    Log.w("PedometerProvider", "Failed to migrate shared preferences.");
                }
            }

            PedometerDbHelper helper = new PedometerDbHelper(context, databaseName, null, 1);
            database = helper.getWritableDatabase();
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
            case 1:
                return database
                        .query("pedometer", projection, selection,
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
            case 1:
                return database.update("pedometer",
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
