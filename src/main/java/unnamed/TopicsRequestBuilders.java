package unnamed;

import android.adservices.topics.GetTopicsRequest;

public final class TopicsRequestBuilders {

    public static GetTopicsRequest.Builder createBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
