/*
 * Immutable value implementation of NotificationAction. The constructor rejects a null action or
 * title, and equals, hashCode and toString cover all three fields.
 */
package belvario.carpool.ride.share.services.push.notification;

import belvario.carpool.ride.share.domain.EventPushAction;

final class AutoValueNotificationAction extends NotificationAction {
  private final EventPushAction action;
  private final String title;
  private final int icon;

  AutoValueNotificationAction(
      EventPushAction action,
      String title,
      int icon) {
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.icon = icon;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public EventPushAction getAction() {
    return action;
  }

  @Override
  public int getIcon() {
    return icon;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationAction) {
      NotificationAction that = (NotificationAction) o;
      // Compares through the getters, so it matches any NotificationAction with equal fields, not
      // only instances of this class.
      return (this.action.equals(that.getAction()))
           && (this.title.equals(that.getTitle()))
           && (this.icon == that.getIcon());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor, one step per field in the order action, title, icon. Products overflow
    // int freely, for example 1000003 times 1000003 after the second step. Reordering the steps
    // changes every hash.
    int h = 1;
    h *= 1000003;
    h ^= action.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= icon;
    return h;
  }

  @Override
  public String toString() {
    return "NotificationActionViewModel{"
         + "action=" + action + ", "
         + "title=" + title + ", "
         + "icon=" + icon
        + "}";
  }
}
