/*
 * Public face of the appeal-try dialog model. Callers get a Builder from builder(), which is
 * backed by AppealTryDialogData.Builder, set all five properties and call build to get a
 * parcelable value object compared by its fields.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AppealTryDialogViewModel implements Parcelable {

    public static Builder builder() {
        return new AppealTryDialogData.Builder();
    }

    public abstract String getTitle();

    public abstract String getButtonText();

    public abstract int getImageIcon();

    public abstract int getImageBackground();

    public abstract String message();

    public interface Builder {

        AppealTryDialogViewModel build();

        Builder setImageIcon(int imageIcon);

        Builder setImageBackground(int imageBackground);

        Builder setTitle(String title);

        Builder setMessage(String message);

        Builder setButtonText(String buttonText);
    }
}
