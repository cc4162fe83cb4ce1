/*
 * Holds one permission name as a compile-time string constant that other code can reference.
 */
package android.support.v17.leanback;

public final class Manifest {
    
    public static final class permission {
        public static final String C2D_MESSAGE = "au.com.elreza.monstertruckdestruction.permission.C2D_MESSAGE";
    }
}
