// Stand-in for the AIDL interface of the Mail.ru apps' profile-sharing service, which cannot be had here: a profile the service shares (parcelable).
package ru.pelraro.a.a.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one shared profile's seven fields and flattens them into a Parcel; the Parcel constructor
 * must read them in exactly the order writeToParcel writes them, with the boolean carried as an
 * int of 1 or 0.
 */
public class b implements Parcelable {
    private final String email;
    private final String name;
    private final String address;
    private final String phone;
    private final long createdAt;
    private final boolean active;
    private final String avatarUrl;

    public b(String email, String name, String address, String phone, long createdAt, boolean active, String avatarUrl) {
        this.email = email;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.createdAt = createdAt;
        this.active = active;
        this.avatarUrl = avatarUrl;
    }

    protected b(Parcel in) {
        email = in.readString();
        name = in.readString();
        address = in.readString();
        phone = in.readString();
        createdAt = in.readLong();
        active = in.readInt() != 0;
        avatarUrl = in.readString();
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /** The address. */
    public String sF() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    /** When the account was created. */
    public long bzT() {
        return createdAt;
    }

    /** Whether this is the active account. */
    public boolean qF() {
        return active;
    }

    /** The avatar URL. */
    public String qG() {
        return avatarUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeLong(createdAt);
        dest.writeInt(active ? 1 : 0);
        dest.writeString(avatarUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<b> CREATOR = new Creator<b>() {
        @Override
        public b createFromParcel(Parcel in) {
            return new b(in);
        }

        @Override
        public b[] newArray(int size) {
            return new b[size];
        }
    };
}
