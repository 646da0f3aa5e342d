/*
 * Builds the phone chooser dialog event and can be carried through an Android Parcel. Only the
 * base name is written and read back, so writeToParcel and the Parcel constructor must stay in
 * step: one string each way.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class PhonePickerEventFactory extends AnalyticsFactory
implements Parcelable {
    public static final Parcelable.Creator<PhonePickerEventFactory> CREATOR
            = new Parcelable.Creator<PhonePickerEventFactory>() {
        public PhonePickerEventFactory createFromParcel(Parcel in) {
            return new PhonePickerEventFactory(in);
        }

        public PhonePickerEventFactory[] newArray(int size) {
            return new PhonePickerEventFactory[size];
        }
    };

    public PhonePickerEventFactory(String baseName) {
        super(baseName);
    }

    protected PhonePickerEventFactory(Parcel in) {
        super(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getBaseName());
    }

    /**
     * The index is sent unchanged, so index 0 is recorded as phone_num "0".
     */
    public AnalyticsEvent choosePhoneAction(final int index) {
        return newBuilder("ChoosePhoneDlg_Action")
                .put("phone_num", String.valueOf(index))
                .build();
    }
}
