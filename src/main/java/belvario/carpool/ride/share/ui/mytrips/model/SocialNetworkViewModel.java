/*
 * Immutable pair of a social network type and a friends count. create hands both to
 * SocialNetworkViewModelValue, which rejects a null type.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import belvario.carpool.ride.share.R;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SocialNetworkViewModel {
    public static SocialNetworkViewModel create(
            Type type,
            int friendsCount) {
        return new SocialNetworkViewModelValue(type, friendsCount);
    }

    public abstract int getFriendsCount();

    public abstract Type getType();

    /**
     * Each constant carries an Android string resource id from R.string, which getStrResId returns
     * for labelling that network's friends.
     */
    public enum Type {
        VK(R.string.social_friends_vk),
        OK(R.string.social_friends_ok),
        FB(R.string.social_friends_fb),
        GOOGLE(R.string.social_friends_google),
        MAILRU(R.string.social_friends_mailru);

        private final int strResId;

        Type(int strResId) {
            this.strResId = strResId;
        }

        public int getStrResId() {
            return strResId;
        }
    }
}
