package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class SessionTimer {
    ArrayList<HealthRecord> entries = null;

    public SessionTimer(Context context) {
        entries = new ArrayList<>(2);
    }

    public SessionTimer(Context context, long time) {
        entries = new ArrayList<>(2);
        entries.add(new HealthRecord(context, time));
    }


    public static SessionTimer parse(Context context, String timerStr) {
        SessionTimer timer = new SessionTimer(context);
        if (!TextUtils.isEmpty(timerStr)) {
            String[] sl = timerStr.split(StringDecoder.decrypt("", ""));
            int len = sl.length;

            for (int index = 0; index < len / 2; index++) {
                try {
                    long pk = Long.parseLong(sl[index * 2]);
                    HealthRecord stats = HealthRecord.decode(context, sl[index * 2 + 1], pk);
                    if (stats == null) {
                        break;
                    }

                    timer.entries.add(stats);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }

            return timer;
        } else {
            return timer;
        }
    }

    public String serialize() {
        StringBuilder sb = new StringBuilder(1024);
        Iterator<HealthRecord> iterator = entries.iterator();

        while (iterator.hasNext()) {
            HealthRecord stats = iterator.next();
            sb.append(stats.periodKey).append(',').append(stats.encode()).append(',');
        }

        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }

        return sb.toString();
    }


    public void record(Context context, long time, int sessionId, int sessionDuration) {
        long dateKey = DateUtils.startOfDay(time);
        boolean recorded = false;
        for (HealthRecord stats : entries) {
            if (dateKey == stats.periodKey) {
                recorded = stats.recordActivity(context, time, sessionId, sessionDuration);
            }
        }
        if (!recorded) {
            // new date
            HealthRecord stats = new HealthRecord(context, time);
            stats.recordActivity(context, time, sessionId, sessionDuration);
            entries.add(stats);
        }
    }

    public HealthRecord resolveEntry(Context context, HealthRecord stats) {
        long currentTime = System.currentTimeMillis();
        long currentDateKey = DateUtils.startOfDay(currentTime);
        HealthRecord today = null;

        for (HealthRecord entry : entries) {
            HealthRecord localStats = null;
            if (entry.periodKey != stats.periodKey) {
                localStats = RecordStore.load(context, entry.periodKey);
            } else {
                localStats = stats;
            }

            if (localStats != null) {
                localStats.mergeTotals(context, entry);
                entry = localStats;
            }

            // store
            RecordStore.save(context, entry);

            if (currentDateKey == entry.periodKey) {
                today = entry;
            }
        }

        if (today == null) {
            today = RecordStore.load(context, currentDateKey);
            if (today == null) {
                today = new HealthRecord(context, currentTime);
            }
        }

        return today;
    }

    public int getCount() {
        int count = 0;
        for (HealthRecord stats : entries) {
            count += stats.getTotalCount();
        }

        return count;
    }
}
