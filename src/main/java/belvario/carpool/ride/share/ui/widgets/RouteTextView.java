/*
 * A text view that turns a PickerState into a one-line route joined by arrows. Each arrow has a
 * non-breaking space before it so that it never starts a new line. Searchable states list every
 * stop. Other states show only the title and hint, with ellipses whose placement follows the
 * selection and enabled flags.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RouteTextView extends AppCompatTextView {

    public RouteTextView(Context context) {
        super(context);
    }

    public RouteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String buildFullRoute(PickerState route) {
        StringBuilder builder = new StringBuilder();
        builder.append(route.getTitle());
        final String NO_BREAK_SPACE = "\u00A0";
        final String RIGHT_ARROW = "→";
        builder.append(NO_BREAK_SPACE).append(RIGHT_ARROW).append(" ");
        for (String stop : route.getChoices()) {
            builder.append(stop);
            builder.append(NO_BREAK_SPACE).append(RIGHT_ARROW).append(" ");
        }
        builder.append(route.getHint());
        return builder.toString();
    }

    /**
     * Adds a leading ellipsis unless singleSelect is set, a middle one when enabled is set, and a
     * trailing one unless multiSelect is set. With singleSelect true and enabled and multiSelect
     * false, title A and hint C give "A → C → …".
     */
    private String buildShortRoute(PickerState route) {
        StringBuilder builder = new StringBuilder();
        final String NO_BREAK_SPACE = "\u00A0";
        final String RIGHT_ARROW = "→";
        final String ELLIPSIS = "…";
        if (!route.isSingleSelect()){
            builder.append(ELLIPSIS);
            builder.append(NO_BREAK_SPACE).append(RIGHT_ARROW).append(" ");
        }
        builder.append(route.getTitle());
        builder.append(NO_BREAK_SPACE).append(RIGHT_ARROW).append(" ");
        if (route.isEnabled()) {
            builder.append(ELLIPSIS);
            builder.append(NO_BREAK_SPACE).append(RIGHT_ARROW).append(" ");
        }
        builder.append(route.getHint());
        if (!route.isMultiSelect()) {
            builder.append(NO_BREAK_SPACE).append(RIGHT_ARROW).append(" ");
            builder.append(ELLIPSIS);
        }
        return builder.toString();
    }

    public void setRoute(PickerState route) {
        setText(route.isSearchable() ? buildFullRoute(route) : buildShortRoute(route));
    }
}
