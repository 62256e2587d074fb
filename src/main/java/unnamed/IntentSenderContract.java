package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

/**
 * An [ActivityResultContract] to start an [IntentSender] as an Activity for result.
 */
public final class IntentSenderContract extends ActivityContract<IntentSenderRequest, ActivityResult> {
    public static final IntentSenderContract.Companion companion = new IntentSenderContract.Companion(null);

    /**
     * Create an intent from an [IntentSenderRequest]. The action of this intent is
     * [ACTION_INTENT_SENDER_REQUEST].
     */
    @Override
    public Intent createIntent(Context context, IntentSenderRequest input) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(input, "input");
        Intent intent = (new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")).putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
        Preconditions.checkNotNullExpressionValue(intent, "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
        return intent;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    public static final class Companion {

        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
