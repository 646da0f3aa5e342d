/*
 * Immutable BankCardBind holding an id, a status and a card. Instances come only through the
 * nested Builder, which checks that all three were set before calling the private constructor.
 * Equality, hashing and toString cover exactly those three fields.
 */
package belvario.carpool.ride.share.domain;

final class BankCardBindValue extends BankCardBind {
    private final long id;
    private final BankCardBind.Status status;
    private final BankCard bankCard;

    private BankCardBindValue(long id, BankCardBind.Status status, BankCard bankCard) {
        this.id = id;
        this.status = status;
        this.bankCard = bankCard;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public BankCardBind.Status getStatus() {
        return status;
    }

    @Override
    public BankCard getCard() {
        return bankCard;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any BankCardBind implementation and compares through its getters, so an instance
        // of another subclass with the same values compares equal.
        if (o instanceof BankCardBind) {
            BankCardBind that = (BankCardBind) o;
            return id == that.getId() && status.equals(that.getStatus()) && bankCard.equals(that.getCard());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The long id is folded to an int by XOR of its high and low 32-bit halves. Each field is
        // then mixed in with a multiply by 1000003 and an XOR.
        return (((int) (id >>> 32 ^ id) ^ 0xf4243) * 1000003 ^ status.hashCode()) * 1000003 ^ bankCard.hashCode();
    }

    @Override
    public String toString() {
        return "BankCardBind{id=" + id + ", status=" + status + ", bankCard=" + bankCard + "}";
    }

    static final class Builder extends BankCardBind.Builder {
        private BankCardBind.Status status;
        private BankCard bankCard;
        /**
         * Boxed so that null can mark an id that was never set; setId autoboxes the primitive it
         * receives.
         */
        private Long id;

        @Override
        public BankCardBind build() {
            // Collects the name of each unset property in order. With nothing set, the message
            // reads "Missing required properties: id status bankCard".
            String missing = "";
            if (id == null) {
                missing = missing + " id";
            }
            if (status == null) {
                missing = missing + " status";
            }
            if (bankCard == null) {
                missing = missing + " bankCard";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BankCardBindValue(id, status, bankCard);
        }

        @Override
        public BankCardBind.Builder setCard(BankCard bankCard) {
            // Null is rejected here at once rather than being reported later by build.
            if (bankCard == null) {
                throw new NullPointerException("Null bankCard");
            }
            this.bankCard = bankCard;
            return this;
        }

        @Override
        public BankCardBind.Builder setStatus(BankCardBind.Status status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public BankCardBind.Builder setId(long value) {
            id = value;
            return this;
        }
    }
}
