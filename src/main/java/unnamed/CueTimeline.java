package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class CueTimeline implements CueSource {

    private final CueNode source;
    private final Map<String, CueRegion> subtitleMap;
    private final Map<String, String> styleMap;
    private final Map<String, CueStyle> cueMap;
    private final long[] timesUs;

    public CueTimeline(CueNode subtitle, Map<String, CueStyle> cueMap, Map<String, CueRegion> subtitleMap, Map<String, String> styleMap) {
        this.source = subtitle;
        this.subtitleMap = subtitleMap;
        this.styleMap = styleMap;
        if (cueMap != null) {
            this.cueMap = Collections.unmodifiableMap(cueMap);
        } else {
            this.cueMap = Collections.emptyMap();
        }
        this.timesUs = subtitle.getEventTimes();
    }

    @Override
    public int indexOfTime(long timeUs) {
        int ret = MathUtils.binarySearchCeil(this.timesUs, timeUs, false, false);
        return ret < timesUs.length ? ret : -1;
    }

    @Override
    public long timeUsAt(int index) {
        return this.timesUs[index];
    }

    @Override
    public List<SubtitleCue> getCues(long timeUs) {
        return this.source.getCues(timeUs, this.cueMap, this.subtitleMap, this.styleMap);
    }

    @Override
    public int getChunkCount() {
        return timesUs.length;
    }
}
