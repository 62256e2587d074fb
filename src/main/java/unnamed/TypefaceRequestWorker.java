/*
 * Carries a typeface request's outcome: a typeface with code 0, or no typeface with an error code.
 */
package unnamed;

import android.graphics.Typeface;

/** Requests typefaces. */
public final class TypefaceRequestWorker {
    public static final class TypefaceResult {
        public final Typeface typeface;
        public final int errorCode;

        public TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            this.errorCode = 0;
        }

        public TypefaceResult(int errorCode) {
            this.typeface = null;
            this.errorCode = errorCode;
        }

        /**
         * Success depends on the code alone, so the error constructor given 0 also reads as
         * success.
         */
        public boolean isSuccess() {
            return errorCode == 0;
        }
    }
}
