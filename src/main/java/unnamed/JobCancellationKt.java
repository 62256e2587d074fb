package unnamed;

import java.util.concurrent.CancellationException;

final class JobCancellationKt {
    public static final void cancelJob(CoroutineContext $this$cancelJob, CancellationException cause) {
        ErrorContext job = $this$cancelJob.get(ErrorContext.KEY);
        if (job != null) {
            job.cancel(cause);
        }
    }

    public static JobHandle asDisposable(ErrorContext errorContext, int i, Object obj) {
        if ((i & 1) != 0) {
            errorContext = null;
        }
        return JobHelpers.asDisposable(errorContext);
    }

    public static final JobHandle asDisposable(ErrorContext $this$asDisposable) {
        return new JobHandleImpl($this$asDisposable);
    }

    public static void cancelJob$default(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        if ((i & 1) != 0) {
            cancellationException = null;
        }
        JobHelpers.cancelJob(coroutineContext, cancellationException);
    }
}
