package unnamed;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import walking.weightloss.walk.tracker.provider.MyFileProvider;

public class CrashReporter {
    public static CrashReporter instance;
    private int reportingEnabled = -1;
    private int networkType = -2;
    private int loggingEnabled = -1;

    public static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    private void initCrashlytics(Context context) {
        try {
            int networkType = getNetworkType(context);
            Context createProtectedContext = MyFileProvider.createProtectedContext(context.getApplicationContext());
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            if (networkType == 0 || networkType == 1) {
                String deviceId = DeviceInfo.getDeviceId(createProtectedContext);
                FirebaseCrashlytics.getInstance().setUserId(deviceId);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public int getNetworkType(Context context) {
        if (this.networkType == -2) {
            this.networkType = NetworkUtil.getNetworkType(context);
        }
        return this.networkType;
    }

    public void initInBackground(final Context context) {
        try {
            new Thread(() -> initCrashlytics(context)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLoggingEnabled(Context context) {
        if (this.loggingEnabled == -1) {
            this.loggingEnabled = NetworkUtil.isLoggingAllowed(context) ? 1 : 0;
        }
        return this.loggingEnabled == 1;
    }

    public boolean isReportingEnabled(Context context) {
        if (this.reportingEnabled == -1) {
            this.reportingEnabled = NetworkUtil.isReportingAllowed(context) ? 1 : 0;
        }
        return this.reportingEnabled == 1;
    }

    public boolean isConnected(Context context) {
        return getNetworkType(context) >= 0;
    }

    public void logMessage(Context context, String message) {
        try {
            if (message != null) {
                if (!message.equals("") && !NetworkUtil.isOffline(context) && isLoggingEnabled(context) && isConnected(context)) {
                    FirebaseCrashlytics.getInstance().log(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordException(Context context, Throwable ex) {
        if (ex != null) {
            ex.printStackTrace();
        }
        if (ex != null && !NetworkUtil.isOffline(context) && isReportingEnabled(context)) {
            try {
                if (isConnected(context)) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
