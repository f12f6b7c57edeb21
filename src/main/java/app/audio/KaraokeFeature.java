/*
 * Client-side Binder access to a remote karaoke feature service, built the same way as the audio
 * engine interface. Stub.asInterface returns null for a null binder and the local implementation
 * when one exists in this process; otherwise it returns a Proxy. Each of the Proxy's three calls
 * writes the interface descriptor token and then its arguments. It calls transact with its own
 * code (2, 4 or 5), rethrows a remote exception through readException and recycles both parcels in
 * finally. setMode and setParameter return the int the service writes back, while applyPreset
 * returns nothing.
 */
package app.audio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/*
HwAudioKaraokeFeature
* */
public interface KaraokeFeature extends IInterface {

    /**
     * Binder stub for the karaoke feature service. Proxy marshals each call in the order the
     * service reads it.
     */
    abstract class Stub extends Binder implements KaraokeFeature {

        public static KaraokeFeature asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
            // The instanceof check guards the cast below, and anything else is wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof KaraokeFeature)) {
                return new Proxy(binder);
            }
            return (KaraokeFeature) queryLocalInterface;
        }

        public static class Proxy implements KaraokeFeature {
            /**
             * Binder of the remote service: every call goes through it, and asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public int setMode(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int i;

                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // The flag is sent as an int, with true as 1 and false as 0.
                    if (enable) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    data.writeInt(i);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // Returns the int the service wrote after a normal reply, and its meaning is
                    // set by the service.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int setParameter(String key, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // The string key goes first and the int value second, and swapping them would
                    // misalign what the service reads.
                    data.writeString(key);
                    data.writeInt(value);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void applyPreset(String preset) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeString(preset);
                    // Code 5 sends a single string, and the reply carries no value, only a
                    // possible exception.
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
