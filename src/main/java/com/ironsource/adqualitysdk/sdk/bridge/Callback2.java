package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Iterator;

public final class Callback2 implements Callback {
    // Selects which of the merged callback implementations this instance runs
    public final int switching_field;
    public final Object target;

    public Callback2(final Object o, final int switching_field) {
        this.switching_field = switching_field;
        this.target = o;
    }

    private final void ignoreView(final View view) {
    }

    @Override
    public final void onViewAdded(final View view) {
        final int switching_field = this.switching_field;
        if (switching_field != 0) {
            final AdCallback2 state = AdCallback2.getInstance();
            boolean shutdown;
            synchronized (state) {
                shutdown = state.shutdown;
            }
            if (!shutdown) {
                if (view instanceof ViewGroup) {
                    ViewGroup contentView = (ViewGroup) view;
                    if (contentView.getContext() instanceof Activity) {
                        ViewGroup current = (ViewGroup) ((Activity) contentView.getContext()).findViewById(android.R.id.content);
                        if (current != null) {
                            // Walk up from the activity content view to pick the container below the attached view
                            ViewGroup previous = current;
                            while (true) {
                                final ViewParent parent = current.getParent();
                                if (parent == contentView) {
                                    if (previous != current) {
                                        contentView = previous;
                                        break;
                                    }
                                } else if (parent instanceof ViewGroup) {
                                    previous = current;
                                    current = (ViewGroup) parent;
                                    continue;
                                }
                                contentView = current;
                                break;
                            }
                        }
                    }
                    final ViewTouchTracker viewTouchTracker = (ViewTouchTracker) this.target;
                    ViewTouchTracker.attachListeners(viewTouchTracker, contentView, new LayoutChangeListener(1, viewTouchTracker, contentView));
                }
            } else {
                final ViewTouchTracker viewTouchTracker = (ViewTouchTracker) this.target;
                synchronized (viewTouchTracker) {
                    if (viewTouchTracker.callback != null) {
                        final Iterator iterator = viewTouchTracker.trackedViews.keySet().iterator();
                        while (iterator.hasNext()) {
                            final View viewGroup2 = (ViewGroup) iterator.next();
                            final ViewParent parent2 = viewGroup2.getParent();
                            if (parent2 instanceof ViewGroup) {
                                ((ViewGroup) parent2).removeView(viewGroup2);
                            }
                        }
                        viewTouchTracker.trackedViews.clear();
                        CacheManager.getInstance().unregister(viewTouchTracker.callback);
                        viewTouchTracker.callback = null;
                    }
                }
            }
        }
        else {
            final WebViewTracker webViewTracker = (WebViewTracker) this.target;
            final LayoutChangeListener2 layoutListener = webViewTracker.layoutListener;
            view.addOnLayoutChangeListener(layoutListener);
            webViewTracker.layoutListenedViews.put(view, layoutListener);
        }
    }

    @Override
    public final void onViewRemoved(final View view) {
        if (this.switching_field == 0) {
            final WebViewTracker webViewTracker = (WebViewTracker) this.target;
            view.removeOnLayoutChangeListener(webViewTracker.layoutListener);
            webViewTracker.layoutListenedViews.remove(view);
        }
    }
}
