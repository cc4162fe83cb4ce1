package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class ViewListUpdater extends EventListener2 {
    public final ViewScanTask scanner;
    public final ArrayList views;

    public ViewListUpdater(ViewScanTask scanner, ArrayList views) {
        this.scanner = scanner;
        this.views = views;
    }

    @Override
    public final void execute() {
        WebViewTracker.processViews(this.scanner.owner, this.views);
    }
}
