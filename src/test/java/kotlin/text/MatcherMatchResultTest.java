/*
 * Tests MatcherMatchResult in two roles, plus one BridgeFunctions query. Built on a Galois field,
 * it writes Reed-Solomon check words into an array in place. Built on a map, it answers TypeToken
 * lookups with ObjectConstructor objects, which the make helper calls. The last test runs queryIds
 * over a mixed list.
 */
package kotlin.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.ironsource.adqualitysdk.sdk.bridge.BridgeFunctions;
import com.ironsource.adqualitysdk.sdk.device.FieldAccessor;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merged class's Reed-Solomon encoder and object-constructor lookup. */
@RunWith(RobolectricTestRunner.class)
public class MatcherMatchResultTest {
    EnumSet<TimeUnit> units;
    Map<Integer, String> byNumber;

    @Test
    public void reedSolomonCheckWordsMakeTheDataDivisibleByTheGenerator() {
        GenericGF field = new GenericGF(0x011D, 256, 0);
        // Sixteen data words followed by ten zero slots; encode(10, words) is expected to fill
        // those last ten with check words.
        int[] words = new int[26];
        System.arraycopy(new int[]{32, 91, 11, 120, 209, 114, 220, 77, 67, 64, 236, 17, 236, 17, 236, 17}, 0, words, 0, 16);
        new MatcherMatchResult(field).encode(10, words);
        // The generator's roots are the field's first ten powers: each is a root of the code word.
        for (int i = 0; i < 10; i++) {
            int value = 0;
            for (int word : words) {
                // Horner's rule in the field, where XOR is addition: it evaluates the word
                // polynomial, with words[0] as the top coefficient, at x = expTable[i].
                value = field.multiply(value, field.expTable[i]) ^ word;
            }
            // Zero means expTable[i] is a root, so the whole code word is a multiple of the
            // generator.
            assertEquals(0, value);
        }
    }

    @Test
    public void constructorLookupAnswersPerType() throws Exception {
        // With an empty map, the test expects a stock collection or object for each requested
        // type.
        MatcherMatchResult lookup = new MatcherMatchResult(new HashMap());
        assertTrue(make(lookup, SortedSet.class) instanceof TreeSet);
        assertTrue(make(lookup, Queue.class) instanceof ArrayDeque);
        assertTrue(make(lookup, List.class) instanceof ArrayList);
        assertTrue(make(lookup, ConcurrentNavigableMap.class) instanceof ConcurrentSkipListMap);
        assertTrue(make(lookup, SortedMap.class) instanceof TreeMap);
        // The generic type read from the byNumber field is a plain Map, and a LinkedHashMap is
        // expected for it.
        assertTrue(make(lookup, getClass().getDeclaredField("byNumber").getGenericType()) instanceof LinkedHashMap);
        // The parameterized type from the units field carries TimeUnit, the element type an
        // EnumSet needs; the result must be the empty set.
        assertEquals(EnumSet.noneOf(TimeUnit.class), make(lookup, getClass().getDeclaredField("units").getGenericType()));
        assertEquals("", make(lookup, StringBuilder.class).toString());
        // File has no no-argument constructor, yet an instance is still expected.
        assertTrue(make(lookup, File.class) instanceof File);
    }

    /** A byte array ahead of the string the query looks for. */
    static final class Holder {
        byte[] bytes = {1, 2};
        String name = "x";
    }

    @Test
    public void theObjectQueryGoesOnPastAPrimitiveArrayField() {
        // The list holds a Holder, a list with one string, and an Integer; exactly one accessor is
        // expected, reading Holder's name.
        ArrayList found = BridgeFunctions.queryIds(new ArrayList(Arrays.asList(new Holder(), List.of("kotlin.text"), 3)));
        assertEquals(1, found.size());
        assertEquals("x", ((FieldAccessor) found.get(0)).readValue());
    }

    static Object make(MatcherMatchResult lookup, Type type) {
        // Wraps the Type in a TypeToken, casts what the lookup returns to ObjectConstructor and
        // builds one instance.
        return ((ObjectConstructor) lookup.get(TypeToken.get(type))).construct();
    }
}
