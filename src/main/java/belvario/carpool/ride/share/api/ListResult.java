/*
 * Pairs a list of parsed items with optional paging data, so a parser can return both in one
 * value.
 */
package belvario.carpool.ride.share.api;


import java.util.List;

public class ListResult<T> {

    private final List<T> items;

    // Paging info of the response, may be null
    private final PagedResponse.Paging mapper;

    /**
     * Leaves the paging null, so callers of getMapper must allow for null; the item list is stored
     * as given, not copied.
     */
    public ListResult(List<T> items) {
        this(items, null);
    }

    public ListResult(List<T> items, PagedResponse.Paging pagination) {
        this.items = items;
        this.mapper = pagination;
    }

    public List<T> getItems() {
        return items;
    }

    public PagedResponse.Paging getMapper() {
        return mapper;
    }
}
