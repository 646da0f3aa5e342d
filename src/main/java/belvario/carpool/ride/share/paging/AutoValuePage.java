/*
 * Immutable value holding a page's offset and limit, with equality and hashing over both fields.
 */
package belvario.carpool.ride.share.paging;

final class AutoValuePage extends Page  {
  private final int offset;
  private final int limit;

  AutoValuePage(int offset, int limit) {
    this.offset = offset;
    this.limit = limit;
  }

  @Override
  public int getOffset() {
    return offset;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Page through its accessor methods, not only against AutoValuePage.
    if (o instanceof Page) {
      Page that = (Page) o;
      return (this.offset == that.getOffset())
          && (this.limit == that.limit());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing, with int overflow wrapping, so
    // equal pages give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= offset;
    h *= 1000003;
    h ^= limit;
    return h;
  }

  @Override
  public int limit() {
    return limit;
  }

  @Override
  public String toString() {
    return "Page{"
        + "offset=" + offset
      + ", "
        + "limit=" + limit
      + "}";
  }
}
