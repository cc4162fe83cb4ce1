/*
 * Acts as one shared implementation of many unrelated callback and helper interfaces: the class id
 * passed to a constructor picks the role, and the single subWriter field holds that role's target
 * object. Most methods cast subWriter to the type their role expects and forward to it, so a
 * method called on an instance built for a different role throws at the cast or at the first
 * member access. The cue methods keep a list of timed subtitle cues sorted by start time and
 * answer which cues are live and when they next change. The other methods encode UPC-A through an
 * EAN8Writer, forward task, binder, ad, audio, menu-hover and storage callbacks, and zbc hands out
 * one shared sign-in storage instance.
 */
package com.google.zxing.oned;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.CascadingMenuPopup$CascadingMenuInfo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ContentFrameLayout$OnAttachListener;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.util.AtomicFile;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.AudioAttributes$Api29;
import androidx.media3.common.AudioAttributes$Api32;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener$EventDispatcher;
import androidx.media3.exoplayer.audio.AudioRendererEventListener$EventDispatcher$$ExternalSyntheticLambda0;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.text.CuesResolver;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.zab;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.zzf;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.games.internal.zzam;
import com.google.android.gms.games.internal.zzk;
import com.google.android.gms.games.internal.zzn;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzaub;
import com.google.android.gms.internal.ads.zzbis;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcni;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.appset.zzr;
import com.google.android.gms.internal.fido.zza;
import com.google.android.gms.internal.fido.zzc;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.games_v2.zzaj;
import com.google.android.gms.internal.games_v2.zzal;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.games_v2.zzav;
import com.google.android.gms.internal.games_v2.zzbq;
import com.google.android.gms.internal.games_v2.zzer;
import com.google.android.gms.internal.games_v2.zzfm;
import com.google.android.gms.internal.games_v2.zzip;
import com.google.android.gms.internal.nearby.zznz;
import com.google.android.gms.internal.nearby.zzos;
import com.google.android.gms.internal.nearby.zzqq;
import com.google.android.gms.internal.nearby.zzqs;
import com.google.android.gms.internal.nearby.zzrk;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpo;
import com.google.android.gms.nearby.uwb.UwbAddress;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.bridge.MenuHoverTask;
import com.ironsource.adqualitysdk.sdk.bridge.SdkInitializer2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

import okio.Buffer$$ExternalSyntheticBUOutline0;

import org.json.JSONException;

/**
 * This object renders a UPC-A code as a {@link BitMatrix}.
 */
public final class UPCAWriter implements ContentFrameLayout$OnAttachListener, MenuItemHoverListener, CorruptionHandler, CuesResolver, Subtitle, Factory, zzcni, zzatw, zzhcv, OnCompleteListener, RemoteCall, Continuation, zzav, zzip, zzpo, zzgw, Writer, ISAdQualityAdListener {
   /**
    * Holds the shared instance returned by zbc; it is only written inside zbc, under the lock on
    * the class object.
    */
   public static UPCAWriter zbd;
   // Selects which of the merged roles this instance plays.
   public final int $r8$classId;
   /**
    * The role's target: an EAN8Writer, a cue ArrayList, the sign-in Storage, a built platform
    * AudioAttributes, a Function1 handler, or whatever object the generic constructors receive;
    * class id 10 leaves it null.
    */
   public Object subWriter;

   /**
    * Id 8 starts an empty cue list, id 10 stores nothing, and every other id gets a fresh
    * EAN8Writer(1), which encode later casts subWriter to.
    */
   public UPCAWriter(int classId) {
      this.$r8$classId = classId;
      switch(classId) {
         case 8:
            this.subWriter = new ArrayList();
            break;
         case 10:
            break;
         default:
            this.subWriter = new EAN8Writer(1);
      }

   }

