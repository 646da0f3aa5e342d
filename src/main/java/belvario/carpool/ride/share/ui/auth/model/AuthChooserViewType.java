package belvario.carpool.ride.share.ui.auth.model;

/**
 * Why the sign-in chooser was opened. Each value names the remote config key of the message the
 * chooser shows (AuthChooserPresenter.loadProviders passes getValue() to SocialInteractor.getUserInfo).
 * Passed between screens as a Serializable extra ("auth_chooser_view_type").
 */
public enum AuthChooserViewType {
    DEFAULT("social_scr_text"),
    CREATE_TRIP("login_title_ride_creation"),
    BOOK("login_title_booking"),
    ADD_COMMENT("login_title_comment");

    private final String value;

    AuthChooserViewType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
