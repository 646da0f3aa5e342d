/*
 * Immutable, Parcelable search settings that combine paging (limit, offset, maxResults), sorting
 * (SortKey, SortOrder), a label, a status filter and two switches. builder() starts the concrete
 * CarValue builder with defaults, DEFAULT comes from those defaults, and toBuilder() derives
 * edited copies from an existing instance.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RideSearchParams implements Parcelable {

   /**
    * Initialising this field also initialises SortKey and SortOrder, since the builder presets
    * read their UNKNOWN constants.
    */
   public static final RideSearchParams DEFAULT = RideSearchParams.builder().build();

   /**
    * Numbers start at zero, switches at false and sort fields at the UNKNOWN placeholders, while
    * label and statusFilter get no preset here.
    */
   public static RideSearchParamsBuilder builder() {
      return new CarValue.Builder()
            .maxResults(0L)
            .limit(0)
            .offset(0)
            .enabled(false)
            .active(false)
            .sortKey(SortKey.UNKNOWN)
            .sortOrder(SortOrder.UNKNOWN);
   }

   public abstract SortKey sortKey();

   public abstract LocalizedText label();

   public abstract boolean enabled();

   public abstract SortOrder sortOrder();

   public abstract int limit();

   public abstract int offset();

   public abstract StatusPair statusFilter();

   public abstract long maxResults();

   public abstract boolean active();

   public abstract RideSearchParamsBuilder toBuilder();

   @AutoValue.Builder
   public static abstract class RideSearchParamsBuilder {

      public abstract RideSearchParamsBuilder sortKey(SortKey sortKey);

      public abstract RideSearchParamsBuilder sortOrder(SortOrder sortOrder);

      public abstract RideSearchParamsBuilder label(LocalizedText label);

      public abstract RideSearchParamsBuilder limit(int limit);

      public abstract RideSearchParamsBuilder offset(int offset);

      public abstract RideSearchParamsBuilder enabled(boolean enabled);

      public abstract RideSearchParamsBuilder active(boolean active);

      public abstract RideSearchParamsBuilder statusFilter(StatusPair statusFilter);

      public abstract RideSearchParamsBuilder maxResults(long size);

      public abstract RideSearchParams build();
   }
}
