/*
 * Forwards the outcome of a typeface load to a callback on the thread of the given Handler.
 * dispatchResult picks the success or failure path, and each path posts a Runnable that calls the
 * matching callback method, so the callback runs later on the handler's thread and not inside
 * dispatchResult.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

class ResultDispatcher {
    private final TypefaceProvider.TypefaceLoadCallback callback;
    private final Handler handler;

    ResultDispatcher(TypefaceProvider.TypefaceLoadCallback callback2, Handler handler2) {
        callback = callback2;
        handler = handler2;
    }

    private void notifyError(final int code) {
        // The posted Runnable captures this local, and the callback runs only once the handler's
        // looper processes the post.
        final TypefaceProvider.TypefaceLoadCallback callback2 = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback2.onError(code);
            }
        });
    }

    private void notifyTypeface(final Typeface typeface) {
        final TypefaceProvider.TypefaceLoadCallback callback2 = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback2.onTypefaceLoaded(typeface);
            }
        });
    }

    /**
     * Only isSuccess() chooses the path: on success only typeface is read, otherwise only
     * errorCode.
     */
    void dispatchResult(TypefaceRequestWorker.TypefaceResult result) {
        if (result.isSuccess()) {
            notifyTypeface(result.typeface);
        } else {
            notifyError(result.errorCode);
        }
    }
}
