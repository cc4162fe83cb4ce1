package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import androidx.work.Data$Builder;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import okhttp3.Dispatcher;
import okhttp3.Route;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback
        implements ResultCallback, JsFunction, ResultHandler
{
    public final Object target;

    public ResponseCallback()
    {
        this.target = new LinkedHashSet();
    }

    public ResponseCallback(Object paramObject)
    {
        this.target = paramObject;
    }

    public final synchronized void connected(Route paramRoute)
    {
        ((LinkedHashSet)this.target).remove(paramRoute);
    }

    @Override
    public final void onError(HttpResult paramHttpResult, String paramString)
    {
        TaskExecutor.submit(new ReportResetTask(this));
    }

    @Override
    public final void onSuccess(HttpResult paramHttpResult)
    {
        int j = paramHttpResult.code;
        String localMessage = paramHttpResult.message;
        int i = 0;
        String localObject;
        String str;
        if ((j >= 200) && (j <= 299))
        {
            localObject = StringFog.decrypt("", "");
            str = StringFog.decrypt("", "");
            JSONArray localJSONArray = (JSONArray)((Dispatcher)this.target).executorService;
            ErrorLogger.logDebugDetailed(localObject, localObject, str, localJSONArray, true);
            ArrayList localArrayList = (ArrayList)((Dispatcher)this.target).readyAsyncCalls;
            int k = localArrayList.size();
            while (i < k)
            {
                OrderedAdItem localOrderedAdItem = (OrderedAdItem)localArrayList.get(i);
                i++;
                WorkItem localEventQueue = ((SdkConfig)((Dispatcher)this.target).runningSyncCalls).eventStore;
                ParamsHolder localEventEntry = localOrderedAdItem.entry;
                Data$Builder.backgroundHandler().post(new AppendKeyTask(localEventQueue, localEventEntry));
            }
            TaskExecutor.submit(new ResponseSuccessTask(this, paramHttpResult));
            return;
        }
        if (j == 403)
        {
            SdkConfig localSdkConfig = (SdkConfig)((Dispatcher)this.target).runningSyncCalls;
            synchronized (localSdkConfig)
            {
                ArrayList localArrayList = ((SdkConfig)((Dispatcher)this.target).runningSyncCalls).callbacks;
                int k = localArrayList.size();
                while (i < k)
                {
                    Context2 localContext2 = (Context2)localArrayList.get(i);
                    i++;
                    TaskExecutor.submit(new EnableFlagTask(localContext2));
                }
            }
        }
        else
        {
            localObject = StringFog.decrypt("", "");
            str = StringFog.decrypt("", "");
            ErrorLogger.logDebug(localObject, str + j + " " + localMessage);
        }
        TaskExecutor.submit(new ReportResetTask(this));
    }

    @Override
    public final Object invoke(ArrayList paramArrayList)
    {
        return ((ExpressionParser)this.target).parseTernary(paramArrayList);
    }

    @Override
    public final void onResult(String paramString)
    {
        ConfigHolder localConfigHolder = (ConfigHolder)this.target;
        if (!TextUtils.isEmpty(paramString))
        {
            try
            {
                localConfigHolder.json = new JSONObject(paramString);
            }
            catch (JSONException localJSONException) {}
        }
    }
}
