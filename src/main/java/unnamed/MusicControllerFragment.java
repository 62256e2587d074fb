package unnamed;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TimingLogger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import walking.weightloss.walk.tracker.R;
import walking.weightloss.walk.tracker.service.MusicControllerService;

public class MusicControllerFragment extends BaseFragment implements View.OnClickListener, WeakReceiver.ReceiverCallback {

    ViewGroup musicArea;
    TextView titleView;
    ImageView playPauseButton;
    ImageView nextButton;
    ImageView previousButton;
    ImageView albumArt;
    ImageView playListButton;

    private MusicControllerService musicService;
    private MediaFallbackController localPlayer = null;
    private MusicPlayerCallback listener;
    private String currentPath = null;
    private String lastPath = null;

    private WeakReceiver<MusicControllerFragment> receiver = null;

    private boolean hasSongs = false;
    private int playState;
    private String title;
    private Bitmap albumBitmap;

    private ServiceConnection serviceConnection;

    public MusicControllerFragment() {
    }

    @TargetApi(19)
    private void bindMusicService(Context context) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                ServiceBinder binder = (ServiceBinder) iBinder;
                musicService = (MusicControllerService) binder.getService();
                musicService.startRemoteControl(listener);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                musicService = null;
                listener = null;
            }
        };
        Intent musicServiceIntent = new Intent(context, MusicControllerService.class);
        context.bindService(musicServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void bindViews(View root) {
        this.musicArea = ((ViewGroup) root.findViewById(R.id.cl_music_area));
        this.titleView = ((TextView) musicArea.findViewById(R.id.tv_music_title));
        this.playPauseButton = (ImageView) musicArea.findViewById(R.id.iv_music_play_pause);
        this.nextButton = (ImageView) musicArea.findViewById(R.id.iv_music_next);
        this.previousButton = (ImageView) musicArea.findViewById(R.id.iv_music_pre);
        this.albumArt = (ImageView) musicArea.findViewById(R.id.iv_music_icon);
        this.playListButton = (ImageView) musicArea.findViewById(R.id.iv_music_play_list);
    }

    private void initPlayer(Context context) {
        currentPath = ReminderHelper.getPlayerPackage(context);
        if (!ReminderHelper.isAppInSet(context)) {
            return;
        }

        if (!TextUtils.isEmpty(currentPath)) {
            listener = new MusicPlayerCallback();
            hasSongs = ReminderHelper.queryReceiverInfos(context.getPackageManager(), currentPath, null).size() > 0;
            lastPath = currentPath;

            if (ReminderHelper.isAppInSet(context)) {
                bindMusicService(context);
            } else {
                localPlayer = new MediaFallbackController();
                if (!localPlayer.connect(context, currentPath, listener)) {
                    localPlayer.release();
                    localPlayer = null;
                }
            }
        }
    }

    private void setClickListeners() {
        this.playPauseButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.previousButton.setOnClickListener(this);
        this.playListButton.setOnClickListener(this);
    }

    private void sendMusicKey(Context context, int keyCode) {
        boolean success = false;

        if (musicService != null) {
            success = musicService.handleMediaKey(keyCode);
        } else if (localPlayer != null) {
            success = localPlayer.handleKey(keyCode);
        }

        // Fall back to broadcasting the media key when no controller handled it
        if (!success) {
            if (hasSongs) {
                ReminderHelper.sendMediaKey(context, keyCode, currentPath);
            } else if (musicService != null) {
                boolean result = musicService.sendMediaKeyPress(keyCode);
                if (!result) {
                    ReminderHelper.sendMediaKey(context, keyCode, null);
                }
            } else {
                ReminderHelper.sendMediaKey(context, keyCode, null);
            }
        }
    }

    private void refreshUi() {
        if (getContext() == null) {
            return;
        }
        switch (playState) {
            case 1:
            case 2: {
                playPauseButton.setImageResource(R.drawable.ic_wp_music_play);
                break;
            }
            case 3: {
                playPauseButton.setImageResource(R.drawable.ic_wp_music_pause);
                break;
            }
        }

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (albumBitmap != null) {
            albumArt.setImageBitmap(albumBitmap);
        } else {
            albumArt.setImageResource(R.drawable.default_art);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();

        TimingLogger timings = new TimingLogger(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""));
        View root = inflater.inflate(R.layout.fragment_music_controller, container, false);
        timings.addSplit(StringDecryptor.decrypt("", ""));

        bindViews(root);
        timings.addSplit(StringDecryptor.decrypt("", ""));

        setClickListeners();
        timings.addSplit(StringDecryptor.decrypt("", ""));

        initPlayer(context);
        timings.addSplit(StringDecryptor.decrypt("", ""));

        receiver = new WeakReceiver<MusicControllerFragment>(this);
        IntentFilter filter = new IntentFilter(StringDecryptor.decrypt("", ""));
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        timings.dumpToLog();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Context context = getContext();

        playPauseButton.setOnClickListener(null);
        nextButton.setOnClickListener(null);
        previousButton.setOnClickListener(null);
        playListButton.setOnClickListener(null);

        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
        if (musicService != null) {
            musicService.releaseResources();
            musicService = null;
        }
        listener = null;

        if (localPlayer != null) {
            localPlayer.release();
            localPlayer = null;
        }
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();
        currentPath = ReminderHelper.getPlayerPackage(context);
        if (!currentPath.equals(lastPath)) {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            hasSongs = ReminderHelper.queryReceiverInfos(pm, currentPath, null).size() > 0;
        }
        lastPath = currentPath;
        if (listener == null && ReminderHelper.isAppInSet(context)) {
            initPlayer(context);
        }
    }

    @Override
    public void onReceive(Context context, String action, Intent intent) {
        FragmentActivity topActivity = getActivity();
        if (topActivity == null) {
            return;
        }
        if (StringDecryptor.decrypt("", "").equals(action)) {
            if (listener == null && !ReminderHelper.isAppInSet(topActivity)) {
                new MusicAccessDialog(topActivity).show();
                return;
            }
            if (musicService != null) {
                musicService.releaseResources();
                musicService = null;
            }
            if (serviceConnection != null) {
                topActivity.unbindService(serviceConnection);
                serviceConnection = null;
            }
            initPlayer(topActivity);
        }
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        if (TextUtils.isEmpty(currentPath)) {
            currentPath = ReminderHelper.getPlayerPackage(context);
            if (TextUtils.isEmpty(currentPath)) {
                ReminderHelper.showFallbackDialog(context);
                return;
            }
        }

        if (listener == null && !ReminderHelper.isAppInSet(context)) {
            new MusicAccessDialog(context).show();
            return;
        }

        switch (v.getId()) {
            case R.id.iv_music_next: {
                sendMusicKey(context, android.view.KeyEvent.KEYCODE_MEDIA_NEXT);
                break;
            }
            case R.id.iv_music_pre: {
                sendMusicKey(context, android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                break;
            }
            case R.id.iv_music_play_pause: {
                sendMusicKey(context, android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                break;
            }
            case R.id.iv_music_play_list: {
                ReminderHelper.launchPlayer(context);
                break;
            }
        }
    }

    public void setContentVisibility(int visibility) {
        if (musicArea != null) {
            musicArea.setVisibility(visibility);
        }
    }

    private class MusicPlayerCallback implements MediaStateListener {

        @Override
        public void onPlaybackState(int state) {
            playState = state;
            refreshUi();
        }

        @Override
        public void onSessionEnded() {
            if (musicService != null) {
                musicService.connectMediaSession();
            }
            if (localPlayer != null) {
                localPlayer.requestUpdate();
            }
        }

        @Override
        public void onMetadata(Bundle metadata) {
            title = metadata.getString(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""));
            albumBitmap = (Bitmap) metadata.getParcelable(StringDecryptor.decrypt("", ""));
            refreshUi();
        }
    }
}
