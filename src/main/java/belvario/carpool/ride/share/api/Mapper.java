/*
 * Converts one entity, or a list of them, from type E to type T.
 */
package belvario.carpool.ride.share.api;

import java.util.List;

public interface Mapper<T, E> {

    T mapOne(E entity);

    List<T> mapList(List<E> items);

}
