package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.common.base.Splitter;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.MatcherMatchResult;

import okhttp3.Headers;

public final class SettingsDispatcher extends BaseCommand implements NativeApiCall {
    public static final String MATCHER_TWO = StringFog.decrypt("", "");
    public static final String MATCHER_ZERO = StringFog.decrypt("", "");
    public static final String MATCHER_ONE = StringFog.decrypt("", "");
    public static final String CALLBACK = StringFog.decrypt("", "");
    public static final String TIMEOUT = StringFog.decrypt("", "");
    public static final String RETRIES = StringFog.decrypt("", "");
    public static final String RETRIES_FLAG = StringFog.decrypt("", "");
    public static final String OFFSET = StringFog.decrypt("", "");
    public static final String LIMIT = StringFog.decrypt("", "");
    public static final String LIMIT_FLAG = StringFog.decrypt("", "");
    public static final String HEIGHT = StringFog.decrypt("", "");
    public static final String HEIGHT_FLAG = StringFog.decrypt("", "");
    public static final String DEPTH = StringFog.decrypt("", "");
    public static final String DEPTH_FLAG = StringFog.decrypt("", "");
    public static final String ENABLED = StringFog.decrypt("", "");
    public static final String FINISH = StringFog.decrypt("", "");
    public static final String WIDTH_FLAG = StringFog.decrypt("", "");
    public static final String WIDTH = StringFog.decrypt("", "");
    public final ParserState state = new ParserState();
    public final Splitter splitter;

    public SettingsDispatcher(int i, List args) {
        super(17);
        state.holder = new FileChannelSource(0);
        state.items = args;
        state.index = i;
        splitter = new Splitter(27);
    }

