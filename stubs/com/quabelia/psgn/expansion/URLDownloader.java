// Stand-in for the publisher SDK's expansion downloader (the SDK can't be had): only its listener.
package com.quabelia.psgn.expansion;

public final class URLDownloader {
    public interface Listener {
        void onProgress(long downloaded, long left);

        void onDownloadComplete(boolean result);
    }
}
