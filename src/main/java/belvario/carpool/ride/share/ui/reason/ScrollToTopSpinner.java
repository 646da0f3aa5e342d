/*
 * A spinner that opens its popup scrolled to the first item instead of the current selection, by
 * briefly reporting position 0 while the click is handled.
 */
package belvario.carpool.ride.share.ui.reason;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

public class ScrollToTopSpinner extends AppCompatSpinner {

    /**
     * False only during performClick; at every other time the real selected position is reported.
     */
    private boolean selectionEnabled = true;

    public ScrollToTopSpinner(Context context) {
        super(context);
    }

    public ScrollToTopSpinner(Context context, int mode) {
        super(context, mode);
    }

    public ScrollToTopSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollToTopSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollToTopSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    public ScrollToTopSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }

    @Override
    public int getSelectedItemPosition() {
        // While disabled, position 0 is returned whatever the actual selection is, and the
        // selection itself stays unchanged.
        if (!selectionEnabled) return 0;
        return super.getSelectedItemPosition();
    }

    // Reports position 0 while the popup opens, so the list starts scrolled to the top.
    @Override
    public boolean performClick() {
        selectionEnabled = false;
        boolean performed = super.performClick();
        selectionEnabled = true;
        return performed;
    }
}
