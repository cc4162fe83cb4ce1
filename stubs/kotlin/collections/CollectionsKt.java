// Stand-in for Kotlin's standard library collection helpers: the library itself is not used, since
// it holds a kotlin.text.MatcherMatchResult that the repository's own class of that name would
// shadow. Only toList is called.
package kotlin.collections;

import java.util.ArrayList;
import java.util.List;

public final class CollectionsKt {
    /** A new list with the elements in iteration order. */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        List<T> list = new ArrayList<T>();
        for (T element : iterable) list.add(element);
        return list;
    }
}
