package belvario.carpool.ride.share.ui.events;

import android.os.Bundle;
import android.support.annotation.NonNull;

import belvario.carpool.ride.share.base.Lifecycle;

/**
 * Lifecycle component with a single hook that takes a non-null Bundle.
 */
public interface BundleHandler extends Lifecycle {
    void handleBundle(@NonNull Bundle bundle);
}
