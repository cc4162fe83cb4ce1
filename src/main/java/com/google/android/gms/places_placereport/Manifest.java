/*
 * Repeats the permission name constant inside this package's Manifest class.
 */
package com.google.android.gms.places_placereport;

public final class Manifest {

    public static final class permission {

        /**
         * The text carries the application package prefix, not this class's own package.
         */
        public static final java.lang.String C2D_MESSAGE = "au.com.elreza.monstertruckdestruction.permission.C2D_MESSAGE";
    }

}
