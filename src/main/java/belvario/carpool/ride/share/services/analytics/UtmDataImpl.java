/*
 * Concrete UtmData holding five possibly-null strings in final fields, set once by the
 * constructor. Equality, hashing and the text form are all computed over those five values in the
 * same order. Two instances with equal values therefore behave as the same key in hash-based
 * collections.
 */
package belvario.carpool.ride.share.services.analytics;

final class UtmDataImpl extends UtmData {
  private final String source;
  private final String medium;
  private final String term;
  private final String content;
  private final String campaign;

  UtmDataImpl(String utm_source, String utm_medium, String utm_term, String utm_content, String utm_campaign) {
    this.source = utm_source;
    this.medium = utm_medium;
    this.term = utm_term;
    this.content = utm_content;
    this.campaign = utm_campaign;
  }

  @Override
  public String utmSource() {
    return source;
  }

  @Override
  public String utmMedium() {
    return medium;
  }

  @Override
  public String utmTerm() {
    return term;
  }

  @Override
  public String utmContent() {
    return content;
  }

  @Override
  public String utmCampaign() {
    return campaign;
  }

  /**
   * Accepts any UtmData and compares this object's fields with the other object's accessors; a
   * null field equals only a null accessor value. Objects of any other type are never equal,
   * including UtmFields implementations that are not UtmData.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UtmData) {
      UtmData that = (UtmData) o;
      return (this.source == null ? that.utmSource() == null : this.source.equals(that.utmSource()))
          && (this.medium == null ? that.utmMedium() == null : this.medium.equals(that.utmMedium()))
          && (this.term == null ? that.utmTerm() == null : this.term.equals(that.utmTerm()))
          && (this.content == null ? that.utmContent() == null : this.content.equals(that.utmContent()))
          && (this.campaign == null ? that.utmCampaign() == null : this.campaign.equals(that.utmCampaign()));
    }
    return false;
  }

  /**
   * Folds the fields in a fixed order: multiply by 1000003 with int overflow wrapping, then XOR in
   * the field's hash, with a null field adding 0. After the first step, h is 1000003 XOR the
   * source hash. Swapping a value between two fields therefore usually changes the result. The
   * method stays consistent with equals because both use the same five fields.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (source == null) ? 0 : source.hashCode();
    h *= 1000003;
    h ^= (medium == null) ? 0 : medium.hashCode();
    h *= 1000003;
    h ^= (term == null) ? 0 : term.hashCode();
    h *= 1000003;
    h ^= (content == null) ? 0 : content.hashCode();
    h *= 1000003;
    h ^= (campaign == null) ? 0 : campaign.hashCode();
    return h;
  }

  /**
   * Null fields print as "null", for example "source=null".
   */
  @Override
  public String toString() {
    return "UtmDataProviderImpl{"
        + "source=" + source + ", "
        + "medium=" + medium + ", "
        + "term=" + term + ", "
        + "content=" + content + ", "
        + "campaign=" + campaign
        + "}";
  }

}
