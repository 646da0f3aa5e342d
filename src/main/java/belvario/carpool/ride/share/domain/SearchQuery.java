/*
 * Holds a query string together with a GeoPoint named filter and a BoundingBox named sort.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SearchQuery {
    public abstract String getQuery();

    public abstract GeoPoint getFilter();

    public abstract BoundingBox getSort();

    public static SearchQuery of(String query, GeoPoint filter, BoundingBox sort) {
        return new SearchQueryValue(query, filter, sort);
    }
}
