package belvario.carpool.ride.share.ui.auth.model;

/**
 * Texts of the sign-in chooser, read from remote config: the header title, the message for the
 * reason the chooser was opened, the footer text and the caption of the SMS button.
 */
public class AuthPromptContent {
    private final String title;
    private final String text;
    private final String subtitle;
    private final String caption;

    public AuthPromptContent(String title, String text, String subtitle, String caption) {
        this.title = title;
        this.text = text;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCaption() {
        return caption;
    }
}
