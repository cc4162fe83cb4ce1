package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageLoadClient extends WebViewClient
{
	public final WebViewMonitor delegate;
	public boolean loading = false;
	public boolean loaded = false;
	public String originalUrl = null;
	
	public PageLoadClient(WebViewMonitor delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public final void onPageFinished(WebView view, String url)
	{
		delegate.notifyPageChanged(view);
		loading = false;
		loaded = true;

		if (originalUrl == null)
			originalUrl = view.getOriginalUrl();
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		delegate.notifyPageChanged(view);
		loading = true;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
	{
		return shouldOverrideUrlLoading(view, request.getUrl().toString());
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url)
	{
		String scheme = delegate.scheme;
		if (url.startsWith(scheme))
		{
			originalUrl = webView.getOriginalUrl();
			delegate.notifyLoadUrl(webView, scheme, url.substring(scheme.length()));
			return true;
		}
		else
		{
			if (originalUrl == null)
				originalUrl = webView.getOriginalUrl();

			delegate.notifyNavigation(
				webView,
				url,
				loading && loaded || webView.getOriginalUrl() != null && originalUrl != null && !webView.getOriginalUrl().equals(originalUrl)
			);

			loaded = true;
			loading = false;

			return false;
		}
	}
}
