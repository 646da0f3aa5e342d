/*
 * Turns an object of type T into a string.
 */
package belvario.carpool.ride.share.util;

public interface Evaluator<T>{
    public String evaluate(T object);
}
