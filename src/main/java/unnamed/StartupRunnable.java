package unnamed;

import android.content.Context;

class StartupRunnable implements Runnable {
  final RemoteAppChecker outer;
  final Context context;

  StartupRunnable(RemoteAppChecker remoteAppChecker, Context context) {
    outer = remoteAppChecker;
    this.context = context;
  }

  @Override
  public void run() {
    try {
      Thread.sleep(100);
    } catch (Exception e) {
      e.printStackTrace();
    }

    outer.enabled = ProcessCheck.isMainProcess(context);
    // 加载本地开关
    outer.loadEnabledState(context, new StartupCallback(this));
  }
}
