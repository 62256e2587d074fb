package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zjlib.permissionguide.utils.DataUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteAppChecker {
  private static final String enabledKey = StringDecoder.decode("", "");


  private static final String prefsName = StringDecoder.decode("", "");

  private static final String remoteKey = StringDecoder.decode("", "");


  private static final String stateKey = StringDecoder.decode("", "");
  private static final String configKey = StringDecoder.decode("", "");

  private static final String cacheKey = StringDecoder.decode("", "");

  private static boolean fetching;
  private final static byte[] lock = new byte[0];

  private static RemoteAppChecker instance;

  private boolean checking = false;

  private int cachedResult = -1;



  public interface ResultCallback {
    void onResult(Boolean result);
  }



  boolean enabled = true;
  private boolean forceOff = false;

  void loadEnabledState(final Context context, final ResultCallback callback) {
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      
      if (prefs.contains(enabledKey)) {
        boolean s = prefs.getBoolean(enabledKey, true);
        callback.onResult(s);
      } else if (enabled) {
        // 第一次，等待结果
        synchronized (lock) {
          fetching = true;
        }

        callback.onResult(null);
        final long startTime = SystemClock.elapsedRealtime();
        OnCompleteListener onCompleteListener = new OnCompleteListener<Void>() {
          @Override
          public void onComplete(Task<Void> task) {
            try {

              AdLogger.getInstance()
                  .logInfo(context, StringDecoder.decode("", "") + task.p()
                      + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - startTime));

              // 更新本地配置
              if (task.p()) {
                String remoteValue = FirebaseRemoteConfig.getInstance().getString(StringDecoder.decode("", ""));
                ConfigStore.setStringValue(context, StringDecoder.decode("", ""), remoteValue);
              }
              synchronized (lock) {
                fetching = false;
                lock.notifyAll();
              }
            } catch (Exception e) {
              synchronized (lock) {
                fetching = false;
              }

              e.printStackTrace();
              AdLogger.getInstance().logError(context, e);
            }
          }
        };
        FirebaseRemoteConfig.getInstance().g().addOnCompleteListener(onCompleteListener);
      } else {
        callback.onResult(null);
      }
    } catch (Exception e) {
      e.printStackTrace();
      callback.onResult(false);
      AdLogger.getInstance().logError(context, e);
    }
  }

  /**
   * 根据本地配置白名单和远程配置进行危险应用扫描
   */
  final void scanRiskyApps(final Context context, final ResultCallback callback) {
    if (DeviceRomHelper.isAtLeastR()) {
      return;
    }

    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          String content = DataUtils.getData(context.getAssets(), StringDecoder.decode("", ""));
          if (!TextUtils.isEmpty(content)) {
            JSONArray jsonArray = new JSONArray(content);
            for (int i = 0; i < jsonArray.length(); i++) {
              String packageName = jsonArray.getString(i);
              if (PackageChecker.isPackageInstalled(context, packageName)) {
                callback.onResult(true);
                AdLogger.getInstance().logInfo(context, StringDecoder.decode("", "") + jsonArray.getString(i));
                return;
              }
            }
          }
          //存在可能没有配置的情况
          String regexes = DataUtils.getData(context.getAssets(), StringDecoder.decode("", ""));
          if (!TextUtils.isEmpty(regexes)) {
            Map<String, Set<String>> regexMap = new HashMap<>();
            try {
              JSONObject jsonObject = new JSONObject(regexes);
              JSONArray whiteArray = jsonObject.getJSONArray(StringDecoder.decode("", ""));
              Set<String> whiteSet = new HashSet<>();
              regexMap.put(StringDecoder.decode("", ""), whiteSet);
              JSONArray blackArray = jsonObject.getJSONArray(StringDecoder.decode("", ""));
              Set<String> blackSet = new HashSet<>();
              regexMap.put(StringDecoder.decode("", ""), blackSet);
              for (int i = 0; i < whiteArray.length(); i++) {
                String regex = whiteArray.getString(i);
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + regex);
                whiteSet.add(regex);
              }
              for (int i = 0; i < blackArray.length(); i++) {
                String regex = blackArray.getString(i);
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + regex);
                blackSet.add(regex);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              AdLogger.getInstance().logError(context, e);
            }
            try {
              Set<String> userApps = new HashSet<>();
              PackageManager packageManager = context.getApplicationContext().getPackageManager();
              List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
              for (PackageInfo packageInfo : packages) {
                if (packageInfo.applicationInfo != null) {
                  if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                  }
                }
                userApps.add(packageInfo.packageName);
              }
              Set<String> whiteSet = regexMap.get(StringDecoder.decode("", ""));
              if (whiteSet != null) {
                for (String pkg : whiteSet) {
                  if (userApps.remove(pkg)) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + pkg);
                  }
                }
              }
              Set<String> blacklistSet = regexMap.get(StringDecoder.decode("", ""));
              if (blacklistSet != null) {
                for (String regex : blacklistSet) {
                  Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + regex);
                  Pattern pattern = Pattern.compile(regex);
                  String matchedPkg = null;
                  for (String app : userApps) {
                    if (pattern.matcher(app).find()) {
                      matchedPkg = app;
                      callback.onResult(true);
                      Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + matchedPkg + StringDecoder.decode("", "") + regex);
                      AdLogger.getInstance().logInfo(context, StringDecoder.decode("", "") + matchedPkg + StringDecoder.decode("", "") + regex);
                      return;
                    }
                  }
                  Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + regex);
                }
              }

            } catch (Throwable t) {
              t.printStackTrace();
              AdLogger.getInstance().logError(context, t);
            }
          }

          AdLogger.getInstance().logInfo(context, StringDecoder.decode("", ""));
          // 等待从远程获取配置
          synchronized (lock) {
            if (fetching) {
              try {
                lock.wait(10000); // 最多等10s
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
          String remoteConfig = ConfigStore.getRemoteValue(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
          try {
            if (!TextUtils.isEmpty(remoteConfig)) {
              JSONArray array = new JSONArray(remoteConfig);
              for (int i = 0; i < array.length(); i++) {
                String packageName = array.getString(i);
                if (PackageChecker.isPackageInstalled(context, packageName)) {
                  callback.onResult(true);
                  AdLogger.getInstance().logInfo(context, StringDecoder.decode("", "") + array.getString(i));
                  return;
                }
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          AdLogger.getInstance().logInfo(context, StringDecoder.decode("", ""));
          callback.onResult(false);
        } catch (Throwable t) {
          t.printStackTrace();
          callback.onResult(null);

          AdLogger.getInstance().logError(context, t);
        }
      }
    }, StringDecoder.decode("", ""));
    thread.start();
  }

  public static synchronized RemoteAppChecker getInstance() {
    if (instance == null) {
      instance = new RemoteAppChecker();
    }
    return instance;
  }

  /**
   * 保存开关状态
   */
  final void saveEnabled(Context context, boolean enabled) {
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      boolean saveEnabled = !prefs.contains(enabledKey) || prefs.getBoolean(enabledKey, !enabled) != enabled;
      if (saveEnabled) {
        prefs.edit().putBoolean(enabledKey, enabled).apply();// 更新开关状态
      }
    } catch (Exception e) {
      e.printStackTrace();
      AdLogger.getInstance().logError(context, e);
    }
  }

  final synchronized void applyEnabled(Context context, boolean enabled) {
    if (forceOff) {
      saveEnabled(context, false);
    } else {
      saveEnabled(context, enabled);
    }
    checking = false;
    cachedResult = enabled ? 1 : 0;
  }

  public void start6(Context context) {
    if (DeviceRomHelper.isAtLeastR()) {
      return;
    }
    ConfigStore.getRemoteValue(context, stateKey, StringDecoder.decode("", ""));
    checking = true;
    Thread thread = new Thread(new StartupRunnable(this, context), StringDecoder.decode("", ""));
    thread.start();
  }
}
