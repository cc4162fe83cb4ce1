// Stand-in for media3's DataSourceInputStream (media3 can't be had: Google Maven only): reads a
// DataSource as a stream, opening it for the spec on the first read and closing it once.
package androidx.media3.datasource;

import java.io.IOException;
import java.io.InputStream;

public final class DataSourceInputStream extends InputStream {
    private final DataSource dataSource;
    private final DataSpec dataSpec;
    private final byte[] single = new byte[1];
    private boolean opened;
    private boolean closed;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    @Override
    public int read() throws IOException {
        return read(single) == -1 ? -1 : single[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (!opened) {
            dataSource.open(dataSpec);
            opened = true;
        }
        return dataSource.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            closed = true;
            dataSource.close();
        }
    }
}
