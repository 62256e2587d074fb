package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import walking.weightloss.walk.tracker.R;

/**
 * Explains why the app wants to post notifications. "Allow" hands on to the callback, which asks for the
 * permission; when the system can no longer ask (toSetting), it opens the app's notification settings instead.
 */
public class PermissionDialog2 extends AlertDialog {
    // Set when the user was sent to the settings page: the caller checks the permission again on return.
    public static boolean needRecheck = false;

    private final boolean toSetting;
    private Callback callback;

    public interface Callback {
        default void onCloseClicked() {
            ReminderDialogHelper.onEnter(this);
        }

        default void onDismissed() {
            ReminderDialogHelper.onExit(this);
        }

        void onAllowClicked();
    }

    public PermissionDialog2(Context context, boolean toSetting) {
        super(context);
        this.toSetting = toSetting;
        setTitle(R.string.permission_notify_title);
        setMessage(context.getString(R.string.permission_notify_message));
        setButton(BUTTON_POSITIVE, context.getString(toSetting ? R.string.permission_go_settings : R.string.permission_allow),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PermissionDialog2.this.toSetting) {
                            DeviceRomHelper.openNotificationSettings(getContext());
                        } else if (callback != null) {
                            callback.onAllowClicked();
                        }
                    }
                });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onCloseClicked();
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onDismissed();
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
