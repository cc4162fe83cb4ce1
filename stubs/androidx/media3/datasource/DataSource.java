// Stand-in for media3's DataSource (media3 can't be had: Google Maven only): a source of bytes
// opened for a DataSpec; read gives -1 at the end.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource {
    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    Map<String, List<String>> getResponseHeaders();

    void close() throws IOException;
}
