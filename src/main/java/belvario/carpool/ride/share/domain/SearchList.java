/*
 * Holder pairing a list type, recent or popular, with its routes; the fields are public final and
 * the list is kept as passed.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

public class SearchList {

    public final Type type;
    public final List<SearchRoute> items;

    public SearchList(Type type, List<SearchRoute> items) {
        this.type = type;
        this.items = items;
    }

    public enum Type {RECENT, POPULAR}
}
