package unnamed;

class RemoteCheckCallback implements RemoteAppChecker.ResultCallback {
  final StartupCallback owner;

  RemoteCheckCallback(StartupCallback startupCallback) {
    owner = startupCallback;
  }

  @Override
  public void onResult(final Boolean result) {
    if (result != null) {
      // 扫描有结果，保存并更新开关状态
      owner.owner.outer.saveEnabled(owner.owner.context, result);
      owner.owner.outer.applyEnabled(owner.owner.context, result);
      AdLogger.getInstance().logInfo(owner.owner.context, StringDecoder.decode("", "") + result);
      return;
    }
    // 扫描出错，关闭开关
    owner.owner.outer.applyEnabled(owner.owner.context, false);
    owner.owner.outer.saveEnabled(owner.owner.context, false);
  }
}
