package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

public final class ViewListUpdater2 extends EventListener2 {

    public final ArrayList views;
    public final ViewCollector owner;

    public ViewListUpdater2(ViewCollector owner, ArrayList views) {
        this.owner = owner;
        this.views = views;
    }

    @Override 
    public final void execute() {
        CacheManager cache = owner.holder;
        ArrayList refs = cache.refs;
        Rect tmp = ViewFinder.TMP_RECT;
        Set keepers = Collections.newSetFromMap(new IdentityHashMap());
        ArrayList viewList = views;
        keepers.addAll(viewList);
        ArrayList removed = new ArrayList();
        // Drop references that were collected or are no longer in the list
        Iterator iterator = refs.iterator();
        while (iterator.hasNext()) {
            View it = (View) ((WeakReference) iterator.next()).get();
            if (it == null || !keepers.contains(it)) {
                iterator.remove();
                if (it != null) {
                    removed.add(it);
                }
            }
        }
        // Track views that are not referenced yet
        for (Object element : viewList) {
            View viewElement = (View) element;
            boolean isExternalView = true;
            for (Object refElement : cache.refs) {
                if (((WeakReference) refElement).get() == viewElement) {
                    isExternalView = false;
                    break;
                }
            }
            if (isExternalView) {
                cache.refs.add(new WeakReference(viewElement));
                TaskExecutor.submit(new ViewAddedNotifier(this, viewElement));
            }
        }
        for (Object viewElement : removed) {
            TaskExecutor.submit(new ViewRemovedNotifier(this, (View)viewElement));
        }
    }
}
