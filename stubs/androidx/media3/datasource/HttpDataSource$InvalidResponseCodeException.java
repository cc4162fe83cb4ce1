// Stand-in for media3's HttpDataSource.InvalidResponseCodeException, under the binary name the
// ad-quality SDK imports (media3 can't be had: Google Maven only): an HTTP answer outside 2xx,
// with its code and headers.
package androidx.media3.datasource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpDataSource$InvalidResponseCodeException extends IOException {
    public final int responseCode;
    public final Map<String, List<String>> headerFields;

    public HttpDataSource$InvalidResponseCodeException(int responseCode, Map<String, List<String>> headerFields) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
        this.headerFields = headerFields;
    }
}
