/*
 * Holds a small and a large avatar URL, both required, and returns them through LocalizedText's
 * firstText and secondText. equals, hashCode and toString all use these two values.
 */
package belvario.carpool.ride.share.domain;

/**
 * Base implementation of {@link LocalizedText} holding the small and large avatar URLs.
 */
abstract class AvatarValue extends LocalizedText {
    private final String smallUrl;
    private final String largeUrl;

    /**
     * Throws NullPointerException during construction, so every instance has both URLs and equals
     * and hashCode can call them without null checks.
     */
    AvatarValue(String smallUrl, String largeUrl) {
        if (smallUrl == null) {
            throw new NullPointerException("Null smallUrl");
        }
        this.smallUrl = smallUrl;
        if (largeUrl == null) {
            throw new NullPointerException("Null largeUrl");
        }
        this.largeUrl = largeUrl;
    }

    /**
     * @return the URL of the small avatar picture
     */
    @Override
    public String firstText() {
        return this.smallUrl;
    }

    /**
     * @return the URL of the large avatar picture
     */
    @Override
    public String secondText() {
        return this.largeUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LocalizedText with the same two texts compares equal, even one built from another
        // class, because it is read only through firstText and secondText.
        if (o instanceof LocalizedText) {
            LocalizedText that = (LocalizedText) o;
            return (this.smallUrl.equals(that.firstText()))
                    && (this.largeUrl.equals(that.secondText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two string hashes with repeated multiply-by-1000003 and XOR steps, so swapping
        // the two URLs normally gives a different hash.
        int h = 1;
        h *= 1000003;
        h ^= smallUrl.hashCode();
        h *= 1000003;
        h ^= largeUrl.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Avatar{"
                + "smallUrl=" + smallUrl
                + ", largeUrl=" + largeUrl
                + "}";
    }
}
