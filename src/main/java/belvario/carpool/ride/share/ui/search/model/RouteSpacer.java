/*
 * Data-free list row, told apart from other rows only by its class.
 */
package belvario.carpool.ride.share.ui.search.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class RouteSpacer extends ListItem {
}
