/*
 * Answers whether a word belongs to some set of words.
 */
package belvario.carpool.ride.share.util;

public interface WordChecker {

    boolean contains(String word);
}
