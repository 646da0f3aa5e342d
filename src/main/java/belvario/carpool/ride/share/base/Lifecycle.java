/*
 * Lifecycle callbacks a presenter receives from its host screen, plus a saved-state hook.
 */
package belvario.carpool.ride.share.base;

import android.os.Bundle;

public interface Lifecycle {

  void onCreate(Bundle savedState);

  void onSaveInstanceState(Bundle bundle);

  void onStart();

  void onStop();

  void onFinish();

}
