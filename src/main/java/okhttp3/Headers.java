// The ad-quality SDK's own script scope holder under a borrowed name (not OkHttp's Headers): every
// handler gets a Builder as its scope, and namesAndValues holds the scope's owner (an event, the
// initializer, the config or an event sink).
package okhttp3;

public final class Headers {
    public static final class Builder {
        public Object namesAndValues;

        public Builder(Object namesAndValues) {
            this.namesAndValues = namesAndValues;
        }
    }
}
