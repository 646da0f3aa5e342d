/*
 * Route map modes: disabled, internal, external, or one further provider-specific mode.
 */
package belvario.carpool.ride.share.domain;

public enum RouteMapState {
    DISABLED, INTERNAL, EXTERNAL, YANDEX
}
