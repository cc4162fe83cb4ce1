// Stand-in for Play services' FIDO PublicKeyCredentialCreationOptions (Play services is not rebuilt): options that a
// caller writes into the request parcel.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;

public abstract class PublicKeyCredentialCreationOptions {
    public abstract void writeToParcel(Parcel dest, int flags);
}
