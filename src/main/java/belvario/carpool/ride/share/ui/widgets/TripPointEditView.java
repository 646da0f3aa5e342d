/*
 * Edits one trip point, showing a label, an icon, an optional date and meet-point texts inside a
 * relative layout. setPointType takes the icon drawable and its vertical placement from a
 * TripPointType, so the icon can move to the top, centre or bottom of the row without a separate
 * layout for each type. The add-meet-point text and the meet-point-info text share one click
 * listener.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.DateFormatter;

public class TripPointEditView extends RelativeLayout {
    private ImageView icon;
    private TextView labelText;
    private TextView dateText;
    private TextView addMeetPointText;
    private TextView meetPointInfoText;
    private DateFormatter dateFormats;

    public TripPointEditView(Context context) {
        super(context);
        init();
    }

    public TripPointEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TripPointEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public TripPointEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Rebuilds the view's params: the margins are copied explicitly, every relative rule is
     * removed, and then only the given alignments are added. This way a previous type's rule, such
     * as ALIGN_PARENT_BOTTOM, cannot remain when a centred type is applied.
     */
    private void applyAlignment(View view, TripPointType.Alignment... alignments) {
        LayoutParams oldLayoutParams = (LayoutParams) view.getLayoutParams();
        LayoutParams layoutParams = new LayoutParams(oldLayoutParams);
        layoutParams.setMargins(oldLayoutParams.leftMargin, oldLayoutParams.topMargin,
                oldLayoutParams.rightMargin, oldLayoutParams.bottomMargin);
        clearRules(layoutParams);

        for (TripPointType.Alignment alignment : alignments) {
            layoutParams.addRule(alignment.getRule(), alignment.getValue());
        }

        view.setLayoutParams(layoutParams);
    }

    private void clearRules(LayoutParams layoutParams) {
        // getRules() has one slot per RelativeLayout verb, so the index is also the rule id, and
        // setting each slot to 0 clears that rule.
        for (int i = 0; i < layoutParams.getRules().length; i++) {
            layoutParams.addRule(i, 0);
        }
    }


    private void init() {
        View view = inflate(getContext(), R.layout.trip_point_edit_view, this);
        icon = (ImageView) view.findViewById(R.id.trip_point_icon);
        labelText = (TextView) view.findViewById(R.id.trip_point_label);
        dateText = (TextView) findViewById(R.id.time);
        addMeetPointText = (TextView) findViewById(R.id.add_meet_point);
        meetPointInfoText = (TextView) findViewById(R.id.meet_point_info);

        // Created once per view and reused for every setDate call.
        dateFormats = new DateFormatter();
    }

    public void setPointType(TripPointType type, boolean extended) {
        icon.setImageResource(extended ? type.getBgExtendedId() : type.getBgId());
        applyAlignment(icon, type.getAlignment());
    }

    public void setAddMeetPointClickListener(OnClickListener listener) {
        addMeetPointText.setOnClickListener(listener);
        // Both texts get the same listener, so tapping either the add prompt or the existing info
        // reaches one handler.
        meetPointInfoText.setOnClickListener(listener);
    }

    public void setAddMeetPointTitle(String title) {
        addMeetPointText.setText(title);
    }

    public void setAddMeetPointVisible(boolean visible) {
        addMeetPointText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDate(long millis) {
        dateText.setVisibility(VISIBLE);
        // Long.MIN_VALUE means no date: the label is hidden and nothing is formatted.
        if (millis == Long.MIN_VALUE) {
            dateText.setVisibility(GONE);
            return;
        } else {
            dateText.setVisibility(VISIBLE);
        }

        // The time format comes from the context while the day-and-short-month pattern is fixed,
        // so the text reads day, month, then time.
        String timeAsString = dateFormats.getTimeFormat(getContext()).format(millis);
        String dateFormat = dateFormats.getDateFormat("dd MMM").format(millis);
        dateText.setText(dateFormat + " " + timeAsString);
    }

    public void setHint(String hint) {
        labelText.setHint(hint);
    }

    public void setMeetPointInfo(String meetPointInfo) {
        meetPointInfoText.setText(meetPointInfo);
    }

    public void setMeetPointInfoVisible(boolean visible) {
        meetPointInfoText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setText(String text) {
        labelText.setText(text);
    }
}
