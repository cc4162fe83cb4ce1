package au.com.elreza.bugpunch;

import android.content.Context;

import org.json.JSONObject;

/**
 * The tester side of the SDK: the tester role ("internal" or "external", kept
 * across launches) and the player's consent to an IDE debug session.
 */
public final class BugpunchTunnel {
    private static final String PREFS_FILE = "bugpunch_tunnel";
    private static final String KEY_ROLE = "tester_role";

    private static volatile String sRole;
    private static volatile boolean sIdeConsent;

    private BugpunchTunnel() {}

    public static boolean isTester() {
        String role = getTesterRole();
        return "internal".equals(role) || "external".equals(role);
    }

    /** The tester role, "" for a player. */
    public static String getTesterRole() {
        String role = sRole;
        if (role == null) {
            Context ctx = BugpunchRuntime.getAppContext();
            if (ctx == null) return "";
            role = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getString(KEY_ROLE, "");
            sRole = role;
        }
        return role;
    }

    public static void setTesterRoleLocal(String role) {
        sRole = role == null ? "" : role;
        Context ctx = BugpunchRuntime.getAppContext();
        if (ctx != null) {
            ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putString(KEY_ROLE, sRole).apply();
        }
    }

    /** The server's role config for the signed-in player: {@code {role}}. */
    public static void applyRoleConfig(JSONObject roleConfig) {
        if (roleConfig == null) return;
        setTesterRoleLocal(roleConfig.optString("role", ""));
    }

    /** The player allowed the debug session: the debug chip shows while it lasts. */
    public static void markIdeConsentGranted() {
        sIdeConsent = true;
        BugpunchDebugChip.show(BugpunchUnity.currentActivity());
    }

    /** The player ends the debug session: the chip goes and the server is told ("revoke"). */
    public static void revokeIdeConsent() {
        if (!sIdeConsent) return;
        sIdeConsent = false;
        BugpunchDebugChip.hide();
        BugpunchPoller.reportDebugSessionDecision("revoke");
    }
}
