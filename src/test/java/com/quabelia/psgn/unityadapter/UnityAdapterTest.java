/*
 * Robolectric tests of the Unity adapter that the host activity keeps in its psgn field. Each test
 * drives it through its actions and reads back the PSGN properties and the messages sent to Unity.
 * Those messages are logged under UnityPlayer.TAG, so unityMessages collects the ones starting
 * with "PSGN." in order. Creating the host sends onInit, so every expected list starts with it.
 */
package com.quabelia.psgn.unityadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.quabelia.psgn.PSGN;
import com.quabelia.psgn.PSGNConst;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityAdapterTest {
    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            if (item.msg.startsWith("PSGN.")) messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Only create runs; that is enough for the adapter to exist and to have sent onInit.
     */
    private static UnityAdapter startHost() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).create().get().psgn;
    }

    @Test
    public void debugMetaDataSetsTheDebugPropertiesAndUnityHearsOfInit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Putting DEBUG = "1" into the package's stored metadata before the activity is built lets
        // the adapter see it when created.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("com.quabelia.psgn.DEBUG", "1");
        startHost();
        assertEquals("1", PSGN.getProperties().getString("GXDEBUG"));
        assertEquals("1", PSGN.getProperties().getString(PSGNConst.PROPERTY_TEST_MODE));
        assertEquals(List.of("PSGN.onInit(1 )"), unityMessages());
    }

    @Test
    public void aPurchaseReachesUnityAsABillingErrorNeverAsPaid() {
        UnityAdapter adapter = startHost();
        // Without the debug metadata, no test-mode property is set.
        assertFalse(PSGN.getProperties().has(PSGNConst.PROPERTY_TEST_MODE));
        HashMap<String, Object> product = new HashMap<>();
        product.put("id", "gold");
        adapter.doAction(PSGN.PSGN_PURCHASE, product);
        // The purchase never succeeds here: Unity hears only a billing error with code 2.
        assertEquals(List.of("PSGN.onInit(1 )", "PSGN.onBillingError(2 )"), unityMessages());
        // The result map under the same code 2 keeps the product's id.
        assertEquals("gold", adapter.getResultMapValue(2, "id"));
    }

    @Test
    public void theLicenceCheckReportsRefusal() {
        UnityAdapter adapter = startHost();
        adapter.checkLicense("t1");
        // Index 1 because onInit sits at 0; the given "t1" comes back inside the message.
        assertEquals("PSGN.onLicenseError(2 t1)", unityMessages().get(1));
    }
}
