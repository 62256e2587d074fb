package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

public final class AudioCapabilitiesMonitor {

    public interface Listener {

        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    private final Context appContext;
    private final Listener listener;
    private final Handler handler;
    private final DeviceCallback audioDeviceCallback;
    private final BroadcastReceiver hdmiReceiver;
    private final SettingsObserver settingsObserver;

    /* package */ AudioCapabilities audioCapabilities;
    private boolean started;

    public AudioCapabilitiesMonitor(Context context, Listener listener) {
        this.appContext = context.getApplicationContext();
        this.listener = Assertions.checkNotNull(listener);
        handler = MathUtils.createHandlerForCurrentLooper();
        audioDeviceCallback =
                MathUtils.SDK_INT >= 23 ? new DeviceCallback() : null;
        hdmiReceiver = MathUtils.SDK_INT >= 21 ? new HdmiReceiver() : null;
        Uri hdmiSettingUri = AudioCapabilities.getHdmiSettingsUri();
        settingsObserver =
                hdmiSettingUri != null ? new SettingsObserver(handler, appContext.getContentResolver(), hdmiSettingUri) : null;
    }

    private void updateCapabilities(AudioCapabilities newAudioCapabilities) {
        if (started && !newAudioCapabilities.equals(audioCapabilities)) {
            audioCapabilities = newAudioCapabilities;
            listener.onAudioCapabilitiesChanged(newAudioCapabilities);
        }
    }

    public AudioCapabilities register() {
        if (started) {
            return Assertions.checkNotNull(audioCapabilities);
        }
        started = true;
        if (settingsObserver != null) {
            settingsObserver.register();
        }
        if (MathUtils.SDK_INT >= 23 && audioDeviceCallback != null) {
            Api23.registerCallback(appContext, audioDeviceCallback, handler);
        }
        Intent stickyIntent =
                (hdmiReceiver != null)
                        ? appContext.registerReceiver(
                        hdmiReceiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG), /* broadcastPermission= */ null, handler)
                        : null;
        audioCapabilities = AudioCapabilities.getCapabilities(appContext, stickyIntent);
        return audioCapabilities;
    }

    public void unregister() {
        if (!started) {
            return;
        }
        audioCapabilities = null;
        if (MathUtils.SDK_INT >= 23 && audioDeviceCallback != null) {
            Api23.unregisterCallback(appContext, audioDeviceCallback);
        }
        if (hdmiReceiver != null) {
            appContext.unregisterReceiver(hdmiReceiver);
        }
        if (settingsObserver != null) {
            settingsObserver.unregister();
        }
        started = false;
    }

    private final class HdmiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isInitialStickyBroadcast()) {
                return;
            }
            updateCapabilities(AudioCapabilities.getCapabilities(context, intent));
        }
    }

    private final class SettingsObserver extends ContentObserver {

        private final ContentResolver resolver;
        private final Uri uri;

        public SettingsObserver(Handler handler, ContentResolver resolver, Uri uri) {
            super(handler);
            this.resolver = resolver;
            this.uri = uri;
        }

        public void register() {
            resolver.registerContentObserver(uri, /* notifyForDescendants= */ false, this);
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateCapabilities(AudioCapabilities.getCapabilities(appContext));
        }
    }

    private final class DeviceCallback extends AudioDeviceCallback {

        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            updateCapabilities(AudioCapabilities.getCapabilities(appContext));
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            updateCapabilities(AudioCapabilities.getCapabilities(appContext));
        }
    }

    private static final class Api23 {

        public static void registerCallback(
                Context context, AudioDeviceCallback callback, Handler handler) {
            AudioManager audioManager = Assertions.checkNotNull((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
            audioManager.registerAudioDeviceCallback(callback, handler);
        }

        public static void unregisterCallback(Context context, AudioDeviceCallback callback) {
            AudioManager audioManager = Assertions.checkNotNull((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
            audioManager.unregisterAudioDeviceCallback(callback);
        }
    }

}
