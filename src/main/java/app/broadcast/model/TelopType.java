/*
 * Two-value enum used as TelopItem.type to mark what kind of sender produced a telop.
 */
package app.broadcast.model;

/**
 * telopをuserが送ったかシステムが送ったか.
 *
 */
public enum TelopType {
    USER,
    SYSTEM
}