    @Override
    public final Object invoke2(EventItem event, String str, ArrayList args, Headers.Builder session, EvalContext scope) {
        try {
            byte byteCode = -1;
            switch(str.hashCode()) {
                case -1930334554:
                    if (str.equals(HEIGHT_FLAG)) {
                        byteCode = 7;
                    }
                    break;
                case -1826216039:
                    if (str.equals(MATCHER_ZERO)) {
                        byteCode = 14;
                    }
                    break;
                case -994397843:
                    if (str.equals(HEIGHT)) {
                        byteCode = 6;
                    }
                    break;
                case -941967812:
                    if (str.equals(OFFSET)) {
                        byteCode = 3;
                    }
                    break;
                case -770599694:
                    if (str.equals(TIMEOUT)) {
                        byteCode = 0;
                    }
                    break;
                case -235079533:
                    if (str.equals(ENABLED)) {
                        byteCode = 12;
                    }
                    break;
                case -213689933:
                    if (str.equals(LIMIT_FLAG)) {
                        byteCode = 5;
                    }
                    break;
                case 46561673:
                    if (str.equals(WIDTH_FLAG)) {
                        byteCode = 11;
                    }
                    break;
                case 94094958:
                    if (str.equals(FINISH)) {
                        byteCode = 17;
                    }
                    break;
                case 841006591:
                    if (str.equals(DEPTH)) {
                        byteCode = 8;
                    }
                    break;
                case 902024524:
                    if (str.equals(MATCHER_ONE)) {
                        byteCode = 15;
                    }
                    break;
                case 923334616:
                    if (str.equals(CALLBACK)) {
                        byteCode = 16;
                    }
                    break;
                case 1080975014:
                    if (str.equals(DEPTH_FLAG)) {
                        byteCode = 9;
                    }
                    break;
                case 1083215325:
                    if (str.equals(MATCHER_TWO)) {
                        byteCode = 13;
                    }
                    break;
                case 1202614773:
                    if (str.equals(RETRIES_FLAG)) {
                        byteCode = 2;
                    }
                    break;
                case 1689765750:
                    if (str.equals(LIMIT)) {
                        byteCode = 4;
                    }
                    break;
                case 1766229249:
                    if (str.equals(RETRIES)) {
                        byteCode = 1;
                    }
                    break;
                case 1833576080:
                    if (str.equals(WIDTH)) {
                        byteCode = 10;
                    }
            }

            switch(byteCode) {
                case 0: {
                    FileChannelSource holder = state.holder;
                    int intValue = (Integer) BaseCommand.argument(args, 0, Integer.class);
                    ((ConfigKey) ((InitCheck) holder.value).payload).timeout = intValue;
                    return this;
                }
                case 1: {
                    FileChannelSource holder = state.holder;
                    int intValue = (Integer) BaseCommand.argument(args, 0, Integer.class);
                    ((ConfigKey) ((InitCheck) holder.value).payload).retries = intValue;
                    return this;
                }
                case 2: {
                    FileChannelSource holder = state.holder;
                    boolean booleanValue = (Boolean) BaseCommand.argument(args, 0, Boolean.class);
                    int limitValue = !booleanValue ? Integer.MAX_VALUE : -1;
                    ((ConfigKey) ((InitCheck) holder.value).payload).retries = limitValue;
                    return this;
                }
                case 3: {
                    FileChannelSource holder = state.holder;
                    int intValue = (Integer) BaseCommand.argument(args, 0, Integer.class);
                    ((ConfigKey) ((InitCheck) holder.value).payload).offset = intValue;
                    return this;
                }
                case 4: {
                    FileChannelSource holder = state.holder;
                    int intValue = (Integer) BaseCommand.argument(args, 0, Integer.class);
                    ((ConfigKey) ((InitCheck) holder.value).payload).limit = intValue;
                    return this;
                }
                case 5: {
                    FileChannelSource holder = state.holder;
                    boolean booleanValue = (Boolean) BaseCommand.argument(args, 0, Boolean.class);
                    int limitValue = !booleanValue ? Integer.MAX_VALUE : -1;
                    ((ConfigKey) ((InitCheck) holder.value).payload).limit = limitValue;
                    return this;
                }
                case 6: {
                    FileChannelSource holder = state.holder;
                    int intValue = (Integer) BaseCommand.argument(args, 0, Integer.class);
                    ((ConfigKey) ((InitCheck) holder.value).payload).height = intValue;
                    return this;
                }
                case 7: {
                    FileChannelSource holder = state.holder;
                    boolean booleanValue = (Boolean) BaseCommand.argument(args, 0, Boolean.class);
                    int limitValue = !booleanValue ? Integer.MAX_VALUE : -1;
                    ((ConfigKey) ((InitCheck) holder.value).payload).height = limitValue;
                    return this;
                }
                case 8: {
                    FileChannelSource holder = state.holder;
                    int intValue = (Integer) BaseCommand.argument(args, 0, Integer.class);
                    ((ConfigKey) ((InitCheck) holder.value).payload).depth = intValue;
                    return this;
                }
                case 9: {
                    FileChannelSource holder = state.holder;
                    boolean booleanValue = (Boolean) BaseCommand.argument(args, 0, Boolean.class);
                    int limitValue = !booleanValue ? Integer.MAX_VALUE : -1;
                    ((ConfigKey) ((InitCheck) holder.value).payload).depth = limitValue;
                    return this;
                }
                case 10: {
                    FileChannelSource holder = state.holder;
                    int intValue = (Integer) BaseCommand.argument(args, 0, Integer.class);
                    ((ConfigKey) ((InitCheck) holder.value).payload).width = intValue;
                    return this;
                }
                case 11: {
                    FileChannelSource holder = state.holder;
                    boolean booleanValue = (Boolean) BaseCommand.argument(args, 0, Boolean.class);
                    int limitValue = !booleanValue ? Integer.MAX_VALUE : -1;
                    ((ConfigKey) ((InitCheck) holder.value).payload).width = limitValue;
                    return this;
                }
                case 12: {
                    FileChannelSource holder = state.holder;
                    boolean booleanValue = (Boolean) BaseCommand.argument(args, 0, Boolean.class);
                    ((ConfigKey) ((InitCheck) holder.value).payload).enabled = booleanValue;
                    return this;
                }
                case 13: {
                    Class argValue = (Class) BaseCommand.argument(args, 0, Class.class);
                    ((MatcherMatchResult) splitter.strategy).matcher = new ClassMatcher(argValue, 2);
                    return this;
                }
                case 14: {
                    Class entry = (Class) BaseCommand.argument(args, 0, Class.class);
                    ((MatcherMatchResult) splitter.strategy).matcher = new ClassMatcher(entry, 0);
                    return this;
                }
                case 15: {
                    Class entryClass = (Class) BaseCommand.argument(args, 0, Class.class);
                    ((MatcherMatchResult) splitter.strategy).matcher = new ClassMatcher(entryClass, 1);
                    return this;
                }
                case 16: {
                    ProcessorInfo processorInfo = (ProcessorInfo) BaseCommand.argument(args, 0, ProcessorInfo.class);
                    ((MatcherMatchResult) splitter.strategy).groupValues_ = processorInfo;
                    ((ConfigKey) ((InitCheck) state.holder.value).payload).callback = processorInfo;
                    return this;
                }
                case 17:
                    state.result = (MatcherMatchResult) splitter.strategy;
                    return state;
                default:
                    (new TaskWithMessage(event, scope, StringFog.decrypt("", ""), str)).report(event.buildKey());
                    return null;
            }
        } catch (Exception e) {
            String eventName = event.buildKey();
            StringBuilder builder = new StringBuilder();
            BaseCommand.appendDecrypted("",
                    "", str, builder);
            ErrorReporter.logError(eventName, BaseCommand.buildDecrypted(builder, "8w==\n", "1AE/4cI4XaM=\n"), e, null);
            return null;
        }
    }
}
