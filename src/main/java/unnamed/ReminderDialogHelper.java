package unnamed;

public final class ReminderDialogHelper {
    public static void onEnter(PermissionDialog2.Callback reminder) {
    }

    public static void onExit(PermissionDialog2.Callback reminder) {
    }
}
