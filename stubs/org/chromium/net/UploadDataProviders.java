// Stand-in for Cronet's UploadDataProviders (Cronet can't be had): the provider of a file's
// channel for an upload, which the ad-quality SDK's merged FileChannelSource implements.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public final class UploadDataProviders {
    private UploadDataProviders() {
    }

    public interface FileChannelProvider {
        FileChannel getChannel() throws IOException;
    }
}
