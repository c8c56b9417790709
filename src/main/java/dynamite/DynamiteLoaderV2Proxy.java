/*
 * Client-side Binder proxy for IDynamiteLoaderV2. Both methods send the same argument layout
 * (handle, fixed module name, int, second handle) and differ only in transaction code. Each reads
 * a strong binder from the reply as a RemoteObject, then recycles the reply.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;
import ipc.ParcelWriter;

import wrapper.ObjectHandle;
import wrapper.RemoteObject;

public final class DynamiteLoaderV2Proxy extends BaseProxy {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final RemoteObject createModuleV2(ObjectHandle handle, int i, ObjectHandle extraHandle) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeInterface(parcel, handle);
        parcel.writeString("com.google.android.gms.cast.framework.dynamite");
        parcel.writeInt(i);
        ParcelWriter.writeInterface(parcel, extraHandle);
        // Code 2 here is unrelated to code 2 in DynamiteLoaderProxy, because each proxy talks to a
        // different interface descriptor.
        Parcel reply = transact(parcel, 2);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createModuleV2WithFallback(ObjectHandle handle, int i, ObjectHandle extraHandle) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeInterface(parcel, handle);
        parcel.writeString("com.google.android.gms.cast.framework.dynamite");
        parcel.writeInt(i);
        ParcelWriter.writeInterface(parcel, extraHandle);
        // Code 3; otherwise identical to createModuleV2.
        Parcel reply = transact(parcel, 3);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
