/*
 * Dialog that asks whether a ride took place for one ProfileInfo and forwards the answer as a
 * result to the requester. show builds it through newInstance, which stores the item in the
 * fragment arguments, and DialogProvider displays it under a fixed tag with the given request
 * code. Each answer button returns RESULT_OK with a has-ride flag that callers read through
 * hasRide; cancelling returns RESULT_CANCELED with no data. onCreate must run before any button or
 * cancel handler, because it sets up the analytics fields they use to log views, replies and
 * closes.
 */
package belvario.carpool.ride.share.ui.review;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ReplyEventFactory;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.dialog.ResultForwardingDialog;
import belvario.carpool.ride.share.util.ServiceLocator;

public class RideConfirmDialog extends ResultForwardingDialog {

  /**
   * Key under which newInstance stores the item and getRideInfo reads it back.
   */
  private static final String ARG_PROFILE_INFO = "extra_user_id";
  private static final String EXTRA_HAS_RIDE = "extra_has_ride";
  private static final String FRAGMENT_TAG = "ride_confirm";
  private AnalyticsTracker analytics;

  private ReplyEventFactory tracker;

  public static void show(int requestCode, android.support.v4.app.FragmentManager fms, ProfileInfo driverPlate) {
    DialogProvider.showFragment(newInstance(driverPlate), FRAGMENT_TAG, requestCode, fms);
  }

  private ProfileInfo getRideInfo() {
    // Reads back the item stored by newInstance; a dialog created any other way has no arguments
    // here.
    return getArguments().getParcelable(ARG_PROFILE_INFO);
  }

  private View createContentView() {
    RideConfirmDataView view = (RideConfirmDataView)
            LayoutInflater.from(getContext()).inflate(R.layout.ride_confirm_dialog, null);
    view.bind(getRideInfo());
    return view;
  }

  public static RideConfirmDialog newInstance(ProfileInfo details) {
    RideConfirmDialog confirmReasonDialog = new RideConfirmDialog();

    Bundle bundle = new Bundle();
    bundle.putParcelable(ARG_PROFILE_INFO, details);
    confirmReasonDialog.setArguments(bundle);

    return confirmReasonDialog;
  }

  public static boolean hasRide(Intent data) {
    // Defaults to false when the extra is absent. Read it only for RESULT_OK, since cancelling
    // forwards null data.
    return data.getBooleanExtra(EXTRA_HAS_RIDE, false);
  }

  private void finishWithResult(int result, boolean hasRide) {
    Intent intent = new Intent().putExtra(EXTRA_HAS_RIDE, hasRide);
    forwardResult(result, intent);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);

    // Cancelling sends no Intent; only the answer buttons attach the has-ride flag.
    forwardResult(Activity.RESULT_CANCELED, null);
    analytics.track(tracker.closeAction());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Looked up before the dialog is built, so every handler below can use it.
    analytics = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);

    // Events carry this dialog's name string.
    tracker = new ReplyEventFactory(getString(R.string.ride_confirm_dlg));
    analytics.track(tracker.viewAction());
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new AlertDialog.Builder(getContext())
            .setView(createContentView())
            .setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                finishWithResult(Activity.RESULT_OK, false);
                analytics.track(tracker.replyAction(false));
              }
            })
            .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                finishWithResult(Activity.RESULT_OK, true);
                analytics.track(tracker.replyAction(true));
              }
            })
            .create();
    // Touching outside does not dismiss; a back press still cancels and reaches onCancel.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
}
