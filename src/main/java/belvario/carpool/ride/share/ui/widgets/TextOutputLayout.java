/*
 * Vertical container that places caller content above a divider and an error line from its own
 * layout. init inflates the two fixed views and styles them from XML attributes, and addView keeps
 * them last. A ToggleState created with this layout as its listener is given setLocked and
 * setChecked by the public setters, and the divider and error view change only in the
 * onActiveChanged and onCheckedChanged callbacks.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class TextOutputLayout extends LinearLayout implements Toggleable.ToggleListener {

    private View divider;
    private TextView errorView;
    private Toggleable visibilityController;

    public TextOutputLayout(Context context) {
        super(context);
        init(null);
    }

    public TextOutputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextOutputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public TextOutputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.text_output_layout, this);
        divider = findViewById(R.id.text_output_divider);
        errorView = (TextView) findViewById(R.id.text_output_error);
        // The controller must exist before applyAttributes, which locks it from the divider
        // attribute.
        visibilityController = new ToggleState(this);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextOutputLayout);
        int contentMargin = a.getDimensionPixelSize(2, 0);
        String errorText = a.getString(0);
        boolean dividerAlwaysVisible = a.getBoolean(1, true);
        a.recycle();

        // The same start margin is applied to the divider and the error text so that both line up
        // with the content.
        MarginLayoutParams dividerLayoutParams = (MarginLayoutParams) divider.getLayoutParams();
        dividerLayoutParams.setMarginStart(contentMargin);
        MarginLayoutParams errorViewLayoutParams = (MarginLayoutParams) errorView.getLayoutParams();
        errorViewLayoutParams.setMarginStart(contentMargin);

        errorView.setText(errorText);
        // The divider attribute defaults to true, so the controller starts locked unless XML turns
        // this off.
        visibilityController.setLocked(dividerAlwaysVisible);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // keep the divider and error views below any added content
        boolean isEditView = child.getId() == R.id.text_output_divider || child.getId() == R.id.text_output_error;
        // Views from the layout keep their requested index, and any other child goes just before
        // the last two children. For example, with only the divider and error present the first
        // child lands at index 0 and the next at 1. This depends on init adding the two fixed
        // views before XML children or later calls arrive.
        index = isEditView ? index : getChildCount() - 2;
        super.addView(child, index, params);
    }

    /** Shows or hides the divider */
    @Override
    public void onActiveChanged(boolean active) {
        divider.setVisibility(active ? VISIBLE : GONE);
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        Resources res = getResources();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) divider.getLayoutParams();
        // Checked switches the divider to the thicker error height and the error color and shows
        // the error text; unchecked restores the narrow gray divider and hides the text.
        lp.height = res.getDimensionPixelSize(checked ? R.dimen.divider_error : R.dimen.divider_narrow);
        errorView.setVisibility(checked ? VISIBLE : GONE);
        divider.setBackgroundColor(ContextCompat.getColor(getContext(),
                checked ? R.color.errorColor : R.color.placeholderGray));
    }

    public void setDividerVisible(boolean dividerAlwaysVisible) {
        visibilityController.setLocked(dividerAlwaysVisible);
    }

    public void setErrorText(String errorText) {
        errorView.setText(errorText);
    }

    public void setErrorVisible(boolean errorVisible) {
        visibilityController.setChecked(errorVisible);
    }
}
