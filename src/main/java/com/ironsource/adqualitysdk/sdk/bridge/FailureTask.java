package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class FailureTask
        extends Action2
{
    public final EventItem context;
    public final String callback;
    public final List instance;

    public FailureTask(EventItem paramExecutionContext, String paramString, List paramList)
    {
        this.context = paramExecutionContext;
        this.callback = paramString;
        this.instance = paramList;
    }

    @Override
    public final void run()
    {
        EventItem.dispatchEntry(this.context, this.callback, true, false, this.instance);
    }
}
