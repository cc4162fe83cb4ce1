// The ad-quality SDK's own per-thread cache under a borrowed name (not OkHttp's): each thread gets its
// own map (8: the template tokenizer's matchers by pattern).
package okhttp3.internal.http;

import java.util.HashMap;

public final class HttpDate$1 extends ThreadLocal<Object> {
    public final int $r8$classId;

    public HttpDate$1(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    protected Object initialValue() {
        return new HashMap<>();
    }
}
