/*
 * Wraps another TrackOutput and interposes a BufferedTrackSink only for tracks of type 3, caching
 * one per track id so repeated track calls return the same buffered sink. Tracks of other types,
 * endTracks and seekMap pass straight to the delegate. flush pushes out every cached buffer.
 */
package unnamed;

import android.util.SparseArray;

class TrackCachingOutput implements TrackOutput {

    private final TrackOutput delegate;
    private final SparseArray<BufferedTrackSink> buffers;
    private final TrackFactory.Settings2 factory;

    public TrackCachingOutput(TrackOutput output, TrackFactory.Settings2 sampleFactory) {
        this.delegate = output;
        this.factory = sampleFactory;
        this.buffers = new SparseArray<>();
    }

    /**
     * Flushes only the buffered type-3 sinks; sinks of other types come straight from the delegate
     * and are not held here.
     */
    public void flush() {
        for (int i = 0; i < buffers.size(); i++) {
            buffers.valueAt(i).flush();
        }
    }

    @Override
    public void endTracks() {
        delegate.endTracks();
    }

    @Override
    public TrackSink track(int trackId, int trackType) {
        // Only tracks of type 3 are wrapped in a buffered sink
        if (trackType != 3) {
            return delegate.track(trackId, trackType);
        }
        BufferedTrackSink result = buffers.get(trackId);
        if (result == null) {
            result = new BufferedTrackSink(delegate.track(trackId, trackType), factory);
            buffers.put(trackId, result);
        }
        return result;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        delegate.seekMap(seekMap);
    }
}
