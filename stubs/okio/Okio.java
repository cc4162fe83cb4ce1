// Stand-in for the Play Billing request-metadata builder that the compiler merged under okio.Okio
// (zzb; the billing service is not rebuilt): the calling package, the library version and the
// called method, as named request params.
package okio;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzeg;
import com.google.android.gms.internal.play_billing.zzhu;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzio;
import com.google.android.gms.internal.play_billing.zziq;

public final class Okio {
    public static zzeg zzb(Context context, String libraryVersion, String method) {
        zzhu metadata = zzhx.zza();
        String[][] entries = {{"CALLING_PACKAGE", context.getPackageName()}, {"PLAY_BILLING_LIBRARY_VERSION", libraryVersion}, {"METHOD", method}};
        for (String[] entry : entries) {
            zzio value = zziq.zza();
            value.zza$1(entry[1]);
            metadata.zza((zziq) value.zzi(), entry[0]);
        }
        return (zzhx) metadata.zzi();
    }
}
