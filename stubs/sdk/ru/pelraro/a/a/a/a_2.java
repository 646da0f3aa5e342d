// Stand-in for the AIDL interface of the Mail.ru apps' profile-sharing service, which cannot be had here: the service interface, its binder stub and proxy.
package ru.pelraro.a.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Declares a binder interface with one call that returns a list of b profiles; a_3 is the
 * service-side binder that answers that transaction by writing the list into the reply, and l
 * gives the local object or a Proxy that sends the call.
 */
public interface a_2 extends IInterface {
    String DESCRIPTOR = "ru.pelraro.mailapp.service.profilesharing.IProfileSharingService";

    List<b> getProfiles() throws RemoteException;

    abstract class a_3 extends Binder implements a_2 {
        static final int TRANSACTION_getProfiles = IBinder.FIRST_CALL_TRANSACTION;

        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The interface of a binder: the local object, or a proxy for a remote one. */
        public static a_2 l(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) return (a_2) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getProfiles) {
                data.enforceInterface(DESCRIPTOR);
                List<b> result = getProfiles();
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements a_2 {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public List<b> getProfiles() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getProfiles, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(b.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
