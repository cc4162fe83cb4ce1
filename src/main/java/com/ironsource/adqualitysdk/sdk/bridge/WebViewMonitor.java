package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class WebViewMonitor implements WebViewListener
{
	static {
		StringFog.decrypt("", "");
	}
	public final static WeakHashMap instances = new WeakHashMap();
	public final String scheme;
	public final WebViewHolder holder;
	public final HashSet<WebViewListener> listeners = new HashSet<WebViewListener>();
	
	public WebViewMonitor(WebView view, String scheme)
	{
		this.scheme = scheme;
		this.holder = new WebViewHolder(view);
		attachClient();
		updateChrome();
	}
	
	public final void attachClient()
	{
		PageLoadClient newClient = new PageLoadClient(this);
		WebViewHolder provider = holder;
		WebView webView = provider.view.get();
		if (webView != null)
		{
			try {
				WebViewClient originalClient = WebClientProvider.getWebViewClient(webView);
				DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(originalClient, newClient);
				provider.client = new WeakReference<WebViewClient>(delegatingWebViewClient);
				webView.setWebViewClient(delegatingWebViewClient);
				provider.attached = true;
				return;
			}
			catch (Exception e) {
				StringUtils.logError(WebViewHolder.TAG, StringFog.decrypt("", ""), e, false);
			}
		}

		provider.attached = false;
	}

	private void updateChrome()
	{
		WebView chrome = holder.view.get();
		if (chrome != null)
		{
			try {
				WebClientProvider.getWebChromeClient(chrome);
			}
			catch (Exception e) {
				StringUtils.logError(WebViewHolder.TAG, StringFog.decrypt("", ""), e, false);
			}
		}
	}
	
	@Override
	public final void notifyPageChanged(WebView webView)
	{
		Iterator<WebViewListener> listeners = new HashSet<WebViewListener>(this.listeners).iterator();
		while (listeners.hasNext())
		{
			WebViewListener listener = listeners.next();
			if (listener != null)
				listener.notifyPageChanged(webView);
		}
	}

	@Override
	public final void notifyUrlLoaded(WebView webView, String url)
	{
		Iterator<WebViewListener> listeners = new HashSet<WebViewListener>(this.listeners).iterator();
		while (listeners.hasNext())
		{
			WebViewListener listener = listeners.next();
			if (listener != null)
				listener.notifyUrlLoaded(webView, url);
		}
	}

	@Override
	public final void notifyLoadUrl(WebView webView, String scheme, String url)
	{
		Iterator<WebViewListener> listeners = new HashSet<WebViewListener>(this.listeners).iterator();
		while (listeners.hasNext())
		{
			WebViewListener listener = listeners.next();
			if (listener != null)
				listener.notifyLoadUrl(webView, scheme, url);
		}
	}

	@Override
	public final void notifyNavigation(WebView webView, String url, boolean user)
	{
		Iterator<WebViewListener> listeners = new HashSet<WebViewListener>(this.listeners).iterator();
		while (listeners.hasNext())
		{
			WebViewListener listener = listeners.next();
			if (listener != null)
				listener.notifyNavigation(webView, url, user);
		}
	}
}
