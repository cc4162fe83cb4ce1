// Stand-in for Play Billing's Purchase (the billing service is not rebuilt): only named in a
// listener's signature; nothing is ever bought here.
package com.android.billingclient.api;

public class Purchase {
}
