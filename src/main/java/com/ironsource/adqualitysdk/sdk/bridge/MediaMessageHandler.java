/*
 * Routes each message to one of several unrelated targets, picking the branch by the class id
 * fixed at construction and casting target to the type that branch expects. Ids 0 and 2 drain
 * pending broadcast work, 1 drives dialog button and dismiss events, 3 applies DRM provisioning
 * and key responses, 4 handles events for a DRM session id, 5 feeds a media3 codec enqueuer, and
 * any other id feeds a second enqueuer type. The enqueuer branches share one pattern: run the
 * codec call, record the first RuntimeException in a shared AtomicReference instead of throwing,
 * then return the parameter object to a static pool.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.util.CopyOnWriteMultiset;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.drm.DefaultDrmSession;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionEventListener$EventDispatcher;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecBufferEnqueuer;
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecBufferEnqueuer$MessageParams;
import androidx.room.RoomOpenHelper;

import com.google.android.gms.internal.ads.zzvc;
import com.google.android.gms.internal.ads.zzvd;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList$Itr;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Handles messages for one of several targets, chosen by the class id: broadcast dispatch,
 * dialog callbacks, DRM session responses and codec input buffer queueing.
 */
public final class MediaMessageHandler extends Handler {

    /**
     * Object the handler acts on; its expected type depends on _class, and a mismatch shows up as
     * a ClassCastException only when a message is handled.
     */
    public Object target;
    /**
     * Selects the branch in handleMessage; it is final, so one handler serves exactly one kind of
     * target for its whole life.
     */
    public final int _class;

    /**
     * Binds the handler to the given looper, so every message is handled on that looper's thread.
     */
    public MediaMessageHandler(Object owner, Looper looper, int classId) {
        super(looper);
        this._class = classId;
        this.target = owner;
    }

