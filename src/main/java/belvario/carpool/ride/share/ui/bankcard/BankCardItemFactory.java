/*
 * Builds the ProfileCard models for the bank card row in its four shapes: bound, add prompt,
 * unknown-type card and a specific card. Texts are resolved through the ResourceProvider at build
 * time, while colors and drawables are passed on as resource ids. The two private helpers map each
 * BankCard.Type to a drawable and a color, with UNKNOWN and any unlisted type sharing one
 * fallback.
 */
package belvario.carpool.ride.share.ui.bankcard;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.BankCard;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.model.ProfileCard;

public class BankCardItemFactory {
    private final ResourceProvider services;

    public BankCardItemFactory(ResourceProvider services) {
        this.services = services;
    }

    /**
     * Every listed brand gets the light gray background; only UNKNOWN or a type not listed gets
     * contrast_blue. A null type throws, as a switch on a null enum does.
     */
    private int getTypeColor(BankCard.Type type) {
        switch (type) {
            case VISA:
            case MASTERCARD:
            case MIR:
            case MAESTRO:
                return R.color.backgroundLightGray;
            case UNKNOWN:
            default:
                return R.color.contrast_blue;
        }
    }

    /**
     * Each brand has its own drawable; UNKNOWN and any type not listed fall back to ic_card.
     */
    private int getTypeIcon(BankCard.Type type) {
        switch (type) {
            case VISA:
                return R.drawable.ic_card_visa;
            case MASTERCARD:
                return R.drawable.ic_card_mastercard;
            case MIR:
                return R.drawable.ic_card_mir;
            case MAESTRO:
                return R.drawable.ic_card_maestro;
            case UNKNOWN:
            default:
                return R.drawable.ic_card;
        }
    }

    public ProfileCard createBoundItem() {
        return ProfileCard.builder()
                .setTitle(services.getString(R.string.profile_bank_card))
                .setSubtitle(services.getString(R.string.profile_bank_card_bounded))
                .setBackgroundColor(R.color.darkGray)
                .setTitleColor(R.drawable.ic_card)
                .setPadding(R.color.contrast_blue)
                .build();
    }

    /**
     * Unlike createBoundItem, this and the two builders below are package-private, so only code in
     * this package can request them.
     */
    ProfileCard createAddItem() {
        return ProfileCard.builder()
                .setTitleColor(R.drawable.ic_add)
                .setPadding(R.color.backgroundLightGray)
                .setButtonText(services.getString(R.string.bind_bank_card))
                .setIconRes(R.drawable.ic_info)
                .build();
    }

    /**
     * Uses the UNKNOWN branch of both helpers, so the icon is ic_card on contrast_blue, the same
     * pair a card of unknown type gets in createCardItem.
     */
    ProfileCard createUnknownItem() {
        return ProfileCard.builder()
                .setTitleColor(getTypeIcon(BankCard.Type.UNKNOWN))
                .setPadding(getTypeColor(BankCard.Type.UNKNOWN))
                .setTitle(services.getString(R.string.profile_bank_card))
                .setSubtitle(services.getString(R.string.social_status_pending))
                .setBackgroundColor(R.color.contrast_orange)
                .build();
    }

    /**
     * The number is shown exactly as getNumber() returns it; for example a VISA card gets
     * ic_card_visa on backgroundLightGray.
     */
    ProfileCard createCardItem(BankCard card) {
        return ProfileCard.builder()
                .setTitleColor(getTypeIcon(card.getType()))
                .setPadding(getTypeColor(card.getType()))
                .setTitle(services.getString(R.string.profile_bank_card))
                .setMessage(card.getNumber())
                .setTextColor(R.color.darkGray)
                .setIconRes(R.drawable.ic_declined)
                .build();
    }
}
