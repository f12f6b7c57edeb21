/*
 * Client-side Binder access to a remote audio engine service. Stub.asInterface turns a raw IBinder
 * into an AudioEngine: it returns the local object when the service lives in the same process, and
 * a Proxy otherwise. Each Proxy call obtains a request parcel and a reply parcel, then writes the
 * interface descriptor token followed by its arguments. It makes a blocking transact with a fixed
 * transaction code, rethrows any exception the service wrote back, reads the result and recycles
 * both parcels in a finally block. The descriptor and the order of arguments must match what the
 * remote side reads.
 */
package app.audio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/*
HwAudioEngine 接口
* */
public interface AudioEngine extends IInterface {

    /*
    存根
    * */
    abstract class Stub extends Binder implements AudioEngine {

        public static AudioEngine asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds an implementation only when the service object is in this
            // process and is registered under the same descriptor.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
            // A missing or foreign local interface falls back to a Proxy, which marshals every
            // call across the binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof AudioEngine)) {
                return new Proxy(binder);
            }
            return (AudioEngine) queryLocalInterface;
        }

        public static class Proxy implements AudioEngine {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public boolean isSupported(int feature) throws RemoteException {
                boolean supported = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    data.writeInt(feature);
                    // Transaction code 2 with flag 0 is a blocking two-way call, so reply holds
                    // the service's answer when transact returns.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();//readException读一个异常并抛出
                    // The service sends the boolean as an int, so any non-zero value, such as 1,
                    // yields true and 0 yields false.
                    if (reply.readInt() != 0) {
                        supported = true;
                    }
                    return supported;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setParameter(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    data.writeString(key);
                    data.writeString(value);
                    // The key is written before the value, and code 3 selects this call on the
                    // remote side.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
