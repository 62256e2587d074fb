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
        Context protectedContext = MyFileProvider.createProtectedContext(context);
        boolean found = true;
        boolean useProvider = false;
        Uri uri = null;
        if (fromCache) {
            if (file.exists()) {
                if (fromExternal) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        FileUtils.copyFile(file, new File(protectedContext.getExternalCacheDir(), file.getName()));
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
                uri = FileProvider.getUriForFile(protectedContext,
                        StringDecoder.decode("", ""), file);
            } else {
                uri = Uri.fromFile(file);
            }
        }
        return uri;
    }


    public static void sendFeedback(Context context, final String message, String str) {
        String versionInfo = "";
        context = MyFileProvider.createProtectedContext(context);
        boolean useExternal = FileUtils.isExternalCacheEnabled(context);
        ArrayList<Uri> attachments = new ArrayList<>();
        final String logDir = RemoteLogger.getLogDirPath(context);
        boolean logsInCache = logDir.startsWith(context.getCacheDir().getAbsolutePath());
        File file = new File(logDir + StringDecoder.decode("", ""));
        final Uri attachmentUri = getAttachmentUri(context, file, logsInCache, useExternal);
        if (attachmentUri != null) {
            attachments.add(attachmentUri);
        }

        file = new File(logDir + StringDecoder.decode("", ""));
        final Uri attachmentUri2 = getAttachmentUri(context, file, logsInCache, useExternal);
        if (attachmentUri2 != null) {
            attachments.add(attachmentUri2);
        }

        file = new File(logDir + StringDecoder.decode("", ""));
        if (!file.exists()) {
            file = new File(logDir + StringDecoder.decode("", ""));
            final Uri attachmentUri3 = getAttachmentUri(context, file, logsInCache, useExternal);
            if (attachmentUri3 != null) {
                attachments.add(attachmentUri3);
            }
        }

        try {
            String versionName = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            try {
                final InputStream in = context.getAssets().open(StringDecoder.decode("", ""));
                final Properties properties = new Properties();
                properties.load(in);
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
        final StringBuffer body = new StringBuffer();
        body.append(message);
        body.append("\n\n");
        body.append(context.getString(R.string.feedback_device_info));
        body.append(StringDecoder.decode("", "") + versionInfo);
        body.append(StringDecoder.decode("", "") + Build.MODEL);
        body.append(StringDecoder.decode("", "") + Build.VERSION.RELEASE);
        body.append(StringDecoder.decode("", ""));
        body.append(context.getResources().getDisplayMetrics().widthPixels + StringDecoder.decode("", "") + context.getResources().getDisplayMetrics().heightPixels);
        body.append(StringDecoder.decode("", ""));
        body.append(context.getResources().getDisplayMetrics().densityDpi + StringDecoder.decode("", ""));
        body.append(StringDecoder.decode("", ""));
        Locale locale = context.getResources().getConfiguration().locale;
        body.append(locale.getLanguage() + StringDecoder.decode("", "") + locale.getCountry());
        body.append(StringDecoder.decode("", ""));
        body.append(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        body.append(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(str)) {
            body.append("\n");
            body.append(str);
        }
        System.out.println(body.toString());

        try {
            str = StringDecoder.decode("", "");
            final Intent intent = new Intent(str);
            intent.setType(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), new String[]{feedbackAddress});
            String subject = context.getString(R.string.feedback_subject, context.getString(R.string.app_display_name));
            intent.putExtra(StringDecoder.decode("", ""), subject);
            intent.putExtra(StringDecoder.decode("", ""), body.toString());
            intent.putParcelableArrayListExtra(StringDecoder.decode("", ""), attachments);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (AppChecker.getInstance().isPrimaryClientInstalled(context)) {
                intent.setPackage(StringDecoder.decode("", ""));
            } else if (AppChecker.getInstance().isSecondaryClientInstalled(context)) {
                intent.setPackage(StringDecoder.decode("", ""));
            }
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra(StringDecoder.decode("", ""), body.toString());
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            MessageHelper.logError(context, StringDecoder.decode("", ""), ex, false);
            try {
                ex.printStackTrace();
                Intent tempIntent = new Intent(StringDecoder.decode("", ""));
                tempIntent.setType(StringDecoder.decode("", ""));
                tempIntent.putExtra(StringDecoder.decode("", ""), new String[]{feedbackAddress});
                String subject = context.getString(R.string.feedback_subject, context.getString(R.string.app_display_name));
                tempIntent.putExtra(StringDecoder.decode("", ""), subject);
                tempIntent.putExtra(StringDecoder.decode("", ""), body.toString());
                tempIntent.putParcelableArrayListExtra(StringDecoder.decode("", ""), attachments);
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
