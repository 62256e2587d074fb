package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleSpan extends ClickableSpan {
        private final int spanId;
        private final SpanActionHandler handler;
        private final int action;

        public AccessibleSpan(
                int spanId, SpanActionHandler handler, int action) {
            this.spanId = spanId;
            this.handler = handler;
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            Bundle spanIdBundle = new Bundle();
            spanIdBundle.putInt(
                    "ACCESSIBILITY_CLICKABLE_SPAN_ID",
                    spanId);
            handler.performAction(action, spanIdBundle);
        }
    }
