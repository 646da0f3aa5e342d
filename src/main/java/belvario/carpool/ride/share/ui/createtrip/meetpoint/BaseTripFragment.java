/*
 * Drives a trip-editing screen made of two vertical lists: the route (start row, intermediate
 * stops, end row) and a list of suggested points. An injected EditTripPointsView receives the
 * fragment's lifecycle calls and every user action, and calls back through the RoutePresenter
 * methods here. Those methods update the two adapters, show dialogs, toasts and a progress dialog,
 * or launch location and map pickers. Setup order matters: the component is built in onAttach and
 * injected in onCreate, the adapters are created in onCreateView, and only then does onViewCreated
 * start the EditTripPointsView. Picker results come back by request code in onActivityResult and
 * are handed to the EditTripPointsView, while subclasses supply the title, layout and component.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.createtrip.points.PointsComponent;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.createtrip.CreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.TripCreatedListener;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;
import belvario.carpool.ride.share.ui.createtrip.model.Route;
import belvario.carpool.ride.share.ui.locations.LocationsActivity;
import belvario.carpool.ride.share.ui.meetpoint.SelectMeetPointActivity;
import belvario.carpool.ride.share.ui.meetpoint.SuggestedMeetPointsActivity;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.util.DateFormatter;

import java.util.List;

import javax.inject.Inject;

/**
 * Base route fragment.
 */

