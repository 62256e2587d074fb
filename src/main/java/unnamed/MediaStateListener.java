package unnamed;

import android.os.Bundle;

/**
 * What the music player reports to the workout's music controls (one interface; it stood in the tree also as
 * MusicStateListener and, in the older copy, PlaybackCallback): its playback state (PlaybackState.STATE_...),
 * its metadata (title, artwork) and the end of its media session.
 */
public interface MediaStateListener {
    /**
     * state is a PlaybackState.STATE_ constant; MediaFallbackController reports only STATE_PLAYING
     * or STATE_PAUSED.
     */
    void onPlaybackState(int state);

    void onMetadata(Bundle metadata);

    void onSessionEnded();
}
