/*
 * Shows error text as short Android toasts through the given Context, either as a literal message
 * or as a string resource that the Context resolves.
 */
package belvario.carpool.ride.share.exceptions;

import android.content.Context;
import android.widget.Toast;

class ToastErrorView implements ErrorHandler {
    private final Context context;

    ToastErrorView(Context context) {
        this.context = context;
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showError(int error) {
        // error is a string resource id; the Context turns it into text before the toast is built.
        showToast(context.getString(error));
    }
}