   /**
    * Builds the storage role (id 1) from the Storage for this context and reads the saved default
    * account. When a default account key is stored, it also parses the options saved under it. A
    * malformed options string raises JSONException, which is swallowed so construction still
    * succeeds. The parsed results are not kept; only the Storage is stored.
    */
   public UPCAWriter(Context context) {
      this.$r8$classId = 1;
      Storage storage = Storage.getInstance(context);
      this.subWriter = storage;
      storage.getSavedDefaultGoogleSignInAccount();
      String accountKey = storage.zab("defaultGoogleSignInAccount");
      // TextUtils.isEmpty treats null and "" alike, so a missing key skips the options lookup.
      if (!TextUtils.isEmpty(accountKey)) {
         String options = storage.zab(Storage.zae("googleSignInOptions", accountKey));
         if (options != null) {
            try {
               GoogleSignInOptions.zaa(options);
            } catch (JSONException e) {
            }
         }
      }

   }

   /**
    * Converts the given media attributes into a platform AudioAttributes (id 6). The capture
    * policy is set only on API 29 and up, and the spatialization behavior only on API 32 and up.
    * On older releases those two fields are dropped and the other three still apply.
    */
   public UPCAWriter(AudioAttributes attributes) {
      this.$r8$classId = 6;
      android.media.AudioAttributes.Builder builder = (new android.media.AudioAttributes.Builder()).setContentType(attributes.contentType).setFlags(attributes.flags).setUsage(attributes.usage);
      if (Util.SDK_INT >= 29) {
         AudioAttributes$Api29.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy);
      }

      if (Util.SDK_INT >= 32) {
         AudioAttributes$Api32.setSpatializationBehavior(builder, attributes.spatializationBehavior);
      }

