package unnamed;

import android.util.Pair;

public abstract class ConcatenatedTimeline extends MediaTimeline {

    private final boolean isAtomic;
    private final ShuffleSequence shuffleOrder;
    private final int childCount;

    public ConcatenatedTimeline(boolean isAtomic, ShuffleSequence shuffleOrder) {
        this.isAtomic = isAtomic;
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    protected abstract int getChildIndexByPeriod(int periodIndex);
    protected abstract int getChildIndexByWindow(int windowIndex);
    protected abstract int getChildIndexByUid(Object uid);
    protected abstract MediaTimeline getChildTimeline(int childIndex);
    protected abstract int getWindowOffset(int childIndex);
    protected abstract int getPeriodOffset(int childIndex);
    protected abstract Object getChildUid(int childIndex);

    private int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return shuffleOrder.getNextIndex(childIndex);
        }

        return childIndex < childCount - 1 ? childIndex + 1 : -1;
    }

    private int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return shuffleOrder.getPreviousIndex(childIndex);
        }

        return childIndex > 0 ? childIndex - 1 : -1;
    }

    public static Object getSecond(Object pair) {
        return ((Pair) pair).second;
    }

    public static Object getFirst(Object pair) {
        return ((Pair) pair).first;
    }

    public static Object pairOf(Object first, Object second) {
        return Pair.create(first, second);
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return -1;
        }

        int lastChildIndex;
        if (isAtomic) {
            shuffleModeEnabled = false;
            lastChildIndex = childCount - 1;
        } else {
            lastChildIndex = shuffleModeEnabled ? shuffleOrder.getLastIndex() : childCount - 1;
        }

        while (getChildTimeline(lastChildIndex).isEmpty()) {
            lastChildIndex = getPreviousChildIndex(lastChildIndex, shuffleModeEnabled);
            if (lastChildIndex == -1) {
                return -1;
            }
        }

        return getWindowOffset(lastChildIndex) + getChildTimeline(lastChildIndex)
                .getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return -1;
        }

        int firstChildIndex;
        if (isAtomic) {
            shuffleModeEnabled = false;
            firstChildIndex = 0;
        } else {
            firstChildIndex = shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
        }

        while (getChildTimeline(firstChildIndex).isEmpty()) {
            firstChildIndex = getNextChildIndex(firstChildIndex, shuffleModeEnabled);
            if (firstChildIndex == -1) {
                return -1;
            }
        }

        return getWindowOffset(firstChildIndex) + getChildTimeline(firstChildIndex)
                .getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isAtomic) {
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexByWindow(windowIndex);
        int firstWindowInChild = getWindowOffset(childIndex);
        int nextIndexInChild =
                getChildTimeline(childIndex)
                        .getNextWindowIndex(
                                windowIndex - firstWindowInChild,
                                repeatMode == 2 ? 0 : repeatMode,
                                shuffleModeEnabled);
        if (nextIndexInChild != -1) {
            return firstWindowInChild + nextIndexInChild;
        }
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        while (nextChildIndex != -1 && getChildTimeline(nextChildIndex).isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            return getWindowOffset(nextChildIndex) + getChildTimeline(nextChildIndex)
                    .getFirstWindowIndex(shuffleModeEnabled);
        }
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isAtomic) {
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexByWindow(windowIndex);
        int firstWindowInChild = getWindowOffset(childIndex);
        int previousIndexInChild =
                getChildTimeline(childIndex)
                        .getPreviousWindowIndex(
                                windowIndex - firstWindowInChild,
                                repeatMode == 2 ? 0 : repeatMode,
                                shuffleModeEnabled);
        if (previousIndexInChild != -1) {
            return firstWindowInChild + previousIndexInChild;
        }
        int previousChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != -1 && getChildTimeline(previousChildIndex).isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
        }
        if (previousChildIndex != -1) {
            return getWindowOffset(previousChildIndex) + getChildTimeline(previousChildIndex)
                    .getLastWindowIndex(shuffleModeEnabled);
        }
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final MediaTimeline.PeriodInfo getPeriod(
            int periodIndex, MediaTimeline.PeriodInfo period, boolean setIds) {
        int childIndex = getChildIndexByPeriod(periodIndex);
        int firstWindowIndexInChild = getWindowOffset(childIndex);
        int firstPeriodIndexInChild = getPeriodOffset(childIndex);
        getChildTimeline(childIndex).getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
        period.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            period.uid = pairOf(getChildUid(childIndex), NullChecks.checkNotNull(period.uid));
        }
        return period;
    }

    @Override
    public final MediaTimeline.PeriodInfo getPeriodByUid(Object uid, MediaTimeline.PeriodInfo period) {
        Object childUid = getFirst(uid);
        Object periodUid = getSecond(uid);
        int childIndex = getChildIndexByUid(childUid);
        int firstWindowIndexInChild = getWindowOffset(childIndex);
        getChildTimeline(childIndex).getPeriodByUid(periodUid, period);
        period.windowIndex += firstWindowIndexInChild;
        period.uid = uid;
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = getChildIndexByPeriod(periodIndex);
        int firstPeriodIndexInChild = getPeriodOffset(childIndex);
        Object childUid = getChildTimeline(childIndex).getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        return pairOf(getChildUid(childIndex), childUid);
    }

    @Override
    public final MediaTimeline.WindowInfo getWindow(
            int windowIndex, MediaTimeline.WindowInfo window, long defaultPositionProjectionUs) {
        int childIndex = getChildIndexByWindow(windowIndex);
        int firstWindowIndexInChild = getWindowOffset(childIndex);
        int firstPeriodIndexInChild = getPeriodOffset(childIndex);
        getChildTimeline(childIndex)
                .getWindow(windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
        Object newUid = getChildUid(childIndex);
        window.uid = !MediaTimeline.WindowInfo.SINGLE_WINDOW_UID.equals(window.uid)
                ? pairOf(newUid, window.uid)
                : newUid;
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Object childUid = getFirst(uid);
        Object periodUid = getSecond(uid);
        int childIndex = getChildIndexByUid(childUid);
        if (childIndex == -1) {
            return -1;
        }
        int periodIndexInChild = getChildTimeline(childIndex).getIndexOfPeriod(periodUid);
        return periodIndexInChild != -1
                ? getPeriodOffset(childIndex) + periodIndexInChild
                : -1;
    }
}
