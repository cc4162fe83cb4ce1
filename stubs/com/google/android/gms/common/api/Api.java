// Stand-in for Play services' Api (Play services is not rebuilt): names an API of a client.
package com.google.android.gms.common.api;

public final class Api {
}
