/*
 * Holds one string plus a classId that selects which of several unrelated roles an instance plays.
 * parse reads bytes into a codec string with classId 1. The no-argument constructor builds a log
 * prefix with classId 4 from the process uid and pid, which zza(String) puts before warnings.
 * accept and zza(zzgy) write the string into a binder parcel and send it with a fixed code, and
 * toString brackets it only for classId 0.
 */
package kotlinx.coroutines.internal;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.media3.common.util.ParsableByteArray;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.games.internal.zzam;
import com.google.android.gms.games.internal.zzn;
import com.google.android.gms.internal.ads.zzrh;
import com.google.android.gms.internal.games_v2.zzc;
import com.google.android.gms.internal.nearby.zzgy;
import com.google.android.gms.internal.nearby.zzig;
import com.google.android.gms.internal.nearby.zzih;
import com.google.android.gms.internal.nearby.zzjl;
import com.google.android.gms.internal.nearby.zzkd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class Symbol implements RemoteCall, zzig {
   public final String symbol;

   public void zza(String message) {
      // Level 5 is Log.WARN; nothing is built or logged unless that level is enabled for the tag.
      if (Log.isLoggable("PlayCore", 5)) {
         Log.w("PlayCore", "" + this.symbol + " : " + message);
      }
   }

   public static Symbol parse(ParsableByteArray data) {
      // The caller must position data at the record start; the first two bytes are not used.
      data.skipBytes(2);
      int header = data.readUnsignedByte();
      // The level takes bit 5 from the header's low bit and bits 0–4 from the top five bits of the
      // next byte, so it ranges 0–63.
      int level = (header & 1) << 5 | data.readUnsignedByte() >> 3 & 31;
      int profile = header >> 1;
      String codecPrefix;
      // Profiles 4, 5 and 7 map to "dvhe", 8 to "hev1" and 9 to "avc3"; any other profile returns
      // null.
      if (profile != 4 && profile != 5 && profile != 7) {
         if (profile == 8) {
            codecPrefix = "hev1";
         } else {
            if (profile != 9) {
               return null;
            }

            codecPrefix = "avc3";
         }
      } else {
         codecPrefix = "dvhe";
      }

      // Accepted profiles are single digits, so ".0" always gives two digits. For example, header
      // 0x10 and next byte 0x30 give profile 8 and level 6, producing "hev1.08.06".
      String codecs = codecPrefix + ".0" + profile;
      StringBuilder levelBuilder = new StringBuilder();
      String levelSeparator;
      if (level < 10) {
         levelSeparator = ".0";
      } else {
         levelSeparator = ".";
      }

      // Levels below 10 are zero-padded; level 12 is written as ".12".
      levelBuilder.append(levelSeparator);
      levelBuilder.append(level);
      codecs = codecs + levelBuilder.toString();
      return new Symbol(codecs, 1);
   }

   @Override
   public void accept(final Object clientObject, final Object sourceObject) throws DeadObjectException {
      String value = this.symbol;
      TaskCompletionSource source = (TaskCompletionSource)sourceObject;
      zzah client = (zzah)clientObject;
      zzn callbacks;
      // A null source writes null callbacks into the parcel.
      if (source == null) {
         callbacks = null;
      } else {
         callbacks = new zzn(source, 5);
      }

      try {
         zzam service = (zzam)client.getService();
         zzrh binderHolder = client.zzi.zzb;
         IBinder binder = (IBinder)binderHolder.zzf;
         Bundle extras = binderHolder.zza();
         Parcel data = service.zza();
         zzc.zzd(data, callbacks);
         data.writeString(value);
         data.writeStrongBinder(binder);
         zzc.zzc(data, extras);
         // The parcel holds the callbacks, string, binder and bundle in that order, and is sent
         // with code 5024.
         service.zzc(5024, data);
      } catch (SecurityException e) {
         // Only a SecurityException is handed to GamesStatusUtils with the source; a
         // DeadObjectException propagates.
         GamesStatusUtils.zza(source, e);
      }

   }

   @Override
   public String toString() {
      // classId 0 gives "<" + symbol + ">"; every other id uses Object's default form.
      switch (this.classId) {
         case 0:
            StringBuilder builder = new StringBuilder("<");
            builder.append(this.symbol);
            builder.append('>');
            return builder.toString();
         default:
            return super.toString();
      }
   }

   @Override
   public void zza(zzgy client) throws RemoteException {
      Api api = zzih.zzd;
      zzkd service = (zzkd)client.getService();
      // The request carries only the symbol and is sent with code 2009.
      zzjl request = new zzjl();
      request.zza = this.symbol;
      Parcel data = service.zza();
      com.google.android.gms.internal.nearby.zzc.zze(data, request);
      service.zzu(2009, data);
   }

   // Selects which of the merged behaviours this instance has
   public final int classId;

   public Symbol(String symbolString, int classId) {
      this.classId = classId;
      symbol = symbolString;
   }

   public Symbol() {
      classId = 4;
      // Produces "UID: [uid]  PID: [pid] " followed by a fixed tag.
      StringBuilder sb = new StringBuilder("UID: [");
      sb.append(android.os.Process.myUid());
      sb.append("]  PID: [");
      sb.append(android.os.Process.myPid());
      sb.append("] ");
      sb.append("PhoneskyVerificationUtils");
      symbol = sb.toString();
   }
}
