/*
 * Parcelable contact consisting of an id, a Type and a value; PHONE is the only Type.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Contact implements Parcelable {

    public enum Type {
		PHONE;
	}

	/**
	 * Fills the id with Long.MIN_VALUE, which marks a contact created without an id.
	 */
	public static Contact create(Type type, String value) {
		return create(Long.MIN_VALUE, type, value);
	}

	public static Contact create(long id, Type type, String value) {
		return new ContactEntry(id, type, value);
	}

    public abstract long getId();

    public abstract Type getType();

	public abstract String value();

}
