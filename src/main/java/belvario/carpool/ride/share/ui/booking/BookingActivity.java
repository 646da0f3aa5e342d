/*
 * Drives the booking screen. It builds the booking DI component, wires each view listener to
 * BookingPresenter, and implements BookingView so the presenter can toggle and fill the
 * promo-code, payment-type, price and insurance views. Trip id, stop ids and seat count come from
 * intent extras written by createArguments, and they are passed to loadBooking on every onStart.
 * Prices travel from BookingPresenter to BookingPricePresenter through showTripPrice, and the card
 * payment screen reports back to BookingPricePresenter. The confirmation dialogs carry request
 * codes 2 to 4 and return through onActivityResult2, while the payment screen uses code 1 through
 * onActivityResult.
 */
package belvario.carpool.ride.share.ui.booking;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.booking.di.BookingComponent;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.ui.ActivityResultListener;
import belvario.carpool.ride.share.ui.bankcard.BookingPaymentActivity;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.tripinfo.widget.TripInfoBookingView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.util.KeyboardUtils;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

/**
 * Booking screen. It forwards every user action to BookingPresenter and shows whatever that
 * presenter and BookingPricePresenter push back. It holds no booking state of its own apart from the
 * intent extras.
 */
public class BookingActivity extends BaseActivity
		implements BookingPresenter.BookingView, BookingPricePresenter.BookingPriceListener, ActivityResultListener {

	//region Extras
	private static final String EXTRA_TRIP_ID = "extra_trip_id";
	/**
	 * These keys are shared by createArguments and the getters below. When a key is missing, the
	 * getter's own default is used.
	 */
	private static final String EXTRA_SEATS_COUNT = "extra_seats_count";
	private static final String EXTRA_FROM_ID = "extra_from_id";
	private static final String EXTRA_TO_ID = "extra_to_id";
	//endregion

	//region Tags
	private static final String TAG_DIALOG_PROMO_CODE_CLEAR = "promo_code_clear_dialog";
	/**
	 * Fragment manager tags for the three confirmation dialogs. Their results are told apart by
	 * request code in onActivityResult2, not by these tags.
	 */
	private static final String TAG_DIALOG_PROMO_CASH = "promo_code_cash_dialog";
	private static final String TAG_DIALOG_PROMO_ONLINE = "promo_code_online_payment_dialog";
	//endregion

	//region Views
	private EditText promoCodeEditText;
	private View promoCodeApplyButton;
	private ImageView promoCodeClearButton;
	private View promoCodeProgressBar;
	private TextView promoCodeStatus;
	private TextView promoCodeDiscountValue;

	private TextInputLayout promoCodeLayout;
	private TextView paymentTypeRequiredLabel;
	private ViewGroup cardPaymentContainer;
	private BookingPaymentTypeView cashPaymentType;
	private BookingPaymentTypeView cardPaymentType;
	private TextView declineFinesDescription;

	private View insuranceLayout;
	private TextView insuranceText;

	/**
	 * This is the parent for the payment-type snackbar, and it is the layout that
	 * enableLayoutTransition animates.
	 */
	private ViewGroup contentLayout;
	private PromoCodesViewGroup promoCodesView;

	private ScrollView scrollView;
	//endregion

	BookingPresenter presenter;
	/**
	 * Both presenters are package-private so that BookingInjector can assign them during
	 * component.inject. They are null until that call.
	 */
	BookingPricePresenter pricePresenter;

	private TripInfoBookingView tripInfoView;
	/**
	 * These price views live inside the layout inflated in initPriceViews, not in the activity's
	 * own content view.
	 */
	private TextView fullPrice;
	private TextView fullPriceLabel;
	private TextView emptyFullPrice;
	private TextView seatsCountLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection has to come first. The PresenterLifecycle objects below capture the presenter
		// references when they are constructed, so creating them before inject would wrap null.
		BookingComponent component = ((ApplicationComponent) ((Provider) getApplication()).get())
				.getHomeComponentBuilder()
				.bookingActivity(this)
				.build();
		component.inject(this);
		addCallback(component.errorHandler());
		addCallback(component.bookingRouter());
		addCallback(new PresenterLifecycle(presenter));
		addCallback(new PresenterLifecycle(pricePresenter));

		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_activity);

		scrollView = (ScrollView) findViewById(R.id.booking_scroll_view);
		contentLayout = (ViewGroup) findViewById(R.id.content_layout);
		promoCodesView = (PromoCodesViewGroup) findViewById(R.id.promo_codes_view);
		seatsCountLabel = (TextView) findViewById(R.id.seats_count_label);
		paymentTypeRequiredLabel = (TextView) findViewById(R.id.payment_type_required_label);
		cardPaymentType = (BookingPaymentTypeView) findViewById(R.id.payment_type_card);
		cardPaymentType.setOnClickListener(new CardPaymentClickListener());
		cashPaymentType = (BookingPaymentTypeView) findViewById(R.id.payment_type_cash);
		cashPaymentType.setOnClickListener(new CashPaymentClickListener());
		declineFinesDescription = (TextView) findViewById(R.id.decline_fines_description);
		cardPaymentContainer = (ViewGroup) findViewById(R.id.card_payment_container);
		insuranceLayout = findViewById(R.id.insurance_layout);
		insuranceLayout.setOnClickListener(new InsuranceClickListener());
		insuranceText = (TextView) findViewById(R.id.insurance_text);

		// inject creates the group's adapter, so it must run before setListener, which casts and
		// uses that adapter.
		promoCodesView.inject(component.promoCodesViewGroupBuilder());
		promoCodesView.setListener(new PromoCodeSelectionHandler());
		initPromoCodeViews();
		// The booking button sends the current promo text to onPromoApplyClicked. The apply button
		// beside the field goes through applyPromoCode instead.
		findViewById(R.id.booking_btn).setOnClickListener(new PromoApplyClickListener());
		initPriceViews();
		initToolbar();
		initLicenceLink();
		// This runs only from onCreate, since the seat count is fixed by the intent extras.
		showSeatsCount();
	}

	/**
	 * Used by both the apply button and the keyboard Done/Enter action. Each sends the raw field
	 * text as it stands, including an empty string.
	 */
	private void applyPromoCode() {
		presenter.applyPromoCode(getPromoCode());
	}

	private String getPromoCode() {
		return promoCodeEditText.getText().toString();
	}

	//region Promo Code views
	private void initPromoCodeViews() {
		promoCodeLayout = (TextInputLayout) findViewById(R.id.promo_code_edit_layout);
		promoCodeEditText = (EditText) findViewById(R.id.promo_code_edit_text);
		promoCodeApplyButton = findViewById(R.id.promo_code_apply_button);
		promoCodeClearButton = (ImageView) findViewById(R.id.promo_code_clear_button);
		// Tints the clear icon gray. SRC_IN keeps the icon's shape and replaces its colour.
		promoCodeClearButton.setColorFilter(ContextCompat.getColor(this, R.color.secondaryGray), PorterDuff.Mode.SRC_IN);
		promoCodeProgressBar = findViewById(R.id.promo_code_progress_bar);
		promoCodeStatus = (TextView) findViewById(R.id.promo_code_status);
		promoCodeDiscountValue = (TextView) findViewById(R.id.promo_code_discount_value);

		promoCodeApplyButton.setOnClickListener(new PromoApplyButtonListener());
		promoCodeClearButton.setOnClickListener(new PromoClearClickListener());
		promoCodeEditText.setOnTouchListener(new PromoTouchListener());
		// Pressing Done is caught by PromoEditorActionListener, which applies the code.
		promoCodeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		promoCodeEditText.setOnEditorActionListener(new PromoEditorActionListener());
		// The watcher also fires on programmatic setText, so clearPromoCode and setPromoCode reach
		// onPromoTextChanged as well.
		promoCodeEditText.addTextChangedListener(new PromoTextWatcher());
	}
	//endregion

	private void initPriceViews() {
		tripInfoView = (TripInfoBookingView) findViewById(R.id.booking_view);

		// Inflated without a parent and handed to tripInfoView, which places it. After that, the
		// three price TextViews are reached only through the fields.
		View view = LayoutInflater.from(this).inflate(R.layout.booking_price_layout, null);
		fullPrice = (TextView) view.findViewById(R.id.full_price);
		fullPriceLabel = (TextView) view.findViewById(R.id.full_price_label);
		emptyFullPrice = (TextView) view.findViewById(R.id.empty_full_price);

		tripInfoView.setCustomView(view);
		tripInfoView.setBookBtnTitle(getString(R.string.booking_btn));
	}

	private void initToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.booking_screen_title);
		setSupportActionBar(toolbar);
		// Shows the up arrow and the title. The up arrow is handled as a cancel in
		// onOptionsItemSelected.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP
				| ActionBar.DISPLAY_SHOW_TITLE);
	}

	private void showSeatsCount() {
		// Only the seat-count part of the label is painted black. For example, with a 15-character
		// label whose 7-character count text starts at index 8, the span covers indices 8 to 15.
		// indexOf picks the first occurrence of the count text in the label.
		String seatsCount = StringUtils.getSeatsCountText(getResources(), getSeatsCount());
		String bookingSeatsCountLabel = getString(R.string.booking_seats_count, seatsCount);
		int start =  bookingSeatsCountLabel.indexOf(seatsCount);
		int end = start + seatsCount.length();

		Spannable seatsCountStatus = new SpannableString(bookingSeatsCountLabel);
		seatsCountStatus.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, 0);
		seatsCountLabel.setText(seatsCountStatus);
	}

	private void initLicenceLink() {
		TextView licenceLink = (TextView) findViewById(R.id.booking_licence);
		licenceLink.setOnClickListener(new LicenceClickListener());
	}

	//region Args
	private long getTripId() {
		// Defaults when an extra is absent: trip id 0, from and to ids -1, seat count 1.
		return getIntent().getLongExtra(EXTRA_TRIP_ID, 0);
	}

	private long getFromId() {
		return getIntent().getLongExtra(EXTRA_FROM_ID, -1);
	}

	private long getToId() {
		return getIntent().getLongExtra(EXTRA_TO_ID, -1);
	}

	private int getSeatsCount() {
		return getIntent().getIntExtra(EXTRA_SEATS_COUNT, 1);
	}

	/**
	 * Builds the extras this activity reads. Callers must attach the bundle as intent extras,
	 * because the getters read them through getIntent().
	 */
	public static Bundle createArguments(long tripId, long fromId, long toId, int seatsCount) {
		Bundle bundle = new Bundle();
		bundle.putLong(EXTRA_TRIP_ID, tripId);
		bundle.putLong(EXTRA_FROM_ID, fromId);
		bundle.putLong(EXTRA_TO_ID, toId);
		bundle.putInt(EXTRA_SEATS_COUNT, seatsCount);
		return bundle;
	}
	//endregion

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow reports a cancel to the presenter and then closes the screen, the
		// same as the back button.
		if (item.getItemId() == android.R.id.home) {
			presenter.onCancel();
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Keeps exactly one state on screen: either the label and price together, or the empty
	 * placeholder.
	 */
	private void setFullPriceVisible(boolean visible) {
		fullPriceLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
		fullPrice.setVisibility(visible ? View.VISIBLE : View.GONE);
		emptyFullPrice.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	/**
	 * Receives the confirmation dialogs' results, matched by the request code each dialog was
	 * shown with. Non-OK results are ignored, except for the online payment dialog, where a
	 * decline reports onPaymentCancelled.
	 */
	@Override
	public void onActivityResult2(final int requestCode, final int resultCode, final Intent data) {
		switch (requestCode) {
			case REQUEST_CASH_DIALOG:
				if (resultCode == RESULT_OK) {
					presenter.onPaymentConfirmed();
				}
				break;
			case REQUEST_ONLINE_PAYMENT_DIALOG:
				if (resultCode == RESULT_OK) {
					// Confirming the online payment dialog first selects card payment on the
					// presenter and then reports the card payment result, in that order.
					presenter.onCardPaymentClicked();
					presenter.onCardPaymentResult();
				} else {
					presenter.onPaymentCancelled();
				}
				break;
			case REQUEST_PROMO_CODE_CLEAR_DIALOG:
				if (resultCode == RESULT_OK) {
					presenter.onPaymentRequestResult();
				}
				break;
		}
	}

	//region Activity result
	private static final int REQUEST_BOOKING_PAYMENT = 1;
	/**
	 * Request codes must differ. Code 1 returns from the payment screen through onActivityResult;
	 * codes 2 to 4 return from dialogs through onActivityResult2.
	 */
	private static final int REQUEST_CASH_DIALOG = 3;
	private static final int REQUEST_ONLINE_PAYMENT_DIALOG = 4;
	private static final int REQUEST_PROMO_CODE_CLEAR_DIALOG = 2;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On RESULT_OK, data must carry the chosen Price under the key "price". Any other result
		// is reported as a cancelled card payment.
		if (requestCode == REQUEST_BOOKING_PAYMENT) {
			if (resultCode == RESULT_OK) {
				Price price = (Price) data.getParcelableExtra("price");
				pricePresenter.onPayWithCard(price);
			} else {
				pricePresenter.onPaymentCancelled();
			}
		}
	}
	//endregion

	//region Lifecycle methods
	@Override
	public void onStart() {
		super.onStart();
		// This runs on every onStart, so the booking reloads with the same extras each time the
		// screen becomes visible again, for instance after the payment screen closes.
		presenter.loadBooking(getTripId(), getFromId(), getToId(), getSeatsCount());
	}

	@Override
	public void onBackPressed() {
		// The cancel is reported before super.onBackPressed finishes the activity.
		presenter.onCancel();
		super.onBackPressed();
	}
	//endregion

	//region BookingView interface
	@Override
	public void showTripPrice(NewTripRequest tripDetails, Price price) {
		// The price produced by BookingPresenter reaches BookingPricePresenter here, through the
		// activity.
		pricePresenter.onBookClicked(tripDetails, price);
	}

	@Override
	public void showBookingInfo(String endTime, int vacantSeats, boolean free) {
		tripInfoView.updateState(endTime, vacantSeats, free);
	}


	@Override
	public void showPromoCodes(List<ServiceItem> promoCodes) {
		promoCodesView.setVisibility(View.VISIBLE);
		promoCodesView.setData(promoCodes);
	}

	@Override
	public void showClearPromoCodeDialog() {
		DialogFragment fragment = new DialogProvider.SimpleBuilder()
				.setTitleRes(R.string.booking_promo_code_clear_dialog_title)
				.setMessageRes(R.string.booking_promo_code_clear_dialog_message)
				.setOkButtonRes(R.string.confirm)
				.setCancelButtonRes(android.R.string.cancel)
				.create();
		// No target fragment is set, so only the request code travels with the dialog.
		// onActivityResult2 switches on that code.
		fragment.setTargetFragment(null, REQUEST_PROMO_CODE_CLEAR_DIALOG);
		fragment.show(getSupportFragmentManager(), TAG_DIALOG_PROMO_CODE_CLEAR);
	}

	@Override
	public void showCashPaymentDialog() {
		DialogFragment fragment = new DialogProvider.SimpleBuilder()
				.setTitleRes(R.string.booking_promo_code_cash_payment_dialog_title)
				.setMessageRes(R.string.booking_promo_code_cash_payment_dialog_message)
				.setOkButtonRes(R.string.confirm)
				.setCancelButtonRes(android.R.string.cancel)
				.create();
		fragment.setTargetFragment(null, REQUEST_CASH_DIALOG);
		fragment.show(getSupportFragmentManager(), TAG_DIALOG_PROMO_CASH);
	}

	@Override
	public void hideKeyboard() {
		KeyboardUtils.hideKeyboard(promoCodeEditText);
	}

	@Override
	public void showPaymentTypeRequired() {
		// The label is recoloured to the error colour each time, and a short snackbar on
		// contentLayout repeats the message.
		paymentTypeRequiredLabel.setTextColor(ContextCompat.getColor(this, R.color.errorColor));
		paymentTypeRequiredLabel.setVisibility(View.VISIBLE);

		Snackbar snackbar = Snackbar.make(contentLayout, R.string.select_payment_type_error, Snackbar.LENGTH_SHORT);
		snackbar.show();
	}

	@Override
	public void hidePaymentTypeRequired() {
		paymentTypeRequiredLabel.setVisibility(View.GONE);
	}

	@Override
	public void hidePromoCodes() {
		promoCodesView.setVisibility(View.GONE);
	}

	@Override
	public void showOnlinePaymentDialog() {
		// Unlike the other two dialogs, this one is built cancelable and shown through
		// DialogProvider.showFragment with REQUEST_ONLINE_PAYMENT_DIALOG.
		DialogProvider.showFragment(new DialogProvider.CancelableBuilder()
				.setTitleRes(R.string.booking_promo_code_turn_on_online_payment_title)
				.setMessageRes(R.string.booking_promo_code_turn_on_online_payment_msg)
				.setOkButtonRes(R.string.booking_promo_code_turn_on_online_payment_btn)
				.setCancelButtonRes(R.string.add_bank_card_too_dialog_cancel)
				.create(), TAG_DIALOG_PROMO_ONLINE,
				REQUEST_ONLINE_PAYMENT_DIALOG, getSupportFragmentManager());
	}

	@Override
	public void hideFullPrice() {
		setFullPriceVisible(false);
	}

	@Override
	public void hideInsurance() {
		insuranceLayout.setVisibility(View.GONE);
	}

	@Override
	public void showProgress() {
		ProgressDialogFragment.showDefault(getSupportFragmentManager());
	}

	@Override
	public void hideProgress() {
		ProgressDialogFragment.dismissIfShown(getSupportFragmentManager());
	}

	@Override
	public void finishWithResult() {
		// Returns RESULT_OK with an empty Intent, so the caller learns only that booking
		// succeeded.
		setResult(RESULT_OK, new Intent());
		finish();
	}

	@Override
	public void enableLayoutTransition() {
		// Once this is set, later visibility changes among contentLayout's children are animated.
		// Before this call they switch instantly.
		LayoutTransition layoutTransition = new LayoutTransition();
		contentLayout.setLayoutTransition(layoutTransition);
	}

	@Override
	public void hidePromoCodeApply() {
		promoCodeApplyButton.setVisibility(View.GONE);
	}

	@Override
	public void showPromoCodeApply() {
		promoCodeApplyButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void showPromoCodeProgress() {
		promoCodeProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hidePromoCodeProgress() {
		promoCodeProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void showPromoCodeClear() {
		promoCodeClearButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void hidePromoCodeClear() {
		promoCodeClearButton.setVisibility(View.GONE);
	}

	@Override
	public void clearPromoCode() {
		// This passes through PromoTextWatcher, so the presenter also receives the empty text.
		promoCodeEditText.setText("");
	}

	@Override
	public void clearPromoCodeError() {
		// Clearing the message alone leaves the error area in place. Disabling the error also
		// removes that area from the layout.
		promoCodeLayout.setError(null);
		promoCodeLayout.setErrorEnabled(false);
	}

	@Override
	public void hidePromoCodeStatus() {
		promoCodeStatus.setVisibility(View.GONE);
	}

	@Override
	public void hidePromoCodeDiscount() {
		promoCodeDiscountValue.setVisibility(View.GONE);
	}

	@Override
	public void disablePromoCodeInput() {
		promoCodeEditText.setEnabled(false);
	}

	@Override
	public void enablePromoCodeInput() {
		promoCodeEditText.setEnabled(true);
	}

	@Override
	public void disablePromoCodeApply() {
		promoCodeApplyButton.setEnabled(false);
	}

	@Override
	public void enablePromoCodeApply() {
		promoCodeApplyButton.setEnabled(true);
	}

	@Override
	public void openPaymentScreen(String id, Price price) {
		// The result comes back to onActivityResult under REQUEST_BOOKING_PAYMENT.
		Bundle args = BookingPaymentActivity.buildArgs(id, price);
		startActivityForResult(new Intent(this, BookingPaymentActivity.class)
						.putExtras(args),
				REQUEST_BOOKING_PAYMENT);
	}

	@Override
	public void setCardPaymentActivated(boolean activated) {
		cardPaymentType.setActivated(activated);
	}

	@Override
	public void setCashPaymentActivated(boolean activated) {
		cashPaymentType.setActivated(activated);
	}

	@Override
	public void setCardPaymentVisible(boolean visible) {
		cardPaymentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setPromoCodesEnabled(boolean enabled) {
		promoCodesView.setPromoCodesEnabled(enabled);
	}

	@Override
	public void showFullPrice(String price) {
		// The price group is made visible, replacing the empty placeholder, before its text is
		// set.
		setFullPriceVisible(true);
		fullPrice.setText(price);
	}

	@Override
	public void showDeclineFines(String declineFinesText) {
		declineFinesDescription.setText(declineFinesText);
	}

	@Override
	public void showInsurance(String insurance) {
		insuranceText.setText(insurance);
		insuranceLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showPromoCodeStatus(String value) {
		promoCodeStatus.setText(value);
		promoCodeStatus.setVisibility(View.VISIBLE);
	}

	@Override
	public void showPromoCodeDiscount(String value) {
		promoCodeDiscountValue.setText(value);
		promoCodeDiscountValue.setVisibility(View.VISIBLE);
	}

	@Override
	public void showPromoCodeError(String error) {
		promoCodeLayout.setError(error);
		
		// Posted so the scroll runs after the current message, once setError's change is in the
		// layout. It scrolls down by one field height to bring the error text into view.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				scrollView.smoothScrollBy(0, promoCodeEditText.getHeight());
			}
		});
	}

	@Override
	public void setPromoCode(String promoCode) {
		// This also triggers PromoTextWatcher, so the presenter receives the text as an ordinary
		// text change.
		promoCodeEditText.setText(promoCode);
	}

	@Override
	public void showCardPrice(Price price) {
		// The card option is made visible here once it has a price. The cash option's visibility
		// is left as the layout set it.
		cardPaymentType.setVisibility(View.VISIBLE);
		cardPaymentType.setPrice(price);
	}

	@Override
	public void showCashPrice(Price price) {
		cashPaymentType.setPrice(price);
	}

	//endregion

	//region Delegates
	private class PromoClearClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			presenter.onPromoClearClicked();
		}
	}

	/**
	 * Reports only the first touch of each gesture. Returning false lets the EditText still handle
	 * the touch, so it gains focus and moves the cursor.
	 */
	private class PromoTouchListener implements android.view.View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				presenter.onPromoTouched();
			}
			return false;
		}
	}

	private class PromoApplyButtonListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			applyPromoCode();
		}
	}

	/**
	 * Picking a code from the list goes to onPromoCodeSelected, separately from typing one in.
	 */
	private class PromoCodeSelectionHandler implements PromoCodeAdapter.Listener {
		@Override
		public void onPromoCodeApplied(String promoCode) {
			presenter.onPromoCodeSelected(promoCode);
		}
	}

	private class PromoEditorActionListener implements TextView.OnEditorActionListener {
		@Override
		public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
			// A hardware Enter arrives with a KeyEvent, while the IME Done action can come with a
			// null event, so both cases are checked. Returning true consumes the action.
			if ((event != null && (event.getKeyCode() == android.view.KeyEvent.KEYCODE_ENTER))
					|| (actionId == EditorInfo.IME_ACTION_DONE)) {
				applyPromoCode();
				return true;
			}
			return false;
		}
	}

	private class PromoTextWatcher implements android.text.TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// do nothing
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Called on each edit, whether typed or set from code.
			presenter.onPromoTextChanged(s.toString());
		}

		@Override
		public void afterTextChanged(Editable s) {
			// ignore
		}
	}

	private class PromoApplyClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View view) {
			presenter.onPromoApplyClicked(getPromoCode());
		}
	}

	private class LicenceClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			presenter.onLicenceClicked();
		}
	}

	private class CardPaymentClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			presenter.onCardPaymentClicked();
		}
	}

	private class CashPaymentClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			presenter.onCashPaymentClicked();
		}
	}

	private class InsuranceClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			presenter.onInsuranceClicked();
		}
	}
	//endregion
}
