package belvario.carpool.ride.share.api;

import belvario.carpool.ride.share.services.remoteconfig.HostConfig;

/**
 * Takes the host from a remote-config HostConfig, read on every call.
 */
public class ConfigHostProvider implements HostProvider {

    private final HostConfig hostConfig;

    public ConfigHostProvider(HostConfig hostConfig) {
        this.hostConfig = hostConfig;
    }

    @Override
    public String getHost() {
        return hostConfig.getHost();
    }
}
