/*
 * Immutable value holding an online flag, a long timestamp and a Platform, exposed through the
 * ProfileLastActive getters. Equality, hashing and toString all read the same three fields. Any
 * ProfileLastActive whose isOnline, getTimestamp and getPlatform results match compares equal,
 * whatever its concrete class.
 */
package belvario.carpool.ride.share.domain;

abstract class ProfileLastActiveValue extends ProfileLastActive {
  ProfileLastActiveValue(boolean isOnline, long time, Platform platform) {
    this.isOnline = isOnline;
    this.time = time;
    // Platform is the only reference field, so it alone is null-checked; equals and hashCode later
    // call platform methods without guarding.
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
  }

  private final boolean isOnline;
  private final long time;
  private final Platform platform;

  @Override
  public long getTimestamp() {
    return time;
  }

  @Override
  public Platform getPlatform() {
    return platform;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract getters rather than fields, so equality can hold across
    // different ProfileLastActive implementations.
    if (o instanceof ProfileLastActive) {
      ProfileLastActive that = (ProfileLastActive) o;
      return (this.isOnline == that.isOnline())
           && (this.time == that.getTimestamp())
           && (this.platform.equals(that.getPlatform()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and then XOR-ing; 1231 and 1237 are the
    // values Boolean.hashCode uses for true and false.
    h *= 1000003;
    h ^= isOnline ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit time into 32 bits as Long.hashCode does: for time 5000000000 the high word
    // 1 XOR the low word 705032704 gives 705032705.
    h ^= (int) ((time >>> 32) ^ time);
    h *= 1000003;
    h ^= platform.hashCode();
    return h;
  }

  @Override
  public boolean isOnline() {
    return isOnline;
  }

  @Override
  public String toString() {
    return "ProfileLastActive{"
         + "isOnline=" + isOnline + ", "
         + "time=" + time + ", "
         + "platform=" + platform
        + "}";
  }
}
