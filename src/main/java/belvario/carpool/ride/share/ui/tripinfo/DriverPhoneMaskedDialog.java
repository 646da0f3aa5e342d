/*
 * Dialog that shows a trip notice, lets the user pick a seat count and forwards that count to
 * whoever launched it. newInstance() stores the TripNotice under "view_model". onCreate() obtains
 * the analytics tracker and event factory, which onCreateDialog() needs before it tracks a view
 * event and wraps the inflated content in an AlertDialog. The book button tracks a book event and
 * forwards RESULT_OK with "extra_seats_count". Cancelling, including via the negative button,
 * tracks a close event. getSeatsCount() reads the count back on the receiving side.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhoneMaskFactory;
import belvario.carpool.ride.share.services.resource.AndroidResourceProvider;
import belvario.carpool.ride.share.ui.tripinfo.model.TripNotice;
import belvario.carpool.ride.share.ui.tripinfo.widget.SeatsPicker;
import belvario.carpool.ride.share.ui.widgets.TextViewCompat;
import belvario.carpool.ride.share.ui.widgets.dialog.ResultForwardingDialog;
import belvario.carpool.ride.share.util.ServiceLocator;
import belvario.carpool.ride.share.util.StringUtils;

public class DriverPhoneMaskedDialog extends ResultForwardingDialog {

  /**
   * Assigned in createView(). finishWithSeats() reads it, so a result can only be produced after
   * the dialog content has been built.
   */
  private SeatsPicker seatsPicker;

  public static DriverPhoneMaskedDialog newInstance(TripNotice model) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("view_model", model);
    DriverPhoneMaskedDialog dialog = new DriverPhoneMaskedDialog();
    dialog.setArguments(arguments);
    return dialog;
  }

  /**
   * Hides the button entirely when it has no text. Otherwise it shows the button with the given
   * background, and a click tracks bookAction and then finishes with RESULT_OK and the chosen
   * seats.
   */
  private void bindButton(TextView button, final AnalyticsEvent bookAction,
                          String text, int background) {
    if (StringUtils.isNullOrEmpty(text)) {
      button.setVisibility(View.GONE);
    } else {
      button.setVisibility(View.VISIBLE);
      button.setBackgroundResource(background);
      button.setText(text);
      button.setVisibility(
          StringUtils.isNullOrEmpty(text) ? View.GONE : View.VISIBLE);
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          analyticsTracker.track(bookAction);
          finishWithSeats(Activity.RESULT_OK);
        }
      });
    }
  }

  /**
   * The warning row appears only when the notice has an action label. The model's background
   * resource id is drawn as its start-side compound drawable.
   */
  private void bindWarning(TripNotice model, View view) {
    TextViewCompat warn =
        (TextViewCompat) view.findViewById(R.id.warning);
    if (StringUtils.isNullOrEmpty(model.getActionLabel())) {
      warn.setVisibility(View.GONE);
    } else {
      warn.setVisibility(View.VISIBLE);
      warn.setText(model.getActionLabel());
      warn.setCompoundDrawablesRelativeWithIntrinsicBounds(
          model.getBackgroundResId(), 0, 0, 0);
    }
  }

  /**
   * Inflated without a parent because the AlertDialog builder attaches it through setView(). The
   * message text is hidden when empty, and the seat picker is capped by the model.
   */
  private View createView(final TripNotice model) {
    View content = LayoutInflater.from(getContext())
        .inflate(R.layout.driver_phone_masked_dialog, null);
    TextView text = (TextView) content.findViewById(R.id.text);

    if (StringUtils.isNullOrEmpty(model.message())) {
      text.setVisibility(View.GONE);
    } else {
      text.setVisibility(View.VISIBLE);
      text.setText(model.message());
    }
    seatsPicker = (SeatsPicker) content.findViewById(R.id.seats_picker);
    seatsPicker.setMaxSeats(model.getMaxCount());
    // The book button takes its label from the notice subtitle and its background from the image
    // resource id. An empty subtitle therefore hides the button.
    bindButton((Button) content.findViewById(R.id.book_btn),
        analyticsEvents.bookAction(),
        model.getSubtitle(),
        model.getImageResId()
    );
    bindWarning(model, content);
    return content;
  }

  /**
   * Packs the picker's current seat count into a result intent, hands it to the forwarding base
   * class and closes the dialog.
   */
  private void finishWithSeats(int resultCode) {
    Intent data = new Intent();
    int seatsCount = seatsPicker.getSeats();
    data.putExtra("extra_seats_count", seatsCount);
    forwardResult(resultCode, data);
    dismiss();
  }

  /**
   * Returns 1 when the intent carries no seat count.
   */
  public static int getSeatsCount(Intent intent) {
    return intent.getIntExtra("extra_seats_count", 1);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    analyticsTracker.track(analyticsEvents.closeAction());

  }

  /**
   * Both are null until onCreate() runs. onCreateDialog(), onCancel() and the click handler all
   * depend on them.
   */
  private AnalyticsTracker analyticsTracker;
  private PhoneMaskFactory analyticsEvents;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The tracker is looked up from the context's service locator, while the event factory is
    // created per dialog with a resource provider for its strings.
    analyticsTracker = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);
    analyticsEvents = new PhoneMaskFactory(new AndroidResourceProvider(getContext()));
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Reads the notice stored by newInstance(). A dialog created without those arguments would
    // fail here.
    final TripNotice model = getArguments().getParcelable("view_model");
    analyticsTracker.track(analyticsEvents.viewAction());
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Routes the negative button through onCancel() so it records the same close event as
            // a back press or an outside touch.
            onCancel(dialog);
          }
        });
    // The title is set only when non-empty, so an empty title leaves the dialog without a title
    // area.
    if (!StringUtils.isNullOrEmpty(model.getTitle())) {
      builder = builder.setTitle(model.getTitle());
    }
    return
        builder
            .setView(createView(model))
            .create();
  }
}