      this.subWriter = builder.build();
   }

   /**
    * The GoogleApi argument is ignored; only the target and the id are kept.
    */
   public UPCAWriter(GoogleApi api, Object target, int classId) {
      this.$r8$classId = classId;
      this.subWriter = target;
   }

   public UPCAWriter(Object target, int classId) {
      this.$r8$classId = classId;
      this.subWriter = target;
   }

   /**
    * handler.getClass() makes a null handler fail here with a NullPointerException instead of
    * later inside handleCorruption.
    */
   public UPCAWriter(Function1 handler) {
      this.$r8$classId = 5;
      handler.getClass();
      this.subWriter = handler;
   }

   /**
    * Returns the shared instance and creates it on first use from the application context, so the
    * singleton does not hold on to the caller's context. static synchronized already locks
    * UPCAWriter.class, so the inner block re-enters the same monitor.
    */
   public static synchronized UPCAWriter zbc(Context context) {
      Context applicationContext = context.getApplicationContext();
      UPCAWriter current;
      synchronized(UPCAWriter.class) {
         current = zbd;
         if (current == null) {
            current = new UPCAWriter(applicationContext);
            zbd = current;
         }
      }

      return current;
   }

   /**
    * Sends a binder call for the remote-call roles: client supplies the service, and result is the
    * TaskCompletionSource that the created callback completes. Ids 17, 21 and 22 read their
    * request from subWriter, and any other id treats subWriter as a UwbAddress.
    */
   public void accept(Object client, Object result) throws RemoteException {
      switch(this.$r8$classId) {
         case 17:
            zzp fidoClient = (zzp)client;
            TaskCompletionSource source = (TaskCompletionSource)result;
            zzf callback = new zzf(source, 0);
            zza service = (zzs)fidoClient.getService();
            PublicKeyCredentialCreationOptions options = (PublicKeyCredentialCreationOptions)this.subWriter;
            service.getClass();
            // Parcel order is interface token, callback binder, a 1 marking that an options object
            // follows, then the options. Parcels are read positionally, so this order must be
            // kept.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(service.zzb);
            int fidoInit = zzc.$r8$clinit;
            data.writeStrongBinder(callback);
            data.writeInt(1);
            options.writeToParcel(data, 0);
            Parcel reply = Parcel.obtain();

            // Both parcels are recycled in finally so they go back to the pool even when transact
            // or readException throws; readException rethrows an exception reported by the remote
            // side.
            try {
               // Flags 0 is not FLAG_ONEWAY, so this call blocks until the reply parcel is filled.
               service.zza.transact(1, data, reply, 0);
               reply.readException();
            } finally {
               data.recycle();
               reply.recycle();
            }
            break;
         case 21:
            TaskCompletionSource gamesSource = (TaskCompletionSource)result;
            zzal gamesService = (zzal)((zzfm)client).getService();
            zzer request = (zzer)this.subWriter;
            zzk gamesCallback = new zzk(request, gamesSource);
            zzaj binder = (zzaj)gamesService;
            Parcel gamesData = binder.zza();
            int gamesInit = com.google.android.gms.internal.games_v2.zzc.$r8$clinit;
            gamesData.writeStrongBinder(gamesCallback);
            gamesData.writeString("unusedServerClientId");
            binder.zzc(2, gamesData);
            break;
         case 22:
            TaskCompletionSource snapshotSource = (TaskCompletionSource)result;
            zzah snapshotClient = (zzah)client;
            SnapshotMetadata metadata = (SnapshotMetadata)this.subWriter;
            String snapshotId = metadata.getSnapshotId();
            snapshotClient.getClass();

            // Only a SecurityException from getting or calling the service is caught, and it is
            // reported into the task source through GamesStatusUtils instead of being thrown.
            try {
               zzam snapshotService = (zzam)snapshotClient.getService();
               zzn snapshotCallback = new zzn(snapshotSource, 8);
               Parcel snapshotData = snapshotService.zza();
               int snapshotInit = com.google.android.gms.internal.games_v2.zzc.$r8$clinit;
               snapshotData.writeStrongBinder(snapshotCallback);
               snapshotData.writeString(snapshotId);
               snapshotService.zzc(12020, snapshotData);
            } catch (SecurityException e) {
               GamesStatusUtils.zza(snapshotSource, e);
            }
            break;
         default:
            // Copies the address bytes into a parameter object next to a callback that wraps the
            // task source, writes both into the parcel and sends them with code 1008.
            UwbAddress address = (UwbAddress)this.subWriter;
            TaskCompletionSource uwbSource = (TaskCompletionSource)result;
            zzos uwbService = (zzos)((zzqs)client).getService();
            zznz params = new zznz();
            zzqq addressParams = new zzqq();
            addressParams.zza = address.getAddress();
            params.zzb = addressParams;
            params.zza = new zzrk(uwbSource);
            Parcel uwbData = uwbService.zza();
            com.google.android.gms.internal.nearby.zzc.zze(uwbData, params);
            uwbService.zzv(1008, uwbData);
      }

   }

   /**
    * Forwards to whatever listener the initializer's state holds at call time; with no listener
    * set, the event is dropped.
    */
   public void adClosed(String adUnit, ISAdQualityAdType type) {
      ISAdQualityAdListener listener = ((SdkInitializer2)this.subWriter).state.adListener;
      if (listener != null) {
         listener.adClosed(adUnit, type);
      }

   }

   /**
    * Same lookup as adClosed, so a listener set or cleared later takes effect on the next event.
    */
   public void adDisplayed(String adUnit, ISAdQualityAdType type) {
      ISAdQualityAdListener listener = ((SdkInitializer2)this.subWriter).state.adListener;
      if (listener != null) {
         listener.adDisplayed(adUnit, type);
      }

   }

   /**
    * Inserts cues so the list stays sorted by start time, with equal starts placed after existing
    * ones, and reports whether the new cues are the live set at currentPositionUs. They start out
    * live if they began at or before the position and either have no end (the value
    * -9223372036854775807) or end after the position. Example: starts [0, 5], new start 3,
    * position 6: the backward scan passes 5, which is at or before 6, so the result is false and
    * the list becomes [0, 3, 5].
    */
   public boolean addCues(CuesWithTiming cues, long currentPositionUs) {
      ArrayList cuesList = (ArrayList)this.subWriter;
      long startTimeUs = cues.startTimeUs;
      // A start time equal to -9223372036854775807 fails checkArgument, because ordering and every
      // query below depend on a real start time.
      Log.checkArgument(startTimeUs != -9223372036854775807L);
      boolean isActive;
      if (startTimeUs <= currentPositionUs && cues.endTimeUs == -9223372036854775807L || startTimeUs <= currentPositionUs && currentPositionUs < cues.endTimeUs) {
         isActive = true;
      } else {
         isActive = false;
      }

      // Scans from the end; an entry that starts later than the new cues but is already at or
      // before the position overrides them as the live set.
      for(int i = cuesList.size() - 1; i >= 0; --i) {
         if (startTimeUs >= ((CuesWithTiming)cuesList.get(i)).startTimeUs) {
            cuesList.add(i + 1, cues);
            return isActive;
         }

         if (((CuesWithTiming)cuesList.get(i)).startTimeUs <= currentPositionUs) {
            isActive = false;
         }
      }

      // Reached on an empty list or when every entry starts after the new cues.
      cuesList.add(0, cues);
      return isActive;
   }

   public void clear() {
      ((ArrayList)this.subWriter).clear();
   }

   /**
    * Removes every cue set starting at or before timeUs, including the one that may still be live.
    * Example: starts [0, 5, 9] and timeUs 5 give index 2, leaving [9].
    */
   public void discardCuesBeforeTimeUs(long timeUs) {
      int index = this.getIndexOfCuesStartingAfter(timeUs);
      if (index > 0) {
         ((ArrayList)this.subWriter).subList(0, index).clear();
      }

   }

   /**
    * Accepts only format id 15. The contents get a leading "0" and go to the EAN8Writer in
    * subWriter with format id 8, so the matrix is whatever that writer builds for the prefixed
    * string. Other ids pass a message naming the format to the helper, and null is returned if the
    * helper returns. Only instances whose subWriter is an EAN8Writer can reach the writer.
    */
   public BitMatrix encode(String contents, int format, EnumMap hints) {
      if (format == 15) {
         contents = "0".concat(String.valueOf(contents));
         return ((EAN8Writer)this.subWriter).encode(contents, 8, hints);
      } else {
         Buffer$$ExternalSyntheticBUOutline0.m$4("Can only encode UPC-A, but got ".concat(BarcodeFormat$EnumUnboxingLocalUtility.stringValueOf$1(format)));
         return null;
      }
   }

   /**
    * Builds a new AtomicFile on each call from the context held in the Splitter's strategy field
    * plus two new zab objects; nothing is cached.
    */
   public Object get() {
      Context strategy = (Context)((Splitter)this.subWriter).strategy;
      zab first = new zab(9);
      zab second = new zab(8);
      return new AtomicFile(23, strategy, first, second);
   }

   /**
    * This role holds one event at time 0 (see getEventTimeCount and getEventTime), so any
    * non-negative time returns the whole held list and negative times return an empty list.
    */
   public List getCues(long timeUs) {
      return (List)(timeUs >= 0L ? (List)this.subWriter : Collections.EMPTY_LIST);
   }

   /**
    * Picks the last cue set starting at or before timeUs and returns its cues unless that set has
    * ended; empty when nothing has started yet. Example: sets starting at 0 and 5, the second
    * ending at 8: time 6 returns the second set's cues, and time 8 returns empty because the end
    * is exclusive.
    */
   public ImmutableList getCuesAtTimeUs(long timeUs) {
      int index = this.getIndexOfCuesStartingAfter(timeUs);
      if (index == 0) {
         return ImmutableList.of();
      } else {
         ArrayList cuesList = (ArrayList)this.subWriter;
         CuesWithTiming cues = (CuesWithTiming)cuesList.get(index - 1);
         return timeUs >= cues.endTimeUs && cues.endTimeUs != -9223372036854775807L ? ImmutableList.of() : cues.cues;
      }
   }

   /**
    * Only index 0 exists; any other index fails checkArgument.
    */
   public long getEventTime(int index) {
      Log.checkArgument(index == 0);
      return 0L;
   }

   public int getEventTimeCount() {
      return 1;
   }

   /**
    * Returns the first index whose start is strictly after timeUs, or the size when there is none.
    * Because the list is sorted, this equals the number of sets started by timeUs. Example: starts
    * [0, 5] and timeUs 5 give 2.
    */
   public int getIndexOfCuesStartingAfter(long timeUs) {
      ArrayList cuesList = (ArrayList)this.subWriter;

      for(int i = 0; i < cuesList.size(); ++i) {
         if (timeUs < ((CuesWithTiming)cuesList.get(i)).startTimeUs) {
            return i;
         }
      }

      return cuesList.size();
   }

   /**
    * Returns the next start or end boundary after timeUs, or Long.MIN_VALUE when nothing changes
    * later. Before the first start it returns that start. Otherwise it takes the first later
    * start, unless the previous set's end lies strictly between timeUs and that start. Example:
    * sets 0–4 and 10–open: time 2 gives 4, and time 6 gives 10.
    */
   public long getNextCueChangeTimeUs(long timeUs) {
      ArrayList cuesList = (ArrayList)this.subWriter;
      if (cuesList.isEmpty()) {
         return Long.MIN_VALUE;
      } else if (timeUs < ((CuesWithTiming)cuesList.get(0)).startTimeUs) {
         return ((CuesWithTiming)cuesList.get(0)).startTimeUs;
      } else {
         for(int i = 1; i < cuesList.size(); ++i) {
            CuesWithTiming cues = (CuesWithTiming)cuesList.get(i);
            long startTimeUs = cues.startTimeUs;
            long nextStartTimeUs = cues.startTimeUs;
            if (timeUs < startTimeUs) {
               long previousEndTimeUs = ((CuesWithTiming)cuesList.get(i - 1)).endTimeUs;
               if (previousEndTimeUs != -9223372036854775807L && previousEndTimeUs > timeUs && previousEndTimeUs < nextStartTimeUs) {
                  return previousEndTimeUs;
               }

               return nextStartTimeUs;
            }
         }

         // Past every start, only the last set's end can still come, and only if it is set and
         // later than timeUs.
         long lastEndTimeUs = ((CuesWithTiming)Iterables.getLast(cuesList)).endTimeUs;
         return lastEndTimeUs != -9223372036854775807L && timeUs < lastEndTimeUs ? lastEndTimeUs : Long.MIN_VALUE;
      }
   }

   /**
    * With the single event at 0, negative times point to index 0 and every other time has no next
    * event (-1).
    */
   public int getNextEventTimeIndex(long timeUs) {
      return timeUs < 0L ? 0 : -1;
   }

   /**
    * Returns the latest start or end boundary at or before timeUs, or -9223372036854775807 when
    * the list is empty or timeUs is before the first start. An exact start match returns that
    * start. Otherwise the set just before the first later start decides: its end if it is set and
    * already reached, else its start. Example: sets 0–4 and 10–open: time 3 gives 0, time 6 gives
    * 4, and time 10 gives 10.
    */
   public long getPreviousCueChangeTimeUs(long timeUs) {
      ArrayList cuesList = (ArrayList)this.subWriter;
      if (!cuesList.isEmpty() && timeUs >= ((CuesWithTiming)cuesList.get(0)).startTimeUs) {
         int i = 1;

         while(true) {
            long changeTimeUs;
            CuesWithTiming cues;
            if (i < cuesList.size()) {
               changeTimeUs = ((CuesWithTiming)cuesList.get(i)).startTimeUs;
               if (timeUs != changeTimeUs) {
                  if (timeUs >= changeTimeUs) {
                     ++i;
                     continue;
                  }

                  cues = (CuesWithTiming)cuesList.get(i - 1);
                  changeTimeUs = cues.endTimeUs;
                  if (changeTimeUs != -9223372036854775807L && changeTimeUs <= timeUs) {
                     return cues.endTimeUs;
                  }

                  return cues.startTimeUs;
               }

               return changeTimeUs;
            }

            // When no later start exists, the last set follows the same end-or-start rule.
            cues = (CuesWithTiming)Iterables.getLast(cuesList);
            changeTimeUs = cues.endTimeUs;
            if (changeTimeUs == -9223372036854775807L || timeUs < changeTimeUs) {
               changeTimeUs = cues.startTimeUs;
            }

            return changeTimeUs;
         }
      } else {
         return -9223372036854775807L;
      }
   }

   /**
    * Hands the exception to the stored function and returns whatever that function returns.
    */
   public Object handleCorruption(CorruptionException e) {
      return ((Function1)this.subWriter).invoke(e);
   }

   /**
    * Logs the error, then posts the notification through the renderer's event dispatcher handler;
    * with no handler the error is only logged.
    */
   public void onAudioSinkError(Exception e) {
      Log.e("MediaCodecAudioRenderer", "Audio sink error", e);
      AudioRendererEventListener$EventDispatcher eventDispatcher = ((MediaCodecAudioRenderer)this.subWriter).eventDispatcher;
      Handler handler = eventDispatcher.handler;
      if (handler != null) {
         handler.post(new AudioRendererEventListener$EventDispatcher$$ExternalSyntheticLambda0(eventDispatcher, e, 6));
      }

   }

   /**
    * Completion listeners run on success, failure and cancellation alike, so a thread waiting on
    * this latch is released in every case.
    */
   public void onComplete(Task task) {
      ((CountDownLatch)this.subWriter).countDown();
   }

   /**
    * Cancels every pending hover callback, since a null token matches all of them, then finds
    * which showing menu was hovered. If the menu is in the list, it schedules a MenuHoverTask 200
    * ms later with the next deeper menu's info, or null when the hovered menu is the deepest. A
    * menu that is not showing schedules nothing.
    */
   public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
      CascadingMenuPopup popup = (CascadingMenuPopup)this.subWriter;
      Handler hoverHandler = popup.mSubMenuHoverHandler;
      hoverHandler.removeCallbacksAndMessages((Object)null);
      ArrayList showingMenus = popup.mShowingMenus;
      int size = showingMenus.size();
      int i = 0;

      int menuIndex;
      while(true) {
         if (i < size) {
            if (menu != ((CascadingMenuPopup$CascadingMenuInfo)showingMenus.get(i)).menu) {
               ++i;
               continue;
            }

            menuIndex = i;
            break;
         }

         menuIndex = -1;
         break;
      }

      if (menuIndex != -1) {
         CascadingMenuPopup$CascadingMenuInfo nextInfo;
         int nextIndex = menuIndex + 1;
         if (nextIndex < showingMenus.size()) {
            nextInfo = (CascadingMenuPopup$CascadingMenuInfo)showingMenus.get(nextIndex);
         } else {
            nextInfo = null;
         }

         long now = SystemClock.uptimeMillis();
         MenuHoverTask hoverRunnable = new MenuHoverTask(this, nextInfo, item, menu, 1);
         // Posting with the menu as token lets onItemHoverExit cancel only this menu's pending
         // task.
         hoverHandler.postAtTime(hoverRunnable, menu, now + 200L);
      }

   }

   public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
      ((CascadingMenuPopup)this.subWriter).mSubMenuHoverHandler.removeCallbacksAndMessages(menu);
   }

   /**
    * Maps a failed task. For ApiException status 43001, 43002, 43003 or 17, it returns the task
    * from the client's zzb.getAppSetIdInfo() instead. Statuses 43000 and 15 become tasks failing
    * with an explanatory message. Successful, canceled, non-ApiException and other-status tasks
    * are returned unchanged.
    */
   public Object then(Task task) {
      zzr client = (zzr)this.subWriter;
      if (!task.isSuccessful() && !task.isCanceled()) {
         Exception exception = task.getException();
         if (exception instanceof ApiException) {
            int statusCode = ((ApiException)exception).getStatusCode();
            boolean shouldFallBack;
            if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
               shouldFallBack = false;
            } else {
               shouldFallBack = true;
            }

            if (shouldFallBack) {
               return client.zzb.getAppSetIdInfo();
            }

            if (statusCode == 43000) {
               return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }

            if (statusCode == 15) {
               return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
         }
      }

      return task;
   }

   /**
    * Clears every stored entry while holding the storage's ReentrantLock, so the clear cannot
    * interleave with other code that takes the same lock.
    */
   public synchronized void zbd() {
      Storage storage = (Storage)this.subWriter;
      ReentrantLock lock = storage.zac;
      lock.lock();

      try {
         storage.zad.edit().clear().apply();
      } finally {
         lock.unlock();
      }

   }

   /**
    * Runs zzm(0) on the client before reading the source from its zzd reference, then builds the
    * returned task from zza and that source.
    */
   public Task zza() {
      zzbq client = (zzbq)this.subWriter;
      client.zzm(0);
      TaskCompletionSource source = (TaskCompletionSource)client.zzd.get();
      return zzbq.zzs(client.zza, source);
   }

   public Task zza(GoogleApi api) {
      return ((zzap)this.subWriter).zza(api);
   }

   public void zza(zzaub event) {
      ((zzcgo)this.subWriter).zzd(event);
   }

   /**
    * Acts only when the zzd view exists; all four arguments are ignored.
    */
   public void zza(String name, int code, String message, boolean flag) {
      zzclm webView = ((zzm)this.subWriter).zzd;
      if (webView != null) {
         webView.zzI();
      }

   }

   public void zza(String url, int status, Throwable error, byte[] body, Map headers) {
      ((zzpg)this.subWriter).zzX(url, status, error, body, headers);
   }

   /**
    * An empty or null origin records an automatic "_err" event with the given params and the
    * current wall-clock time; any other origin goes to the helper with an unexpected-call message.
    */
   public void zza(String origin, String name, Bundle params) {
      if (TextUtils.isEmpty(origin)) {
         zzlj listener = (zzlj)this.subWriter;
         ((zzic)listener.scion).zzm.getClass();
         listener.zzC("auto", "_err", params, true, true, System.currentTimeMillis());
      } else {
         ((zzlj)this.subWriter).getClass();
         Buffer$$ExternalSyntheticBUOutline0.m$5("Unexpected call on client side");
      }

   }

   /**
    * Failure path of the webview setup: logs the error and reports an "sgf" event with the error
    * message, fixed banner fields and the current attempt count from zzH. It then may retry, as
    * the condition below decides.
    */
   public void zza(Throwable error) {
      zzt.zzh().zzh("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
      com.google.android.gms.ads.nonagon.signalgeneration.zzap generator = (com.google.android.gms.ads.nonagon.signalgeneration.zzap)this.subWriter;
      Pair[] pairs = new Pair[]{new Pair("sgf_reason", error.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.zzH.get()))};
      zzv.zze(generator.zzp, null, "sgf", pairs);
      int utilInit = zze.zza;
      zzo.zzg("Failed to initialize webview for loading SDKCore. ", error);
      zzbis retryFlag = zzbjg.zzlp;
      // Retry initialization while the attempt count stays under the configured limit.
      if ((Boolean)zzba.zzc().zzd(retryFlag) && !generator.zzG.get() && generator.zzH.getAndIncrement() < (Integer)zzba.zzc().zzd(zzbjg.zzlq)) {
         // getAndIncrement compares the count before adding one, so with a limit of 3 the retries
         // happen at counts 0, 1 and 2; a success recorded in zzG stops any further retry.
         generator.zzT();
      }

   }

   /**
    * Success path: only when the zzlp flag is on does it report an "sgs" event with the attempt
    * count and set zzG, which blocks further retries in zza(Throwable).
    */
   public void zzb_3(Object result) {
      zzbc signals = (zzbc)result;
      int utilInit = zze.zza;
      zzo.zzd("Initialized webview successfully for SDKCore.");
      zzbis retryFlag = zzbjg.zzlp;
      if ((Boolean)zzba.zzc().zzd(retryFlag)) {
         com.google.android.gms.ads.nonagon.signalgeneration.zzap generator = (com.google.android.gms.ads.nonagon.signalgeneration.zzap)this.subWriter;
         Pair[] pairs = new Pair[]{new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.zzH.get()))};
         zzv.zze(generator.zzp, null, "sgs", pairs);
         generator.zzG.set(true);
      }

   }
}
