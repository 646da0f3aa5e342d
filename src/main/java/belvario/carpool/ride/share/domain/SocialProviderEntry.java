/*
 * Parcelable pairing of a SocialProvider with an int index, made through of with the provider
 * first and the index second.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SocialProviderEntry implements Parcelable {
    public abstract SocialProvider getProvider();

    public abstract int getIndex();

    public static SocialProviderEntry of(SocialProvider provider, int index) {
        return new SocialProviderLinkParcel(provider, index);
    }
}
