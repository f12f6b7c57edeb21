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

        /**
         * Returns the local object when the binder lives in this process. Otherwise it returns a
         * proxy that marshals each call across the binder.
         */
        public static AudioEngine asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof AudioEngine)) {
                return new Proxy2(binder);
            }
            return (AudioEngine) queryLocalInterface;
        }

        public static class Proxy2 implements AudioEngine {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * The request holds the interface token, then the int. The reply is the exception
             * header, then an int where any nonzero value means true.
             */
            public boolean isSupported(int i) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token must match the descriptor the remote side checks, or the remote
                    // side rejects the call.
                    obtain.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    obtain.writeInt(i);
                    // The transaction code and the write order must match the service's own
                    // handling of this call.
                    this.remote.transact(2, obtain, obtain2, 0);
                    // Rethrows an exception reported by the remote side before any result is read.
                    obtain2.readException();//readException读一个异常并抛出
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    boolean z2 = z;
                    return z2;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void setParameter(String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
