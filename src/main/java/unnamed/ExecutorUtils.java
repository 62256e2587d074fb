package unnamed;

import java.util.concurrent.Executor;

public class ExecutorUtils {

  public static Executor directExecutor() {
    return DirectExecutor.INSTANCE;
  }

  private enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
      command.run();
    }
}

  public static Executor serialExecutor(Executor executor) {
    return new SerialExecutor(executor);
  }
}
