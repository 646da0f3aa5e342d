/*
 * Saves string and integer attribute lists, creates an order at a latitude, longitude and altitude
 * for an id, and clears orders. Every call reports only completion or error.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.IntAttributes;
import belvario.carpool.ride.share.domain.StringAttributes;

import java.util.List;

import rx.Completable;

public interface OrderRepository {
    Completable saveStringAttributes(List<StringAttributes> attributes);
    Completable saveIntAttributes(List<IntAttributes> attributes);
    Completable createOrder(double lat, double lon, float alt, long orderId);
    Completable clearOrders();
}
