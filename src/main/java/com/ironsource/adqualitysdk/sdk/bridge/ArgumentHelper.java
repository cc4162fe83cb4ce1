package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ArgumentHelper extends StringUtils {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static long getLongArgument(ArrayList list) {
        if (list.size() > 1 && hasArgument(list, 1, Integer.class)) {
            return ((Integer) getArgument(list, 1, Integer.class)).intValue();
        } else if (list.size() <= 2) {
            return 0;
        } else {
            return ((Integer) getArgument(list, 2, Integer.class)).intValue();
        }
    }

    public static EventListener2 createTask(EventItem executionContext, EvalContext evalContext, ArrayList list) {
        if (hasArgument(list, 0, EventListener2.class)) {
            return (EventListener2) getArgument(list, 0, EventListener2.class);
        }
        ProcessorInfo node = (ProcessorInfo) getArgument(list, 0, ProcessorInfo.class);
        List listSubArguments = list.size() > 2 ? subArguments(2, list) : subArguments(1, list);
        return new ListTask(listSubArguments, node, evalContext, executionContext);
    }

    public ArgumentHelper(int i) {
        super(i);
    }
}
