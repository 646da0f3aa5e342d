/*
 * An edit text that can divert system autofill. When an interceptor is set, autofilled text is
 * handed to it instead of being written into the field; with none, normal autofill applies.
 */
package belvario.carpool.ride.share.ui.auth;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.autofill.AutofillValue;

public class AutoFilledEditText extends android.support.v7.widget.AppCompatEditText {

    private AutofillInterceptor interceptor;

    public AutoFilledEditText(Context context) {
        super(context);
    }

    public AutoFilledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFilledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The autofill framework calls this only on Android O and later, which is the API level the
     * annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void autofill(AutofillValue value) {
        if (interceptor != null) {
            interceptor.onTextAutofilled(value.getTextValue().toString());
        } else {
            super.autofill(value);
        }
    }

    /**************************************************************************************************
     * Interceptor
     */

    public void setAutoFillInterceptor(AutofillInterceptor interceptor) {
        // Passing null restores default autofill behaviour.
        this.interceptor = interceptor;
    }

    public interface AutofillInterceptor {
        void onTextAutofilled(String s);
    }
}
