package unnamed;

import java.util.concurrent.Executor;

public class SyncRunner {

  private final Executor executor;
  private final ContextStore store;
  private final ContextSink sink;
  private final GuardedScheduler scheduler;

  SyncRunner(
      Executor executor, ContextStore store, ContextSink sink, GuardedScheduler scheduler) {
    this.executor = executor;
    this.store = store;
    this.sink = sink;
    this.scheduler = scheduler;
  }

  private Object scheduleContexts() {
    for (SyncContext context : this.store.loadContexts()) {
      this.sink.schedule(context, 1);
    }
    return null;
  }

  private void runGuarded() {
    this.scheduler.runGuarded(
        () -> {
          return scheduleContexts();

        });

  }

  public void start() {
    this.executor.execute(() -> {
      runGuarded();
    });

  }
}
