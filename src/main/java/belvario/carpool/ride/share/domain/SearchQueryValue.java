/*
 * Value object for a search query: the constructor rejects null parts, so equals, hashCode and
 * toString can use every field without null checks.
 */
package belvario.carpool.ride.share.domain;

/**
 * Immutable SearchQuery of the query text, the GeoPoint filter and the BoundingBox sort.
 */
final class SearchQueryValue extends SearchQuery {

    private final String query;
    private final GeoPoint filter;
    private final BoundingBox sort;

    SearchQueryValue(String query, GeoPoint filter, BoundingBox sort) {
        // The checks run in field order, so when several arguments are null the exception names
        // the first of them, query before filter before sort.
        if (query == null) {
            throw new NullPointerException("Null query");
        }
        this.query = query;
        if (filter == null) {
            throw new NullPointerException("Null filter");
        }
        this.filter = filter;
        if (sort == null) {
            throw new NullPointerException("Null sort");
        }
        this.sort = sort;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public GeoPoint getFilter() {
        return filter;
    }

    @Override
    public BoundingBox getSort() {
        return sort;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the SearchQuery getters, so any SearchQuery implementation with equal
        // parts is equal to this one.
        if (o instanceof SearchQuery) {
            SearchQuery that = (SearchQuery) o;
            return this.query.equals(that.getQuery())
                    && this.filter.equals(that.getFilter())
                    && this.sort.equals(that.getSort());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next part's hash, so the order of
        // parts matters; with a query hash of 0 the first step leaves 1000003, and later
        // multiplications wrap silently on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= query.hashCode();
        h *= 1000003;
        h ^= filter.hashCode();
        h *= 1000003;
        h ^= sort.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SearchQuery{"
                + "query=" + query + ", "
                + "filter=" + filter + ", "
                + "sort=" + sort
                + "}";
    }
}
