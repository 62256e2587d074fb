package walking.weightloss.walk.tracker.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import unnamed.ServiceBinder;
import unnamed.StringDecoder;

public class NotificationKillerService extends Service {

    private static final String TAG = StringDecoder.decode("", "");

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, StringDecoder.decode("", "") + Process.myPid());
        KillerBinder binder = new KillerBinder();
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, StringDecoder.decode("", ""));
    }

    public class KillerBinder extends ServiceBinder<NotificationKillerService> {
        KillerBinder() {
            super(NotificationKillerService.this);
        }
    }
}
