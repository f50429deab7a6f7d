package app.broadcast.model;

/**
 * コメントやギフト送付など配信中に発生する状態の親
 */
public interface BroadcastItem {
}
