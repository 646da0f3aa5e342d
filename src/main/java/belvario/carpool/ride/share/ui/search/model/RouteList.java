/*
 * Typed list of service items, with one shared EMPTY instance built through the private
 * no-argument constructor.
 */
package belvario.carpool.ride.share.ui.search.model;

import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.ui.plate.PlateItemList;

import java.util.List;

public class RouteList extends PlateItemList<ServiceItem> {
    public static final RouteList EMPTY = new RouteList();

    private RouteList() {
        super();
    }

    public RouteList(List<ServiceItem> list) {
        super(list);
    }
}
