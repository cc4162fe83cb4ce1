package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;

public abstract class EventListener2 implements Runnable, Action {
  public static final String TAG = StringFog.decrypt("", "");

  public abstract void execute() throws JSONException;
  
  public void logError(Throwable e){
    String message = StringFog.decrypt("", "") + this.getClass().getName();
    String details = BaseCommand.appendDecrypted(new StringBuilder().append(StringFog.decrypt("", "")).append(this.getClass().getName()), "", "");
    try {
      BaseCommand.reportError(TAG, message, details, e, null, null, false, false, false);
    } catch (Throwable ignored) {}
    ErrorLogger.logError(TAG, StringFog.decrypt("", "") + this.getClass().getName());
    ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
   }

  @Override
  public final void run() {
    try {
      execute();
    } catch (Throwable e) {
        try{
            logError(e);
        } catch (Throwable ignored) {}
    }
  }
}
