/*
 * Value made of a card number and a card Type; create() returns a BankCardValue holding both.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BankCard {

    public enum Type {
        VISA,
        MASTERCARD,
        MIR,
        MAESTRO,
        UNKNOWN;
    }

    /**
     * Placeholder for "no card": an empty number with UNKNOWN type. BankCardBind.newBuilder() uses
     * it as its default card.
     */
    public static BankCard EMPTY = create("", Type.UNKNOWN);

    public static BankCard create(String number, Type type) {
        return new BankCardValue(number, type);
    }

    public abstract String getNumber();

    public abstract Type getType();
}
