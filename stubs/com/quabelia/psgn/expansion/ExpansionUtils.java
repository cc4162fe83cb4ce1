// Stand-in for the publisher SDK's expansion store (the SDK and its server can't be had): nothing
// is installed and no server answers, so local look-ups find nothing and server requests report
// that they can't receive expansions.
package com.quabelia.psgn.expansion;

import android.content.Context;

public final class ExpansionUtils {
    public static PSGNExpansion[] getLocalExpansions(Context context, String type, boolean actualVersionOnly) {
        return new PSGNExpansion[0];
    }

    public static PSGNExpansion getLocalExpansion(Context context, String type, String name, int version) {
        return null;
    }

    public static PSGNExpansion getExpansion(Context context, String type, String name, boolean checkLocal) {
        return null;
    }

    public static PSGNExpansion getExpansion(Context context, int expansionId, boolean checkLocal, ExpansionReceiver receiver) {
        receiver.cantReceiveExpansions();
        return null;
    }

    public static PSGNExpansion getExpansion(Context context, String type, String name, int version,
            boolean checkLocalFirst, boolean unpackToDefaultLocation, ExpansionReceiver receiver) {
        receiver.cantReceiveExpansions();
        return null;
    }

    public static boolean deleteExpansion(PSGNExpansion expansion) {
        return false;
    }

    public static void getExpansionsToUpdate(Context context, String[] types, ExpansionReceiver receiver) {
        receiver.cantReceiveExpansions();
    }

    public static void getServerExpansions(Context context, String type, boolean compatibleVersionsOnly, ExpansionReceiver receiver) {
        receiver.cantReceiveExpansions();
    }
}
