/*
 * Immutable SocialItem implementation and its builder. It holds data, an optional value string, a
 * public flag, a status, and a long returned by getTimestamp. toBuilder copies every field into a
 * new builder, so a modified copy comes from changing some setters and calling build(). build()
 * requires every field except value.
 */
package belvario.carpool.ride.share.ui.profile.model;

final class SocialItemValue extends SocialItem {

  private final Data data;
  private final String value;
  /**
   * Backs isPublic and setPublic.
   */
  private final boolean valueActive;
  private final Status status;
  /**
   * Backs getTimestamp and setTimestamp.
   */
  private final long itemId;

  private SocialItemValue(Data data, String value, boolean valueActive, Status status, long itemId) {
    this.data = data;
    this.value = value;
    this.valueActive = valueActive;
    this.status = status;
    this.itemId = itemId;
  }

  @Override
  public Data getData() {
    return data;
  }

  @Override
  public String value() {
    return value;
  }

  @Override
  public boolean isPublic() {
    return valueActive;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  @Override
  public long getTimestamp() {
    return itemId;
  }

  @Override
  public SocialItemBuilder toBuilder() {
    return new SocialItemValueBuilder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SocialItem is compared through its getters. value is compared null-aware; data and
    // status are dereferenced directly because the builder never stores null for them.
    if (o instanceof SocialItem) {
      SocialItem that = (SocialItem) o;
      return this.data.equals(that.getData())
          && (this.value == null ? that.value() == null : this.value.equals(that.value()))
          && this.valueActive == that.isPublic()
          && this.status.equals(that.getStatus())
          && this.itemId == that.getTimestamp();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    h *= 1000003;
    h ^= this.value == null ? 0 : this.value.hashCode();
    h *= 1000003;
    h ^= this.valueActive ? 1231 : 1237;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    // The long is folded by XORing its high half into it, and the compound ^= keeps the low 32
    // bits. For example, itemId 0x1_0000_0002 gives 0x1_0000_0003, so 3 is XORed into h.
    h ^= (this.itemId >>> 32) ^ this.itemId;
    return h;
  }

  @Override
  public String toString() {
    return "SocialItem{" +
        "data=" + data +
        ", value=" + value +
        ", valueActive=" + valueActive +
        ", status=" + status +
        ", itemId=" + itemId +
        '}';
  }

  static final class SocialItemValueBuilder extends SocialItemBuilder {
    private SocialItem.Data data;
    private String value;
    /**
     * Boxed Boolean and Long, so null can mark "never set" for the checks in build().
     */
    private Boolean valueActive;
    private SocialItem.Status status;
    private Long itemId;

    SocialItemValueBuilder() {
    }

    /**
     * Private copy constructor used by toBuilder. It starts from an existing item's values, so
     * build() succeeds without any further calls.
     */
    private SocialItemValueBuilder(SocialItem source) {
      this.data = source.getData();
      this.value = source.value();
      this.valueActive = source.isPublic();
      this.status = source.getStatus();
      this.itemId = source.getTimestamp();
    }

    @Override
    public SocialItemBuilder setData(Data data) {
      if (data == null) {
        throw new NullPointerException("Null data");
      }
      this.data = data;
      return this;
    }

    @Override
    public SocialItemBuilder setValue(String value) {
      // No null check, so value may be null; equals and hashCode handle that case.
      this.value = value;
      return this;
    }

    @Override
    public SocialItemBuilder setPublic(boolean valueActive) {
      this.valueActive = valueActive;
      return this;
    }

    @Override
    public SocialItemBuilder setStatus(Status status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public SocialItemBuilder setTimestamp(long itemId) {
      this.itemId = itemId;
      return this;
    }

    @Override
    public SocialItem build() {
      // Each unset required field appends a space and its name. For example, a new builder given
      // only data and status throws "Missing required properties: valueActive itemId".
      String missing = "";
      if (this.data == null) {
        missing += " data";
      }
      if (this.valueActive == null) {
        missing += " valueActive";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.itemId == null) {
        missing += " itemId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new SocialItemValue(
          this.data,
          this.value,
          this.valueActive,
          this.status,
          this.itemId);
    }
  }
}
