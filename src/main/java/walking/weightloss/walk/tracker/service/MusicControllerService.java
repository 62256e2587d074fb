package walking.weightloss.walk.tracker.service;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.media.RemoteController;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.MessageHelper;
import unnamed.MediaFallbackController;
import unnamed.MediaStateListener;
import unnamed.ReminderHelper;
import unnamed.ServiceBinder;
import unnamed.StringDecoder;
import unnamed.WeakHandler;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MusicControllerService extends NotificationListenerService implements RemoteController.OnClientUpdateListener, WeakHandler.Callback {
    private static final String TAG = StringDecoder.decode("", "");

    private ServiceBinder<MusicControllerService> binder;
    private RemoteController remoteController;
    private MediaStateListener callback;
    MediaController mediaController = null;
    SessionCallback<MediaStateListener> sessionCallback = null;
    MediaSessionManager.OnActiveSessionsChangedListener sessionsListener = null;
    MediaFallbackController fallbackController = null;
    WeakHandler<MusicControllerService> handler = null;


    // maps RemoteControlClient play states to PlaybackState states
    private int mapPlaybackState(int state) {
        switch (state) {
            case RemoteControlClient.PLAYSTATE_STOPPED:
                return PlaybackState.STATE_STOPPED;
            case RemoteControlClient.PLAYSTATE_PAUSED:
                return PlaybackState.STATE_PAUSED;
            case RemoteControlClient.PLAYSTATE_PLAYING:
                return PlaybackState.STATE_PLAYING;
            case RemoteControlClient.PLAYSTATE_FAST_FORWARDING:
                return PlaybackState.STATE_FAST_FORWARDING;
            case RemoteControlClient.PLAYSTATE_REWINDING:
                return PlaybackState.STATE_REWINDING;
            case RemoteControlClient.PLAYSTATE_BUFFERING:
                return PlaybackState.STATE_BUFFERING;
            case RemoteControlClient.PLAYSTATE_ERROR:
                return PlaybackState.STATE_ERROR;
            default:
                return PlaybackState.STATE_NONE;
        }
    }

    public void clearSession() {
        mediaController = null;
        sessionCallback = null;
        if (fallbackController != null)
            fallbackController.stop();
    }

    public boolean connectMediaSession() {
        String player = ReminderHelper.getPlayerPackage(this);
        if (TextUtils.isEmpty(player)) {
            return false;
        }
        if (!ReminderHelper.isAppInSet(this)) {
            return false;
        }
        MediaSessionManager mediaSessionManager = (MediaSessionManager) getSystemService(StringDecoder.decode("", ""));
        if (mediaSessionManager != null) {
            if (mediaController != null && sessionCallback != null) {
                mediaController.unregisterCallback(sessionCallback);
                mediaController = null;
                fallbackController = null;
                sessionCallback = null;
            }
            if (sessionsListener == null) {
                sessionsListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
                            @Override
                            public void onActiveSessionsChanged(List<MediaController> controllers) {
                                // avoid repeated connects
                                if (!handler.hasMessages(MSG_CONNECT)) {
                                    handler.sendEmptyMessageDelayed(MSG_CONNECT, 500);
                                }
                            }
                        };
                ComponentName component = new ComponentName(this, MusicControllerService.class);
                mediaSessionManager.addOnActiveSessionsChangedListener(sessionsListener, component);
            }
            List<MediaController> controllers = mediaSessionManager.getActiveSessions(new ComponentName(this, MusicControllerService.class));
            for (MediaController controller : controllers) {
                String name = controller.getPackageName();
                Log.d(TAG, StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + player);
                if (player.equals(name)) {
                    this.mediaController = controller;
                    break;
                }
            }
            if (this.mediaController != null) {
                Log.d(TAG, StringDecoder.decode("", ""));
                this.sessionCallback = new SessionCallback<>(this.callback);
                this.mediaController.registerCallback(this.sessionCallback);
                return true;
            }
        }

        if (this.mediaController == null) {
            if (this.fallbackController == null) {
                this.fallbackController = new MediaFallbackController();
            }
            if (this.fallbackController.connect(this, player, this.callback)) {
                Log.d(TAG, StringDecoder.decode("", ""));
                return true;
            }
        }
        return false;
    }

    public void startRemoteControl(MediaStateListener client) {
        callback = client;
        boolean connected = connectMediaSession();
        remoteController = new RemoteController(this, this);
        remoteController.setArtworkConfiguration(400, 400);
        AudioManager audioManager = (AudioManager) getSystemService(StringDecoder.decode("", ""));
        if (audioManager != null) {
            try {
                connected |= audioManager.registerRemoteController(remoteController);
            } catch (Exception e) {
                MessageHelper.logError(this, StringDecoder.decode("", ""), e, false);
            }
            if (!connected) {
                remoteController = null;
            }
        }
    }

    public boolean handleMediaKey(int keyCode) {
        if (mediaController != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (mediaController.getPlaybackState() == null) {
                        mediaController.getTransportControls().play();
                    } else {
                        int state = mediaController.getPlaybackState().getState();
                        if (state != PlaybackState.STATE_PLAYING) {
                            mediaController.getTransportControls().play();
                        } else {
                            mediaController.getTransportControls().pause();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    mediaController.getTransportControls().skipToNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    mediaController.getTransportControls().skipToPrevious();
                    break;
            }
            return true;
        } else if (fallbackController != null) {
            return fallbackController.handleKey(keyCode);
        }
        return false;
    }

    public boolean sendMediaKeyPress(int keyCode) {
        boolean success = false;
        if (remoteController != null) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            boolean success1 = remoteController.sendMediaKeyEvent(event);
            event = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
            boolean success2 = remoteController.sendMediaKeyEvent(event);
            success = success1 && success2;
        }
        return success;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CONNECT:
                connectMediaSession();
                break;
        }
    }

    public void releaseResources() {
        callback = null;
        if (mediaController != null && sessionCallback != null) {
            mediaController.unregisterCallback(sessionCallback);
            mediaController = null;
            sessionCallback = null;
        }
        if (fallbackController != null) {
            fallbackController.release();
            fallbackController = null;
        }
        if (remoteController != null) {
            AudioManager audioManager = (AudioManager) getSystemService(StringDecoder.decode("", ""));
            if (audioManager != null) {
                audioManager.unregisterRemoteController(remoteController);
                remoteController = null;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onClientChange(boolean clearing) {
        Log.d(TAG, StringDecoder.decode("", "") + clearing);
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        Log.d(TAG, StringDecoder.decode("", "") + metadataEditor.toString());
        if (callback != null) {
            Bundle metadata = new Bundle();
            Bitmap bitmap = metadataEditor.getBitmap(RemoteController.MetadataEditor.BITMAP_KEY_ARTWORK, null);
            if (bitmap != null) {
                metadata.putParcelable(StringDecoder.decode("", ""), bitmap);
            }
            String title = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, null);
            if (title != null) {
                metadata.putString(StringDecoder.decode("", ""), title);
            }
            callback.onMetadata(metadata);
        }
    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {
        Log.d(TAG, StringDecoder.decode("", "") + state);
        if (callback != null) {
            callback.onPlaybackState(mapPlaybackState(state));
        }
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTime, long currentPosMs, float speed) {
        Log.d(TAG, StringDecoder.decode("", "") + state +
                StringDecoder.decode("", "") + stateChangeTime + StringDecoder.decode("", "") + currentPosMs + StringDecoder.decode("", "") + speed);
        if (callback != null) {
            callback.onPlaybackState(mapPlaybackState(state));
        }
    }

    @Override
    public void onClientTransportControlUpdate(int control) {
        Log.d(TAG, StringDecoder.decode("", "") + control);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new ServiceBinder<>(this);
        handler = new WeakHandler<>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
        if (sessionsListener != null) {
            MediaSessionManager mediaSessionManager = (MediaSessionManager) getSystemService(StringDecoder.decode("", ""));
            if (mediaSessionManager != null) {
                mediaSessionManager.removeOnActiveSessionsChangedListener(sessionsListener);
            }
            sessionsListener = null;
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    public void onClientSessionEvent(String event, Bundle extras) {

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static class SessionCallback<T extends MediaStateListener> extends MediaController.Callback {
        private WeakReference<T> listenerRef;

        public SessionCallback(T listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            super.onMetadataChanged(metadata);
            MediaStateListener listener = listenerRef.get();
            if (listener != null) {
                Bundle data = new Bundle();
                if (metadata != null) {
                    Bitmap bitmap = null;
                    bitmap = metadata.getBitmap(StringDecoder.decode("", ""));
                    if (bitmap == null) {
                        bitmap = metadata.getBitmap(StringDecoder.decode("", ""));
                    }
                    if (bitmap != null) {
                        data.putParcelable(StringDecoder.decode("", ""), bitmap);
                    }
                    String title = metadata.getString(StringDecoder.decode("", ""));
                    if (title != null) {
                        data.putString(StringDecoder.decode("", ""), title);
                    }
                }
                listener.onMetadata(data);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            super.onPlaybackStateChanged(state);
            MediaStateListener listener = listenerRef.get();
            if (listener != null && state != null) {
                listener.onPlaybackState(state.getState());
            }
        }

        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
            MediaStateListener listener = listenerRef.get();
            if (listener != null) {
                listener.onSessionEnded();
            }
        }
    }

    private static final int MSG_CONNECT = 16;
}
