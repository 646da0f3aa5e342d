package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

/**
 * Generic event carrying avatar URL in addition to original event.
 */
public class AvatarEvent extends EventData {

  private final String avatarUrl;

  /**
   * Copies every base field, including the current active flag, so subclasses can layer extra data
   * over an existing item.
   */
  AvatarEvent(EventData event, String url) {
    super(event.getId(), event.isActive(), event.getDelegate(), event.getTitle(), event.getMessage(), event.getDate(), event.getType());
    avatarUrl = url;
  }

  public static AvatarEvent create(Event model, BinderDelegate delegate) {
    return new AvatarEvent(EventData.create(model, delegate), avatarUrlOf(model));
  }

  /**
   * Return avatar URL from the model, if available.
   */
  private static String avatarUrlOf(Event event) {
    // Null when the model has no trip info, so an AvatarEvent may carry no avatar.
    return event.getTripInfo() != null ? event.getTripInfo().firstText() : null;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }
}
