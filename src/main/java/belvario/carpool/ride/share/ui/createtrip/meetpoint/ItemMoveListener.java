/*
 * Reports that a list row was dragged from one adapter position to another.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

interface ItemMoveListener {
  void onItemMoved(int fromPosition, int toPosition);
}
