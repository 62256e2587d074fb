package unnamed;

public interface MediaPlayerApi {
    interface VolumeListener {
        void onMuteChanged(boolean mute);
    }

    interface ErrorListener {
        void onError(long position, int code);

        void onWarning(long position, int code);

        void onRecovered();

        void onRange(long start, long end);
    }

    interface StateListener {
        void onPlay();

        void onPause();

        void onStop();

        void onEnd();

        void onProgress(long pos, long duration);
    }

    interface PositionListener {
        void onSizeChanged(int width, int height);
    }

    SourceInfo getSourceInfo();

    boolean isLive();

    int getBufferedPercent();
    PlayerItem getCurrentItem();
    boolean setSource(PlayerSource source);
    long getPosition();
    void addErrorListener(ErrorListener errorListener);
    boolean setVolume(float volume);
    void pause();
    long getDuration();

    void report(boolean silent, String message);
    void seekTo(long time);

    void start();
    long getBufferedPosition();
    void release();

    boolean isReady();

    boolean isStopped();
    int getRepeatMode();
    void prepare();
    void reset();

}
