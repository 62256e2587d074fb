/*
 * Downloads guide zip archives from a server, unpacks them, and reads their info.json into guide
 * steps. getZipNames maps a guide name to one or two archive names, and resolveUnzipDir sends the
 * auto archive into subdirectory "2". downloadGuideZip runs a background thread that, for each
 * archive, POSTs a device description via downloadFile, retries once, renames tmp.zip, unzips it
 * and reports to a DownloadListener. loadGuideInfo then parses info.json, and parseSteps turns the
 * step array for a version into GuideStep objects. The downloading flag lives on the single shared
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideManager {

    /**
     * Set before the worker thread starts and cleared when it ends; a call made while it is set
     * returns 0 without starting another download.
     */
    private boolean downloading = false;

    private GuideManager() {}

    /**
     * Version 2 picks the second name when there are two; any other version, or a guide with one
     * archive, gets the first. Example: "common" gives guidance.zip for any version.
     */
    public static String getZipName(String guideName, int version) {
        String[] zipNames = getZipNames(guideName);
        if (zipNames.length == 1) {
            return zipNames[0];
        }
        if (version == 2) {
            return zipNames[1];
        }
        return zipNames[0];
    }

    /**
     * A null or unmatched name gets the default single archive. Each call returns a new array.
     */
    public static String[] getZipNames(String guideName) {
        if ("oppo_a11".equals(guideName) || "vivo_v7".equals(guideName)) {
            return new String[]{"guide_instruction2.zip", "guide_instruction2_auto.zip"};
        }
        if ("huawei_battery".equals(guideName)) {
            return new String[]{"guide_instruction2.zip"};
        }
        if ("common".equals(guideName)) {
            return new String[]{"guidance.zip"};
        }
        return new String[]{"guide_instruction.zip"};
    }

    /**
     * A null result means the archive unpacks straight into the base directory.
     */
    public static String getAutoSubdir(String zipName) {
        if ("guide_instruction2_auto.zip".equals(zipName)) {
            return "2";
        }
        return null;
    }

    /**
     * Keeps the two archives of a two-archive guide in separate directories, so their files do not
     * overwrite each other.
     */
    public static File resolveUnzipDir(File baseDir, String zipName) {
        String subdir = getAutoSubdir(zipName);
        return subdir != null ? new File(baseDir, subdir) : baseDir;
    }

    private static GuideManager instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized GuideManager getInstance() {
        if (instance == null) {
            instance = new GuideManager();
        }
        return instance;
    }

    /**
     * True only if every archive name for the guide exists as a file in dir. Only existence is
     * checked, not content.
     */
    public static boolean isGuideDownloaded(String dir, String guideName) {
        String[] zipNames = getZipNames(guideName);
        boolean downloaded = true;
        for (String zipName : zipNames) {
            downloaded &= new File(dir, zipName).exists();
        }
        return downloaded;
    }

    /**
     * buildRequestBody looks these up by index, so reordering the array changes which value goes
     * under which key.
     */
    private final String[] jsonKeys = new String[]{
            "loc", "tzo", "lan", "suc", "ron", "ven", "pve", "apm", "density",
            "model", "device", "magic",
    };

    /**
     * Collects locale, time zone, display size, app version code, SDK level, density, package
     * name, model, device, the guide name and an optional qid. The version code stays 0 if the
     * package lookup fails. A JSONException keeps the keys already put.
     */
    private String buildRequestBody(Context context, String magic, String qid) {
        JSONObject jsonData = new JSONObject();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        int ver = 0;
        try {
            PackageInfo info = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ver = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // Country
            jsonData.put(jsonKeys[0], Locale.getDefault().getCountry());
            // TimeZone offset
            SimpleDateFormat SDF = new SimpleDateFormat("Z", Locale.ENGLISH);
            String tz = SDF.format(System.currentTimeMillis());
            // Example: "-0800" becomes "n0800" and "+0530" becomes "p0530".
            if (tz.startsWith("-")) tz = tz.replace("-", "n");
            else if (tz.startsWith("+")) tz = tz.replace("+", "p");
            jsonData.put(jsonKeys[1], tz);
            // Language
            jsonData.put(jsonKeys[2], Locale.getDefault().getLanguage());
            jsonData.put(jsonKeys[3], 0);
            // Resolution
            jsonData.put(jsonKeys[4], w + "X" + h);
            // Application version code
            jsonData.put(jsonKeys[5], ver);
            // Android SDK level
            jsonData.put(jsonKeys[6], Build.VERSION.SDK_INT);
            // Display density
            jsonData.put(jsonKeys[8], dm.density);
            // Package name
            jsonData.put(jsonKeys[7], context.getPackageName());
            // Model
            jsonData.put(jsonKeys[9], Build.MODEL);
            jsonData.put(jsonKeys[10], Build.DEVICE);
            // Guide name
            jsonData.put(jsonKeys[11], magic);

            // downloadFile passes the archive's auto subdirectory here, so this key is sent only
            // for the auto archive, as "2".
            if (!TextUtils.isEmpty(qid)) {
                jsonData.put("qid", qid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = jsonData.toString();

        // Example result: version=2&data={"loc":"US",...}, with the JSON text appended as is.
        StringBuffer params = new StringBuffer();
        params.append("version=2").append("&")
                .append("data=").append(data);
        return params.toString();
    }

    /**
     * Returns -1 for an empty name, -2 if all archives already exist, -3 with no network, 0 if a
     * download is running, and 1 once the thread starts. The listener is called only in the last
     * case, on the worker thread.
     */
    public int downloadGuideZip(final Context context, final String dir, final String guideName, final DownloadListener listener) {
        if (TextUtils.isEmpty(guideName)) return -1;
        if (isGuideDownloaded(dir, guideName)) {
            return -2;
        }
        final Context appContext = context.getApplicationContext();
        if (!isNetworkAvailable(appContext)) {
            return -3;
        }

        Log.d("PG_UTILS", "downLoadGuideZip started " + downloading);
        if (downloading) return 0;
        downloading = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d("PG_UTILS", "downLoadGuideZip thread started");
                // If the directory cannot be created, the file write fails inside downloadFile,
                // the rename below fails, and that archive counts as not completed.
                File target = new File(dir);
                if (!target.exists()) {
                    target.mkdirs();
                    if (!target.isDirectory()) {
                        target.mkdirs();
                    }
                }
                // Stays empty when an archive fails to download or rename, since the loop then
                // goes on to the next archive; onFailure then gets "".
                String errorMsg = "";
                int completeCount = 0;
                String[] zipNames = getZipNames(guideName);
                for (int i = 0; i < zipNames.length; i++) {
                    String zipName = zipNames[i];
                    String autoSubdir = getAutoSubdir(zipName);
                    // Losing the network mid-loop stops the remaining archives.
                    if (!isNetworkAvailable(appContext)) {
                        MessageHelper.logEvent(appContext, "Downloader", "download-failed", guideName, null);
                        errorMsg = "File download error";
                        break;
                    }
                    MessageHelper.logEvent(appContext, "Downloader", "start", guideName, null);

                    // Every archive is fetched into the same tmp.zip and renamed before the next,
                    // so archives are handled one at a time.
                    File file = new File(target, "tmp.zip");
                    Log.d("PG_UTILS", "downLoadGuideZip downloadFile");
                    // The archive name is not sent; the two archives of a guide differ only in the
                    // auto subdirectory sent as qid.
                    String filePath = downloadFile(appContext, guideDataUrl, guideName, autoSubdir, file);
                    Log.d("PG_UTILS", "downLoadGuideZip downloadFile " + (filePath != null));
                    boolean downloadRetried = false;
                    // One retry, and only when the network is still up, after a wait of 0 to 9
                    // seconds.
                    if (filePath == null && isNetworkAvailable(appContext)) {
                        try {
                            Random random = new Random(SystemClock.elapsedRealtime());
                            int sleepSeconds = random.nextInt(10);
                            Log.d("PG_UTILS", "downLoadGuideZip downloadFile retry wait " + sleepSeconds);
                            Thread.sleep(sleepSeconds * 1000);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        filePath = downloadFile(appContext, guideDataUrl, guideName, autoSubdir, file);
                        Log.d("PG_UTILS", "downLoadGuideZip downloadFile retry " + (filePath != null));
                        // True only when the retry succeeded, which selects the retry-success
                        // event below.
                        downloadRetried = filePath != null;
                    }
                    File fileWithName = new File(dir, zipName);
                    // If no download succeeded, tmp.zip is missing or deleted, the rename fails
                    // and nothing is unzipped.
                    if (file.renameTo(fileWithName)) {
                        filePath = fileWithName.getAbsolutePath();
                    } else {
                        filePath = null;
                    }
                    if (filePath != null) {
                        if (!downloadRetried) {
                            MessageHelper.logEvent(appContext, "Downloader", "download-success", guideName, null);
                        } else {
                            MessageHelper.logEvent(appContext, "Downloader", "retry-success", guideName, null);
                        }
                        try {
                            Log.d("PG_UTILS", "downLoadGuideZip unzip");
                            // forced true overwrites files already extracted.
                            File unzipDir = resolveUnzipDir(target, zipName);
                            unzip(new File(filePath), unzipDir, true);
                            MessageHelper.logEvent(appContext, "Downloader", "unzip-success", guideName, null);
                            Log.d("PG_UTILS", "downLoadGuideZip unzip done");
                            completeCount++;
                        } catch (IOException e) {
                            e.printStackTrace();
                            MessageHelper.logEvent(appContext, "Downloader", "unzip-failed", guideName, null);
                            // Removing the archive makes isGuideDownloaded false again, so a later
                            // call downloads it anew.
                            fileWithName.delete();
                            errorMsg = "File unzip error";
                            break;
                        }
                    }
                }
                // Example: with two archives, if the first unzips and the second fails,
                // completeCount 1 differs from 2 and onFailure is called.
                if (listener != null) {
                    if (completeCount == zipNames.length) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure(errorMsg);
                    }
                }
                // Cleared after the listener runs, so a listener that calls downloadGuideZip again
                // from its callback gets 0.
                downloading = false;
            }
        }).start();

        return 1;
    }

    /**
     * True when any mobile or Wi-Fi network reports connected; other network types do not count,
     * and any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conn == null) {
                return false;
            }
            NetworkInfo[] net_info = conn.getAllNetworkInfo();
            if (net_info == null) {
                return false;
            }
            for (int i = 0; i < net_info.length; i++) {
                if (net_info[i] != null) {
                    if ((net_info[i].getType() == ConnectivityManager.TYPE_MOBILE
                            || net_info[i].getType() == ConnectivityManager.TYPE_WIFI)
                            && net_info[i].isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public interface DownloadListener {
        void onSuccess();

        void onFailure(String error);
    }

    /**
     * Read on each download, so changing it affects downloads started afterwards.
     */
    public static String guideDataUrl = "https://guide.example/download/guidedata";

    /**
     * Any failure, such as a missing archive, unreadable file or bad JSON, returns an empty
     * JSONObject, so callers cannot tell a missing guide from an empty one.
     */
    public JSONObject loadGuideInfo(File baseDir, String guideName, int version) {
        try {
            String zipName = getZipName(guideName, version);
            File unzipDir = resolveUnzipDir(baseDir, zipName);
            // forced false keeps files already present with the same size as their entry, so a
            // prior extraction is reused.
            unzip(new File(baseDir, zipName), unzipDir, false);
            String path = new File(unzipDir, "info.json").getAbsolutePath();
            Reader reader = new FileReader(path);
            StringWriter writer = new StringWriter(4 * 1024);
            char[] buffer = new char[4 * 1024];
            int n;
            while ((n = reader.read(buffer)) != -1)
                writer.write(buffer, 0, n);
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String json = writer.toString();
            return new JSONObject(json);
        } catch (Throwable error) {
            error.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * POSTs the request body; on HTTP 200 it streams the response into target and returns its
     * absolute path. Any other status or any exception returns null.
     */
    public String downloadFile(Context context, String _url, String guideName, String _autoSubdir, File target) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        FileOutputStream fos = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(_url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setConnectTimeout(10 * 1000); //milliseconds
            connection.setReadTimeout(10 * 1000); //milliseconds
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Charset", "utf-8");

            // guideName goes into the body under the "magic" key and _autoSubdir as qid.
            String body = buildRequestBody(context, guideName, _autoSubdir);
            if (body == null) {
                return null;
            }
            outputStream = connection.getOutputStream();
            outputStream.write(body.getBytes());
            if (200 == connection.getResponseCode()) {
                //response
                if (!target.exists() || target.length() == 0) {
                    target.createNewFile();
                }
                inputStream = connection.getInputStream();

                fos = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                String filePath = target.getAbsolutePath();
                return filePath;
            }
        } catch (Exception | Error e) {
            if (fos != null) {
                try {fos.close();} catch (IOException error) {error.printStackTrace();}
            }
            if (target.exists()) {
                target.delete();
            }
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Version 0 reads "over_lay", 1 "protect_app" and 2 "auto_start"; any other version leaves out
     * unchanged. Any invalid step clears out entirely, including entries it held before the call.
     */
    public void parseSteps(JSONObject json, List<GuideStep> out, File baseDir, String guideName, int version) {
        try {
            // A missing or non-integer "version" throws JSONException, which clears out.
            json.getInt("version");
            JSONArray steps = null;
            switch (version) {
                case 0: {
                    steps = json.optJSONArray("over_lay");
                    break;
                }
                case 1: {
                    steps = json.optJSONArray("protect_app");
                    break;
                }
                case 2: {
                    steps = json.optJSONArray("auto_start");
                    break;
                }
            }
            if (steps != null) {
                int count = steps.length();
                for (int i = 0; i < count; i++) {
                    JSONObject object = steps.getJSONObject(i);
                    if (!object.has("step")) {
                        out.clear();
                        return;
                    }
                    String fileName = object.getString("image");
                    // Looks the image up in the same directory the archive for this version
                    // unpacked into; for the auto archive that is baseDir/2.
                    File image = new File(resolveUnzipDir(baseDir, getZipName(guideName, version)), fileName);
                    // Every listed image must exist as a file; one missing image drops all steps.
                    if (!image.isFile()) {
                        out.clear();
                        return;
                    }
                    out.add(new GuideStep(object.getInt("step"), object.getString("title"), image.getAbsolutePath()));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            out.clear();
        }
    }

    /**
     * Extracts each entry under targetDirectory, creating parent directories as needed. When an
     * exception ends extraction, entries written before it remain on disk.
     */
    public void unzip(File zipFile, File targetDirectory, boolean forced) throws IOException {
        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, ze.getName());
                String dstPath = file.getCanonicalPath();
                String dirPath = targetDirectory.getCanonicalPath();
                // Example: with target /data/g, the entry "../x" resolves to /data/x and throws,
                // ending the whole extraction. A name resolving to the directory itself also
                // fails, since a separator must follow.
                if (!dstPath.startsWith(dirPath + File.separator)) {
                    throw new ZipException("Illegal name: " + ze.getName());
                }
                if (!dstPath.startsWith(dirPath)) {
                    continue;
                }
                File dir = ze.isDirectory() ? file : file.getParentFile();
                // A failed mkdirs is reported as FileNotFoundException.
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                }
                // An entry is written when forced, when the file is missing, or when the file
                // length differs from the entry size. Example: an existing 1200-byte file and an
                // entry size of 1200 is skipped, and its content is not compared.
                if (!ze.isDirectory() &&(forced || !file.exists() || file.length() != ze.getSize())) {
                    FileOutputStream fout = new FileOutputStream(file);
                    try {
                        // read returns -1 at the end of the current entry, so only this entry's
                        // bytes are copied.
                        while ((count = zis.read(buffer)) != -1) {
                            fout.write(buffer, 0, count);
                        }
                    } finally {
                        fout.close();
                    }
                }
            }
        } finally {
            // Closing the zip stream also closes the file stream it wraps.
            zis.close();
        }
    }
}
