package unnamed;

public interface MessageCallback {

    /**
     * Message callback function.
     *
     * @param message the message
     */
    public void onMessage(String message);
}
