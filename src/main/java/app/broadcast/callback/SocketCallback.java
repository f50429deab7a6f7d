package app.broadcast.callback;

public interface SocketCallback {
    /**
     * The comment and official counts arrive as strings, not numbers.
     */
    void onStatus(int code, String status, String commentNum, String officialNum);
}
