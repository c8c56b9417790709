/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each call fills a parcel from
 * obtainData in a fixed order: the caller's handle, the fixed module name string, an int, then any
 * extra arguments. It sends the parcel with its own transaction code, converts the returned strong
 * binder into a RemoteObject and recycles the reply. The write order must match what the remote
 * side reads.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;
import ipc.ParcelWriter;

import wrapper.ObjectHandle;
import wrapper.RemoteObject;

public final class DynamiteLoaderProxy extends BaseProxy {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Sends transaction code 2 carrying the handle, the module name and the int.
     */
    public final RemoteObject createModule(ObjectHandle handle, int i) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeInterface(parcel, handle);
        parcel.writeString("com.google.android.gms.cast.framework.dynamite");
        parcel.writeInt(i);
        Parcel reply = transact(parcel, 2);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Same layout as createModule plus a trailing second handle, sent as code 8.
     */
    public final RemoteObject createModuleWithFallback(ObjectHandle handle, int i, ObjectHandle fallbackHandle) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeInterface(parcel, handle);
        parcel.writeString("com.google.android.gms.cast.framework.dynamite");
        parcel.writeInt(i);
        ParcelWriter.writeInterface(parcel, fallbackHandle);
        Parcel reply = transact(parcel, 8);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Same arguments as createModule, but sent as code 4.
     */
    public final RemoteObject queryModuleVersion(ObjectHandle handle, int i) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeInterface(parcel, handle);
        parcel.writeString("com.google.android.gms.cast.framework.dynamite");
        parcel.writeInt(i);
        Parcel reply = transact(parcel, 4);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The boolean travels as an int, 1 or 0, followed by the long, and is sent as code 7.
     */
    public final RemoteObject createModuleWithTimeout(ObjectHandle handle, boolean z, long j) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeInterface(parcel, handle);
        parcel.writeString("com.google.android.gms.cast.framework.dynamite");
        parcel.writeInt(z ? 1 : 0);
        parcel.writeLong(j);
        Parcel reply = transact(parcel, 7);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
