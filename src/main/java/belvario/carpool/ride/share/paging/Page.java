package belvario.carpool.ride.share.paging;

import com.google.auto.value.AutoValue;

/**
 * Struct holding information about pages.
 */
@AutoValue
public abstract class Page {

  public static Page of(int offset) {
    // Every page built by of() has a limit of 10.
    final int defaultPageSize = 10;
    return new AutoValuePage(offset, defaultPageSize);
  }

  public abstract int getOffset();

  /**
   * Only offset 0 counts as the first page.
   */
  public boolean isFirst() {
    return getOffset() == 0;
  }

  /**
   * The expected limit of the page.
   */
  public abstract int limit();
}
