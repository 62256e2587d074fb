package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsApiClient extends TopicsManagerClient {

    public TopicsApiClient(Context context) {
        super((TopicsManager) context.getSystemService(TopicsManager.class));
        Preconditions.checkNotNullParameter(context, "context");
    }

    @Override
    public GetTopicsRequest convertRequest(TopicsRequestParams request) {
        Preconditions.checkNotNullParameter(request, "request");
        GetTopicsRequest build =
                new GetTopicsRequest.Builder()
                        .setAdsSdkName(request.getAdsSdkName())
                        .setShouldRecordObservation(request.shouldRecordObservation())
                        .build();
        Preconditions.checkNotNullExpression(build, "Builder()\n            .s\u2026ion)\n            .build()");
        return build;
    }
}
