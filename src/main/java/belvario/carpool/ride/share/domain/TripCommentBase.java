/*
 * Holds an immutable comment record with an author, optional text, a timestamp, a replied-to
 * comment id with optional replied text and user, a role and a modification status, and implements
 * the TripComment accessors, value equality, hashing and a readable string over those nine values.
 * The nested Builder gathers values one setter at a time in boxed or nullable fields, then build
 * checks that each required value was set and returns a new TripCommentValue built from all nine.
 * user, role and modificationStatus are rejected as null both in the constructor and in their
 * setters, so no instance here holds null in them.
 */
package belvario.carpool.ride.share.domain;

abstract class TripCommentBase extends TripComment {
  private final long id;
  private final Profile user;
  private final String text;
  private final long time;
  private final long repliedCommentId;
  /**
   * Nullable, like text and repliedUser: the constructor accepts null here, and equals and
   * hashCode treat null as a value of its own.
   */
  private final String repliedCommentText;
  private final Profile repliedUser;
  private final Role role;
  private final ModificationStatus modificationStatus;

  TripCommentBase(
      long id,
      Profile user,
      String text,
      long time,
      long repliedCommentId,
      String repliedCommentText,
      Profile repliedUser,
      Role role,
      ModificationStatus modificationStatus) {
    this.id = id;
    // The null checks run in field order, so when several arguments are null the first one
    // reported is user, then role, then modificationStatus.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.text = text;
    this.time = time;
    this.repliedCommentId = repliedCommentId;
    this.repliedCommentText = repliedCommentText;
    this.repliedUser = repliedUser;
    if (role == null) {
      throw new NullPointerException("Null role");
    }
    this.role = role;
    if (modificationStatus == null) {
      throw new NullPointerException("Null modificationStatus");
    }
    this.modificationStatus = modificationStatus;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public long getTimestamp() {
    return time;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public Profile getAuthor() {
    return user;
  }

  @Override
  public long getTargetId() {
    return repliedCommentId;
  }

  @Override
  public String getTargetName() {
    return repliedCommentText;
  }

  @Override
  public Profile getTarget() {
    return repliedUser;
  }

  @Override
  public Role getRole() {
    return role;
  }

  @Override
  public ModificationStatus getModificationStatus() {
    return modificationStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches on the TripComment type and reads the other side through its accessors, so an
    // instance of another TripComment implementation holding the same nine values counts as equal;
    // nullable fields treat null and null as equal.
    if (o instanceof TripComment) {
      TripComment that = (TripComment) o;
      return id == that.getId()
          && user.equals(that.getAuthor())
          && (text == null ? that.getText() == null : text.equals(that.getText()))
          && time == that.getTimestamp()
          && repliedCommentId == that.getTargetId()
          && (repliedCommentText == null ? that.getTargetName() == null : repliedCommentText.equals(that.getTargetName()))
          && (repliedUser == null ? that.getTarget() == null : repliedUser.equals(that.getTarget()))
          && role.equals(that.getRole())
          && modificationStatus.equals(that.getModificationStatus());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in declaration order: multiply by 1000003, then XOR in the field's hash.
    // Long fields are folded by XOR of their high and low halves, and the compound assignment
    // keeps the low 32 bits; for example, id 0x100000002 gives 1 ^ 0x100000002, whose low half is
    // 3. A null field contributes 0, in line with equals treating two nulls as equal.
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (time >>> 32) ^ time;
    h *= 1000003;
    h ^= (repliedCommentId >>> 32) ^ repliedCommentId;
    h *= 1000003;
    h ^= (repliedCommentText == null) ? 0 : repliedCommentText.hashCode();
    h *= 1000003;
    h ^= (repliedUser != null) ? repliedUser.hashCode() : 0;
    h *= 1000003;
    h ^= role.hashCode();
    h *= 1000003;
    h ^= modificationStatus.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "TripComment{"
        + "id=" + id + ", "
        + "user=" + user + ", "
        + "text=" + text + ", "
        + "time=" + time + ", "
        + "repliedCommentId=" + repliedCommentId + ", "
        + "repliedCommentText=" + repliedCommentText + ", "
        + "repliedUser=" + repliedUser + ", "
        + "role=" + role + ", "
        + "modificationStatus=" + modificationStatus
        + "}";
  }

  /**
   * Boxed Long fields let build tell a value that was never set from a zero, so setId(0) counts as
   * set while leaving id unset fails.
   */
  static final class Builder extends TripComment.Builder {
    private Profile user;
    private Profile repliedUser;
    private Role role;
    private ModificationStatus modificationStatus;
    private Long time;
    private Long repliedCommentId;
    private Long id;
    private String repliedCommentText;
    private String text;

    @Override
    public TripComment build() {
      // Collects the name of each unset required value, each with a leading space. For example, if
      // only id and role are unset, the message is "Missing required properties: id role". text,
      // repliedCommentText and repliedUser are optional and may reach the constructor as null.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (user == null) {
        missing += " user";
      }
      if (time == null) {
        missing += " time";
      }
      if (repliedCommentId == null) {
        missing += " repliedCommentId";
      }
      if (role == null) {
        missing += " role";
      }
      if (modificationStatus == null) {
        missing += " modificationStatus";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed Long fields unbox here, which happens only after the checks above proved them
      // non-null.
      return new TripCommentValue(
          id, user, text, time, repliedCommentId, repliedCommentText, repliedUser, role, modificationStatus);
    }

    @Override
    public TripComment.Builder setModificationStatus(ModificationStatus modificationStatus) {
      // Rejecting null at the setter makes the failure point at the caller, rather than showing up
      // later as a missing-property error in build.
      if (modificationStatus == null) {
        throw new NullPointerException("Null modificationStatus");
      }
      this.modificationStatus = modificationStatus;
      return this;
    }

    @Override
    public TripComment.Builder setRole(Role role) {
      if (role == null) {
        throw new NullPointerException("Null role");
      }
      this.role = role;
      return this;
    }

    @Override
    public TripComment.Builder setId(long id) {
      this.id = id;
      return this;
    }

    @Override
    public TripComment.Builder setTargetId(long time) {
      this.time = time;
      return this;
    }

    @Override
    public TripComment.Builder setTimestamp(long repliedCommentId) {
      this.repliedCommentId = repliedCommentId;
      return this;
    }

    @Override
    public TripComment.Builder setText(String text) {
      this.text = text;
      return this;
    }

    @Override
    public TripComment.Builder setTargetName(String repliedCommentText) {
      this.repliedCommentText = repliedCommentText;
      return this;
    }

    @Override
    public TripComment.Builder setAuthor(Profile user) {
      if (user == null) {
        throw new NullPointerException("Null user");
      }
      this.user = user;
      return this;
    }

    @Override
    public TripComment.Builder setTarget(Profile repliedUser) {
      this.repliedUser = repliedUser;
      return this;
    }

  }
}
