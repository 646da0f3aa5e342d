package belvario.carpool.ride.share.ui.auth.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The full-width button of the sign-in chooser (the SMS sign-in). Its caption comes from remote
 * config through setTitle.
 */
public class SocialWideButton extends AppCompatButton {

    public SocialWideButton(Context context) {
        super(context);
    }

    public SocialWideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocialWideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(CharSequence title) {
        setText(title);
    }
}
