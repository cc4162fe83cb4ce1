/*
 * Provides the same permission name under this package's Manifest.permission class.
 */
package com.google.android.gms.measurement.sdk.api;

public final class Manifest {

    public static final class permission {

        /**
         * Inlined at compile time, so callers keep the old text until they are recompiled.
         */
        public static final java.lang.String C2D_MESSAGE = "au.com.elreza.monstertruckdestruction.permission.C2D_MESSAGE";
    }

}
