package belvario.carpool.ride.share.ui.tripinfo.model;

/**
 * One avatar in the viewers row: the viewer's name, used for the placeholder letter, and the
 * avatar address, which may be null when the viewer has no photo.
 */
public class ViewerItem {

    private final String name;
    private final String avatarUri;

    public ViewerItem(String name, String avatarUri) {
        this.name = name;
        this.avatarUri = avatarUri;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUri() {
        return avatarUri;
    }
}
