/*
 * A ServerErrorAction whose fallback, used when the server gives no usable message, is
 * empty_view_server_error.
 */
package belvario.carpool.ride.share.exceptions.actions;

import belvario.carpool.ride.share.R;

public class DefaultServerErrorAction extends ServerErrorAction {
    public DefaultServerErrorAction() {
        super(R.string.empty_view_server_error);
    }
}
