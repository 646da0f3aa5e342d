/*
 * Value type holding the five UTM query values. They are exposed through its own utm* accessors
 * and through the UtmFields getters, which simply delegate to those accessors. The only factory
 * here, of(), returns a UtmDataImpl.
 */
package belvario.carpool.ride.share.services.analytics;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UtmData implements UtmFields {
  /**
   * The argument order is source, medium, term, content, campaign, which differs from the getter
   * order in UtmFields. Nulls are stored as given.
   */
  public static UtmData of(String utm_source, String utm_medium, String utm_term,
                           String utm_content, String utm_campaign) {
    return new UtmDataImpl(utm_source, utm_medium, utm_term, utm_content, utm_campaign);
  }

  public abstract String utmSource();

  public abstract String utmMedium();

  public abstract String utmTerm();

  public abstract String utmContent();

  public abstract String utmCampaign();

  @Override
  public String getMedium() {
    return utmMedium();
  }

  @Override
  public String getTerm() {
    return utmTerm();
  }

  @Override
  public String getCampaign() {
    return utmCampaign();
  }

  @Override
  public String getContent() {
    return utmContent();
  }

  @Override
  public String getSource() {
    return utmSource();
  }
}
