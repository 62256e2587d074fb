package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.Configuration;

import java.util.Collections;
import java.util.List;

@SuppressLint({"AddedAbstractMethod"})
public abstract class WorkManager {
    protected WorkManager() {
    }

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public static void initialize(Context context, Configuration configuration) {
        WorkManagerImpl.initialize(context, configuration);
    }

    public abstract Operation cancelUniqueWork(String str);

    public final Operation enqueue(WorkRequest workRequest) {
        return enqueueAll(Collections.singletonList(workRequest));
    }

    public abstract Operation enqueueAll(List<? extends WorkRequest> list);
}
