/*
 * A plain mutable holder for a user's contact details, free-text notes, a creation timestamp and
 * an active flag. It applies no validation and no defaults beyond Java's null, zero and false.
 */
package belvario.carpool.ride.share.user;

public class UserProfile {

    private String email;
    private String name;
    private String phone;

    private String address;
    private String notes;
    /**
     * Stored as a long with no unit enforced; it stays 0 until setCreatedAt is called.
     */
    private long createdAt;
    private boolean active;

    /**
     * Accepts null, as every String setter here does.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNotes() {
        return notes;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
