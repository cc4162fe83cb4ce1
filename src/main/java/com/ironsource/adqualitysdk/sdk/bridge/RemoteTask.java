package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;

import androidx.work.Worker$1;

import com.android.billingclient.api.zzdl;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.games.internal.zzam;
import com.google.android.gms.games.internal.zzn;
import com.google.android.gms.games.internal.zzt;
import com.google.android.gms.internal.ads.zzrh;
import com.google.android.gms.internal.fido.zza;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.games_v2.zzc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class RemoteTask implements zzap, RemoteCall {
  public final String key;
  public final int count;
  public final int classId;

  public RemoteTask(String key, int count, int classId) {
    this.classId = classId;
    this.key = key;
    this.count = count;
  }

  @Override
  public Task zza(GoogleApi googleApi) {
    switch (classId) {
      case 1: {
        return googleApi.doWrite(
            TaskApiCall.builder().run(new RemoteTask(key, count, 4)).setMethodKey(6696).build());
      }
      case 2: {
        return googleApi.doWrite(
            TaskApiCall.builder().run(new RemoteTask(key, count, 3)).setMethodKey(6697).build());
      }
      case 5: {
        return googleApi.doWrite(
            TaskApiCall.builder().run(new RemoteTask(key, count, 6)).setMethodKey(6729).build());
      }
      default: {
        return googleApi.doRead(
            TaskApiCall.builder().run(new RemoteTask(key, count, 8)).setMethodKey(6716).build());
      }
    }
  }

  @Override
  public void accept(Object o, Object o1) throws DeadObjectException {
    switch (classId) {
      case 3: {
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o1;
        final zzah client = (zzah) o;
        final String key = this.key;
        final int count = this.count;
        final zzn callback = taskCompletionSource != null ? new zzn(taskCompletionSource, 0) : null;
        try {
          final zza service = (zzam) client.getService();
          final zzrh shared = client.zzi.zzb;
          final IBinder remoteCallback = (IBinder) shared.zzf;
          final Bundle additionalInfo = shared.zza();
          final Parcel parcel = service.zza();
          zzc.zzd(parcel, callback);
          parcel.writeString(key);
          parcel.writeInt(count);
          parcel.writeStrongBinder(remoteCallback);
          zzc.zzc(parcel, additionalInfo);
          service.zzc(7003, parcel);
        } catch (SecurityException e) {
          GamesStatusUtils.zza(taskCompletionSource, e);
        }
        break;
      }
      case 4: {
        final TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) o1;
        final zzah client2 = (zzah) o;
        final String key2 = this.key;
        final int count2 = this.count;
        final zzn callback2 = taskCompletionSource2 != null ? new zzn(taskCompletionSource2, 0) : null;
        try {
          final zza service2 = (zzam) client2.getService();
          final zzrh shared2 = client2.zzi.zzb;
          final IBinder remoteCallback2 = (IBinder) shared2.zzf;
          final Bundle additionalInfo2 = shared2.zza();
          final Parcel parcel2 = service2.zza();
          zzc.zzd(parcel2, callback2);
          parcel2.writeString(key2);
          parcel2.writeInt(count2);
          parcel2.writeStrongBinder(remoteCallback2);
          zzc.zzc(parcel2, additionalInfo2);
          service2.zzc(5025, parcel2);
        } catch (SecurityException e2) {
          GamesStatusUtils.zza(taskCompletionSource2, e2);
        }
        break;
      }
      case 6: {
        final zzah client3 = (zzah) o;
        final String key3 = this.key;
        final int count3 = this.count;
        final zzdl holder = client3.zzf;
        final AtomicReference counterRef = (AtomicReference) holder.zzb;
        zzt counter = (zzt) counterRef.get();
        // lazily create the shared counter; another thread may win the race
        lookup: {
          if (counter == null) {
            counter = new zzt((zzah) holder.zzc_2);
            do {
              if (counterRef.compareAndSet(null, counter)) {
                break lookup;
              }
            } while (counterRef.get() == null);
            counter = (zzt) counterRef.get();
          }
        }
        synchronized (counter.zzb) {
          if (!counter.zzc) {
            counter.zzc = true;
            counter.zza$1.postDelayed(new Worker$1(counter, 21), 1000L);
          }
          final HashMap counts = counter.zzd;
          AtomicInteger atomicInteger = (AtomicInteger) counts.get(key3);
          if (atomicInteger == null) {
            atomicInteger = new AtomicInteger();
            counts.put(key3, atomicInteger);
          }
          atomicInteger.addAndGet(count3);
        }
        break;
      }
      default: {
        final TaskCompletionSource taskCompletionSource4 = (TaskCompletionSource) o1;
        final String key4 = this.key;
        final int count4 = this.count;
        ((zzah) o).zzt(taskCompletionSource4, key4, count4, true, false);
        break;
      }
    }
  }
}
