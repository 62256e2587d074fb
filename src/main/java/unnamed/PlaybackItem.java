package unnamed;

public interface PlaybackItem {
   int getIndex();

   boolean isPrepared();

   boolean isEnded();

   boolean isBuffering();

   boolean isMuted();

   boolean isLooping();

   int getState();

   boolean isPlaying();

   public interface PlaybackListener {
      void onIndexChanged(PlaybackItem item);

      void onEnded(PlaybackItem item);

      void onBuffering(PlaybackItem item);

      void onBufferingProgress(PlaybackItem item, int percent);

      void onStateChanged(PlaybackItem item);

      void onStarted(PlaybackItem item);

      void onPlayToggled(PlaybackItem item, boolean playing);

      void onMediaChanged(PlaybackItem item, MediaSource media);

      void onStartedAt(PlaybackItem item, int offset);

      void onSeeked(PlaybackItem item, int from, int to);

      void onRangeChanged(PlaybackItem item, int position, int length, int count);

      void onPositionChanged(PlaybackItem item, long offset);

      void onDurationChanged(PlaybackItem item, long duration, long newDuration);
   }
}
