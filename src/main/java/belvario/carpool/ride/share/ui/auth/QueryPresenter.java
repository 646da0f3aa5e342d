package belvario.carpool.ride.share.ui.auth;

import android.app.Activity;
import android.content.Intent;

import belvario.carpool.ride.share.ui.components.ComponentBase;

import com.google.android.gms.auth.api.credentials.Credential;

/**
 * Takes the result of the phone hint picker (started by HintPicker under requestCode) and
 * publishes the chosen number on the QueryRelay, where the phone screen's presenter resolves it.
 * A cancelled picker publishes an empty query, which falls back to manual entry.
 */
public class QueryPresenter extends ComponentBase {
    private final QueryRelay queryRelay;
    private final int requestCode;

    public QueryPresenter(QueryRelay queryRelay, int requestCode) {
        this.queryRelay = queryRelay;
        this.requestCode = requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return;
        }
        Credential credential = data == null ? null : (Credential) data.getParcelableExtra(Credential.EXTRA_KEY);
        if (resultCode == Activity.RESULT_OK && credential != null) {
            queryRelay.publishQuery(credential.getId());
        } else {
            queryRelay.clearQuery();
        }
    }
}
