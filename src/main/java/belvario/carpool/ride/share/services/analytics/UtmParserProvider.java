/*
 * Singleton Dagger factory for UtmParser. Each get() returns a new parser, and since UtmParser has
 * no fields, all parsers behave the same.
 */
package belvario.carpool.ride.share.services.analytics;

import dagger.internal.Factory;

public final class UtmParserProvider implements Factory<UtmParser> {
  private static final UtmParserProvider instance = new UtmParserProvider();

  public static UtmParserProvider getInstance() {
    return instance;
  }

  @Override
  public UtmParser get() {
    return createParser();
  }

  public UtmParser createParser() {
    return new UtmParser();
  }
}
