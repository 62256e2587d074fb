package unnamed;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class PurchaseReporter {
    public void reportPurchase(final Context context, final Purchase purchase, final ResultCallback callback) {
        if (!NetworkUtil.isConnected(context)) {
            callback.onResult(12, StringDecryptor.decrypt("", ""));
            return;
        }
        if (StringDecryptor.decrypt("", "").isEmpty()) {
            callback.onResult(12, StringDecryptor.decrypt("", ""));
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection urlConnection = null;
                OutputStream out = null;
                InputStreamReader isr = null;
                BufferedReader buffReader = null;
                try {
                    urlConnection = (HttpURLConnection) new URL(StringDecryptor.decrypt("", "")).openConnection();
                    urlConnection.setConnectTimeout(10000);
                    urlConnection.setReadTimeout(10000);
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    urlConnection.setRequestProperty(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""));
                    urlConnection.setRequestProperty(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""));
                    String pkg = context.getPackageName();
                    StringBuffer paramBuilder = new StringBuffer().append(StringDecryptor.decrypt("", "")).append(PurchaseManager.counter).append(StringDecryptor.decrypt("", "")).append(URLEncoder.encode(PayloadCodec.encode(context, purchase.getOriginalJson()), StringDecryptor.decrypt("", "")));
                    paramBuilder.append(StringDecryptor.decrypt("", "")).append(pkg).append(StringDecryptor.decrypt("", "")).append(context.getPackageManager().getPackageInfo(pkg, 0).versionCode);
                    urlConnection.setRequestMethod(StringDecryptor.decrypt("", ""));
                    out = urlConnection.getOutputStream();
                    out.write(paramBuilder.toString().getBytes());
                    out.flush();
                    RemoteLogger.getInstance().log(context, StringDecryptor.decrypt("", "") + urlConnection.getResponseCode());
                    if (200 == urlConnection.getResponseCode()) {
                        isr = new InputStreamReader(urlConnection.getInputStream());
                        buffReader = new BufferedReader(isr, 2048);
                        StringBuffer strBuffer = new StringBuffer();
                        while (true) {
                            String line = buffReader.readLine();
                            if (line == null) {
                                break;
                            }
                            strBuffer.append(line);
                        }
                        String response = PayloadCodec.decode(context, strBuffer.toString());
                        RemoteLogger.getInstance().log(context, StringDecryptor.decrypt("", "") + response);
                        JSONObject jsonObject = new JSONObject(response);
                        callback.onResult(jsonObject.optInt(StringDecryptor.decrypt("", "")), jsonObject.optString(StringDecryptor.decrypt("", "")));
                    } else {
                        int respCode = urlConnection.getResponseCode();
                        callback.onResult(respCode, StringDecryptor.decrypt("", ""));
                    }
                } catch (Throwable t) {
                    RemoteLogger.getInstance().log(context, String.valueOf(t));
                    callback.onResult(12, t.getMessage());
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                        if (buffReader != null) {
                            buffReader.close();
                        }
                        if (isr != null) {
                            isr.close();
                        }
                    } catch (IOException e) {
                        callback.onResult(12, e.getMessage());
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        }).start();
    }

    public interface ResultCallback {
        void onResult(int i, String str);
    }
}
