/*
 * Wraps one object in wrapped alongside one long, and the constructor chosen decides which methods
 * work, since each method casts wrapped to the type it needs. As an ExtractorInput or zzagi it
 * forwards reads, peeks and skips unchanged but reports positions and length minus offset; as an
 * ExtractorOutput or zzagk it forwards tracks and passes seek maps on inside a wrapper built with
 * this instance. It can also store offset into an AtomicLong on failure, write a statistics update
 * to SQLite, and hold an exception back for 100 ms before throwing it. A method whose cast does
 * not match wrapped throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import androidx.media3.common.util.Log;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.jpeg.StartOffsetExtractorOutput$1;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzagk;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzahq;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzbil$zzaf$zza;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzekf;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzfv;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.tasks.OnFailureListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class TokenCache
        implements ExtractorInput,
                ExtractorOutput,
                zzagi,
                zzagk,
                zzfpi,
                OnFailureListener {

    /**
     * Object that every method casts to the type it needs; throwExceptionIfDeadlineIsReached also
     * uses it to hold the pending exception.
     */
    public Object wrapped;
    /**
     * Subtracted from positions when wrapping an input, written out by onFailure and zza, and used
     * as a deadline in elapsed-realtime milliseconds by throwExceptionIfDeadlineIsReached.
     */
    public long offset;

    // Variant 8 wraps a list; every other variant wraps a map with a 60000 offset.
    public TokenCache(int variant) {
        switch (variant) {
            case 8:
                this.wrapped = new ArrayList<>();
                return;
            default:
                this.wrapped = new ConcurrentHashMap<>();
                this.offset = 60000L;
                return;
        }
    }

    public TokenCache(ExtractorInput extractorInput, long offset) {
        this.wrapped = extractorInput;
        // The wrapped position must already be at or past offset, so getPosition starts at zero or
        // more.
        Log.checkArgument(extractorInput.getPosition() >= offset);
        this.offset = offset;
    }

    /**
     * offset stays 0 with this constructor.
     */
    public TokenCache(DefaultClock defaultClock) {
        zzae.checkNotNull(defaultClock);
        this.wrapped = defaultClock;
    }

    /**
     * Same precondition as the ExtractorInput constructor, checked against zzn.
     */
    public TokenCache(zzagi input, long offset) {
        this.wrapped = input;
        zzeh.zza(input.zzn() >= offset);
        this.offset = offset;
    }

    /**
     * The two argument orders build the same state.
     */
    public TokenCache(long offset, Object reference) {
        this.offset = offset;
        this.wrapped = reference;
    }

    public TokenCache(Object reference, long offset) {
        this.wrapped = reference;
        this.offset = offset;
    }

    /**
     * Leaves wrapped null and offset 0, the starting state throwExceptionIfDeadlineIsReached
     * expects.
     */
    public TokenCache() {}

    @Override
    public void advancePeekPosition(int length) {
        ((ExtractorInput)wrapped).advancePeekPosition(length);
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput)wrapped).endTracks();
    }

    @Override
    public long getLength() {
        // A wrapped length of 5000 with an offset of 1000 is reported as 4000.
        return ((ExtractorInput)wrapped).getLength() - offset;
    }

    @Override
    public long getPeekPosition() {
        // The peek position shifts the same way as the read position, so callers see a stream that
        // begins at offset.
        return ((ExtractorInput)wrapped).getPeekPosition() - offset;
    }

    @Override
    public long getPosition() {
        // A wrapped read position of 1500 with an offset of 1000 is reported as 500.
        return ((ExtractorInput)wrapped).getPosition() - offset;
    }

    /**
     * wrapped must be an InitCheck whose tertiaryValue is an AtomicLong; the exception passed in
     * is not used.
     */
    @Override
    public void onFailure(Exception exception) {
        ((AtomicLong) ((InitCheck) wrapped).tertiaryValue).set(offset);
    }

    /**
     * Reads, peeks and skips pass through unshifted, since they work relative to the current
     * position.
     */
    @Override
    public int peek(byte[] target, int offset, int length) {
        return ((ExtractorInput)wrapped).peek(target, offset, length);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        ((ExtractorInput)wrapped).peekFully(target, offset, length);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return ((ExtractorInput)wrapped).peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        return ((ExtractorInput)wrapped).read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        ((ExtractorInput)wrapped).readFully(target, offset, length);
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return ((ExtractorInput)wrapped).readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public void resetPeekPosition() {
        ((ExtractorInput)wrapped).resetPeekPosition();
    }

    /**
     * The seek map is not forwarded as given but inside a wrapper built from this instance and the
     * original map.
     */
    @Override
    public void seekMap(SeekMap seekMap) {
        ((ExtractorOutput)wrapped).seekMap(new StartOffsetExtractorOutput$1(this, seekMap, seekMap));
    }

    @Override
    public int skip(int length) {
        return ((ExtractorInput)wrapped).skip(length);
    }

    @Override
    public void skipFully(int length) {
        ((ExtractorInput)wrapped).skipFully(length);
    }

    /**
     * Tracks are forwarded unchanged; only seek maps get wrapped.
     */
    @Override
    public TrackOutput track(int id, int type) {
        return ((ExtractorOutput)wrapped).track(id, type);
    }

    @Override
    public zzaht zzs(int id, int type) {
        return ((zzagk) this.wrapped).zzs(id, type);
    }

    @Override
    public Object zza(Object obj) {
        // wrapped must be a zzekf whose type field is a zzg; nothing is written when its zzx()
        // returns true.
        SQLiteDatabase database = (SQLiteDatabase) obj;
        if (!((zzg) ((zzekf) this.wrapped).type).zzx()) {
            long value = this.offset;
            // Builds a message carrying offset through zzas, serializes it, increments the
            // total_requests counter row, then passes the value and bytes to zzfv.zze.
            zzifg createBuilder = zzbil$zzaf$zza.zzz$1();
            createBuilder.zzbg();
            ((zzbil$zzaf$zza) createBuilder.zza).zzas(value);
            byte[] bytes = ((zzbil$zzaf$zza) createBuilder.zzbm()).zzaN();
            database.execSQL("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = 'total_requests'");
            zzfv.zze(database, value, bytes);
        }
        // Returns null whether or not anything was written.
        return null;
    }

    @Override
    public int zza(byte[] target, int offset, int length) throws IOException {
        return ((zzagi)this.wrapped).zza(target, offset, length);
    }

    @Override
    public boolean zzb(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return ((zzagi)this.wrapped).zzb(target, offset, length, allowEndOfInput);
    }

    @Override
    public void zzc(byte[] target, int offset, int length) throws IOException {
        ((zzagi)this.wrapped).zzc(target, offset, length);
    }

    @Override
    public int zzd() throws IOException {
        return ((zzagi)this.wrapped).zzd();
    }

    @Override
    public boolean zze(int length, boolean allowEndOfInput) throws IOException {
        return ((zzagi)this.wrapped).zze(length, allowEndOfInput);
    }

    @Override
    public void zzf(int length) throws IOException {
        ((zzagi)this.wrapped).zzf(length);
    }

    @Override
    public int zzg(byte[] target, int offset, int length) throws IOException {
        return ((zzagi)this.wrapped).zzg(target, offset, length);
    }

    @Override
    public boolean zzh(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return ((zzagi)this.wrapped).zzh(target, offset, length, allowEndOfInput);
    }

    @Override
    public void zzi(byte[] target, int offset, int length) throws IOException {
        ((zzagi)this.wrapped).zzi(target, offset, length);
    }

    @Override
    public void zzk(int length) throws IOException {
        ((zzagi)this.wrapped).zzk(length);
    }

    @Override
    public void zzl() {
        ((zzagi)this.wrapped).zzl();
    }

    @Override
    public long zzm() {
        // zzm, zzn and zzo are shifted by offset like the ExtractorInput positions, while the
        // other zzagi calls pass through unchanged.
        return ((zzagi)this.wrapped).zzm() - this.offset;
    }

    @Override
    public long zzn() {
        return ((zzagi)this.wrapped).zzn() - this.offset;
    }

    @Override
    public long zzo() {
        return ((zzagi)this.wrapped).zzo() - this.offset;
    }

    @Override
    public void zzv() {
        ((zzagk) this.wrapped).zzv();
    }

    /**
     * Like seekMap, the zzahk map is forwarded inside a zzahq wrapper built with this instance.
     */
    @Override
    public void zzw(zzahk seekMap) {
        ((zzagk) this.wrapped).zzw(new zzahq(this, seekMap, seekMap));
    }

    /**
     * Holds the first exception passed in and throws it once 100 ms of elapsed realtime have
     * passed since it was stored.
     */
    public void throwExceptionIfDeadlineIsReached(Exception exception) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // On the first call the exception is stored with a deadline 100 ms ahead; stored at
            // 5000 ms the deadline is 5100, so that same call returns because 5000 < 5100.
            if (((Exception)this.wrapped) == null) {
                this.wrapped = exception;
                this.offset = elapsedRealtime + 100L;
            }
            // Calls before the deadline return quietly, and the exceptions they pass are not kept.
            if (elapsedRealtime < this.offset) return;
            // At or after the deadline, the current exception is added as suppressed unless it is
            // the stored one, because an exception cannot suppress itself; at 5120 ms, e2 is added
            // to e1 and e1 is thrown.
            if (((Exception)this.wrapped) != exception) {
                ((Exception)this.wrapped).addSuppressed(exception);
            }
            Exception exception2 = (Exception)this.wrapped;
            // Cleared before throwing so the next call starts a new 100 ms window.
            this.wrapped = null;
            throw exception2;
        }
        catch (Throwable throwable) {
            // Lets the stored checked exception leave a method that declares none; what is thrown
            // stays the same object.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast check runs and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
