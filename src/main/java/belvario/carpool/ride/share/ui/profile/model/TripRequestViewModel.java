/*
 * AutoValue value object exposing an id, four strings, a count and a verified flag, built only
 * through create.
 */
package belvario.carpool.ride.share.ui.profile.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripRequestViewModel {

    /**
     * The seven arguments reach the generated constructor by position, so their order follows the
     * abstract getters' declaration order.
     */
    public static TripRequestViewModel create(long id, String name, String address,String email ,String photo,
                                         int count, boolean verified) {
        return new TripRequestViewModelValue(id, name, address, email, photo,
                count, verified);
    }

    public abstract long getId();

    public abstract String getName();

    public abstract String getPhone();

    public abstract String getEmail();

    public abstract String getStatus();

    public abstract int getCount();

    public abstract boolean isVerified();

}
