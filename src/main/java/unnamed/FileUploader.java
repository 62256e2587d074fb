package unnamed;

/**
 * Uploads a shared image for the "link" share target and hands back its web address. This version has no
 * upload service to send it to, so every upload ends in onError, and the share goes on with the file itself
 * (ShareCallback -> ShareFallbackTask).
 */
public class FileUploader {

    public interface UploadListener {
        void onError(String error);

        void onSuccess(String url);
    }

    private final String filePath;
    private final UploadListener listener;

    public FileUploader(String filePath, UploadListener listener) {
        this.filePath = filePath;
        this.listener = listener;
    }

    /**
     * Always ends in onError, delivered on a new background thread, so the listener must not touch
     * views directly. A null listener makes the call do nothing.
     */
    public void uploadAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError("no upload service for " + filePath);
                }
            }
        }).start();
    }
}
