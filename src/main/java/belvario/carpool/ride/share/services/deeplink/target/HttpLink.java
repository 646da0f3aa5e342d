/*
 * A link with an http or https scheme, identified solely by its host.
 */
package belvario.carpool.ride.share.services.deeplink.target;

public class HttpLink implements DeepLinkTarget {

    private final String host;

    public HttpLink(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    @Override
    public void accept(DeepLinkTargetVisitor visitor) {
        visitor.visitHttp(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HttpLink httpLink = (HttpLink) o;

        // Null-safe: two links with null hosts are equal, which matches hashCode returning 0 for
        // both.
        return host != null ? host.equals(httpLink.host) : httpLink.host == null;

    }

    @Override
    public int hashCode() {
        return host != null ? host.hashCode() : 0;
    }
}
