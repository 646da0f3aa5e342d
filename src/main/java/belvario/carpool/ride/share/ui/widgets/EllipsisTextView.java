/*
 * Text view that keeps its text on one line and cuts it with a trailing ellipsis.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class EllipsisTextView extends AppCompatTextView {
    public EllipsisTextView(Context context) {
        super(context);
        configureSingleLine();
    }

    public EllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSingleLine();
    }

    public EllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSingleLine();
    }

    /**
     * Runs after super in every constructor, so it overrides maxLines and ellipsize set in XML.
     * Horizontal scrolling stops wrapping, so the end ellipsis applies to the single line.
     */
    private void configureSingleLine() {
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setHorizontallyScrolling(true);
    }

}
