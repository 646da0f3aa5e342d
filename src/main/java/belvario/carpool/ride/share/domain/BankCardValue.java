/*
 * Immutable card value holding a number and a Type, both required. equals accepts any BankCard
 * with the same number and type, and hashCode mixes the same two fields.
 */
package belvario.carpool.ride.share.domain;

final class BankCardValue extends BankCard {
    private final String number;
    private final Type type;

    /**
     * The null checks here are why getNumber and getType never return null, and why equals and
     * hashCode skip null handling.
     */
    BankCardValue(String number, Type type) {
        if (number == null) {
            throw new NullPointerException("Null number");
        }
        this.number = number;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BankCard) {
            BankCard that = (BankCard) o;
            return (this.number.equals(that.getNumber()))
                    && (this.type.equals(that.getType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // number is mixed in before type, following the same field order that equals uses.
        int h = 1;
        h *= 1000003;
        h ^= number.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "BankCard{"
                + "number=" + number
                + ", type=" + type
                + "}";
    }
}
