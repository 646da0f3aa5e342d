/*
 * Holds the fields that every event card shares: id, date, title, message, type, the binder
 * delegate that draws the card, and a mutable active flag. Each subclass in the package starts
 * from create, then copies these seven values through the constructor before adding its own.
 * Equality and hashing cover all seven fields, including active.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

/**
 * View data binding for event card view model.
 */
public class EventData {

  private final long id;
  private final long date;
  private final String title;
  private final String message;
  private final BinderDelegate delegate;
  private final Event.Type type;
  /**
   * This is the only mutable field. Because equals and hashCode include it, changing it while the
   * item sits in a hash-based collection leaves the item under the wrong hash.
   */
  private boolean active;

  EventData(long id, boolean active, BinderDelegate delegate, String title,
            String message, long date, Event.Type type) {
    this.id = id;
    this.active = active;
    this.delegate = delegate;
    this.title = title;
    this.message = message;
    this.date = date;
    this.type = type;
  }

  private static String messageOrEmpty(Event model) {
    // Maps a null model message to an empty string, so items built by create never carry a null
    // message; the constructor itself allows null.
    return model.message() != null ? model.message() : "";
  }

  /**
   * Creates event item from model and binder delegate.
   *
   * @param model    event data
   * @param delegate binder to bind view model data to view
   * @return event item with view data
   */
  public static EventData create(Event model, BinderDelegate delegate) {
    return new EventData(model.getId(), model.isHidden(), delegate, model.getTripName(),
            messageOrEmpty(model), model.getRequestId(), model.getType());
  }

  public BinderDelegate getDelegate() {
    return delegate;
  }

  public Event.Type getType() {
    return type;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    // Uses getClass, so an AvatarEvent never equals a plain EventData, even when the shared fields
    // match.
    if (object == null || getClass() != object.getClass()) return false;
    EventData that = (EventData) object;
    if (id != that.id) return false;
    if (active != that.active) return false;
    if (date != that.date) return false;
    // Delegates compare by identity: two items are equal only when they share the same delegate
    // instance.
    if (delegate != that.delegate) return false;
    if (title != null ? !title.equals(that.title) : that.title!=null) return false;
    if (message != null ? !message.equals(that.message) : that.message!=null) return false;
    return type == that.type;

  }

  public long getDate() {
    return date;
  }

  public long getId() {
    return id;
  }

  public String getMessage() {
    return message;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int hashCode() {
    int result = (int) (id ^ (id >>> 32));
    result = 31*result+(active?1:0);
    result = 31*result+(delegate!=null?delegate.hashCode():0);
    result = 31*result+(title!=null?title.hashCode():0);
    result = 31*result+(message!=null?message.hashCode():0);
    result = 31*result+(int) (date ^ (date >>> 32));
    result = 31*result+(type!=null?type.hashCode():0);
    return result;
  }

  public boolean isActive() {
    return active;
  }

}
