package unnamed;

public abstract class AbstractRenderer implements Renderer, RendererEventSource {
    private SampleSource streamInfo;
    private int rendererIndex;
    private RendererConfiguration configuration;
    private MediaClock clock;
    // 0: disabled, 1: enabled, 2: started
    private int state;
    private SampleStream sampleStream;
    private Format[] streams;
    private long streamOffset;
    private long readPositionUs;
    private boolean streamEnded;
    private boolean isHandlingError;
    private RendererEventSource.RendererEventListener listener;
    private final Object lock = new Object();
    private final int trackType;
    private final FormatHolder formatHolder;
    private long largestTimestamp;

    private  PlaybackParameters playbackParameters ;

    public AbstractRenderer(int trackType) {
        this.trackType = trackType;
        this.formatHolder = new FormatHolder();
        this.largestTimestamp = Long.MIN_VALUE;
        this.playbackParameters = PlaybackParameters.DEFAULT;
    }

    protected abstract void onDisabled();

    protected abstract void onPositionReset(long positionUs, boolean joining) throws PlaybackException;

    protected abstract void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaSourceEvents.MediaPeriodListener mediaPeriodListener);

    private void resetPositionInternal(long positionUs, boolean isHandlingError) throws PlaybackException{
        streamEnded = false;
        readPositionUs = positionUs;
        largestTimestamp = positionUs;
        onPositionReset(positionUs, isHandlingError);
    }
    @Override
    public void handleMessage(int what, Object object) throws PlaybackException {

    }
    @Override
    public void reset() {
        RendererUtil.reset(this);
    }
    @Override
    public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws PlaybackException {
        RendererUtil.setPlaybackSpeed(this, currentPlaybackSpeed, targetPlaybackSpeed);
    }
    @Override
    public ClockProvider getMediaClock() {
        return null;
    }

    @Override
    public int getCapabilities() {
        return 0;
    }

    protected final PlaybackException createRendererException(Throwable cause, Format format, int rendererFormatSupport) {
        return createRendererException(cause, format, false, rendererFormatSupport);
    }

    protected final PlaybackException createRendererException(
            Throwable cause,
            Format format,
            boolean isRecoverable,
            int rendererFormatSupport) {
        int formatSupport;
        if (format == null || isHandlingError) {
            formatSupport = 4;
        } else {
            isHandlingError = true;
            try {
                formatSupport = FormatSupport.getFormatSupport(supportsFormat(format));
            } catch (PlaybackException e) {
                formatSupport = 4;
            } finally {
                isHandlingError = false;
            }
        }
        return PlaybackException.createForRenderer(
                cause, getName(), getIndex(), format, formatSupport, isRecoverable, rendererFormatSupport);
    }

    @Override
    public final long getLargestQueuedTimestampUs() {
        return largestTimestamp;
    }

    protected final MediaClock getClock() {
        return Preconditions.checkNotNull(clock);
    }

    protected final SampleSource getStreamInfo() {
        return Preconditions.checkNotNull(streamInfo);
    }

    protected final FormatHolder getFormatHolder() {
        formatHolder.clear();
        return formatHolder;
    }

    protected final int getIndex() {
        return rendererIndex;
    }

    protected final long getReadPositionUs() {
        return readPositionUs;
    }

    @Override
    public final boolean hasStreamEnded() {
        return streamEnded;
    }

    protected final RendererConfiguration getConfiguration() {
        return Preconditions.checkNotNull(configuration);
    }

    protected final Format[] getStreams() {
        return Preconditions.checkNotNull(streams);
    }

    protected final boolean isSourceReady() {
        return hasNoTimestamp() ? streamEnded : Preconditions.checkNotNull(sampleStream).isReady();
    }

    @Override
    public final boolean hasNoTimestamp() {
        return largestTimestamp == Long.MIN_VALUE;
    }

    protected void onEnabled(boolean joining, boolean mayRenderStartOfStream) {}
    protected void onReleased(){}
    protected final void notifyListener() {
        RendererEventSource.RendererEventListener listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onRendererChanged(this);
        }
    }
    protected void onPrepared(){}
    @Override
    public final void init(int index, RendererConfiguration rendererConfiguration, MediaClock mediaClock) {
        this.rendererIndex = index;
        this.configuration = rendererConfiguration;
        this.clock = mediaClock;
    }
    protected void onPlaybackParametersChanged(PlaybackParameters playbackParameters){}
    protected final int readSource(
            FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = Preconditions.checkNotNull(sampleStream).readData(formatHolder, buffer, readFlags);
        if (result == -4) {
            if (buffer.isEndOfStream()) {
                largestTimestamp = Long.MIN_VALUE;
                return streamEnded ? -4 : -3;
            }
            // Shift the sample time by the stream offset
            buffer.timeUs += streamOffset;
            largestTimestamp = Math.max(largestTimestamp, buffer.timeUs);
        } else if (result == -5) {
            Format format = Preconditions.checkNotNull(formatHolder.format);
            if (format.sampleOffsetUs != Long.MAX_VALUE) {
                formatHolder.format =
                        format
                                .buildUpon()
                                .setSampleOffsetUs(format.sampleOffsetUs + streamOffset)
                                .build();
            }
        }
        return result;
    }
    @Override
    public final int getTrackType() {
        return trackType;
    }

    protected int skipSource(long positionUs) {
        return Preconditions.checkNotNull(sampleStream).skipData(positionUs - streamOffset);
    }

    @Override
    public final void prepare() {
        Preconditions.checkState(state == 0);
        formatHolder.clear();
        onPrepared();
    }

    @Override
    public final void enable(
            SampleSource streamInfo,
            Format[] formats,
            SampleStream stream,
            long positionUs,
            boolean joining,
            boolean mayRenderStartOfStream,
            long startPositionUs,
            long offsetUs,
            MediaSourceEvents.MediaPeriodListener mediaPeriodListener)
            throws PlaybackException {
        Preconditions.checkState(state == 0);
        this.streamInfo = streamInfo;
        state = 1;
        onEnabled(joining, mayRenderStartOfStream);
        replaceStream(formats, stream, startPositionUs, offsetUs, mediaPeriodListener);
        resetPositionInternal(startPositionUs, joining);
    }
    @Override
    public final void setListener(RendererEventSource.RendererEventListener listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }
    @Override
    public final void replaceStream(
            Format[] formats, SampleStream stream, long startPositionUs, long offsetUs, MediaSourceEvents.MediaPeriodListener mediaPeriodListener) {
        Preconditions.checkState(!streamEnded);
        this.sampleStream = stream;
        if (largestTimestamp == Long.MIN_VALUE) {
            largestTimestamp = startPositionUs;
        }
        this.streams = formats;
        this.streamOffset = offsetUs;
        onStreamChanged(formats, startPositionUs, offsetUs, mediaPeriodListener);
    }

    @Override
    public final void release() {
        Preconditions.checkState(state == 0);
        onReleased();
    }
    @Override
    public final void disable() {
        Preconditions.checkState(state == 1);
        formatHolder.clear();
        state = 0;
        sampleStream = null;
        streams = null;
        streamEnded = false;
        onDisabled();
    }
    @Override
    public final void setStreamEnded() {
        streamEnded = true;
    }
    @Override
    public final void start() {
        Preconditions.checkState(state == 1);
        state = 2;
        onStarted();
    }
    @Override
    public final void stop() {
        Preconditions.checkState(state == 2);
        state = 1;
        onStopped();
    }
    @Override
    public final int getState() {
        return state;
    }

    protected void onStarted(){}
    protected void onStopped(){}

    @Override
    public final void resetPosition(long positionUs) throws PlaybackException {
        resetPositionInternal(positionUs, false);
    }
    @Override
    public final SampleStream getSampleStream() {
        return sampleStream;
    }
    @Override
    public final void setPlaybackParameters(PlaybackParameters value) {
        if (!ObjectUtil.areEqual(playbackParameters, value)) {
            playbackParameters = value;
            onPlaybackParametersChanged(value);
        }
    }
    @Override
    public final void maybeThrowStreamError() throws StreamException, Loader.LoadException {
        Preconditions.checkNotNull(sampleStream).maybeThrowError();
    }

    @Override
    public final void clearListener() {
        synchronized (lock) {
            listener = null;
        }

    }

    @Override
    public final RendererEventSource asTrackRenderer() {
        return this;
    }
}
