package belvario.carpool.ride.share.network.retrofit;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

/**
 * The API host as the app's resources set it (R.string.api_host_key), without remote config.
 */
public class ApiHostProvider implements HostProvider {

    private final ResourceProvider resourceProvider;

    public ApiHostProvider(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public String getHost() {
        return resourceProvider.getString(R.string.api_host_key);
    }
}
