package unnamed;

class StartupCallback implements RemoteAppChecker.ResultCallback {
  final StartupRunnable owner;

  StartupCallback(StartupRunnable startupRunnable) {
    owner = startupRunnable;
  }

  @Override
  public void onResult(Boolean result) {
    if (result != null) {
      // 本地开关已有结果，更新开关状态
      owner.outer.applyEnabled(owner.context, result);
      AdLogger.getInstance().logInfo(owner.context, StringDecoder.decode("", "") + result);
      return;
    }
    AdLogger.getInstance().logInfo(owner.context, StringDecoder.decode("", ""));
    // 本地开关没有配置，扫描已安装的应用
    owner.outer.scanRiskyApps(owner.context, new RemoteCheckCallback(this));
  }
}
