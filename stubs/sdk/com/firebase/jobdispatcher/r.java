// Stand-in for Firebase JobDispatcher, which cannot be had here (its GooglePlay driver needs Play services): the parameters a job runs with.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface r {
    String getTag();

    String getService();

    Bundle getExtras();
}
