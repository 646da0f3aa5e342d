/*
 * Parcelable destination identified only by a screen name. createRouter finds the ScreenStore
 * through the context's ServiceLocator and returns the Router it keeps under that name, looking it
 * up again on every call.
 */
package belvario.carpool.ride.share.navigation;

import android.content.Context;
import android.os.Parcelable;

import belvario.carpool.ride.share.util.ServiceLocator;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NamedDestination implements Parcelable, RouterProvider {

    public static NamedDestination forName(String screenName) {
        return new TagScreen(screenName);
    }

    @Override
    public Router createRouter(Context context) {
        return ServiceLocator.from(context)
            .get(ScreenStore.class)
            .getStore(getName()
        );
    }

    public abstract String getName();

}
