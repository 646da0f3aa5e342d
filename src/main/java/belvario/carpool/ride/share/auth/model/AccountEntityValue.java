/*
 * Package-private implementation of AccountEntity that stores the five values passed to
 * AccountEntity.create and gives them value semantics. equals and hashCode use every field, and a
 * null token or phone matches only another null, so two instances with the same values behave as
 * the same map key.
 */
package belvario.carpool.ride.share.auth.model;

final class AccountEntityValue extends AccountEntity {
    private final long userId;
    private final boolean isNew;
    private final String accountType;
    private final String authToken;
    private final String phone;

    AccountEntityValue(
            long userId,
            boolean isNew,
            String accountType,
            String authToken,
            String phone) {
        this.userId = userId;
        this.isNew = isNew;
        // Only accountType is required; authToken and phone may be null, which is why equals and
        // hashCode guard those two but call accountType directly.
        if (accountType == null) {
            throw new NullPointerException("Null accountType");
        }
        this.accountType = accountType;
        this.authToken = authToken;
        this.phone = phone;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    @Override
    public String getAccountType() {
        return accountType;
    }

    @Override
    public String getAuthToken() {
        return authToken;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "AccountEntity{"
                + "userId=" + userId + ", "
                + "isNew=" + isNew + ", "
                + "accountType=" + accountType + ", "
                + "authToken=" + authToken + ", "
                + "phone=" + phone
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so any AccountEntity with matching values counts as equal,
        // not only this class.
        if (o instanceof AccountEntity) {
            AccountEntity that = (AccountEntity) o;
            return (this.userId == that.getUserId())
                    && (this.isNew == that.isNew())
                    && (this.accountType.equals(that.getAccountType()))
                    && ((this.authToken == null) ? (that.getAuthToken() == null) : this.authToken.equals(that.getAuthToken()))
                    && ((this.phone == null) ? (that.getPhone() == null) : this.phone.equals(that.getPhone()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is folded in by multiplying the running value by 1000003 and XOR-ing in the
        // field's hash, so the order of fields affects the result.
        h *= 1000003;
        // Folds the high and low 32 bits of the long together, the same way Long.hashCode does.
        h ^= (int) ((userId >>> 32) ^ userId);
        h *= 1000003;
        // Uses the same 1231 and 1237 values as Boolean.hashCode.
        h ^= isNew ? 1231 : 1237;
        h *= 1000003;
        h ^= accountType.hashCode();
        h *= 1000003;
        h ^= (authToken == null) ? 0 : authToken.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        return h;
    }
}
