package unnamed;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.util.TimingLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import walking.weightloss.walk.tracker.provider.WorkOutProvider;

public class WorkoutPlanStore {

	public static final String statusValue = StringDecryptor.decrypt("", "");

	private static final Uri workoutUri = WorkOutProvider.CONTENT_URI;

	private static JSONObject cachedJson = null;
	private static WeakReference<DayRecord> cachedDay = null;
	private static volatile Thread loaderThread = null;
	private static int cachedPlanId = -1;
	private static final byte[] loadLock = new byte[0];
	private static WeakReference<ArrayList<DayRecord>> cachedList = null;

	public static void prepareDay(Context context, DayRecord currentDay) {
		try {
			DayDetails details = currentDay.getDetails();
			details.normalize();
		}
		catch (JSONException e) {
			RemoteLogger.getInstance().log(context, e.getMessage() + "\n");
			e.printStackTrace();
		}
	}

	public static ArrayList<DayRecord> loadPlan(Context context, int planId, Set<Integer> skipDays) {
		JSONObject json;
		ArrayList<DayRecord> result = new ArrayList<DayRecord>();
		try {
			json = cachedJson;
			if (json == null) {
				String jsonFile = StringDecryptor.decrypt("", "");
				AssetManager am = context.getAssets();
				String content = AssetReader.read(am, jsonFile);
				json = new JSONObject(content);
				cachedJson = json;
			}
			JSONArray items = json.getJSONArray(String.valueOf(planId));
			Set<Integer> skipped = skipDays;
			if (skipped == null) {
				skipped = new HashSet<Integer>(7);
				JSONArray skipDaysArr
					= json.getJSONArray(StringDecryptor.decrypt("", "") + planId);
				int cnt = skipDaysArr.length();
				for (int n = 0; n < cnt; ++n) {
					JSONObject skipDaysItem = skipDaysArr.getJSONObject(n);
					int weekday
						= skipDaysItem.optInt(StringDecryptor.decrypt("", ""), -1);
					if (weekday > 0)
						skipped.add(weekday);
				}
			}
			int index = 0;
			for (int week = 0; week < 12; ++week) {
				for (int weekday = 0; weekday < 7; ++weekday) {
					DayRecord day = null;
					if (!skipped.contains(weekday + 1)) {
						JSONObject item = items.getJSONObject(index);
						if (item != null) {
							day = DayRecord.fromJson(item, planId, week + 1, weekday + 1);
						}
						++index;
					}
					if (day == null) {
						day = DayRecord.create(planId, week + 1, weekday + 1);
						day.fillDefaults();
					}
					result.add(day);
				}
				// Later plans: move the first week's rest days one place later
				if (week == 0 && planId > 1) {
					DayRecord bestOne = result.get(0);
					DayRecord restOne1 = null;
					DayRecord restOne2 = null;
					for (int i = 1; i < 7; ++i) {
						DayRecord currItem = result.get(i);
						if (bestOne.getStatus() > currItem.getStatus()) {
							if (currItem.getStatus() == 0) {
								if (restOne1 == null)
									restOne1 = currItem;
								else if (restOne2 == null)
									restOne2 = currItem;
							}
							else
								bestOne = currItem;
						}
					}
					if (restOne1 != null) {
						int posOfRestOne1;
						if (restOne1.getDay() < 7) {
							int bestOnePos = bestOne.getDay();
							posOfRestOne1 = restOne1.getDay();
							DayRecord other = result.get(posOfRestOne1);
							restOne1.setPosition(posOfRestOne1 + 1);
							result.set(posOfRestOne1, restOne1);
							other.setPosition(posOfRestOne1);
							result.set(posOfRestOne1 - 1, other);
							if (bestOnePos != posOfRestOne1 + 1) {
								DayRecord otherZero = result.get(posOfRestOne1 - 1);
								if (bestOne.getStatus() < otherZero.getStatus()) {
									bestOne.setPosition(posOfRestOne1);
									result.set(posOfRestOne1 - 1, bestOne);
									otherZero.setPosition(bestOnePos);
									result.set(bestOnePos - 1, otherZero);
								}
							}
						}
						if (restOne2 != null
							&& restOne2.getDay() < 7) {
							int posOfRestOne2 = restOne2.getDay();
							DayRecord other = result.get(posOfRestOne2);
							restOne2.setPosition(posOfRestOne2 + 1);
							result.set(posOfRestOne2, restOne2);
							other.setPosition(posOfRestOne2);
							result.set(posOfRestOne2 - 1, other);
						}
					}
				}
			}
			Collections.sort(result);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		int rank = 1;
		for (DayRecord day : result) {
			if (day.getStatus() > 0)
				day.setRank(rank++);
		}
		Cursor cursor = null;
		try {
			ContentResolver cr = context.getContentResolver();
			String[] projection = {
				StringDecryptor.decrypt("", ""),
				StringDecryptor.decrypt("", ""),
				StringDecryptor.decrypt("", "")
			};
			String selection = StringDecryptor.decrypt(
					"",
					""
			);
			int week, weekday;
			String selectionArgs[] = { 
				String.valueOf(planId),
				statusValue
			};
			cursor = cr.query(workoutUri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int weekColumn = cursor.getColumnIndex(StringDecryptor.decrypt("", ""));
				int weekdayColumn = cursor.getColumnIndex(StringDecryptor.decrypt("", ""));
				do {
					week = cursor.getInt(weekColumn);
					weekday = cursor.getInt(weekdayColumn);
					int pos = Collections.binarySearch(result, DayRecord.keyOf(planId, week, weekday));
					if (pos >= 0) {
						// Mark the found day and the rest days right before it
						DayRecord found = result.get(pos);
						if (!found.completed) {
							found.completed = true;
							while (--pos >= 0) {
								DayRecord other = result.get(pos);
								if (other.getStatus() != 0)
									break;
								other.completed = true;
							}
						}
					}
				} while (cursor.moveToNext());
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cursor != null)
				cursor.close();
		}
		return result;
	}

	public static void loadCachedDays(Context context, int planId, ArrayList<DayRecord> result) {
		result.clear();
		TimingLogger timings = new TimingLogger(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""));
		Cursor cursor = null;
		try {
			ContentResolver cr = context.getContentResolver();
			String[] projection = {
				StringDecryptor.decrypt("", ""),
				StringDecryptor.decrypt("", ""),
				StringDecryptor.decrypt("", ""),
				StringDecryptor.decrypt("", "")
			};
			String selection = StringDecryptor.decrypt(
					"",
					""),
			selectionArgs[] = new String[] {
				String.valueOf(planId)
			},
			sortOrder = StringDecryptor.decrypt("", "");
			cursor = cr.query(workoutUri, projection, selection, selectionArgs, sortOrder);
			if (cursor != null) {
				timings.addSplit(StringDecryptor.decrypt("", "") + cursor.getCount());
				if (cursor.moveToFirst()) {
					int weekColumn = cursor.getColumnIndex(StringDecryptor.decrypt("", ""));
					int weekdayColumn = cursor.getColumnIndex(StringDecryptor.decrypt("", ""));
					int idColumn = cursor.getColumnIndex(StringDecryptor.decrypt("", ""));
					int detailsColumn = cursor.getColumnIndex(StringDecryptor.decrypt("", ""));
					do {
						int week = cursor.getInt(weekColumn);
						int weekday = cursor.getInt(weekdayColumn);
						long id = cursor.getLong(idColumn);
						String details = cursor.getString(detailsColumn);
						try {
							DayRecord day = DayRecord.create(planId, week, weekday);
							day.setTime(id);
							day.parseDetails(details, true);
							timings.addSplit(StringDecryptor.decrypt("", ""));
							synchronized (loadLock) {
								result.add(day);
							}
						}
						catch (JSONException e) {
							e.printStackTrace();
						}
						// Stop when this thread is no longer the current loader
						if (Thread.currentThread() != loaderThread)
							break;
					} while (cursor.moveToNext());
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cursor != null)
				cursor.close();
		}
		timings.dumpToLog();
	}

	public static DayRecord loadDay(Context context, int planId, int week, int weekday, long workoutId) {
		DayRecord day = null;
		Cursor cursor = null;
		try {
			ContentResolver cr = context.getContentResolver();
			String[] projection = {
				StringDecryptor.decrypt("", "")
			};
			String selection = StringDecryptor.decrypt(
					"",
					""
			);
			String selectionArgs[] = { 
				String.valueOf(planId),
				String.valueOf(week),
				String.valueOf(weekday),
				String.valueOf(workoutId)
			};
			cursor = cr.query(workoutUri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				String details = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("", "")));
				try {
					day = DayRecord.create(planId, week, weekday); 
					day.setTime(workoutId);
					day.parseDetails(details, false);
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		catch (Exception e) {
			String tag = StringDecryptor.decrypt("", "");
			Log.e(tag, String.format(Locale.getDefault(), StringDecryptor.decrypt("", ""), planId, week, weekday, workoutId));
			e.printStackTrace();
		}
		finally {
			if (cursor != null)
				cursor.close();
		}
		if (day == null) {
			day = DayRecord.create(planId, week, weekday);
			day.setTime(workoutId);
			day.setDetails(DayDetails.create(0f, 0, 0f, null, null, null, null, 0, new ArrayList<>()));
		}
		return day;
	}

	public static DayRecord loadDayById(Context context, long workoutId) {
		DayRecord day = null;
		if (cachedDay != null) {
			day = cachedDay.get();
			if (day != null) {
				if (day.getTime() != workoutId) {
					cachedDay = null;
					day = null;
				}
				else
					return day;
			}
		}
		Cursor cursor = null;
		try {
			ContentResolver cr = context.getContentResolver();
			String[] projection = {
				StringDecryptor.decrypt("", ""),
				StringDecryptor.decrypt("", ""),
				StringDecryptor.decrypt("", ""),
				StringDecryptor.decrypt("", "")
			};
			String selection = StringDecryptor.decrypt("", "");
			String selectionArgs[] = {
				String.valueOf(workoutId)
			};
			cursor = cr.query(workoutUri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int planIdColumn = cursor.getColumnIndex(StringDecryptor.decrypt("", ""));
				int weekColumn = cursor.getColumnIndex(StringDecryptor.decrypt("", ""));
				int weekdayColumn = cursor.getColumnIndex(StringDecryptor.decrypt("", ""));
				int detailsColumn = cursor.getColumnIndex(StringDecryptor.decrypt("", ""));
				int planId = cursor.getInt(planIdColumn);
				int week = cursor.getInt(weekColumn);
				int weekday = cursor.getInt(weekdayColumn);
				String details = cursor.getString(detailsColumn);
				day = DayRecord.create(planId, week, weekday);
				day.setTime(workoutId);
				try {
					day.parseDetails(details, false);
				}
				catch (JSONException e) {
					RemoteLogger.getInstance().log(context, e.getMessage() + "\n" + details);
					e.printStackTrace();
				}
			}
		}
		catch (Exception e) {
			String tag = StringDecryptor.decrypt("", "");
			Log.e(tag, String.format(Locale.getDefault(), StringDecryptor.decrypt("", ""), workoutId));
			e.printStackTrace();
		}
		finally {
			if (cursor != null)
				cursor.close();
		}
		if (day != null)
			cachedDay = new WeakReference<>(day);
		return day;
	}

	public static boolean resetPlan(Context context, int planId) {
		try {
			ContentResolver cr = context.getContentResolver();
			ContentValues values = new ContentValues();
			values.put(StringDecryptor.decrypt("", ""), statusValue);
			String selection = StringDecryptor.decrypt(
					"",
					""
			);
			String selectionArgs[] = {
				String.valueOf(planId)
			};
			cr.update(workoutUri, values, selection, selectionArgs);
			Intent data
				= new Intent(StringDecryptor.decrypt("", ""));
			LocalBroadcastManager.getInstance(context).sendBroadcast(data);
			return true;
		}
		catch (Exception e) {
			MessageHelper.logError(context, StringDecryptor.decrypt("", ""), e, false);
			return false;
		}
	}

	private static void refreshDay(Context context, DayRecord day) {
		boolean needUpdate = false;
		DayDetails details = day.getDetails();
		if (details.level < 3)
			needUpdate = true;
		List<TrackPoint> complexList = details.points;
		if (complexList != null) {
			if (details.level < 3)
				details.points = Simplifier.simplify(complexList, 1.0, details.extent);
		}
		if (needUpdate) { // Store the details of low-level days again
			String workoutDetails = day.getValue();
			ContentValues values = new ContentValues(); 
			values.put(StringDecryptor.decrypt("", ""), workoutDetails);
			String selection = StringDecryptor.decrypt(
					"",
					""
			);
			String selectionArgs[] = { 
				String.valueOf(day.getPlanId()),
				String.valueOf(day.getWeek()),
				String.valueOf(day.getDay()),
				String.valueOf(day.getTime())
			};
			ContentResolver cr = context.getContentResolver();
			cr.update(workoutUri, values, selection, selectionArgs);
		}
		complexList = details.points;
		// Long tracks are simplified further in memory
		if (complexList != null && complexList.size() > 400 && details.totalDistance > 100f) {
			List<TrackPoint> simplifiedPoints = Simplifier.simplify(details.points, 2.0, details.extent);
			if (simplifiedPoints.size() > 3)
				details.points = simplifiedPoints;
		}
	}

	public static boolean deleteDay(Context context, int planId, int week, int weekday, long id) {
		cachedDay = null;
		cachedList = null;
		loaderThread = null;
		try {
			ContentResolver cr = context.getContentResolver();
			String selection = StringDecryptor.decrypt(
					"",
					""
			);
			String selectionArgs[] = { 
				String.valueOf(planId),
				String.valueOf(week),
				String.valueOf(weekday),
				String.valueOf(id)
			};
			cr.delete(workoutUri, selection, selectionArgs);
			return true;
		}
		catch (Exception e) {
			MessageHelper.logError(context, StringDecryptor.decrypt("", ""), e, false);
			return false;
		}
	}

	public static ArrayList<DayRecord> getPlan(final Context context, int planId, boolean refresh) {
		if (planId != cachedPlanId
			|| refresh) {
			synchronized (loadLock) {
				cachedPlanId = planId;
				cachedList = null;
				loaderThread = null;
			}
		}
		ArrayList<DayRecord> days = null;
		if (cachedList != null)
			days = cachedList.get();
		if (loaderThread == null && days == null) {
			final WeakReference<Context> appContext = new WeakReference<>(context.getApplicationContext());
			final int loadPlanId = planId;
			loaderThread = new Thread(new Runnable() {
				@Override
				public void run() {
					Context applContext = appContext.get();
					if (applContext == null)
						return;
					ArrayList<DayRecord> result = new ArrayList<DayRecord>();
					synchronized (loadLock) {
						if (Thread.currentThread() != loaderThread)
							return;
						cachedList = new WeakReference<>(result);
					}
					loadCachedDays(applContext, loadPlanId, result);
					if (Thread.currentThread() == loaderThread) {
						int loadedCount = 0;
						long lastTime = 0L;
						for (DayRecord day : result) {
							++loadedCount;
							prepareDay(applContext, day);
							refreshDay(applContext, day);
							// Report progress every 8 days, at most once a second
							if (loadedCount % 8 == 0) {
								if (SystemClock.elapsedRealtime() > lastTime + 1000L) {
									LocalBroadcastManager.getInstance(applContext).sendBroadcast(new Intent(StringDecryptor.decrypt(
													"",
													""
											)));
									lastTime = SystemClock.elapsedRealtime();
								}
							}
						}
						if (loadedCount % 8 != 0
							|| lastTime != SystemClock.elapsedRealtime()) {
							LocalBroadcastManager.getInstance(applContext).sendBroadcast(new Intent(StringDecryptor.decrypt(
											"",
											""
									)));
						}
						loaderThread = null;
					}
				}
			});
			loaderThread.start();
		}
		if (days != null) {
			synchronized (loadLock) {
				if (loaderThread != null)
					days = new ArrayList<DayRecord>(days);
			}
		}
		else
			days = new ArrayList<DayRecord>();
		return days;
	}

	public static boolean updateDayValue(Context context, int planId, int week, int weekday, long id, String workoutDetails) {
		cachedDay = null;
		cachedList = null;
		loaderThread = null;
		try {
			boolean result = false;
			Uri uri = workoutUri;
			ContentValues values = new ContentValues(); 
			ContentResolver cr = context.getContentResolver();

			values.put(StringDecryptor.decrypt("", ""), workoutDetails);

			String selection = StringDecryptor.decrypt("",
					"");
			String selectionArgs[] = {
				String.valueOf(planId),
				String.valueOf(week),
				String.valueOf(weekday),
				String.valueOf(id)
			};
			int updatedRows = cr.update(uri, values, selection, selectionArgs);
			// Duplicate rows are removed and inserted again as one
			if (updatedRows > 1) {
				cr.delete(uri, selection, selectionArgs);
			}
			if (updatedRows == 1)
				result = true;
			else {
				values.put(StringDecryptor.decrypt("", ""), planId);
				values.put(StringDecryptor.decrypt("", ""), week);
				values.put(StringDecryptor.decrypt("", ""), weekday);
				values.put(StringDecryptor.decrypt("", ""), id);
				Uri workoutInsert = cr.insert(uri, values);
				if (workoutInsert != null) {
					result = true;
				}
			}
			return result;
		}
		catch (Exception e) {
			MessageHelper.logError(context, StringDecryptor.decrypt("", ""), e, false);
			return false;
		}
	}
}
