/*
 * Binder interface with one boolean query, in the usual AIDL stub-and-proxy shape. A service
 * implements isRooted by extending Stub, whose onTransact unpacks call code 1 and writes the
 * answer. Clients call Stub.asInterface, which returns the local object in the same process or
 * otherwise a Proxy that marshals the call across the binder. Both sides must use the same
 * descriptor string and call code.
 */
package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RootDetectionService extends IInterface {
    boolean isRooted() throws RemoteException;

    public abstract static class Stub extends Binder implements RootDetectionService {

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in the same
            // process finds it.
            this.attachInterface(this, "com.torlanix.IRootDetectionService");
        }

        public static RootDetectionService asInterface(IBinder binder) {
            IInterface localInterface = binder.queryLocalInterface("com.torlanix.IRootDetectionService");
            return localInterface != null && localInterface instanceof RootDetectionService
                    ? (RootDetectionService) localInterface : new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
            // Code 1 is isRooted. The other fixed code makes the stub reply with its descriptor,
            // and every remaining code goes to Binder's default handling.
            if (n != 1) {
                if (n != 1598968902) {
                    return super.onTransact(n, parcel, parcel2, n2);
                }
                parcel2.writeString("com.torlanix.IRootDetectionService");
                return true;
            }

            // enforceInterface throws SecurityException if the caller's interface token does not
            // match the descriptor.
            parcel.enforceInterface("com.torlanix.IRootDetectionService");
            boolean rooted = this.isRooted();
            parcel2.writeNoException();
            // The result is sent as an int, 1 for true and 0 for false, which the proxy reads
            // back.
            parcel2.writeInt(rooted ? 1 : 0);
            return true;
        }

        public static class Proxy
        implements RootDetectionService {
            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            @Override
            public boolean isRooted() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    boolean bl;
                    parcel.writeInterfaceToken("com.torlanix.IRootDetectionService");
                    this.binder.transact(1, parcel, parcel2, 0);
                    // Rethrows any exception the remote side wrote in place of the result.
                    parcel2.readException();
                    int n = parcel2.readInt();
                    boolean bl2 = false;
                    // Any nonzero int reads as true.
                    if (n != 0) {
                        bl = true;
                        return bl;
                    }
                    bl = bl2;
                    return bl;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }

    }

}
