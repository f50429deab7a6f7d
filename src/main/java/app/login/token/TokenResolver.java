/*
 * Declares one method that maps a gift item and a gift name to a string.
 */
package app.login.token;

import app.broadcast.model.GiftItem;

public interface TokenResolver
{
  String resolve(GiftItem gift, String giftName);
}
