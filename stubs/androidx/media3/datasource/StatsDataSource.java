// Stand-in for media3's StatsDataSource (media3 can't be had: Google Maven only): passes reads on
// to the wrapped source, counting the bytes read and keeping the last opened uri.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class StatsDataSource implements DataSource {
    public final DataSource dataSource;
    public long bytesRead;
    public Uri lastOpenedUri = Uri.EMPTY;

    public StatsDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        lastOpenedUri = dataSpec.uri;
        long length = dataSource.open(dataSpec);
        if (dataSource.getUri() != null) {
            lastOpenedUri = dataSource.getUri();
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = dataSource.read(buffer, offset, length);
        if (read != -1) {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return dataSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return dataSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
    }
}