    /**
     * Uses the calling thread's looper and picks the dialog branch; target stays null here, and
     * button messages need it to hold a WeakReference to the dialog.
     */
    public MediaMessageHandler() {
        super();
        this._class = 1;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this._class) {
            case 0:
                // Only what 1 drains pending broadcast entries; any other code goes to the base
                // handler.
                if (message.what == 1) {
                    BroadcastRegistry designerMediaManager = (BroadcastRegistry) this.target;
                    int length;
                    StringUtils[] strategies;
                    do {
                        // The size check, copy and clear happen together under the receivers map's
                        // lock, so code holding the same lock cannot add an entry between them.
                        synchronized (designerMediaManager.receiversByReceiver) {
                            length = designerMediaManager.pendingReceivers.size();
                            // An empty pending list makes the message a no-op.
                            if (length <= 0) {
                                return;
                            }
                            strategies = new StringUtils[length];
                            designerMediaManager.pendingReceivers.toArray(strategies);
                            designerMediaManager.pendingReceivers.clear();
                        }
                    } while (length <= 0);
                    StringUtils strategy = strategies[0];
                    // Dispatching a pending entry always ends in a NullPointerException.
                    throw null;
                } else {
                    super.handleMessage(message);
                }
                return;
            case 1: {
                int what = message.what;
                // -3, -2 and -1 are DialogInterface's neutral, negative and positive button ids;
                // the listener gets the dialog from the weak reference, which is null once
                // collected. what 1 dismisses the dialog carried in obj, and other codes are
                // ignored without calling the base handler.
                if (what == -3 || what == -2 || what == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                } else if (what == 1) {
                    ((DialogInterface) message.obj).dismiss();
                }
                return;
            }
            case 2: {
                int what = message.what;
                // what 1 flushes broadcasts queued on the LocalBroadcastManager target; other
                // codes go to the base handler.
                if (what == 1) {
                    ((LocalBroadcastManager) this.target).executePendingBroadcasts();
                    return;
                } else {
                    super.handleMessage(message);
                    return;
                }
            }
            case 3: {
                // obj must be a Pair of the request and its response, where the response is either
                // a byte array or an Exception.
                Pair pair = (Pair) message.obj;
                Object request = pair.first;
                Object response = pair.second;
                int what = message.what;
                // what 0 is a provisioning response.
                if (what == 0) {
                    DefaultDrmSession session = (DefaultDrmSession) this.target;
                    RoomOpenHelper provisioningManager = session.provisioningManager;
                    // Stale responses are dropped: the request must be the session's current one,
                    // and the session must be in state 2 or open.
                    if (request == session.currentProvisionRequest && (session.state == 2 || session.isOpen())) {
                        // Clearing the current request first means a second delivery of the same
                        // pair fails the identity check and is ignored.
                        session.currentProvisionRequest = null;
                        if (response instanceof Exception) {
                            // A failure of the request itself is reported with false, while a
                            // failure applying the response below is reported with true.
                            provisioningManager.onProvisionError((Exception) response, false);
                            return;
                        }
                        try {
                            session.mediaDrm.provideProvisionResponse((byte[]) response);
                        } catch (Exception e) {
                            provisioningManager.onProvisionError(e, true);
                            return;
                        }
                        // On success, clear the delegate and reopen every session that was waiting
                        // on provisioning.
                        provisioningManager.mDelegate = null;
                        HashSet pendingSessions = (HashSet) provisioningManager.mConfiguration;
                        // Iterating over a copy lets the pending set be cleared first, and any
                        // change made to it while sessions open does not disturb this loop.
                        ImmutableList sessions = ImmutableList.copyOf(pendingSessions);
                        pendingSessions.clear();
                        ImmutableList$Itr iterator = sessions.listIterator(0);
                        while (iterator.hasNext()) {
                            DefaultDrmSession pendingSession = (DefaultDrmSession) iterator.next();
                            // Only sessions that openInternal reports as opened go on to request a
                            // license.
                            if (pendingSession.openInternal()) {
                                pendingSession.doLicense(true);
                            }
                        }
                        return;
                    }
                    return;
                } else if (what == 1) {
                    DefaultDrmSession session = (DefaultDrmSession) this.target;
                    if (request == session.currentKeyRequest && session.isOpen()) {
                        session.currentKeyRequest = null;
                        if (response instanceof Exception) {
                            session.onKeysError((Exception) response, false);
                            return;
                        }
                        try {
                            byte[] keyResponse = (byte[]) response;
                            ExoMediaDrm exoMediaDrm = session.mediaDrm;
                            byte[] keySetId = exoMediaDrm.provideKeyResponse(session.sessionId, keyResponse);
                            // The offline key set id is replaced only when one is already held and
                            // the new id is non-null and non-empty.
                            if ((session.offlineLicenseKeySetId != null) && (keySetId != null) && (keySetId.length != 0)) {
                                session.offlineLicenseKeySetId = keySetId;
                            }
                            // State 4 is set before any listener is told that keys loaded.
                            session.state = 4;
                            CopyOnWriteMultiset<DrmSessionEventListener$EventDispatcher> eventDispatchers = session.eventDispatchers;
                            Set<DrmSessionEventListener$EventDispatcher> elementSet;
                            // The element set is read under the multiset's lock, and dispatchers
                            // are called after the lock is released, so callbacks do not run while
                            // holding it.
                            synchronized (eventDispatchers.lock) {
                                elementSet = eventDispatchers.elementSet;
                            }
                            for (DrmSessionEventListener$EventDispatcher dispatcher : elementSet) {
                                dispatcher.drmKeysLoaded();
                            }
                        } catch (Exception e) {
                            // Any failure while providing keys or notifying listeners is reported
                            // with true.
                            session.onKeysError(e, true);
                        }
                    }
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                // obj is a session id; a null id makes the message a no-op.
                byte[] sessionId = (byte[]) message.obj;
                if (sessionId != null) {
                    DefaultDrmSessionManager defaultDrmSessionManager = (DefaultDrmSessionManager) this.target;
                    ArrayList sessions = defaultDrmSessionManager.sessions;
                    int size = sessions.size();
                    int index = 0;
                    // Sessions are scanned in list order, and the first whose id matches by
                    // content decides the outcome and ends the scan.
                    while (true) {
                        if (index >= size) {
                            break;
                        }
                        DefaultDrmSession session = (DefaultDrmSession) sessions.get(index);
                        // Each session is checked against the playback thread before its id is
                        // compared, so a call off that thread fails on the first session examined.
                        session.verifyPlaybackThread();
                        if (Arrays.equals(session.sessionId, sessionId)) {
                            // Only what 2 on a session in state 4 triggers doLicense(false); any
                            // other code for a matching session returns without action.
                            if (message.what == 2 && session.state == 4) {
                                int sdkInt = Util.SDK_INT;
                                session.doLicense(false);
                                break;
                            }
                            return;
                        }
                        index++;
                    }
                    return;
                }
                return;
            }
            case 5:
                // Id 5 treats target as a media3 AsynchronousMediaCodecBufferEnqueuer.
                handleEnqueuerMessage(message);
                return;
            default: {
                // Any id outside 0 to 5 lands here and treats target as a zzvd.
                zzvd enqueueqInputBufferAsyncV33 = (zzvd) this.target;
                zzvc params = null;
                int what = message.what;
                // what 1 queues a plain buffer, 2 a secure buffer, 3 calls zzg.zza(), 4 applies a
                // parameters Bundle, and any other code records an IllegalStateException naming
                // the code.
                if (what != 1) {
                    if (what == 2) {
                        params = (zzvc) message.obj;
                        int index = params.zza;
                        MediaCodec.CryptoInfo cryptoInfo = params.zzd;
                        long presentationTimeUs = params.zze;
                        int flags = params.zzf;
                        try {
                            // On API 31 and above the secure queue call runs without a lock; below
                            // it, calls from every zzvd are serialized on the static zzvd.zzb.
                            if (Build.VERSION.SDK_INT >= 31) {
                                enqueueqInputBufferAsyncV33.zzc.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            } else {
                                Object lock = zzvd.zzb;
                                synchronized(lock) {
                                    enqueueqInputBufferAsyncV33.zzc.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                                }
                            }
                        } catch (RuntimeException e) {
                            AtomicReference<RuntimeException> atomicReference = enqueueqInputBufferAsyncV33.zzf;
                            // Stores e only if no exception is pending: the loop retries while the
                            // swap fails and the slot is still null, so the first recorded error
                            // wins and later ones are dropped.
                            while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                            }
                        }
                    }
                    else if (what != 3) {
                        if (what != 4) {
                            AtomicReference<RuntimeException> atomicReference2 = enqueueqInputBufferAsyncV33.zzf;
                            // String.valueOf puts the unknown code in the message, so what 7 gives
                            // the message "7".
                            IllegalStateException ill = new IllegalStateException(String.valueOf(what));

                            while (!atomicReference2.compareAndSet(null, ill) && atomicReference2.get() == null) {
                            }
                        } else {
                            Bundle bundle = (Bundle) message.obj;
                            try {
                                enqueueqInputBufferAsyncV33.zzc.setParameters(bundle);
                            } catch (RuntimeException e2) {
                                AtomicReference<RuntimeException> atomicReference3 = enqueueqInputBufferAsyncV33.zzf;
                                while (!atomicReference3.compareAndSet(null, e2) && atomicReference3.get() == null) {
                                }
                            }
                        }
                    } else {
                        enqueueqInputBufferAsyncV33.zzg.zza();
                    }
                } else {
                    params = (zzvc) message.obj;
                    int index = params.zza;
                    int size = params.zzc;
                    long presentationTimeUs = params.zze;
                    int flags = params.zzf;
                    try {
                        enqueueqInputBufferAsyncV33.zzc.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                    } catch (RuntimeException e3) {
                        AtomicReference<RuntimeException> atomicReference4 = enqueueqInputBufferAsyncV33.zzf;
                        while (!atomicReference4.compareAndSet(null, e3) && atomicReference4.get() == null) {
                        }
                    }
                }
                // Only codes 1 and 2 set params, so only their parameter objects go back to the
                // static zzvd.zza pool, added under the pool's lock.
                if (params != null) {
                    ArrayDeque<zzvc> arrayDeque = zzvd.zza;
                    synchronized (arrayDeque) {
                        arrayDeque.add(params);
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Same flow as the zzvd branch with different codes: 0 queues a plain buffer, 1 a secure
     * buffer, 2 opens the condition variable, and any other code records an IllegalStateException.
     */
    private void handleEnqueuerMessage(Message msg) {
        AsynchronousMediaCodecBufferEnqueuer enqueuer = (AsynchronousMediaCodecBufferEnqueuer) this.target;
        AsynchronousMediaCodecBufferEnqueuer$MessageParams params = null;

        switch (msg.what) {
            case 0:
                params = (AsynchronousMediaCodecBufferEnqueuer$MessageParams) msg.obj;
                try {
                    enqueuer.codec.queueInputBuffer(params.index, 0, params.size,
                            params.presentationTimeUs, params.flags);
                } catch (RuntimeException e) {
                    setPendingRuntimeException(enqueuer, e);
                }
                break;

            case 1:
                params = (AsynchronousMediaCodecBufferEnqueuer$MessageParams) msg.obj;
                try {
                    // Unlike the zzvd branch, secure queueing here always takes the static
                    // QUEUE_SECURE_LOCK, whatever the API level.
                    synchronized (AsynchronousMediaCodecBufferEnqueuer.QUEUE_SECURE_LOCK) {
                        enqueuer.codec.queueSecureInputBuffer(params.index, 0, params.cryptoInfo,
                                params.presentationTimeUs, params.flags);
                    }
                } catch (RuntimeException e) {
                    setPendingRuntimeException(enqueuer, e);
                }
                break;

            case 2:
                // Releases any thread blocked on the enqueuer's condition variable; this code
                // carries no params to recycle.
                enqueuer.conditionVariable.open();
                break;

            default:
                setPendingRuntimeException(enqueuer, new IllegalStateException(String.valueOf(msg.what)));
        }

        // Params exist only for codes 0 and 1, and they are returned to the pool after the codec
        // call even if that call threw.
        if (params != null) {
            recycleMessageParams(params);
        }
    }

    /**
     * Records the exception only while none is pending, keeping the first error and discarding any
     * later one.
     */
    private void setPendingRuntimeException(AsynchronousMediaCodecBufferEnqueuer enqueuer, RuntimeException exception) {
        AtomicReference<RuntimeException> runtimeException = enqueuer.pendingRuntimeException;
        while (!runtimeException.compareAndSet(null, exception) && null == runtimeException.get()) {
        }
    }

    /**
     * Returns params to the shared static instance pool, adding it under the pool's own lock.
     */
    private void recycleMessageParams(AsynchronousMediaCodecBufferEnqueuer$MessageParams params) {
        ArrayDeque<AsynchronousMediaCodecBufferEnqueuer$MessageParams> queue = AsynchronousMediaCodecBufferEnqueuer.MESSAGE_PARAMS_INSTANCE_POOL;
        synchronized (queue) {
            queue.add(params);
        }
    }
}
