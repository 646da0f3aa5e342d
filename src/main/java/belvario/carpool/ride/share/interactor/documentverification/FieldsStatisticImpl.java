/*
 * Immutable pair of counts behind FieldsStatistic. Its equals and hashCode are both derived from
 * the two counts, so equal statistics hash alike.
 */
package belvario.carpool.ride.share.interactor.documentverification;

import belvario.carpool.ride.share.interactor.documentverification.DocumentInteractor.FieldsStatistic;

final class FieldsStatisticImpl extends FieldsStatistic {
  private final int wrongFieldsCount;
  private final int emptyFieldsCount;

  FieldsStatisticImpl(int wrongFieldsCount, int emptyFieldsCount) {
    this.wrongFieldsCount = wrongFieldsCount;
    this.emptyFieldsCount = emptyFieldsCount;
  }

  @Override
  public int getWrongFieldsCount() {
    return wrongFieldsCount;
  }

  @Override
  public int getEmptyFieldsCount() {
    return emptyFieldsCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof FieldsStatistic) {
      FieldsStatistic that = (FieldsStatistic) o;
      return this.wrongFieldsCount == that.getWrongFieldsCount()
          && this.emptyFieldsCount == that.getEmptyFieldsCount();
    }
    return false;
  }

  /**
   * Multiplies by 1000003 and XORs each count in turn. For counts (0, 0), the result is 1000003 *
   * 1000003 with int wraparound, since XOR with zero changes nothing.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= wrongFieldsCount;
    h$ *= 1000003;
    h$ ^= emptyFieldsCount;
    return h$;
  }

  @Override
  public String toString() {
    return "FieldsStatistic{"
        + "wrongFieldsCount="
        + wrongFieldsCount
        + ", "
        + "emptyFieldsCount="
        + emptyFieldsCount
        + "}";
  }
}
