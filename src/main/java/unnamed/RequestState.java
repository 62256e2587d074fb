package unnamed;

public final class RequestState {
    private int priority;
    private int maxCount;
    private RequestConfig config;
    private boolean enabled;
    private int level = 1;

    public final int getLevel() {
        return this.level;
    }

    public final RequestPayload getPayload() {
        return null;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getCount() {
        return count;
    }

    private int count;

    public final RequestTracker getTracker() {
        return null;
    }

    public final String getLabel() {
        return this.label;
    }

    private String label = "";

    public final RequestCallback getCallback() {
        return null;
    }

    public final int getPriority() {
        return priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final RequestSettings getSettings() {
        return null;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final RequestMetadata getMetadata() {
        return null;
    }

    public final void setConfig(RequestConfig config) {
        this.config = config;
    }
}
