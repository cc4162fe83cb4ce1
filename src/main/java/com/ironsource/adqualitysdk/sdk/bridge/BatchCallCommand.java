package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class BatchCallCommand extends StringUtils {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public BatchCallCommand(int requestCode) {
        super(requestCode);
    }

    public static ArrayList invokeBatch(EventItem invoker, ArrayList args) {
        List methods = (List)getArg(args, 0, List.class);
        ProcessorInfo worker = (ProcessorInfo)getArg(args, 1, ProcessorInfo.class);
        EventItem context = invoker;
        List methodArgs = new ArrayList();
        if (args.size() > 2) {
            if (hasArg(args, 2, EventItem.class)) {
                context = (EventItem)getArg(args, 2, EventItem.class);
                if (args.size() > 3) {
                    methodArgs = argsFrom(3, args);
                }
            }
            else {
                methodArgs = argsFrom(2, args);
            }
        }

        ArrayList results = new ArrayList();

        for (int i = 0; i < methods.size(); i++) {
            Object request = methods.get(i);

            // each entry is passed as the first argument for its own call only
            methodArgs.add(0, request);
            results.add(worker.evaluate(context.registry, context.registry.root, context, methodArgs).value);
            methodArgs.remove(0);
        }

        return results;
    }

}
