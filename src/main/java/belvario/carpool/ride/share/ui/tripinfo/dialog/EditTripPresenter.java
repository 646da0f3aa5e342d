/*
 * Builds the menu of editable trip sections for the edit dialog, hands it to the view and opens
 * the matching screen when an entry is tapped. bind derives each entry's enabled flag and target
 * screen from the trip's requests, archive state and booking criteria, then stores the list in the
 * items field. onItemClick reads that same list by position, so bind must run before any click and
 * positions refer to the list last shown. The nested AutoValue type carries each entry's resource,
 * enabled flag and screen.
 */
package belvario.carpool.ride.share.ui.tripinfo.dialog;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripDialog.ItemRes;
import belvario.carpool.ride.share.util.StringUtils;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditTripPresenter implements EditTripContract {

  private final EditTripView view;
  private final Router navigator;
  /**
   * Holds the list built by the last bind call; onItemClick indexes into it, so it must stay in
   * the order the view received.
   */
  private final List<EditTripItemInfo> items;

  public EditTripPresenter(EditTripView view, Router navigator) {
    this.view = view;
    this.navigator = navigator;
    this.items = new ArrayList<>();
  }

  /**
   * The null check on label comes first so firstText is never called on null; any zero offset or
   * limit, or an UNKNOWN sort key or order, also counts as incomplete.
   */
  private boolean isTripIncomplete(RideSearchParams carCriteria) {
    return carCriteria.label() == null
          || StringUtils.isNullOrEmpty(carCriteria.label().firstText())
          || carCriteria.sortKey() == SortKey.UNKNOWN
          || carCriteria.sortOrder() == SortOrder.UNKNOWN
          || carCriteria.offset() == 0
          || carCriteria.limit() == 0;
  }

  /**
   * Route and price opens a multi-step screen covering POINTS then PRICE and is enabled only when
   * the trip has no requests at all; details, description and confirmation are always enabled.
   */
  private List<EditTripItemInfo> buildItems(TripRecord tripRecord, EditTripStep step, boolean empty) {
    List<EditTripItemInfo> items = new ArrayList<>();
    items.add(EditTripItem.create(ItemRes.ROUTE_AND_PRICE, empty,
          Screens.editTripStepsScreen(tripRecord, Arrays.asList(EditTripStep.POINTS, EditTripStep.PRICE))));
    // Payment appears only for archived trips and is enabled only when no accepted or pending
    // request has a round-trip offer.
    if (tripRecord.isArchived()) {
      items.add(EditTripItem.create(ItemRes.PAYMENT, hasPaymentOption(tripRecord), Screens.editTripScreen(tripRecord, EditTripStep.PAYMENT)));
    }
    items.add(EditTripItem.create(ItemRes.DETAILS, true, Screens.editTripScreen(tripRecord, EditTripStep.DETAILS)));
    items.add(EditTripItem.create(ItemRes.DESCRIPTION, true, Screens.editTripScreen(tripRecord, EditTripStep.DESCRIPTION)));
    // Without a booking the add-car entry opens the step passed to bind; with one, edit-car is
    // enabled when the trip has no requests or its booking criteria are incomplete.
    if (tripRecord.getBooking() == null) {
      items.add(EditTripItem.create(ItemRes.ADD_CAR, true, Screens.editTripScreen(tripRecord, step)));
    } else {
      boolean hasBooking = empty || isTripIncomplete(tripRecord.getBooking());
      items.add(EditTripItem.create(ItemRes.EDIT_CAR, empty || hasBooking, Screens.editTripScreen(tripRecord, EditTripStep.EDIT_CAR)));
    }
    items.add(EditTripItem.create(ItemRes.CONFIRMATION, true, Screens.editTripScreen(tripRecord, EditTripStep.CONFIRMATION)));
    return items;
  }

  private boolean hasPaymentOption(TripRecord trip) {
    return !hasInstantRequest(trip.getAcceptedRequests()) && !hasInstantRequest(trip.getRequests());
  }

  /**
   * Stops at the first round-trip offer; an empty list yields false.
   */
  private boolean hasInstantRequest(List<TripRequest> requests) {
    for (TripRequest request : requests) {
      if (request.getOffer().isRoundTrip()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void bind(TripRecord trip, EditTripStep step) {
    // Empty only when both accepted and pending lists are empty; in that case the message is
    // hidden.
    boolean empty = trip.getAcceptedRequests().isEmpty()
          && trip.getRequests().isEmpty();
    // Clearing and refilling keeps the same list instance, so a repeated bind replaces the earlier
    // entries instead of appending to them.
    items.clear();
    items.addAll(buildItems(trip, step, empty));
    view.showItems(items);
    view.setMessageVisibility(!empty);
  }

  @Override
  public void onItemClick(int position) {
    // Before any bind the list is empty, so any position throws IndexOutOfBoundsException.
    EditTripItemInfo selectedItem = items.get(position);
    view.onItemSelected(selectedItem);
    navigator.navigateTo(selectedItem.getScreen());
  }

  /**
   * AutoValue generates AutoValue_EditTripPresenter_EditTripItem, which stores the three abstract
   * properties and supplies equals, hashCode and toString.
   */
  @AutoValue
  static abstract class EditTripItem implements EditTripItemInfo {

    static EditTripItem create(ItemRes itemRes, boolean enable, Screen screen) {
      return new AutoValue_EditTripPresenter_EditTripItem(itemRes, enable, screen);
    }

    public abstract ItemRes getItemRes();

    /**
     * Title and selection id both come from the ItemRes, so two entries sharing a resource report
     * the same title and id.
     */
    @Override
    public int getTitleRes() {
      return getItemRes().getStringRes();
    }

    @Override
    public abstract boolean enable();

    @Override
    public abstract Screen getScreen();

    @Override
    public String getSelectionId() {
      return getItemRes().getAnalyticsName();
    }
  }
}
