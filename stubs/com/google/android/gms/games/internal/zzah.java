// Stand-in for the Play Games client (games.internal.zzah; Play services is not rebuilt): holds
// the games service proxy it was made with, the popup info that calls send along (zzi.zzb) and the
// shared event counter slot (zzf: zzb holds the counter, zzc_2 this client). With no service,
// getService throws as a dead binder would.
package com.google.android.gms.games.internal;

import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.Parcel;

import com.android.billingclient.api.zzdl;
import com.google.android.gms.internal.ads.zzrh;
import com.google.android.gms.internal.games_v2.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public class zzah {
    /** The service call code of zzt, chosen here. */
    public static final int CODE_ZZT = 5026;

    public final Popups zzi = new Popups();
    public final zzdl zzf = new zzdl();
    private final IInterface service;

    public zzah(IInterface service) {
        this.service = service;
        zzf.zzb = new AtomicReference<zzt>();
        zzf.zzc_2 = this;
    }

    public IInterface getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }

    public void zzt(TaskCompletionSource source, String id, int count, boolean flag1, boolean flag2)
            throws DeadObjectException {
        zzam proxy = (zzam) getService();
        Parcel data = proxy.zza();
        zzc.zzd(data, source != null ? new zzn(source, 0) : null);
        data.writeString(id);
        data.writeInt(count);
        data.writeInt(flag1 ? 1 : 0);
        data.writeInt(flag2 ? 1 : 0);
        proxy.zzc(CODE_ZZT, data);
    }

    public static final class Popups {
        public final zzrh zzb = new zzrh();
    }
}
