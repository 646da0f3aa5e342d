/*
 * Draws one trip point as a row with a time, a location name and a meet-point area, and leaves the
 * decisions to MeetPointPresenter. bind stores the point type and applies its alignment and text
 * style, then hands the model to the presenter. The presenter calls back through the
 * MeetPointCallback methods to set the time and name and to show an action button, a meet-point
 * name, an added status or nothing. These callbacks switch between a 60dp layout with the extended
 * label background and a 40dp layout with the plain one, and they set what a tap on the name area
 * does.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.widgets.presenter.MeetPointPresenter;
import belvario.carpool.ride.share.ui.widgets.viewmodel.TripPointViewModel;
import belvario.carpool.ride.share.util.DateFormatter;
import belvario.carpool.ride.share.util.DimensionUtils;

import java.text.DateFormat;

public class TripPointView extends RelativeLayout implements MeetPointPresenter.MeetPointCallback {

    private TextView dateView;
    private View meetPointSpacer;

    private DateFormatter dateFormatHelper;

    private View nameLayout;
    private TextView locationNameView;
    private TextView meetPointNameView;
    private TextView actionStatusView;

    private ImageView labelImage;
    private LinearLayout imageLayout;
    private TextView actionButton;

    private MeetPointPresenter presenter;
    private TripPointListener listener;

    /**
     * bind sets this before the presenter runs, because the show and hide meet-point methods read
     * its background ids.
     */
    private TripPointType pointType;

    public TripPointView(Context context) {
        super(context);
        init();
    }

    private void applyRules(LinearLayout wrapper, TripPointType.Alignment... alignments) {
        LayoutParams oldLayout = (LayoutParams) wrapper.getLayoutParams();
        // Works on a copy of the wrapper's RelativeLayout params with the margins copied over,
        // adds one rule per alignment using that alignment's verb and anchor, then installs the
        // copy.
        LayoutParams layoutParams = new LayoutParams(oldLayout);
        layoutParams.setMargins(oldLayout.leftMargin,
                oldLayout.topMargin, oldLayout.rightMargin, oldLayout.bottomMargin);

        for (TripPointType.Alignment align : alignments) {
            layoutParams.addRule(align.getRule(), align.getValue());
        }
        wrapper.setLayoutParams(layoutParams);
    }

    private void disableNameClick() {
        nameLayout.setOnClickListener(null);
        // setOnClickListener turns clickability back on even with a null listener, so clickable is
        // cleared afterwards to stop the area reacting to taps.
        nameLayout.setClickable(false);
    }

    private void showMeetPointLayout() {
        labelImage.setImageResource(pointType.getBgExtendedId());
        // INVISIBLE keeps the spacer's space in the taller layout, while GONE in
        // hideMeetPointLayout removes it.
        meetPointSpacer.setVisibility(INVISIBLE);
        setLayoutHeight(60);
    }

    private void hideMeetPointLayout() {
        labelImage.setImageResource(pointType.getBgId());
        meetPointSpacer.setVisibility(GONE);
        setLayoutHeight(40);
    }

    private void init() {
        View v = inflate(getContext(), R.layout.trip_point_view, this);
        dateView = (TextView) v.findViewById(R.id.trip_point_date);
        meetPointSpacer = v.findViewById(R.id.trip_point_date_meet_point_spacer);

        nameLayout = v.findViewById(R.id.trip_point_name_layout);
        locationNameView = (TextView) v.findViewById(R.id.trip_point_location_name);
        meetPointNameView = (TextView) v.findViewById(R.id.trip_point_meet_point_name);

        labelImage = (ImageView) v.findViewById(R.id.trip_point_image_label);
        imageLayout = (LinearLayout) v.findViewById(R.id.trip_point_image_layout);
        actionButton = (TextView) v.findViewById(R.id.meet_point_action_btn);
        actionStatusView = (TextView) v.findViewById(R.id.meet_point_action_status);
        dateFormatHelper = new DateFormatter();
        // The presenter keeps this view as its callback target, and its results arrive in the
        // callback methods below.
        presenter = new MeetPointPresenter(this);
    }

    private void showMeetPointName(String name) {
        showMeetPointLayout();
        meetPointNameView.setText(name);
        meetPointNameView.setVisibility(VISIBLE);
    }

    private void showActionButton(int textId) {
        showMeetPointLayout();
        actionButton.setVisibility(VISIBLE);
        actionButton.setText(textId);
    }

    private void setLayoutHeight(int height) {
        // Converts the height from dp to pixels, then replaces this view's layout params with full
        // width and that fixed height.
        int heightInPx = DimensionUtils.dpToPx(getResources(), height);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                heightInPx);
        setLayoutParams(params);
    }

    public void bind(TripPointType type, TripPointViewModel model) {
        pointType = type;

        applyRules(imageLayout, type.getAlignment());

        // The date and the location name share the type's text size and colour resource.
        dateView.setTextSize(type.getStyle().getTextSize());
        dateView.setTextColor(ContextCompat.getColor(getContext(), type.getStyle().getTextColor()));
        locationNameView.setTextSize(type.getStyle().getTextSize());
        locationNameView.setTextColor(ContextCompat.getColor(getContext(), type.getStyle().getTextColor()));

        // Called last, once pointType is set, because the meet-point callbacks need it.
        presenter.bind(model);
    }

    public int getDateTextMeasuredWidth() {
        // The value is only meaningful after a measure pass; setDateTextWidth can then give
        // several rows the same date column width.
        return dateView.getMeasuredWidth();
    }

    @Override
    public void openMap(long pointId, Location.MapProvider type) {
        if (listener != null) {
            listener.onLocationChanged(pointId, type);
        }
    }

    @Override
    public void onAble() {
        // onAble and onDriverNoPoint both show the button and send name taps to
        // presenter.onMapClicked; they differ only in the button label.
        showActionButton(R.string.meet_point_appeal_btn);
        meetPointNameView.setVisibility(GONE);
        actionStatusView.setVisibility(GONE);
        nameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onMapClicked();
            }
        });
    }

    @Override
    public void onNoPoint() {
        actionButton.setVisibility(GONE);
        meetPointNameView.setVisibility(GONE);
        actionStatusView.setVisibility(GONE);
        hideMeetPointLayout();
        // There is nothing to show or tap, so the row shrinks to 40dp with the plain label
        // background.
        disableNameClick();
    }

    @Override
    public void onDriverNoPoint() {
        showActionButton(R.string.add_trip_point);
        meetPointNameView.setVisibility(GONE);
        actionStatusView.setVisibility(GONE);
        nameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onMapClicked();
            }
        });
    }

    @Override
    public void onAdded() {
        showMeetPointLayout();
        actionStatusView.setVisibility(VISIBLE);
        meetPointNameView.setVisibility(GONE);
        actionButton.setVisibility(GONE);
        disableNameClick();
    }

    @Override
    public void showTime(long time) {
        DateFormat format = dateFormatHelper.getTimeFormat(getContext());
        // The long is boxed to a Long, which DateFormat formats as epoch milliseconds.
        dateView.setText(format.format(time));
    }

    @Override
    public void setMeetPointName(String name) {
        showMeetPointName(name);
        actionButton.setVisibility(GONE);
        actionStatusView.setVisibility(GONE);
        // Once a name is known, taps ask the presenter for details instead of opening the map.
        nameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onDetailsClicked();
            }
        });
    }

    @Override
    public void setMeetPointDetails(String details) {
        // The details are not shown in this view; they are forwarded to the listener's
        // onNameChanged.
        if (listener != null) {
            listener.onNameChanged(details);
        }
    }

    @Override
    public void setTripName(String name) {
        locationNameView.setText(name);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setDateTextWidth(int width) {
        dateView.setWidth(width);
    }

    public void setListener(TripPointListener listener) {
        this.listener = listener;
    }

    public interface TripPointListener {
        void onLocationChanged(long pointId, Location.MapProvider type);

        void onNameChanged(String name);
    }
}
