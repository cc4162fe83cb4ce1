// Stand-in for Play Billing's proxy to the Play Store's billing service (play_billing.zzan). That
// service is not rebuilt: each call fails as a call to a dead service does, so the internals report
// the failure and nothing is ever bought. zzt and zzw (from fido.zza) still send to the binder.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.billingclient.api.zzbx;
import com.android.billingclient.api.zzbz;
import com.android.billingclient.api.zzca;
import com.google.android.gms.internal.fido.zza;

public class zzan extends zza implements zzap {
    public zzan(IBinder binder) {
        super(binder, zzan.class.getName());
    }

    public Bundle zzg(int apiVersion, String packageName, String sku, String type, Bundle extras) throws RemoteException {
        throw new DeadObjectException();
    }

    public Bundle zzf(String packageName, String sku, String type) throws RemoteException {
        throw new DeadObjectException();
    }

    public Bundle zzd(Bundle extras, String packageName, String purchaseToken) throws RemoteException {
        throw new DeadObjectException();
    }

    public void zzn(String packageName, Bundle extras, zzbz callback) throws RemoteException {
        throw new DeadObjectException();
    }

    public void zzo(String packageName, Bundle extras, zzca callback) throws RemoteException {
        throw new DeadObjectException();
    }

    public void zzk(String packageName, Bundle extras, zzbx callback) throws RemoteException {
        throw new DeadObjectException();
    }

    public void zzl(String packageName, Bundle extras, zzbx callback) throws RemoteException {
        throw new DeadObjectException();
    }

    public void zzq(String packageName, Bundle extras, zzbx callback) throws RemoteException {
        throw new DeadObjectException();
    }
}
