// Stand-in for the publisher SDK's downloadable expansion (the SDK can't be had): the members the
// Unity adapter reads.
package com.quabelia.psgn.expansion;

import android.graphics.drawable.Drawable;

public interface PSGNExpansion {
    int getExpansionID();

    boolean isAlreadyDownloaded();

    void download(URLDownloader.Listener listener);

    String getType();

    String getName();

    Drawable getIcon();

    Usage[] getUsages();

    String[] getContentList();
}
