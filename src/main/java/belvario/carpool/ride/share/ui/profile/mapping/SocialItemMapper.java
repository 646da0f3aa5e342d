/*
 * Turns a SocialItem into a SocialItemListItem that pairs the item with a ProfileCard, choosing
 * the path in toModel by the item's data type. Social networks get a fixed title, icon and colour
 * on a plain card. Email and phone items go through buildItem, which also adds an action label, a
 * status subtitle and verification-dependent colours. Extra phones use their own variant, and
 * unmatched types get the default view model. All text is resolved through the injected
 * ResourceProvider.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.model.ProfileCard;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.ui.profile.model.SocialItemListItem;
import belvario.carpool.ride.share.util.StringUtils;

public class SocialItemMapper {
    private final ResourceProvider resources;

    public SocialItemMapper(final ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * Sets title and action label first, then icon and colour, status subtitle, and finally
     * message and text colour. Each step writes different builder properties, so none overwrites
     * another.
     */
    private SocialItemListItem buildItem(final SocialItem item,
                                                final int title,
                                                final int icon,
                                                final int background) {
        final ProfileCard.Builder viewModel = ProfileCard.builder()
                .setTitle(resources.getString(title))
                .setButtonText(actionLabel(item));
        applyIconAndColors(item, viewModel, icon, background);
        applyStatus(viewModel, item);
        applyValueAndColor(item, viewModel);

        return SocialItemListItem.of(item, viewModel.build());
    }

    private void applyValueAndColor(final SocialItem item, final ProfileCard.Builder viewModel) {
        // The item value becomes the message; public items also get the primary text colour, while
        // others keep the card default.
        viewModel.setMessage(item.value());
        if (item.isPublic()) {
            viewModel.setTextColor(R.color.colorPrimary);
        }
    }

    private void applyIconAndColors(final SocialItem item,
                                           final ProfileCard.Builder viewModel,
                                           final int icon,
                                           final int background) {
        // The icon resource goes to setTitleColor and the chosen colour to setPadding, using those
        // builder methods as they stand.
        viewModel.setTitleColor(icon);

        // Only VERIFIED items keep the type colour: a verified email gets contrast_purple, while
        // one in any other status gets backgroundLightGray.
        final int color = (item.getStatus() == SocialItem.Status.VERIFIED)
                ? background
                : R.color.backgroundLightGray;
        viewModel.setPadding(color);
    }

    private void applyStatus(final ProfileCard.Builder viewModel, final SocialItem item) {
        // Statuses are matched by their position in SocialItem.Status.
        switch (item.getStatus().ordinal()) {
            case 1:
                viewModel.setSubtitle(resources.getString(R.string.social_status_pending));
                viewModel.setBackgroundColor(R.color.contrast_orange);
                break;
            case 0:
                viewModel.setSubtitle(resources.getString(R.string.social_status_verified));
                break;
            case 2:
                viewModel.setSubtitle(resources.getString(R.string.social_status_declined));
                break;
            default:
                break;
        }
    }

    /**
     * Used for social network items, so these cards get no action label, status subtitle or
     * verification-dependent colour, and the item status does not change them.
     */
    private SocialItemListItem buildWithIcon(final SocialItem item,
                                                    final int title,
                                                    final int icon,
                                                    final int background) {
        return SocialItemListItem.of(
                item,
                ProfileCard.builder()
                        .setTitle(resources.getString(title))
                        .setMessage(item.value())
                        .setTitleColor(icon)
                        .setPadding(background)
                        .build()
        );
    }

    private SocialItemListItem buildExtraPhone(final SocialItem item,
                                                      final boolean displayIcon) {
        // Unlike buildItem, no status subtitle is applied; the title is always the secondary-phone
        // string, with the phone icon and blue colour.
        final ProfileCard.Builder viewModel = ProfileCard.builder()
                .setTitle(resources.getString(R.string.profile_secondary_phone))
                .setButtonText(actionLabel(item));
        applyIconAndColors(item, viewModel, R.drawable.ic_verified_phone, R.color.contrast_blue);
        applyValueAndColor(item, viewModel);
        // The declined icon is only shown when a phone number is present.
        if (displayIcon && !StringUtils.isNullOrEmpty(item.value())) {
            viewModel.setIconRes(R.drawable.ic_declined);
        }
        return SocialItemListItem.of(item, viewModel.build());
    }

    private SocialItemListItem buildPhone(final SocialItem item) {
        return buildItem(item, R.string.profile_phone, R.drawable.ic_verified_phone, R.color.contrast_blue);
    }

    private SocialItemListItem buildMainPhone(final SocialItem item) {
        return buildItem(item, R.string.profile_primary_phone, R.drawable.ic_verified_phone, R.color.contrast_blue);
    }

    /**
     * ADD, NOT_VERIFIED and FAILED map to the add, confirm and resend labels; every other status,
     * VERIFIED included, gets an empty label.
     */
    private String actionLabel(final SocialItem item) {
        final String action;
        switch (item.getStatus()) {
            case ADD:
                action = resources.getString(R.string.add);
                break;
            case NOT_VERIFIED:
                action = resources.getString(R.string.social_action_confirm);
                break;
            case FAILED:
                action = resources.getString(R.string.social_action_resend);
                break;
            default:
                action = "";
                break;
        }
        return action;
    }

    private SocialItemListItem buildEmail(final SocialItem item) {
        return buildItem(item, R.string.profile_email, R.drawable.ic_verified_email, R.color.contrast_purple);
    }

    public SocialItemListItem toModel(final SocialItem item, final boolean displayIcon) {
        final int title;
        final int icon;
        final int background;
        // Social network cases only fill the three resource ids and fall through to buildWithIcon,
        // while email and phone cases return directly. PHONE and MASKED_PHONE share the plain
        // phone card. A null data value would throw NullPointerException in the switch.
        switch (item.getData()) {
            case VK:
                title = R.string.social_title_vk;
                icon = R.drawable.ic_social_vk;
                background = R.color.vk_color;
                break;
            case FACEBOOK:
                title = R.string.social_title_fb;
                icon = R.drawable.ic_social_fb;
                background = R.color.fb_color;
                break;
            case GOOGLE:
                title = R.string.social_title_google;
                icon = R.drawable.ic_social_google;
                background = R.color.google_color;
                break;
            case MAILRU:
                title = R.string.social_title_mailru;
                icon = R.drawable.ic_social_mail;
                background = R.color.mailru_color;
                break;
            case OK:
                title = R.string.social_title_ok;
                icon = R.drawable.ic_social_ok;
                background = R.color.ok_color;
                break;
            case EMAIL:
                return buildEmail(item);
            case PHONE:
            case MASKED_PHONE:
                return buildPhone(item);
            case MAIN_PHONE:
                return buildMainPhone(item);
            case EXTRA_PHONE:
                return buildExtraPhone(item, displayIcon);
            default:
                return SocialItemListItem.withDefaultViewModel(item);
        }

        return buildWithIcon(item, title, icon, background);
    }

}
