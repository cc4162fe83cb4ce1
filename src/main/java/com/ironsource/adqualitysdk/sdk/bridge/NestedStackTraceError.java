package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public class NestedStackTraceError extends BaseErrorReport {
    public NestedStackTraceError(EventItem ctx, EvalContext evalCtx, String message, Throwable original) {
        super(message, createReport(ctx, evalCtx, original), original);
    }

    private static ErrorReport createReport(EventItem ctx, EvalContext evalCtx, Throwable original) {
        ArrayList arrayList;
        String className = ((ChainSource) ctx.result.matcher).configType;
        String name = ((ChainSource) ctx.result.matcher).configId;
        ErrorReport errorReport2 = new ErrorReport(className, name);
        ArrayList arrayList2 = errorReport2.entries;
        if (evalCtx != null) {
            EventItem executionContext = evalCtx.provider;
            String name2 = executionContext != null ? ((ChainSource) executionContext.result.matcher).configId : null;
            String str = executionContext != null ? ((ChainSource) executionContext.result.matcher).configType : null;
            ArrayList arrayList3 = new ArrayList();
            while (evalCtx != null) {
                ProcessorInfo chainNode2 = evalCtx.scope;
                if (chainNode2 == null) {
                    break;
                }
                arrayList3.add(evalCtx);
                evalCtx = evalCtx.fallback;
            }
            int size = arrayList3.size();
            for (int i = 0; i < size; i++) {
                EvalContext evalCtx2 = (EvalContext) arrayList3.get(i);
                ProcessorInfo chainNode3 = evalCtx2.scope;
                ChainSource chainSource = chainNode3.scope;
                String str2 = chainSource.configType;
                String str3 = chainSource.configId;
                String decrypt2 = StringFog.decrypt("", "");
                String m = str2 + decrypt2 + str3;
                StringBuilder sb = new StringBuilder();
                sb.append(StringFog.decrypt("", ""));
                sb.append(str2);
                sb.append(StringFog.decrypt("", ""));
                sb.append(str3);
                String format = StringUtils.format(sb, "Bwz1GQ==\n", "KX+HdeaP2JY=\n");
                // The provider's name is only reported for a different member of the same owner.
                String callerName = str != null && name2 != null && str.equals(str2) && !name2.equals(str3) ? name2 : null;
                String str4 = chainNode3.name;
                int depth = chainNode3.getDepth();
                arrayList2.add(new HttpRequestTask(m, str4, format, (evalCtx2.size() + depth) - 1, callerName));
            }
        } else {
            String format2 = StringUtils.format(new StringBuilder().append(className), "VQK8niF0+6UXE/2aPH72\n", "eGHT8E8RmNE=\n");
            arrayList2.add(new HttpRequestTask(className, name, format2, 0, null));
        }

        // Keep the Java frames outside the outermost ProcessorInfo call, in stack order.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        arrayList = new ArrayList();
        String name3 = ProcessorInfo.class.getName();
        for (int length = stackTrace.length - 1; length >= 0; length--) {
            StackTraceElement stackTraceElement = stackTrace[length];
            if (stackTraceElement.getClassName().equals(name3)) {
                break;
            }
            arrayList.add(0, stackTraceElement);
        }
        int size2 = arrayList.size();
        for (int i6 = 0; i6 < size2; i6++) {
            StackTraceElement stackTraceElement2 = (StackTraceElement) arrayList.get(i6);
            errorReport2.entries.add(new HttpRequestTask(stackTraceElement2.getClassName(), stackTraceElement2.getMethodName(), stackTraceElement2.getFileName(), stackTraceElement2.getLineNumber(), null));
        }
        return errorReport2;
    }

    @Override
    public String getType() {
        return StringFog.decrypt("", "");
    }
}
