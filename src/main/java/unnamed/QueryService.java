package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

public final class QueryService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }

    private static class Flags {
        static int getFlags() {
            return 512;
        }
    }

    public static ServiceInfo getServiceInfo2(Context context) throws PackageManager.NameNotFoundException {
        int flags = Build.VERSION.SDK_INT >= 24 ? Flags.getFlags() | PackageManager.GET_META_DATA : 640;
        return context.getPackageManager().getServiceInfo(
                new ComponentName(context, QueryService.class),
                flags
        );
    }
}
