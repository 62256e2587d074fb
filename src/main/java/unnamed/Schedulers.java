package unnamed;

import android.content.Context;

import androidx.work.a;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;

/**
 * Factory for {@link Scheduler} implementations.
 */
public class Schedulers {
    private static final String TAG = Logger.f("Schedulers");

    static Scheduler createBestAvailableBackgroundScheduler(Context context, WorkManagerImpl workManager) {
        SystemJobScheduler systemJobScheduler = new SystemJobScheduler(context, workManager);
        ComponentEnabler.a(context, SystemJobService.class, true);
        Logger.c().a(TAG, "Created SystemJobScheduler and enabled SystemJobService");
        return systemJobScheduler;
    }

    /**
     * Delegates to available {@link Scheduler}s and pass relevant {@link WorkSpec} data.
     *
     * @param configuration The {@link a} configuration
     * @param workDatabase  The {@link WorkDatabase} instance
     * @param schedulers    A {@link List} of {@link Scheduler}s
     */
    public static void schedule(a configuration,
                                WorkDatabase workDatabase,
                                List<Scheduler> schedulers) {
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.B();
        List<WorkSpec> eligibleWorkSpecs;
        List<WorkSpec> allEligibleWorkSpecs;
        workDatabase.c();
        try {
            eligibleWorkSpecs = workSpecDao.e(configuration.h());
            allEligibleWorkSpecs = workSpecDao.t(200);

            if (eligibleWorkSpecs != null && eligibleWorkSpecs.size() > 0) {
                long now = System.currentTimeMillis();
                for (WorkSpec workSpec : eligibleWorkSpecs) {
                    workSpecDao.b(workSpec.a, now);
                }
            }

            workDatabase.r();
        } finally {
            workDatabase.g();
        }
        if (eligibleWorkSpecs != null && eligibleWorkSpecs.size() > 0) {
            WorkSpec[] eligibleWorkSpecsArray =
                    eligibleWorkSpecs.toArray(new WorkSpec[eligibleWorkSpecs.size()]);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (scheduler.a()) {
                    scheduler.e(eligibleWorkSpecsArray);
                }
            }
        }
        if (allEligibleWorkSpecs != null && allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] enqueuedWorkSpecsArray =
                    allEligibleWorkSpecs.toArray(new WorkSpec[allEligibleWorkSpecs.size()]);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.a()) {
                    scheduler.e(enqueuedWorkSpecsArray);
                }
            }
        }
    }
}
