/*
 * Banner that tells the user they are blocked, either with no end time or until a computed date. A
 * TimePickerPresenter decides which state applies and reports it through the TimeCallback methods.
 * The banner stays hidden until a callback shows it. The presenter is started and stopped as the
 * view attaches to and detaches from a window. Tapping the banner opens a fixed URL through
 * ChromeNavigator and records a click event.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.interactor.profile.ProfileLoaderLocator;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ClickEvents;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.ui.widgets.presenter.TimePickerPresenter;
import belvario.carpool.ride.share.ui.widgets.presenter.TimePickerView;
import belvario.carpool.ride.share.util.DateFormatter;
import belvario.carpool.ride.share.util.ServiceLocator;
import belvario.carpool.ride.share.util.UrlValidator;

public class BlockedPlateView extends RelativeLayout implements TimePickerView.TimeCallback {

  private ChromeNavigator linkOpener;
  /**
   * Declared as the TimePickerView interface but holds the TimePickerPresenter built in init.
   */
  private TimePickerView presenter;
  private TextView messageView;
  private AnalyticsTracker analyticsTracker;
  private ClickEvents eventFactory;
  private DateFormatter dateFormatter;

  public BlockedPlateView(Context context) {
    super(context);
    init();
  }

  public BlockedPlateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BlockedPlateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @SuppressLint("newApi") public BlockedPlateView(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  /**
   * The container and its shadow are toggled along with the view itself, so a hidden banner leaves
   * neither content nor shadow behind.
   */
  private void setContentVisible(boolean visible) {
    findViewById(R.id.blocked_plate_container).setVisibility(visible ? VISIBLE : GONE);
    findViewById(R.id.blocked_plate_shadow).setVisibility(visible ? VISIBLE : GONE);
    setVisibility(visible ? VISIBLE : GONE);
  }

  private void init() {
    // The application context must implement the project's Provider returning an
    // ApplicationComponent, otherwise this cast throws.
    final ApplicationComponent appComponent =
        (ApplicationComponent) ((Provider) getContext().getApplicationContext()).get();
    analyticsTracker = ServiceLocator.from(getContext()).get(AnalyticsTracker.class);
    eventFactory = new ClickEvents(getContext().getString(R.string.blocked_plate));
    dateFormatter = new DateFormatter();

    // Inflation must come before the findViewById calls and before setContentVisible, because both
    // look up children of this layout.
    LayoutInflater.from(getContext()).inflate(R.layout.blocked_plate_view, this, true);

    messageView = (TextView) findViewById(R.id.blocked_plate_text);
    findViewById(R.id.blocked_plate_container).setOnClickListener(new BlockedUrlClickListener());

    // Starts hidden; only a presenter callback makes the banner visible.
    setContentVisible(false);

    Logger errorReporter = appComponent.getErrorReporter();
    linkOpener = new ChromeNavigator(getContext(), new UrlValidator(), errorReporter);
    final ProfileLoaderLocator serviceProvider =
        ServiceLocator.from(getContext()).get(ProfileLoaderLocator.class);
    final ProfileLoader profileLoader = serviceProvider.createProfileLoader();
    // Built last, once every collaborator the callbacks use exists; the presenter gets this view
    // as its callback target.
    presenter = new TimePickerPresenter(this, profileLoader);
  }

  @Override public void onTimeUnset() {
    setContentVisible(true);
    messageView.setText(R.string.blocked_user_label);
    // The true flag marks the block with no end date, while onTimeSelected sends false.
    analyticsTracker.track(eventFactory.viewPermanenceEvent(true));
  }

  @Override public void onTimeDisabled() {
    setContentVisible(false);
  }

  @Override public void onTimeSelected(long expirationMillis) {
    setContentVisible(true);
    String formattedDate =
        dateFormatter.formatDate("d MMMM", System.currentTimeMillis() + expirationMillis);
    String text = getContext().getString(R.string.blocked_until_user_label, formattedDate);
    messageView.setText(text);
    analyticsTracker.track(eventFactory.viewPermanenceEvent(false));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with onStop on detach, so the presenter only works while the view is on screen.
    presenter.onStart();
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.onStop();
  }

  public void setVisible(boolean visible) {
    // Does not change visibility directly; the presenter gets the flag and shows or hides the
    // banner through the callbacks.
    presenter.setEnabledState(visible);
  }

  private class BlockedUrlClickListener implements OnClickListener {

    @Override public void onClick(View view) {
      String url = getContext().getString(R.string.user_blocked_url);
      linkOpener.navigate(ChromeNavigator.createUrlBundle(url));
      analyticsTracker.track(eventFactory.clickAction());
    }
  }
}
