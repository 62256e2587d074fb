package walking.weightloss.walk.tracker.provider;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Build;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
    public static Context createProtectedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.isDeviceProtectedStorage()) {
            return context.createDeviceProtectedStorageContext();
        } else {
            return context;
        }
    }

    @Override public void attachInfo(Context context, ProviderInfo info) {
        Context protectedContext = createProtectedContext(context);
        super.attachInfo(protectedContext, info);
    }
}
