package belvario.carpool.ride.share.deeplink;

/**
 * Value base for UrlDeepLink holding the url. Any UrlDeepLink with an equal url compares equal,
 * whatever its concrete class, so a parceled copy matches its original. A null url is allowed and
 * equals only another null url.
 */
abstract class UrlDeepLinkBase extends UrlDeepLink {

    private final String url;

    UrlDeepLinkBase(
            final String url) {
        this.url = url;
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UrlDeepLink) {
            final UrlDeepLink that = (UrlDeepLink) o;
            return (this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "UrlDeepLink{"
                + "url=" + url
                + "}";
    }
}
