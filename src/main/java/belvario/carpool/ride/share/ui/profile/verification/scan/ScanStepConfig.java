/*
 * Immutable settings for one scanning step: an enabled flag, a title both as a string resource id
 * and as text, a description and a hint. The NonNull annotations are checked by tooling only, so a
 * null passed at runtime is stored as given.
 */
package belvario.carpool.ride.share.ui.profile.verification.scan;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

public class ScanStepConfig {
    private final boolean enabled;
    @StringRes
    private final int titleRes;
    @NonNull
    private final String title;
    @NonNull
    private final String description;
    @NonNull
    private final String hint;

    public ScanStepConfig(boolean enabled,
                          @StringRes int titleRes,
                          @NonNull String title,
                          @NonNull String description,
                          @NonNull String hint)
    {
        this.enabled = enabled;
        this.titleRes = titleRes;
        this.title = title;
        this.description = description;
        this.hint = hint;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHint() {
        return hint;
    }

    public @StringRes int getTitleRes() {
        return titleRes;
    }
}
