package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The step history of the recent weeks for the screens: day records loaded from PedometerProvider
 * and kept in memory, today's totals kept current from the counter's status. After each load the
 * connected handlers (and the caller's) get message 1000.
 */
public class StepCounterManager {
    public static final int MSG_RECORDS_LOADED = 1000;
    private static final int HISTORY_DAYS = 35;
    private static StepCounterManager instance;
    /**
     * Static and shared by all callers. Lock on the list itself before iterating or changing it.
     */
    private static final ArrayList<Handler> clients = new ArrayList<>();
    /**
     * Keyed by periodKey. Anyone reading it from getCache must lock on it, as this class does.
     */
    private static final LinkedHashMap<Long, HealthRecord> cache = new LinkedHashMap<>();
    private volatile boolean loading;

    public static synchronized StepCounterManager getInstance(Context context) {
        if (instance == null) {
            instance = new StepCounterManager();
        }
        return instance;
    }

    public static ArrayList<Handler> getClients() {
        return clients;
    }

    public static LinkedHashMap<Long, HealthRecord> getCache() {
        return cache;
    }

    /** A screen wants the history: it gets message 1000 after every load, the first one now. */
    public void connect(Context context, Handler handler) {
        synchronized (clients) {
            // A handler is added only once; connecting again just starts another reload.
            if (handler != null && !clients.contains(handler)) {
                clients.add(handler);
            }
        }
        reloadAll(context, null);
    }

    /** Loads the recent days again on a worker thread; false while a load is still running. */
    public boolean reloadAll(Context context, final Handler handler) {
        // A call made during a load is dropped. Its own handler gets no message, though connected
        // clients still get the message of the running load.
        if (loading) {
            return false;
        }
        loading = true;
        // The worker thread holds the application context rather than the caller's context when
        // there is one.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long today = DateUtils.today();
                    // The offset is 1 - 35 = -34 days, taken to the start of that day.
                    long firstDay = DateUtils.startOfDay(DateUtils.getEndTime(today, 1 - HISTORY_DAYS));
                    ArrayList<HealthRecord> records = RecordStore.loadRange(appContext, firstDay, today);
                    synchronized (cache) {
                        // Cleared and refilled under one lock, so readers never see a mix of old
                        // and new days.
                        cache.clear();
                        for (HealthRecord record : records) {
                            cache.put(record.periodKey, record);
                        }
                        // Today always has an entry after a load, even with no stored record.
                        if (!cache.containsKey(today)) {
                            cache.put(today, new HealthRecord(appContext, System.currentTimeMillis()));
                        }
                    }
                } finally {
                    // Reset even when the load throws, so later reloads are not blocked. Clients
                    // are then not notified.
                    loading = false;
                }
                // Sent after loading is cleared, so a client that reloads on this message is not
                // turned away.
                notifyClients(handler);
            }
        }).start();
        return true;
    }

    private static void notifyClients(Handler handler) {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_RECORDS_LOADED);
        }
        synchronized (clients) {
            for (Handler client : clients) {
                // A caller handler that is also connected gets one message, not two.
                if (client != handler) {
                    client.sendEmptyMessage(MSG_RECORDS_LOADED);
                }
            }
        }
    }

    /** Today's totals from the counter; false when the history is not loaded yet (the caller reloads it). */
    public boolean updateToday(Context context, int steps, int seconds, double speed, double calories, boolean useDb) {
        synchronized (cache) {
            // An empty cache means no load has finished yet. Return false instead of caching a
            // lone today entry.
            if (cache.isEmpty()) {
                return false;
            }
            long today = DateUtils.today();
            HealthRecord record = cache.get(today);
            // Today can be missing, for example after the date changes, so a fresh record is
            // added.
            if (record == null) {
                record = new HealthRecord(context, System.currentTimeMillis());
                cache.put(today, record);
            }
            record.setTotalCount(steps);
            record.setTotalSeconds(seconds);
            record.setTotalDistance(calories);
            record.setAverageRate(speed);
            return true;
        }
    }
}
