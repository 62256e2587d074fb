package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.provider.MyFileProvider;

public class FeedbackMailer {

    private static final String feedbackAddress = StringDecoder.decode("", "");

    private static Uri getAttachmentUri(Context context, File file, boolean fromCache, boolean fromExternal) {
        Context context2 = MyFileProvider.createProtectedContext(context);
        boolean found = true;
        boolean useProvider = false;
        Uri uri = null;
        if (fromCache) {
            if (file.exists()) {
                if (fromExternal) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        FileUtils.copyFile(file, new File(context2.getExternalCacheDir(), file.getName()));
                    } else {
                        FileUtils.copyFile(file, new File(RemoteLogger.getExternalLogDir(), file.getName()));
                    }
                }
                useProvider = true;

            } else {
                found = false;
            }
        } else {
            if (fromExternal) {
                if (file.exists()) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        useProvider = true;
                    }
                } else {
                    found = false;
                }
            } else {
                found = false;
            }
        }

        if (found) {
            if (useProvider) {
                uri = FileProvider.getUriForFile(context2,
                        StringDecoder.decode("", ""), file);
            } else {
                uri = Uri.fromFile(file);
            }
        }
        return uri;
    }


    public static void sendFeedback(Context context, final String s, String str) {
        String versionInfo = "";
        context = MyFileProvider.createProtectedContext(context);
        boolean useExternal = FileUtils.isExternalCacheEnabled(context);
        ArrayList<Uri> arrayList = new ArrayList<>();
        final String logDir = RemoteLogger.getLogDirPath(context);
        boolean startsWith = logDir.startsWith(context.getCacheDir().getAbsolutePath());
        File file = new File(logDir + StringDecoder.decode("", ""));
        final Uri attachmentUri = getAttachmentUri(context, file, startsWith, useExternal);
        if (attachmentUri != null) {
            arrayList.add(attachmentUri);
        }

        file = new File(logDir + StringDecoder.decode("", ""));
        final Uri attachmentUri2 = getAttachmentUri(context, file, startsWith, useExternal);
        if (attachmentUri2 != null) {
            arrayList.add(attachmentUri2);
        }

        file = new File(logDir + StringDecoder.decode("", ""));
        if (!file.exists()) {
            file = new File(logDir + StringDecoder.decode("", ""));
            final Uri attachmentUri3 = getAttachmentUri(context, file, startsWith, useExternal);
            if (attachmentUri3 != null) {
                arrayList.add(attachmentUri3);
            }
        }

        try {
            String versionName = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            try {
                final InputStream open = context.getAssets().open(StringDecoder.decode("", ""));
                final Properties properties = new Properties();
                properties.load(open);
                String property = properties.getProperty(StringDecoder.decode("", ""));
                versionInfo = StringDecoder.decode("", "") + versionName + StringDecoder.decode("", "")
                        + "35" + StringDecoder.decode("", "") + property;
            } catch (IOException e) {
                e.printStackTrace();
                versionInfo = StringDecoder.decode("", "") + versionName + StringDecoder.decode("", "")
                        + "35" + StringDecoder.decode("", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            MessageHelper.logError(context, StringDecoder.decode("", ""), e, false);
            e.printStackTrace();
        }
        final StringBuffer sb2 = new StringBuffer();
        sb2.append(s);
        sb2.append("\n\n");
        sb2.append(context.getString(R.string.feedback_device_info));
        sb2.append(StringDecoder.decode("", "") + versionInfo);
        sb2.append(StringDecoder.decode("", "") + Build.MODEL);
        sb2.append(StringDecoder.decode("", "") + Build.VERSION.RELEASE);
        sb2.append(StringDecoder.decode("", ""));
        sb2.append(context.getResources().getDisplayMetrics().widthPixels + StringDecoder.decode("", "") + context.getResources().getDisplayMetrics().heightPixels);
        sb2.append(StringDecoder.decode("", ""));
        sb2.append(context.getResources().getDisplayMetrics().densityDpi + StringDecoder.decode("", ""));
        sb2.append(StringDecoder.decode("", ""));
        Locale locale = context.getResources().getConfiguration().locale;
        sb2.append(locale.getLanguage() + StringDecoder.decode("", "") + locale.getCountry());
        sb2.append(StringDecoder.decode("", ""));
        sb2.append(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        sb2.append(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(str)) {
            sb2.append("\n");
            sb2.append(str);
        }
        System.out.println(sb2.toString());

        try {
            str = StringDecoder.decode("", "");
            final Intent intent = new Intent(str);
            intent.setType(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), new String[]{feedbackAddress});
            String string = context.getString(R.string.feedback_subject, context.getString(R.string.app_display_name));
            intent.putExtra(StringDecoder.decode("", ""), string);
            intent.putExtra(StringDecoder.decode("", ""), sb2.toString());
            intent.putParcelableArrayListExtra(StringDecoder.decode("", ""), arrayList);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (AppChecker.getInstance().isPrimaryClientInstalled(context)) {
                intent.setPackage(StringDecoder.decode("", ""));
            } else if (AppChecker.getInstance().isSecondaryClientInstalled(context)) {
                intent.setPackage(StringDecoder.decode("", ""));
            }
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra(StringDecoder.decode("", ""), sb2.toString());
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            MessageHelper.logError(context, StringDecoder.decode("", ""), ex, false);
            try {
                ex.printStackTrace();
                Intent tempIntent = new Intent(StringDecoder.decode("", ""));
                tempIntent.setType(StringDecoder.decode("", ""));
                tempIntent.putExtra(StringDecoder.decode("", ""), new String[]{feedbackAddress});
                String str3 = context.getString(R.string.feedback_subject, context.getString(R.string.app_display_name));
                tempIntent.putExtra(StringDecoder.decode("", ""), str3);
                tempIntent.putExtra(StringDecoder.decode("", ""), sb2.toString());
                tempIntent.putParcelableArrayListExtra(StringDecoder.decode("", ""), arrayList);
                tempIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 24) {
                    tempIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                context.startActivity(tempIntent);
            } catch (ActivityNotFoundException e3) {
                MessageHelper.logError(context, StringDecoder.decode("", ""), e3, false);
                e3.printStackTrace();
            } catch (Exception e2) {
                MessageHelper.logError(context, StringDecoder.decode("", ""), e2, false);
            }
        } catch (Exception e) {
            MessageHelper.logError(context, StringDecoder.decode("", ""), e, false);
        }
    }

    private static final String contentKey = StringDecoder.decode("", "");

    public static final String tagName = StringDecoder.decode("", "");
}
