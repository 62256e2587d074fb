package walking.weightloss.walk.tracker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import unnamed.StepUtils;

public class OnUpgradeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (StepUtils.isNotSpecialBuild()) {
            Log.d("OnUpgradeReceiver", "onReceive " + intent.getAction() + ",pid: " + Process
                    .myPid());
        }
    }
}
