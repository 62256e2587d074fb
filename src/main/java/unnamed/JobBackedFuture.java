package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class JobBackedFuture<R> implements ObservableFuture<R> {

    private final ErrorContext job;
    private final SettableResultFuture<R> underlying;

    public JobBackedFuture(ErrorContext job, SettableResultFuture<R> underlying) {
        Preconditions.checkParameterNotNull(job, "job");
        Preconditions.checkParameterNotNull(underlying, "underlying");

        this.job = job;
        this.underlying = underlying;
        // Mirrors the job's completion into the underlying future
        final class CompletionHandler extends LambdaBase implements Callback {
            CompletionHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                final Throwable error = (Throwable) p1;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        underlying.cancel(true);
                    } else {
                        SettableResultFuture<R> completableDeferred = underlying;
                        Throwable cause = error.getCause();
                        if (cause == null) {
                            cause = error;
                        }
                        completableDeferred.setException(cause);
                    }
                } else {
                    boolean outcome = underlying.isDone();
                    if (!outcome) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
                return Unit.INSTANCE;
            }
        }
        job.addCompletionHandler(new CompletionHandler());
    }


    @Override
    public void addListener(Runnable runnable, Executor executor) {
        this.underlying.addListener(runnable, executor);
    }


    public final void complete(R p1) {
        this.underlying.set(p1);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.underlying.cancel(mayInterruptIfRunning);
    }


    @Override
    public R get() throws InterruptedException, ExecutionException {
        return this.underlying.get();
    }

    @Override
    public boolean isCancelled() {
        return this.underlying.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.underlying.isDone();
    }


    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.underlying.get(timeout, unit);
    }

    public JobBackedFuture(ErrorContext job, SettableResultFuture<R> underlying, int mask, CompanionArgs marker)
    {
        this(job, (mask & 2) != 0 ? SettableResultFuture.create() : underlying);
    }
}
