/*
 * IdLabel value holding a title and an id, both required non-null strings, compared and hashed on
 * both.
 */
package belvario.carpool.ride.share.domain;

final class ComplainTarget extends IdLabel {
    private final String title;
    private final String id;

    ComplainTarget(String title, String id) {
        // Title is checked first, so when both arguments are null the exception names title.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any IdLabel with an equal title() and id() is equal, whatever its class.
        if (o instanceof IdLabel) {
            IdLabel that = (IdLabel) o;
            return title.equals(that.title()) && id.equals(that.id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Title is mixed in first, so swapping the title and id values gives a different hash.
        return (title.hashCode() ^ 0xf4243) * 1000003 ^ id.hashCode();
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return "ComplainTarget{title=" + title + ", id=" + id + "}";
    }
}
