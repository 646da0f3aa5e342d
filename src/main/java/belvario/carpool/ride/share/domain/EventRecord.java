/*
 * Immutable, Parcelable event record assembled through a builder. builder() starts the concrete
 * EventPush builder with string defaults, the caller adds the Event and the NamePair detail, and
 * build() produces the record.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventRecord implements Parcelable {

  /**
   * The six string properties start empty, but event and detail get no preset here and are left
   * for the caller to set before build().
   */
  public static EventRecordBuilder builder() {
    return new EventPush.Builder()
          .title("")
          .sourceId("")
          .targetId("")
          .reference("")
          .message("")
          .type("");
  }

  public abstract Event event();

  public abstract String sourceId();

  public abstract String targetId();

  public abstract String reference();

  public abstract NamePair detail();

  public abstract String message();

  public abstract String title();

  public abstract String type();

  @AutoValue.Builder
  public static abstract class EventRecordBuilder {

    public abstract EventRecordBuilder sourceId(String sourceId);

    public abstract EventRecordBuilder targetId(String targetId);

    public abstract EventRecordBuilder reference(String reference);

    public abstract EventRecordBuilder message(String message);

    public abstract EventRecordBuilder title(String title);

    /**
     * Sets the NamePair detail property, whatever its parameter is called.
     */
    public abstract EventRecordBuilder detail(NamePair title);

    public abstract EventRecordBuilder type(String type);

    public abstract EventRecordBuilder event(Event event);

    public abstract EventRecord build();

  }
}
