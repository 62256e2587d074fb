package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLEncoder;
import java.util.Locale;

import walking.weightloss.walk.tracker.R;

public class ShareUtil {

    public static final String PRIMARY_VALUE = StringDecoder.decode("", "");

    public static final String SECONDARY_VALUE = StringDecoder.decode("", "");

    public static void createAppDirectories() {
        String baseFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("", "");
        File firstDir = new File(baseFilePath + StringDecoder.decode("", ""));
        if (!firstDir.exists()) {
            firstDir.mkdirs();
        }
        File secondDir = new File(baseFilePath + StringDecoder.decode("", ""));
        if (!secondDir.exists()) {
            secondDir.mkdirs();
        }
        File thirdDir = new File(baseFilePath + StringDecoder.decode("", ""));
        if (!thirdDir.exists()) {
            thirdDir.mkdirs();
        }

        File fourthDir = new File(baseFilePath + StringDecoder.decode("", ""));
        if (!fourthDir.exists()) {
            fourthDir.mkdirs();
        }
        File fifthDir = new File(baseFilePath + StringDecoder.decode("", ""));
        if (!fifthDir.exists()) {
            fifthDir.mkdirs();
        }
    }

    public static void openApp(Context context, String url) {
        openAppLink(context, url, null);
    }

    public static void openAppLink(Context context, String link, String query) {
        String primaryUrl = StringDecoder.decode("", "") + link;
        String fallbackUrl = StringDecoder.decode("", "") + link;
        if (query != null) {
            primaryUrl += query;
            fallbackUrl += query;
        }

        if (isAppInstalled(context, StringDecoder.decode("", ""))) {
            try {
                Uri uri = Uri.parse(primaryUrl);
                Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                intent.setData(uri);
                context.startActivity(intent);

                return;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            try {
                Uri uri = Uri.parse(fallbackUrl);
                Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setPackage(StringDecoder.decode("", ""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                context.startActivity(intent);

                return;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }

        try {
            Uri uri = Uri.parse(fallbackUrl);
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    private static String buildShareUrl(Context context, String filePath, String title, String shareText) {
        String url;
        Locale locale = context.getResources().getConfiguration().locale;
        String urlPrefix = StringDecoder.decode("", "");
        String lang = (locale.getLanguage() + StringDecoder.decode("", "") + locale.getCountry()).toLowerCase();

        String packageName = context.getPackageName();
        url = String.format(urlPrefix + lang + StringDecoder.decode("", "") + packageName + StringDecoder.decode("", ""), filePath, URLEncoder.encode(title), URLEncoder.encode(shareText));

        Log.e(StringDecoder.decode("", ""), url);
        return url;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return PackageChecker.isPackageInstalled(context, packageName);
    }

    public static void shareFileWithChooser(Activity activity, String filePath, String chooseTitle, String shareTitle, String shareText) {
        Intent shareIntent = new Intent(StringDecoder.decode("", ""));
        File shareFile = new File(filePath);

        if (shareFile.exists()) {
            Uri shareUriFile = FileProvider.getUriForFile(activity, StringDecoder.decode("", ""), shareFile);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType(StringDecoder.decode("", ""));
            shareIntent.putExtra(StringDecoder.decode("", ""), shareUriFile);
        } else {
            shareIntent.setType(StringDecoder.decode("", ""));
        }
        shareIntent.putExtra(StringDecoder.decode("", ""), shareTitle);
        shareIntent.putExtra(StringDecoder.decode("", ""), shareText);
        activity.startActivity(Intent.createChooser(shareIntent, chooseTitle));
    }

    public static void shareWithPrompt(final Activity activity, final String packageName, final String filePath, final String chooseTitle, final String shareTitle, final String shareText) {
        if (TextUtils.equals(packageName, StringDecoder.decode("", ""))) {
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage((activity.getString(R.string.sharing_image)));
            dialog.show();

            new FileUploader(filePath, new ShareCallback(activity, dialog, packageName, filePath, chooseTitle, shareTitle, shareText)).uploadAsync();
        } else {
            shareToApp(activity, packageName, filePath, "", chooseTitle, shareTitle, shareText);
        }
    }

    static void shareToApp(final Activity activity, final String packageName, final String filePath, String filePathUrl, final String chooseTitle, final String shareTitle, String shareText) {
        boolean isDirectoryTarget = TextUtils.equals(packageName, StringDecoder.decode("", ""));
        boolean isLinkTarget = TextUtils.equals(packageName, StringDecoder.decode("", ""));

        Intent shareIntent = new Intent(StringDecoder.decode("", ""));
        boolean success = false;

        if (isAppInstalled(activity, packageName) && !TextUtils.isEmpty(filePath)) {
            shareIntent.setPackage(packageName);
            File shareFile = new File(filePath);
            if (isLinkTarget && !TextUtils.isEmpty(filePathUrl)) {
                shareIntent.setType(StringDecoder.decode("", ""));
                String url = buildShareUrl(activity, filePathUrl, shareTitle, shareText.replace("\n", " "));
                shareText = url;
            } else {
                try {
                    Uri shareUriFile = FileProvider.getUriForFile(activity, StringDecoder.decode("", ""), shareFile);

                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + shareUriFile);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setDataAndType(shareUriFile, StringDecoder.decode("", ""));
                    shareIntent.putExtra(StringDecoder.decode("", ""), shareUriFile);
                } catch (IllegalArgumentException e) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + shareFile.toString(), e);
                }
            }

            if (isDirectoryTarget) {
                createAppDirectories();
            }
            success = true;
        } else {
            if (!isDirectoryTarget) {
                shareIntent.setType(StringDecoder.decode("", ""));
            }
        }
        shareIntent.putExtra(StringDecoder.decode("", ""), shareTitle);
        shareIntent.putExtra(StringDecoder.decode("", ""), shareText);

        if (success) {
            int request = isDirectoryTarget ? 5 : 4;
            try {
                activity.startActivityForResult(shareIntent, request);
            } catch (ActivityNotFoundException e) {
                success = false;
            }
        }

        try {
            if (!success && !TextUtils.isEmpty(filePath)) {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.share_no_app_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                String shareAppName = "";
                if (packageName.equals(StringDecoder.decode("", ""))) {
                    shareAppName = StringDecoder.decode("", "");
                } else if (packageName.equals(StringDecoder.decode("", ""))) {
                    shareAppName = StringDecoder.decode("", "");
                } else if (packageName.equals(StringDecoder.decode("", ""))) {
                    shareAppName = StringDecoder.decode("", "");
                }
                String title = String.format(activity.getString(R.string.share_no_app_title), shareAppName);
                String content = String.format(activity.getString(R.string.share_no_app_content), shareAppName);
                String btnTitle = String.format(activity.getString(R.string.common_download_app), shareAppName.toUpperCase());

                TextView titleView = (TextView) dialog.findViewById(R.id.no_app_dialog_title);
                TextView contentView = dialog.findViewById(R.id.no_app_dialog_content);
                TextView shareOtherAppView = dialog.findViewById(R.id.btn_download_app);
                TextView cancel = dialog.findViewById(R.id.btn_cancel);
                setUpperCaseText(cancel, activity);
                titleView.setText(title);
                contentView.setText(content);
                shareOtherAppView.setText(btnTitle);
                dialog.show();

                dialog.findViewById(R.id.btn_download_app).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        openApp(activity, packageName);
                    }
                });
                final String finalShareText = shareText;
                dialog.findViewById(R.id.btn_share_with_other_app).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareFileWithChooser(activity, filePath, chooseTitle, shareTitle, finalShareText);
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUpperCaseText(final TextView textView, Context context) {
        if (textView != null && context != null) {
            textView.setText(textView.getText().toString().toUpperCase(context.getResources().getConfiguration().locale));
        }
    }
}
