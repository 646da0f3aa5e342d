/*
 * Immutable pair of a non-null SocialProvider and an int friendsCount, exposed as a
 * SocialProviderEntry. getProvider returns the provider and getIndex returns friendsCount.
 * Equality and hashing use both values, and any int count, including zero or negative, is stored
 * as given.
 */
package belvario.carpool.ride.share.domain;

abstract class SocialNetworkAccountValue extends SocialProviderEntry {
  SocialNetworkAccountValue(SocialProvider type, int friendsCount) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.friendsCount = friendsCount;
  }
  
  private final SocialProvider type;
  private final int friendsCount;

  @Override
  public SocialProvider getProvider() {
    return type;
  }

  @Override
  public int getIndex() {
    return friendsCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SocialProviderEntry by getProvider and getIndex, so the count is compared with
    // whatever that entry returns as its index.
    if (o instanceof SocialProviderEntry) {
      SocialProviderEntry that = (SocialProviderEntry) o;
      return (this.type.equals(that.getProvider()))
           && (this.friendsCount == that.getIndex());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= friendsCount;
    return h;
  }

  @Override
  public String toString() {
    return "SocialNetworkAccount{"
         + "type=" + type + ", "
         + "friendsCount=" + friendsCount
        + "}";
  }
}
