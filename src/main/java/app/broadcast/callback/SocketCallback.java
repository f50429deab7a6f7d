package app.broadcast.callback;

public interface SocketCallback {
    /**
     * The notification and read-aloud texts arrive as strings.
     */
    void onStatus(int minutes, String title, String notificationBody, String readBody);
}
