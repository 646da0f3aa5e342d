package belvario.carpool.ride.share.paging;

/**
 * Simple class to storing and updating loading state of how pages are transitioned.
 */
public class LoadingState {

  /**
   * Starts false, so a new state is idle.
   */
  private boolean loading;

  public boolean isIdle() {
    return ! loading;
  }

  public void stopLoading() {
    loading = false;
  }

  public void startLoading() {
    loading = true;
  }
}
