/*
 * Shows a list dialog of trip edit options and passes each choice to an injected presenter. The
 * builder stores the trip and a step in the fragment arguments. onCreate injects the presenter and
 * logs a view event, and onStart binds the presenter, which calls back showItems and
 * setMessageVisibility. A tap goes through returnResult to the presenter, which answers with
 * onItemSelected; that records the item, logs it and dismisses. onDismiss logs a close event only
 * when no item was recorded.
 */
package belvario.carpool.ride.share.ui.tripinfo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.tripinfo.di.EditTripDialogModule;
import belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.GenericActionFactory;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.dialog.ReasonDialog;
import belvario.carpool.ride.share.util.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditTripDialog extends ReasonDialog implements EditTripContract.EditTripView {

  /**
   * Pairs each edit option with its title string resource and an analytics action name.
   */
  enum ItemRes {
    ROUTE_AND_PRICE(R.string.edit_trip_route_and_price_title, "RoutePrice_Action"),
    DETAILS(R.string.edit_trip_details_title, "PlacesNumber_Action"),
    DESCRIPTION(R.string.edit_trip_description_title, "Description_Action"),
    EDIT_CAR(R.string.edit_trip_edit_car_title, "EditCar_Action"),
    ADD_CAR(R.string.edit_trip_add_car_title, "AddCar_Action"),
    CONFIRMATION(R.string.edit_trip_confirmation_title, "Confirm_Action"),
    PAYMENT(R.string.edit_trip_payment_dialog_title, "Payment_Action");

    private final int strRes;
    private final String analytic;

    ItemRes(int strRes, String analytic) {
      this.strRes = strRes;
      this.analytic = analytic;
    }

    public int getStringRes() {
      return strRes;
    }

    public String getAnalyticsName() {
      return analytic;
    }
  }

  @Inject
  EditTripContract presenter;

  private GenericActionFactory analyticsEvents;
  private ItemListAdapter listAdapter;
  private AnalyticsTracker analytics;
  private TextView messageView;

  /**
   * Stays null until onItemSelected runs, which lets onDismiss tell a pick from a plain close.
   */
  private EditTripContract.EditTripItemInfo selectedItem;

  private EditTripStep getAddCarStep() {
    return (EditTripStep) getArguments().getSerializable("extra_add_car_step");
  }

  private TripRecord getTrip() {
    return (TripRecord) getArguments().getParcelable("extra_trip");
  }

  /**
   * The adapter is kept in listAdapter so showItems can reach it, so showItems relies on this hook
   * having run first.
   */
  @Override
  protected ReasonAdapter createAdapter(DialogProvider.ListAppearance appearance) {
    return listAdapter = new ItemListAdapter(appearance, getContext());
  }

  @Override
  public void onItemSelected(EditTripContract.EditTripItemInfo item) {
    selectedItem = item;
    // The logged action name comes from the item's selection id.
    analytics.track(analyticsEvents.action(item.getSelectionId()));
    // Dismissing while allowing state loss avoids the exception a plain dismiss throws after the
    // host's state has been saved.
    dismissAllowingStateLoss();
  }

  @Override
  public void showItems(List<EditTripContract.EditTripItemInfo> items) {
    listAdapter.setEditItems(items);
  }

  @Override
  public void setMessageVisibility(boolean visible) {
    messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }


  /**
   * Receives the tapped row's type from ReasonDialog and leaves the decision to the presenter.
   */
  @Override
  public void returnResult(int type) {
    presenter.onItemClick(type);
  }


  /**
   * Injection runs before super.onCreate and needs the host activity to be a Provider whose get
   * returns a TripInfoActivityComponent; otherwise the casts throw ClassCastException.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((TripInfoActivityComponent) ((Provider) getActivity()).get())
        .editTripDialogBuilder()
        .editTripDialogModule(new EditTripDialogModule(this))
        .build()
        .inject(this);

    super.onCreate(savedInstanceState);
    // The tracker and event factory set here are used later by onItemSelected and onDismiss, so
    // both depend on onCreate having run.
    analytics = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);

    analyticsEvents = new GenericActionFactory(getString(R.string.edit_ride_dialog));
    analytics.track(analyticsEvents.viewAction());
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (selectedItem == null) {
      analytics.track(analyticsEvents.closeAction());
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The message view must be found before bind, since setMessageVisibility writes to it without
    // a null check.
    messageView = (TextView) getDialog().findViewById(R.id.message);
    messageView.setTextAppearance(getContext(), R.style.TextSecondary);

    // Trip and step are read back from the arguments under the same keys that buildArguments
    // wrote.
    presenter.bind(getTrip(), getAddCarStep());
  }

  /**
   * Defaults are an empty trip record, the ADD_CAR step, a fixed title and message, and no
   * buttons, so a caller may skip setTrip or setAddCarStep.
   */
  public static class EditTripDialogBuilder extends DialogProvider.ListBuilder {

    private TripRecord trip = TripRecord.newBuilder().build();
    private EditTripStep addCarStep = EditTripStep.ADD_CAR;

    public EditTripDialogBuilder() {
      setTitleRes(R.string.profile_edit_title);
      setMessageRes(R.string.edit_trip_with_passengers_label);
      setHasButtons(false);
    }

    @Override
    protected DialogFragment createFragment() {
      return new EditTripDialog();
    }

    @Override
    protected Bundle buildArguments() {
      Bundle bundle = super.buildArguments();
      // These keys must match the ones read by getTrip and getAddCarStep.
      bundle.putParcelable("extra_trip", trip);
      bundle.putSerializable("extra_add_car_step", addCarStep);
      return bundle;
    }

    public EditTripDialogBuilder setTrip(TripRecord trip) {
      this.trip = trip;
      return this;
    }

    public EditTripDialogBuilder setAddCarStep(EditTripStep addCarStep) {
      this.addCarStep = addCarStep;
      return this;
    }
  }

  /**
   * Holds the presenter's items next to the plain reason rows built from them, so one row position
   * indexes both lists.
   */
  private class ItemListAdapter extends ReasonAdapter {

    private List<EditTripContract.EditTripItemInfo> items = new ArrayList<>();

    private final Context context;

    protected ItemListAdapter(DialogProvider.ListAppearance appearance, Context context) {
      super(appearance);
      this.context = context;
    }

    private boolean isEnabled(int position) {
      return items.get(position).enable();
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
      super.onBindViewHolder(holder, position);
      // Every row is created enabled in setEditItems, and the real enabled state is applied here
      // for each position from the item's enable().
      holder.itemView.setEnabled(isEnabled(position));
    }

    void setEditItems(List<EditTripContract.EditTripItemInfo> items) {
      // The given list is stored as is and not copied, so isEnabled reads whatever the caller's
      // list holds.
      this.items = items;
      List<ReasonItem> reasons = new ArrayList<>();
      for (EditTripContract.EditTripItemInfo itemHolder : items) {
        reasons.add(ReasonItem.createEnabled(context.getString(itemHolder.getTitleRes())));
      }
      super.setItems(reasons);
    }
  }
}
