/*
 * Holds one string tag, fixed at construction and exposed through getTag.
 */
package belvario.carpool.ride.share.ui.profile.verification.send;

public class DocumentTag {
    private final String tag;

    public DocumentTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
