/*
 * Robolectric tests for IronSourceAdQuality and the classes behind it. The SDK tests call the
 * public API, then settle, which waits for the SDK's TaskExecutor and the main looper in turn,
 * before reading what the init listener heard. The other tests build internal pieces by hand: the
 * metadata store, the ad-event forwarder, descriptor loading, a handler registry and the script
 * interpreter. The interpreter's trees are assembled from node classes and run against a fresh
 * EvalContext. AdCallback2.instance is cleared before each test, so each one starts from a new SDK
 * state.
 */
package com.ironsource.adqualitysdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.zxing.oned.UPCAWriter;
import com.ironsource.adqualitysdk.sdk.bridge.AdCallback2;
import com.ironsource.adqualitysdk.sdk.bridge.AdQualityController;
import com.ironsource.adqualitysdk.sdk.bridge.AdapterFactory;
import com.ironsource.adqualitysdk.sdk.bridge.ArithmeticOperator;
import com.ironsource.adqualitysdk.sdk.bridge.BaseResolver;
import com.ironsource.adqualitysdk.sdk.bridge.BlockNode;
import com.ironsource.adqualitysdk.sdk.bridge.ChainSource;
import com.ironsource.adqualitysdk.sdk.bridge.ClassRegistry;
import com.ironsource.adqualitysdk.sdk.bridge.ComparisonOperator;
import com.ironsource.adqualitysdk.sdk.bridge.ConditionalExpression;
import com.ironsource.adqualitysdk.sdk.bridge.ConstantNode;
import com.ironsource.adqualitysdk.sdk.bridge.CountedLoop;
import com.ironsource.adqualitysdk.sdk.bridge.DelegateResolver;
import com.ironsource.adqualitysdk.sdk.bridge.EvalContext;
import com.ironsource.adqualitysdk.sdk.bridge.EventItem;
import com.ironsource.adqualitysdk.sdk.bridge.EventPayload;
import com.ironsource.adqualitysdk.sdk.bridge.Expression;
import com.ironsource.adqualitysdk.sdk.bridge.ExpressionParser;
import com.ironsource.adqualitysdk.sdk.bridge.FlaggedResolver;
import com.ironsource.adqualitysdk.sdk.bridge.NameReference;
import com.ironsource.adqualitysdk.sdk.bridge.NestedStackTraceError;
import com.ironsource.adqualitysdk.sdk.bridge.OperatorExpression;
import com.ironsource.adqualitysdk.sdk.bridge.PathExpression;
import com.ironsource.adqualitysdk.sdk.bridge.ProcessorInfo;
import com.ironsource.adqualitysdk.sdk.bridge.PutExpression;
import com.ironsource.adqualitysdk.sdk.bridge.ReferenceList;
import com.ironsource.adqualitysdk.sdk.bridge.ReferenceNode;
import com.ironsource.adqualitysdk.sdk.bridge.ResumeEventSource;
import com.ironsource.adqualitysdk.sdk.bridge.SdkInitializer2;
import com.ironsource.adqualitysdk.sdk.bridge.StartEventSource;
import com.ironsource.adqualitysdk.sdk.bridge.TaskExecutor;
import com.ironsource.adqualitysdk.sdk.bridge.Token;
import com.ironsource.adqualitysdk.sdk.bridge.TokenType;
import com.my.target.ads.Reward;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.text.MatcherMatchResult;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdQualitySdkTest {
    /**
     * A CopyOnWriteArrayList, because the init listener can be called on a thread other than the
     * test's while the test reads the list.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private Activity activity;
    private IronSourceAdQuality sdk;

    @Before
    public void freshSdk() {
        AdCallback2.instance = null;
        sdk = IronSourceAdQuality.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call builds a config whose listener writes "success" or the failure's enum name into
     * heard.
     */
    private ISAdQualityConfig listening() {
        return new ISAdQualityConfig.Builder().setAdQualityInitListener(new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                heard.add("success");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.add(error.name());
            }
        }).build();
    }

    // Lets the SDK's background thread and the main thread run what they were handed.
    private static void settle() throws InterruptedException {
        // Each round waits for a marker task on TaskExecutor, then drains the main looper. Three
        // rounds let work pass back and forth between the two several times before the test reads
        // the results. The 5-second bound fails the test instead of hanging it.
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            TaskExecutor.submit(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void emptyAppKeyIsRefused() throws InterruptedException {
        // An empty key gets exactly one callback, ILLEGAL_APP_KEY.
        sdk.initialize(activity, "", listening());
        settle();
        assertEquals(Arrays.asList("ILLEGAL_APP_KEY"), heard);
    }

    // The SDK's version is one of its hidden strings, so its start fails; it stays started, and a
    // shutdown of an SDK that never finished starting does nothing.
    @Test
    public void startFailsOnceThenReportsAlreadyStartedAlsoAfterShutdown() throws InterruptedException {
        sdk.initialize(activity, "app-key", listening());
        settle();
        sdk.initialize(activity, "app-key", listening());
        settle();
        sdk.shutdown();
        sdk.initialize(activity, "app-key", listening());
        settle();
        // Trace: the first start fails with EXCEPTION_ON_INIT, the second reports already
        // initialized, and after shutdown the third does too.
        assertEquals(Arrays.asList("EXCEPTION_ON_INIT", "AD_QUALITY_ALREADY_INITIALIZED",
                "AD_QUALITY_ALREADY_INITIALIZED"), heard);
    }

    @Test
    public void metaDataRefusesOverLongKeysAndKeysOverTheLimit() {
        // Marked initialized by hand, so the metadata calls below are not refused for an SDK that
        // never started.
        AdCallback2.markInitialized(AdCallback2.getInstance());
        // A key of 65 k's, which the store is expected to refuse as too long.
        String longKey = new String(new char[65]).replace('\0', 'k');
        sdk.setMetaData(longKey, "v");
        // Six keys are offered, but only key0 to key4 are expected to be kept; key5 goes over the
        // limit.
        for (int i = 0; i < 6; i++) {
            sdk.setMetaData("key" + i, "v" + i);
        }
        // Sorting the map's keys makes the comparison independent of the map's iteration order.
        assertEquals(Arrays.asList("key0", "key1", "key2", "key3", "key4"),
                new ArrayList<>(new java.util.TreeSet<>(AdCallback2.getInstance().getUserData().pendingCallbacks.keySet())));
    }

    @Test
    public void userConsentIsKept() {
        // Consent lands on the user data's enabled flag, first false, then true.
        sdk.setUserConsent(false);
        assertFalse(AdCallback2.getInstance().getUserData().enabled);
        sdk.setUserConsent(true);
        assertTrue(AdCallback2.getInstance().getUserData().enabled);
    }

    @Test
    public void adListenerHearsDisplayedAndClosed() {
        final List<String> ads = new ArrayList<>();
        sdk.setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adUnit, ISAdQualityAdType adType) {
                ads.add("displayed " + adUnit + " " + adType);
            }

            @Override
            public void adClosed(String adUnit, ISAdQualityAdType adType) {
                ads.add("closed " + adUnit + " " + adType);
            }
        });
        // The forwarder that the SDK's start puts on its event bus.
        UPCAWriter forwarder = new UPCAWriter(new SdkInitializer2(AdCallback2.getInstance(), listening(), null,
                "app-key", activity.getApplication(), activity), 28);
        // Calls go straight to the forwarder, which must hand them to the listener registered
        // above, in the same order and with unit and type unchanged.
        forwarder.adDisplayed("unit", ISAdQualityAdType.fromInt(2));
        forwarder.adClosed("unit", ISAdQualityAdType.fromInt(2));
        assertEquals(Arrays.asList("displayed unit " + ISAdQualityAdType.fromInt(2),
                "closed unit " + ISAdQualityAdType.fromInt(2)), ads);
    }

    @Test
    public void descriptorLoadsOnlyWithItsNetworksSdk() {
        assertTrue(ClassRegistry.canLoad(new StartEventSource()));
        // Unity Ads' older descriptor gives way when Unity services are there.
        assertTrue(ClassRegistry.canLoad(new AdapterFactory(1)));
        assertFalse(ClassRegistry.canLoad(new AdapterFactory(0)));
    }

    @Test
    public void registryHandlerAnswersByName() {
        EventPayload registry = new ResumeEventSource().getPayload();
        // The handlers have to be created before invoke2 can look a name up.
        registry.handlers = registry.createHandlers();
        ArrayList<Object> args = new ArrayList<>(Arrays.asList(new Reward("coins")));
        // The first lookup must yield the Reward's text, coins, and the unknown name must yield
        // null.
        assertEquals("coins", registry.invoke2(null, StringFog.decrypt("", ""), args, new Headers.Builder(null), null));
        assertNull(registry.invoke2(null, "unknown", args, new Headers.Builder(null), null));
    }

    // var x = 0; var i; for (i = 0; i < 4; i = i + 1) x = x + i * 2; return x > 10 ? x : -1;
    // (the script's keywords and operators are hidden strings, so the tree is built as the parser would)
    @Test
    public void scriptAssignsCountsLoopsAndChooses() {
        // Run through the loop, x goes 0, 2, 6, 12 as i takes 1, 2, 3 (i = 0 adds nothing). 12 is
        // above 10, so the block resolves to 12.
        NameReference x = new NameReference("x");
        NameReference i = new NameReference("i");
        ArrayList<BaseResolver> script = new ArrayList<>();
        // The declaration gives x the initial value 0 and leaves i bare; the loop's init sets i.
        script.add(new ReferenceList(new ArrayList<Expression>(Arrays.asList(new PathExpression(x, number(0)), i))));
        // CountedLoop takes its init, condition, step and body in that order, matching the for
        // loop in the comment above.
        script.add(new CountedLoop(new PathExpression(i, number(0)), new ComparisonOperator(i, number(4), 3),
                new PathExpression(i, new OperatorExpression(i, number(1), 1)),
                new DelegateResolver(new PathExpression(x, new OperatorExpression(x, new ArithmeticOperator(i, number(2), 3), 1)))));
        // This last statement, the conditional, gives the block the value it resolves to.
        script.add(new FlaggedResolver(new ConditionalExpression(new ComparisonOperator(x, number(10), 1), x, number(-1))));
        assertEquals(12, new BlockNode(script, (byte) 0).resolve(new EvalContext(), null).value);
    }

    @Test
    public void stringLiteralKeepsItsCase() {
        ArrayList<Token> tokens = new ArrayList<>(Arrays.asList(new Token(TokenType.STRING, "Hello")));
        // A single STRING token parsed as a primary evaluates to its text with the case unchanged.
        assertEquals("Hello", new ExpressionParser().parsePrimary(tokens).evaluate(new EvalContext(), null).value);
    }

    @Test
    public void eventDataKeysLowerCaseAlikeInEveryLocale() throws Exception {
        Locale kept = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            HashMap<String, JSONObject> events = new HashMap<>();
            events.put("INTERSTITIAL", new JSONObject());
            JSONObject json = AdQualityController.toLowerCaseJson(events);
            assertTrue(json.getJSONObject(StringFog.decrypt("", "")).has("interstitial"));
        } finally {
            // The default locale is JVM-wide, so it is restored even when the assertion fails.
            Locale.setDefault(kept);
        }
    }

    // A function's statement that fails in the function's own context is reported as the script's error.
    // (Robolectric loads kotlin.* outside its sandbox, so the match result's tag names are given here)
    @Test
    public void scriptErrorInFunctionIsReported() {
        ChainSource source = new ChainSource("scripts", "main", new JSONObject());
        ProcessorInfo function = new ProcessorInfo(source, "f", new JSONObject(), null);
        ArrayList<BaseResolver> body = new ArrayList<>();
        // f's one statement refers to a class name that does not exist, so it cannot succeed.
        body.add(new DelegateResolver(new ReferenceNode("no.such.Missing")));
        function.expression = new BlockNode(body, (byte) 0);
        // The overridden allVariableNames returns an empty list, so the match brings no variables
        // into the item.
        MatcherMatchResult match = new MatcherMatchResult(0, source, null) {
            @Override
            public ArrayList allVariableNames() {
                return new ArrayList();
            }
        };
        EventItem item = new EventItem(null, null, null, match, new EvalContext());
        // The failure is expected as a NestedStackTraceError thrown out of evaluate.
        assertThrows(NestedStackTraceError.class, () -> function.evaluate(null, null, item, new ArrayList<>()));
    }

    /**
     * Wraps an int as a ConstantNode with the second argument 3, as every number in these scripts
     * uses.
     */
    private static ConstantNode number(int value) {
        return new ConstantNode(value, 3);
    }

    @Test
    public void syntaxErrorIsReportedNotThrown() throws Exception {
        JSONObject function = new JSONObject().put(StringFog.decrypt("", ""), new JSONArray());
        ProcessorInfo parsed = new ProcessorInfo(new ChainSource("scripts", "main", new JSONObject()), "f", function, null);
        // The function JSON does not parse as a script, so ProcessorInfo leaves expression null
        // instead of throwing from its constructor.
        assertNull(parsed.expression);
    }

    @Test
    public void scriptStoresIntoAnIntArray() {
        int[] counts = new int[2];
        // The int array itself sits in the ConstantNode, so storing at index 1 through the
        // expression changes counts in place.
        new PutExpression(new ConstantNode(counts, 0), number(1), number(5)).evaluate(new EvalContext(), null);
        assertEquals(5, counts[1]);
    }

    // A script whose function takes no arguments leaves out the argument list.
    @Test
    public void functionWithoutArgumentListIsLoaded() throws Exception {
        // f has no argument list at all; loading still gives it an args array of length 0.
        JSONObject functions = new JSONObject().put("f", new JSONObject());
        ChainSource scripts = new ChainSource("scripts", "main", new JSONObject().put(StringFog.decrypt("", ""), functions));
        // Functions loaded from the source are kept in children under their names.
        assertEquals(0, ((ProcessorInfo) scripts.children.get("f")).args.length);
    }
}
