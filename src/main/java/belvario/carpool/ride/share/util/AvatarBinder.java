/*
 * Binds avatar images and notification-type icons into Fresco drawee views. Avatar calls go
 * through setAvatar and configureHierarchy, which fill the view's hierarchy with a gender-based
 * placeholder resource, rounding settings, a scale type and a default drawable. Notification calls
 * go through setPlaceholderResource, which sets one icon resource and clears two drawable slots.
 * Any view without a hierarchy gets a new one built and attached first. Two default drawables are
 * static, loaded once and shared by all views.
 */
package belvario.carpool.ride.share.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Profile.Gender;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarBinder {

    /**
     * Filled on first use by getDefaultAvatarDrawable and then reused for the life of the class,
     * whatever Resources later calls pass.
     */
    private static Drawable defaultAvatarDrawable;
    private static Drawable defaultSmallAvatarDrawable;

    /**
     * The gender's placeholder resource goes to lA and defaultAvatar to K; the rounding params are
     * then read back, created anew if the hierarchy returns none, given hD and BITMAP_ONLY again
     * and reapplied.
     */
    private static void configureHierarchy(GenericDraweeHierarchy hierarchy, Gender gender,
                                           Drawable defaultAvatar) {
        hierarchy.lA(placeholderFor(gender));
        hierarchy.setRoundingParams(createAvatarRoundingParams());
        hierarchy.K(defaultAvatar);
        hierarchy.ly(0);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.cAI);

        RoundingParams params = hierarchy.getRoundingParams();
        if (params == null) {
            params = new RoundingParams();
        }
        params.hD(true);
        params.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);
        hierarchy.setRoundingParams(params);
    }

    /**
     * Order matters: setPlaceholderResource resets K to null, so the shared default drawable must
     * be set afterwards or the view would keep none.
     */
    public static void setGuestAvatar(SimpleDraweeView view, Resources resources) {
        setPlaceholderResource(view, resources, R.drawable.ic_guest_avatar_small);
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.K(getDefaultAvatarDrawable(resources));
    }

    /**
     * Whether the hierarchy is new or existing, resId goes to lz and both K and J are reset to
     * null, so a view reused after setAvatar loses the drawables that call set.
     */
    private static void setPlaceholderResource(SimpleDraweeView view, Resources res, int resId) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (hierarchy == null) {
            GenericDraweeHierarchyBuilder builder = createHierarchyBuilder(res, resId);
            hierarchy = builder.build();
            view.setHierarchy(hierarchy);
        }
        hierarchy.lz(resId);
        hierarchy.K(null);
        hierarchy.J(null);
    }

    public static void setAvatar(SimpleDraweeView view, Resources resources, Gender gender) {
        setAvatar(view, resources, gender, getDefaultAvatarDrawable(resources));
    }

    /**
     * An existing hierarchy is reconfigured in place; otherwise a fresh one is configured before
     * being attached, so the view never holds an unconfigured hierarchy.
     */
    public static void setAvatar(SimpleDraweeView view, Resources resources, Gender gender, Drawable defaultAvatar) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (hierarchy == null) {
            GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(resources);
            GenericDraweeHierarchy newHierarchy = builder.build();
            configureHierarchy(newHierarchy, gender, defaultAvatar);
            view.setHierarchy(newHierarchy);
        } else {
            configureHierarchy(hierarchy, gender, defaultAvatar);
        }
    }

    /**
     * For people known only by name (trip viewers): no gender is known, so the default placeholder
     * is shown over the given background, and the name labels the image.
     */
    public static void bindPlaceholder(SimpleDraweeView view, Resources resources, String name,
                                       Drawable background) {
        // Gender.UNKNOWN is not FEMALE, so placeholderFor picks the boy placeholder resource here.
        setAvatar(view, resources, Gender.UNKNOWN, background);
        view.setContentDescription(name);
    }

    private static RoundingParams createAvatarRoundingParams() {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.hD(true);
        roundingParams.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);
        return roundingParams;
    }

    private static GenericDraweeHierarchyBuilder createHierarchyBuilder(Resources res, int resId) {
        return new GenericDraweeHierarchyBuilder(res).lC(resId);
    }

    /**
     * Only FEMALE chooses the girl icon; every other value, including UNKNOWN, gets the boy icon.
     */
    private static int placeholderFor(Gender gender) {
        if (gender == Gender.FEMALE) {
            return R.drawable.ic_avatar_placeholder_girl;
        } else {
            return R.drawable.ic_avatar_placeholder_boy;
        }
    }

    /**
     * Each notification setter differs only in the icon resource it hands to
     * setPlaceholderResource.
     */
    public static void setEmptyNotification(SimpleDraweeView view, Resources resources) {
        setPlaceholderResource(view, resources, R.drawable.ic_notification_type_empty);
    }

    /**
     * Same as the four-argument setAvatar but with the small default drawable instead of the large
     * one.
     */
    public static void setDefaultAvatar(SimpleDraweeView view, Resources resources, Gender gender) {
        setAvatar(view, resources, gender, getDefaultSmallAvatarDrawable(resources));
    }

    public static void setEditNotification(SimpleDraweeView view, Resources resources) {
        setPlaceholderResource(view, resources, R.drawable.ic_notification_type_edit);
    }

    public static void setRideErrorNotification(SimpleDraweeView view, Resources resources) {
        setPlaceholderResource(view, resources, R.drawable.ic_notification_type_ride_error);
    }

    public static void setRideSuccessNotification(SimpleDraweeView view, Resources resources) {
        setPlaceholderResource(view, resources, R.drawable.ic_notification_type_ride_success);
    }

    /**
     * The Resources argument is used only on the first call; later calls return the cached
     * drawable.
     */
    private static Drawable getDefaultAvatarDrawable(Resources resources) {
        if (defaultAvatarDrawable == null) {
            defaultAvatarDrawable = resources.getDrawable(R.drawable.empty_profile_image_background);
        }
        return defaultAvatarDrawable;
    }

    public static void setRideSoonNotification(SimpleDraweeView view, Resources resources) {
        setPlaceholderResource(view, resources, R.drawable.ic_notification_type_ride_soon);
    }

    private static Drawable getDefaultSmallAvatarDrawable(Resources resources) {
        if (defaultSmallAvatarDrawable == null) {
            defaultSmallAvatarDrawable = resources.getDrawable(R.drawable.empty_profile_image_background_small);
        }
        return defaultSmallAvatarDrawable;
    }

    public static void setRatingNotification(SimpleDraweeView view, Resources resources) {
        setPlaceholderResource(view, resources, R.drawable.ic_notification_type_rating);
    }

    public static void setSearchNotification(SimpleDraweeView view, Resources resources) {
        setPlaceholderResource(view, resources, R.drawable.ic_notification_type_search);
    }

    public static void setRateAppNotification(SimpleDraweeView view, Resources resources) {
        setPlaceholderResource(view, resources, R.drawable.ic_notification_type_rate_app);
    }

}
