package unnamed;

public interface AdEventListener {
    void onStart();

    void onFinish();

    void onMessage(String str, String str2, String str3);

    void onError(Throwable th);

    void onProgress(int i);

    void onCode(int i);
}