public abstract class BaseTripFragment extends BaseFragment
    implements EditTripPointsView.RoutePresenter, TripCreatedListener {

  /**
   * Built in onAttach and used in onCreate, so it is null until the fragment is attached.
   */
  private PointsComponent component;
  /**
   * Receives forwarded lifecycle calls, adapter events and picker results; the RoutePresenter
   * callbacks below are how it drives the screen.
   */
  @Inject EditTripPointsView editTripPointsView;
  @Inject DateFormatter dateFormatter;
  @Inject CreateTripView createTripView;
  /**
   * Kept beyond setup because setRoundTrip toggles its visibility and onStopCountChanged anchors
   * its snackbar to it.
   */
  private RecyclerView suggestRecycler;
  private SuggestedPointsAdapter suggestAdapter;
  private RoutePointsAdapter routePointsAdapter;

  protected abstract int getTitleRes();

  protected abstract int getLayoutRes();

  /**
   * Called from onAttach on every attach; the component it returns must inject this fragment and
   * supply the view passed to addComponent.
   */
  protected abstract PointsComponent createComponent();

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    component = createComponent();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    component.inject(this);
    addComponent(component.getView());
    super.onCreate(savedInstanceState);
  }

  /**
   * Both adapters and suggestRecycler are assigned here, and presenter callbacks that touch them,
   * such as showRoute or setRoundTrip, rely on this having run.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(getLayoutRes(), container, false);
    setupPointsRecycler(root);
    setupSuggestRecycler(root);
    return root;
  }

  private void setupPointsRecycler(View root) {
    RecyclerView pointsRecycler = (RecyclerView) root.findViewById(R.id.create_trip_points_recycler);
    pointsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    ViewCompat.setNestedScrollingEnabled(pointsRecycler, false);
    // Goes through the overridable createAdapter so subclasses can change how the route adapter is
    // built and wired.
    routePointsAdapter = createAdapter(pointsRecycler);
    pointsRecycler.setAdapter(routePointsAdapter);
  }

  private void setupSuggestRecycler(View root) {
    suggestRecycler = (RecyclerView) root.findViewById(R.id.create_trip_points_suggest_recycler);
    suggestRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    suggestAdapter = new SuggestedPointsAdapter(getContext(), new SuggestListener());
    suggestRecycler.setAdapter(suggestAdapter);
    ViewCompat.setNestedScrollingEnabled(suggestRecycler, false);
  }

  /**
   * onResume, onStart, onStop and onSaveInstanceState each forward to the EditTripPointsView after
   * the framework call.
   */
  @Override public void onResume() {
    super.onResume();
    editTripPointsView.onResume();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    editTripPointsView.onSaveInstanceState(outState);
  }

  @Override public void onStart() {
    super.onStart();
    editTripPointsView.onStart();
  }

  @Override public void onStop() {
    super.onStop();
    editTripPointsView.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Started here rather than in onCreate so any route or options it pushes find the adapters
    // already created; it gets the same saved state that onSaveInstanceState filled.
    editTripPointsView.onCreate(savedInstanceState);
  }

  /**
   * The adapter doubles as the ItemMoveListener for its own touch callback. Drags are reported to
   * RangeListener, removals and drag starts to PointActionHandler, and taps on an intermediate
   * point's meet-point control to setArrivalTime with that point's id.
   */
  protected RoutePointsAdapter createAdapter(RecyclerView recyclerView) {
    RoutePointsAdapter adapter = new RoutePointsAdapter(getContext());
    RoutePointsAdapter.ItemTouchCallback callback = new RoutePointsAdapter.ItemTouchCallback(adapter);
    final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
    adapter.setRangeListener(new RangeListener());
    adapter.setStartAddMeetPointListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        editTripPointsView.showEmptyState();
      }
    });
    adapter.setEndAddMeetPointListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        editTripPointsView.showError();
      }
    });
    adapter.setPointIdListener(new RoutePointsAdapter.PointIdListener() {
      @Override public void onPointIdClicked(long id) {
        editTripPointsView.setArrivalTime(id);
      }
    });
    adapter.setPointActionListener(new PointActionHandler(itemTouchHelper));
    // Attached only after every listener is set, so the first touch already finds them in place.
    itemTouchHelper.attachToRecyclerView(recyclerView);
    return adapter;
  }

  /**
   * Passes the current location id as the last argument and -1 as the third; openToLocationSearch
   * swaps the two. Request code 9 is read back in onActivityResult.
   */
  @Override
  public void openFromLocationSearch(long locationId) {
    startActivityForResult(
        LocationsActivity.createIntent(getContext(), R.string.search_placeholder_from, -1L, locationId), 9);
  }

  @Override
  public void openToLocationSearch(long locationId) {
    startActivityForResult(
        LocationsActivity.createIntent(getContext(), R.string.search_placeholder_to, locationId, -1L), 16);
  }

  /**
   * Suggestions are shown only for round trips; the list keeps its contents while hidden.
   */
  @Override public void setRoundTrip(boolean roundTrip) {
    suggestRecycler.setVisibility(roundTrip ? View.VISIBLE : View.GONE);
  }

  @Override public void showReturnDatePicker(long from, long to) {
  }

  /**
   * A selected point is appended as the last intermediate stop, and a deselected one goes back
   * into the suggestion list.
   */
  @Override public void onPointSelected(Meetpoint point) {
    routePointsAdapter.addPoint(point);
  }

  @Override public void onPointDeselected(Meetpoint point) {
    suggestAdapter.addSuggestedPoint(point);
  }

  @Override public void setOptions(boolean editEndpoints, boolean editIntermediate) {
    routePointsAdapter.setEndpointsEditable(editEndpoints);
    routePointsAdapter.setIntermediateEditable(editIntermediate);
  }

  /**
   * The point name fills the placeholder of the duplicate-point string; the OK button only
   * dismisses the dialog.
   */
  @Override public void showMessage(String pointName) {
    String message = String.format(getString(R.string.duplicate_trip_point_error), pointName);
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setMessage(message);
    builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.show();
  }

  @Override public void onNoteChanged(String note) {
    getCreateTripActivity().setTitles(getString(getTitleRes()), note);
  }

  /**
   * The snackbar text may take up to five lines so the formatted limit message with stopCount is
   * not cut short.
   */
  @Override public void onStopCountChanged(int stopCount) {
    Snackbar snackbar = Snackbar.make(
        suggestRecycler, getString(R.string.create_trip_points_limit_exceeded, stopCount), Snackbar.LENGTH_LONG);
    TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
    textView.setMaxLines(5);
    snackbar.show();
  }

  @Override public void showDateInPastError() {
    Toast.makeText(getContext(), R.string.old_date_error, Toast.LENGTH_SHORT).show();
  }

  @Override public void showReturnBeforeDepartureError() {
    Toast.makeText(getContext(), R.string.return_date_error, Toast.LENGTH_SHORT).show();
  }

  /**
   * Guarded with isAdded because this callback may arrive when the fragment is not attached and
   * has no context.
   */
  @Override public void showToLocationRequired() {
    if (isAdded()) {
      Toast.makeText(getContext(), R.string.search_same_locations_alert, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The progress dialog lives in the child fragment manager; reloadRoute removes it through the
   * same manager.
   */
  @Override public void loadRoute() {
    ProgressDialogFragment.showDefault(getChildFragmentManager());
  }

  @Override public void reloadRoute() {
    ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
  }

  @Override public void showTimeCheckPassed() {
    createTripView.submitTrip();
  }

  /**
   * Start and end are set before the intermediate points; setPoints refreshes every row last,
   * which also covers the end row's new position.
   */
  @Override public void showRoute(Route route) {
    setStartPoint(route.getFrom());
    setEndPoint(route.getTo());
    setRoutePoints(route.getMeetpoints());
  }

  private void setStartPoint(Meetpoint startPoint) {
    routePointsAdapter.setStartPoint(startPoint);
  }

  private void setEndPoint(Meetpoint endPoint) {
    routePointsAdapter.setEndPoint(endPoint);
  }

  private void setRoutePoints(List<Meetpoint> points) {
    routePointsAdapter.setPoints(points);
  }

  /**
   * Throws IllegalStateException when the fragment is detached or hosted by any other activity, so
   * callers such as onNoteChanged need a CreateTripActivity host.
   */
  protected CreateTripActivity getCreateTripActivity() {
    if (getActivity() == null || !(getActivity() instanceof CreateTripActivity)) {
      throw new IllegalStateException("please implement " + CreateTripActivity.class.getName());
    }
    return (CreateTripActivity) getActivity();
  }

  @Override public void onTripCreated() {
    editTripPointsView.onNewTripRequested();
  }

  /**
   * Neither location id is preset here (both -1); the chosen location id comes back under request
   * code 17 and goes to setDepartureTime.
   */
  @Override public void onAddPointClicked() {
    startActivityForResult(
        LocationsActivity.createIntent(getContext(), R.string.search_placeholder_to, -1L, -1L), 17);
  }

  /**
   * first and last are indices into the intermediate list, without the start-row offset.
   */
  @Override
  public void updateTimeRange(int first, int last) {
    routePointsAdapter.moveItem(first, last);
  }

  /**
   * The request code goes into the intent as well as to startActivityForResult.
   */
  private void openSuggestedMeetPoints(int requestCode, long departureId, Location.MapProvider mapProvider) {
    Intent intent = SuggestedMeetPointsActivity.createIntent(getContext(), requestCode, departureId, mapProvider);
    startActivityForResult(intent, requestCode);
  }

  private void openSelectMeetPoint(int requestCode, long accountId, MeetPoint meetPoint, Location.MapProvider mapProvider) {
    Intent intent = SelectMeetPointActivity.createIntent(getContext(), accountId, meetPoint, mapProvider);
    startActivityForResult(intent, requestCode);
  }

  @Override public void updatePoints(List<Meetpoint> suggestedPoints) {
    suggestAdapter.setSuggestedPoints(suggestedPoints);
  }

  /**
   * Codes 18, 19 and 20 are shared with the ForPoint variants below, so results from
   * SuggestedMeetPointsActivity and SelectMeetPointActivity land in the same onActivityResult
   * branches.
   */
  @Override
  public void openMap(long pointId, Location.MapProvider mapProvider) {
    openSuggestedMeetPoints(18, pointId, mapProvider);
  }

  @Override
  public void openPickMap(long pointId, Location.MapProvider mapProvider) {
    openSuggestedMeetPoints(19, pointId, mapProvider);
  }

  @Override
  public void openDropMap(long pointId, Location.MapProvider mapProvider) {
    openSuggestedMeetPoints(20, pointId, mapProvider);
  }

  @Override
  public void openMapForPoint(long accountId, MeetPoint meetPoint, Location.MapProvider mapProvider) {
    openSelectMeetPoint(18, accountId, meetPoint, mapProvider);
  }

  @Override
  public void openPickMapForPoint(long accountId, MeetPoint meetPoint, Location.MapProvider mapProvider) {
    openSelectMeetPoint(19, accountId, meetPoint, mapProvider);
  }

  @Override public void openDropMapForPoint(long accountId, MeetPoint meetPoint, Location.MapProvider mapProvider) {
    openSelectMeetPoint(20, accountId, meetPoint, mapProvider);
  }

  /**
   * Only RESULT_OK with non-null data is handled; a location id equal to Long.MIN_VALUE or a null
   * meet point means no selection and is skipped.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && data != null) {
      if (requestCode == 9) {
        long locationId = LocationsActivity.getResultLocationId(data);
        if (locationId != Long.MIN_VALUE) {
          editTripPointsView.onFromIdRestored(locationId);
        }
      }
      if (requestCode == 16) {
        long locationId = LocationsActivity.getResultLocationId(data);
        if (locationId != Long.MIN_VALUE) {
          editTripPointsView.onToIdRestored(locationId);
        }
      }
      if (requestCode == 17) {
        long locationId = LocationsActivity.getResultLocationId(data);
        if (locationId != Long.MIN_VALUE) {
          editTripPointsView.setDepartureTime(locationId);
        }
      }
      if (requestCode == 18) {
        MeetPoint meetPoint = SelectMeetPointActivity.getResultMeetPoint(data);
        if (meetPoint != null) {
          editTripPointsView.showDeparturePoint(meetPoint);
        }
      }
      if (requestCode == 19) {
        MeetPoint meetPoint = SelectMeetPointActivity.getResultMeetPoint(data);
        if (meetPoint != null) {
          editTripPointsView.showArrivalPoint(meetPoint);
        }
      }
      if (requestCode == 20) {
        MeetPoint meetPoint = SelectMeetPointActivity.getResultMeetPoint(data);
        if (meetPoint != null) {
          editTripPointsView.showStopPoint(meetPoint);
        }
      }
    }
  }

  /**
   * Routes suggestion-list taps: a suggestion goes to addTripPoint, and the trailing add row to
   * hideProgress.
   */
  private class SuggestListener implements SuggestedPointsAdapter.Listener {

    @Override public void onAddClicked() {
      editTripPointsView.hideProgress();
    }

    @Override public void onPointClicked(Meetpoint point) {
      editTripPointsView.addTripPoint(point);
    }
  }

  /**
   * Receives indices already shifted down by one for the start row; for example, adapter positions
   * 1 and 3 arrive as 0 and 2.
   */
  private class RangeListener implements MeetPointRangeListener {

    @Override public void onItemMoved(int from, int to) {
      editTripPointsView.setTimeRange(from, to);
    }
  }

  /**
   * Long-press dragging is off in the touch callback, so a drag begins only when the drag handle
   * is pressed and handed to startDrag here. Removal is passed to the presenter, and the adapter's
   * list is not changed here.
   */
  private class PointActionHandler implements RoutePointsAdapter.PointActionListener {

    private final ItemTouchHelper touchHelper;

    public PointActionHandler(ItemTouchHelper touchHelper) {
      this.touchHelper = touchHelper;
    }

    @Override public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
      touchHelper.startDrag(viewHolder);
    }

    @Override public void onPointRemoved(Meetpoint point) {
      editTripPointsView.removeTripPoint(point);
    }
  }
}
