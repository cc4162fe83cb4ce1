/*
 * Provides one permission name as a constant nested in a class named permission.
 */
package au.com.elreza.monstertruckdestruction;

public final class Manifest {

    public static final class permission {

        /**
         * As a static final String literal, the compiler inlines this value into code that
         * references it.
         */
        public static final java.lang.String C2D_MESSAGE = "au.com.elreza.monstertruckdestruction.permission.C2D_MESSAGE";
    }

}
