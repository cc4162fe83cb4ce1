package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public final class WebViewBridge extends BaseCommand {
  static {
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
  }

  public WebViewBridge(int i) {
    super(i);
  }

  public final ViewTouchListener createListenerTask(final EventItem callback, final EvalContext className, final ArrayList<Object> args) {
    return new ViewTouchListener(this, (ProcessorInfo) BaseCommand.getArg(args, 0, ProcessorInfo.class), className, callback, BaseCommand.getArgsFrom(1, args));
  }

  public final ViewBinder createViewBinder(final EventItem callback, final EvalContext className, final ArrayList<Object> args) {
    return new ViewBinder(this, (ProcessorInfo) BaseCommand.getArg(args, 0, ProcessorInfo.class), className, callback, BaseCommand.getArgsFrom(1, args));
  }

  public final AdViewLayoutListener createLayoutListener(final EventItem callback, final EvalContext className, final ArrayList<Object> args) {
    return new AdViewLayoutListener(this, (ProcessorInfo) BaseCommand.getArg(args, 0, ProcessorInfo.class), callback, className, BaseCommand.getArgsFrom(1, args), hasBooleanArg(2, args));
  }

  public final AdViewAttachListener createAttachListener(final EventItem callback, final EvalContext className, final ArrayList<Object> args) {
    return new AdViewAttachListener(this, (ProcessorInfo) BaseCommand.getArg(args, 0, ProcessorInfo.class), (ProcessorInfo) BaseCommand.getArg(args, 1, ProcessorInfo.class), BaseCommand.getArgsFrom(2, args), hasBooleanArg(3, args), className, callback);
  }

  public final CompletionHandler createObserverTask(final EventItem callback, final EvalContext className, final ArrayList<Object> args) {
    return new CompletionHandler(this, (ProcessorInfo) BaseCommand.getArg(args, 0, ProcessorInfo.class), className, callback, BaseCommand.getArgsFrom(1, args));
  }

  public final PlaybackCompletionListener createPlaybackCompletionListener(final EventItem callback, final EvalContext className, final ArrayList<Object> args) {
    return new PlaybackCompletionListener(this, (ProcessorInfo) BaseCommand.getArg(args, 0, ProcessorInfo.class), className, callback, BaseCommand.getArgsFrom(1, args));
  }

  public final PlaybackErrorListener createPlaybackErrorListener(final EventItem callback, final EvalContext className, final ArrayList<Object> args) {
    return new PlaybackErrorListener(this, (ProcessorInfo) BaseCommand.getArg(args, 0, ProcessorInfo.class), className, callback, BaseCommand.getArgsFrom(1, args));
  }

  public final SeekCompleteHandler createReceiverTask(final EventItem callback, final EvalContext className, final ArrayList<Object> args) {
    return new SeekCompleteHandler(this, (ProcessorInfo) BaseCommand.getArg(args, 0, ProcessorInfo.class), className, callback, BaseCommand.getArgsFrom(1, args));
  }

  public final ActionReceiver createActionReceiver(final EventItem callback, final EvalContext className, final ArrayList<Object> args) {
    ProcessorInfo receiver = (ProcessorInfo) BaseCommand.getArg(args, 0, ProcessorInfo.class);
    List argsFrom = BaseCommand.getArgsFrom(1, args);
    return new ActionReceiver(this, receiver, callback, className, argsFrom, hasBooleanArg(2, args));
  }

  public final Object newProxy(final EventItem callback, final ArrayList<Object> args) {
    Class name = (Class) BaseCommand.getArg(args, 0, Class.class);
    Object arg = BaseCommand.getArg(args, 1, Object.class);
    boolean z2 = args.size() > 2 ? ((Boolean) BaseCommand.getArg(args, 2, Boolean.class)).booleanValue() : false;
    String simpleName = args.size() > 3 ? (String) BaseCommand.getArg(args, 3, String.class) : name.getSimpleName();
    AdHolder adHolder = new AdHolder(this, simpleName, z2, callback);
    String tag = ProxyInvocationHandler.TAG;
    try {
      arg = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{name, ConnectorProvider.class}, new ProxyInvocationHandler(arg, adHolder));
    } catch (Throwable e) {
      BaseCommand.log(ProxyInvocationHandler.TAG, StringFog.decrypt("", ""), e, true);
      try {
        // Retry with the proxied interface's own class loader.
        arg = Proxy.newProxyInstance(name.getClassLoader(), new Class[]{name, ConnectorProvider.class}, new ProxyInvocationHandler(arg, adHolder));
      } catch (Throwable e2) {
        BaseCommand.log(ProxyInvocationHandler.TAG, StringFog.decrypt("", ""), e2, true);
      }
    }
    return arg;
  }

  public static boolean hasBooleanArg(final int index, final ArrayList<Object> args) {
    return args.size() > index && ((Boolean) BaseCommand.getArg(args, index, Boolean.class)).booleanValue();
  }

  public static ArrayList buildArgs(final WebViewBridge webViewBridge, final List<Object> list, final Object[] objects) {
    ArrayList arrayList = new ArrayList(Arrays.asList(objects));
    if (list != null) {
      arrayList.addAll(list);
    }
    return arrayList;
  }

  public static Object getWrappedObject(final ArrayList<Object> args) {
    ConnectorProvider connectorProvider = (ConnectorProvider) BaseCommand.getArg(args, 0, ConnectorProvider.class);
    if (connectorProvider != null) {
      return connectorProvider.getWrapped();
    }
    return null;
  }

  public static boolean isProxyObject(final ArrayList<Object> args) {
    Object arg = BaseCommand.getArg(args, 0, Object.class);
    String str = ProxyInvocationHandler.TAG;
    return arg != null && Proxy.isProxyClass(arg.getClass()) && (arg instanceof ConnectorProvider);
  }

  public static void scheduleTrackTask(final ArrayList<Object> args) {
    Callback appU = (Callback) BaseCommand.getArg(args, 0, Callback.class);
    CacheManager instance = CacheManager.getInstance();
    instance.getClass();
    TaskExecutor.execute(() -> instance.register(appU));
  }

  public static void scheduleTrackRequestTask(final ArrayList<Object> args) {
    Callback appU = (Callback) BaseCommand.getArg(args, 0, Callback.class);
    CacheManager instance = CacheManager.getInstance();
    instance.getClass();
    TaskExecutor.execute(() -> instance.unregister(appU));
  }

  public static void executeWebViewHolder(final ArrayList<Object> args) {
    ((WebViewHolder) BaseCommand.getArg(args, 0, WebViewHolder.class)).execute();
  }

  public static ListTask createCallback(final EventItem callback, final EvalContext className, final ArrayList<Object> args) {
    ProcessorInfo processorInfo = (ProcessorInfo) BaseCommand.getArg(args, 0, ProcessorInfo.class);
    ArrayList tag = new ArrayList<>();
    if (args.size() > 1) {
      tag.addAll((Collection) BaseCommand.getArg(args, 1, List.class));
    }
    if (processorInfo != null) {
      return new ListTask(tag, processorInfo, className, callback);
    }
    return null;
  }

  public static View.OnClickListener getClickListener(final ArrayList<Object> args) {
    return ListenerReflection.getClickListener((View) BaseCommand.getArg(args, 0, View.class));
  }

  public static View.OnTouchListener getTouchListener(final ArrayList<Object> args) {
    return ListenerReflection.getTouchListener((View) BaseCommand.getArg(args, 0, View.class));
  }

  public static void setClickListener(final ArrayList<Object> args) {
    View view = (View) BaseCommand.getArg(args, 0, View.class);
    ClickHandler clickHandler = (ClickHandler) BaseCommand.getArg(args, 1, ClickHandler.class);
    if (hasBooleanArg(2, args)) {
      View.OnClickListener originalListener = ListenerReflection.getClickListener(view);
      if (!(originalListener instanceof ClickListenerWrapper)) {
        view.setOnClickListener(new ClickListenerWrapper(originalListener, clickHandler));
        return;
      }
      return;
    }
    ClickListenerImpl listenerImpl = new ClickListenerImpl(clickHandler);
    View.OnClickListener originalListener2 = ListenerReflection.getClickListener(view);
    if (!(originalListener2 instanceof ClickListenerWrapper)) {
      view.setOnClickListener(new ClickListenerWrapper(originalListener2, listenerImpl));
    }
  }

  public static void setTouchListener(final ArrayList<Object> args) {
    View view = (View) BaseCommand.getArg(args, 0, View.class);
    TouchHandler touchHandler = (TouchHandler) BaseCommand.getArg(args, 1, TouchHandler.class);
    if (hasBooleanArg(2, args)) {
      View.OnTouchListener originalListener = ListenerReflection.getTouchListener(view);
      if (!(originalListener instanceof TouchListenerWrapper)) {
        view.setOnTouchListener(new TouchListenerWrapper(originalListener, touchHandler));
        return;
      }
      return;
    }
    TouchListenerImpl listenerImpl = new TouchListenerImpl(touchHandler, 0);
    View.OnTouchListener originalListener2 = ListenerReflection.getTouchListener(view);
    if (!(originalListener2 instanceof TouchListenerWrapper)) {
      view.setOnTouchListener(new TouchListenerWrapper(originalListener2, listenerImpl));
    }
  }

  public static void setMediaPlayerSeekListener(final ArrayList<Object> args) {
    MediaPlayer mediaPlayer = (MediaPlayer) BaseCommand.getArg(args, 0, MediaPlayer.class);
    SeekCompleteCallback seekCompleteCallback = (SeekCompleteCallback) BaseCommand.getArg(args, 1, SeekCompleteCallback.class);
    if (hasBooleanArg(2, args)) {
      ListenerReflection.wrapSeekCompleteListener(mediaPlayer, seekCompleteCallback);
    } else {
      ListenerReflection.wrapSeekCompleteListener(mediaPlayer, new SeekCompleteListenerWrapper(seekCompleteCallback));
    }
  }

  public static void setMediaPlayerInfoListener(final ArrayList<Object> args) {
    MediaPlayer mediaPlayer = (MediaPlayer) BaseCommand.getArg(args, 0, MediaPlayer.class);
    InfoCallback infoCallback = (InfoCallback) BaseCommand.getArg(args, 1, InfoCallback.class);
    if (hasBooleanArg(2, args)) {
      ListenerReflection.wrapInfoListener(mediaPlayer, infoCallback);
    } else {
      ListenerReflection.wrapInfoListener(mediaPlayer, new InfoOwner(infoCallback));
    }
  }

  public static void setMediaPlayerErrorListener(final ArrayList<Object> args) {
    MediaPlayer mediaPlayer = (MediaPlayer) BaseCommand.getArg(args, 0, MediaPlayer.class);
    MediaCompletionListener mediaCompletionListener = (MediaCompletionListener) BaseCommand.getArg(args, 1, MediaCompletionListener.class);
    if (hasBooleanArg(2, args)) {
      ListenerReflection.wrapPreparedListener(mediaPlayer, mediaCompletionListener);
    } else {
      ListenerReflection.wrapPreparedListener(mediaPlayer, new AdOwner(mediaCompletionListener));
    }
  }

  public static void setMediaPlayerPlaybackListener(final ArrayList<Object> args) {
    MediaPlayer mediaPlayer = (MediaPlayer) BaseCommand.getArg(args, 0, MediaPlayer.class);
    CompletionCallback playbackCallback = (CompletionCallback) BaseCommand.getArg(args, 1, CompletionCallback.class);
    if (hasBooleanArg(2, args)) {
      ListenerReflection.wrapCompletionListener(mediaPlayer, playbackCallback);
    } else {
      ListenerReflection.wrapCompletionListener(mediaPlayer, new MediaCompletionHandler(playbackCallback));
    }
  }

  public static WebChromeClient getWebChromeClient(final ArrayList<Object> args) {
    return WebClientProvider.getWebChromeClient((WebView) BaseCommand.getArg(args, 0, WebView.class));
  }

  public static WebViewClient getWebViewClient(final ArrayList<Object> args) {
    return WebClientProvider.getWebViewClient((WebView) BaseCommand.getArg(args, 0, WebView.class));
  }

  public static WebViewHolder getWebViewHelper(final ArrayList<Object> args) {
    WebView webView = (WebView) BaseCommand.getArg(args, 0, WebView.class);
    String holderName = StringFog.decrypt("", "");
    WeakHashMap map = WebViewHolder.holders;
    // One holder per WebView, created on first request.
    WebViewHolder webViewHolder = (WebViewHolder) map.get(webView);
    if (webViewHolder == null) {
      webViewHolder = new WebViewHolder(webView, holderName);
      map.put(webView, webViewHolder);
    }
    return webViewHolder;
  }

  public static void stopWebView(final ArrayList<Object> args) {
    WebViewHolder webViewHolder = (WebViewHolder) BaseCommand.getArg(args, 0, WebViewHolder.class);
    WebViewMonitor state = webViewHolder.state;
    WebView webView = (WebView) state.holder.view.get();
    if (webView != null) {
      try {
        WebClientProvider.getWebChromeClient(webView);
        return;
      } catch (Exception e) {
        BaseCommand.log(WebViewHolder.TAG, StringFog.decrypt("", ""), e, false);
        return;
      }
    }
  }
}
