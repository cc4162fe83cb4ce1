package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConnectionStateLogger {
    public static final String TAG = StringFog.decrypt("", "");
    public EventType currentState;
    public ErrorType errorReason;
    public long loadedAtMillis;
    public long pausedAtMillis;
    public long startedAtMillis;
    public String sessionId;
    public String clickUrl;
    public String placement;
    public String errorCode;
    public String errorMessage;
    public String prefix;
    public String trackingId;
    public boolean isFinished;

    public final String describeError(ErrorType errorType) {
        if (errorType == null) {
            return null;
        }
        String output;
        switch (errorType.ordinal()) {
            case 1:
                output = StringFog.decrypt(
                        "",
                        ""
                );
                output = String.format(output, clickUrl, placement, sessionId);
                break;
            case 2:
                output = StringFog.decrypt(
                        "",
                        ""
                );
                output = String.format(output, clickUrl, placement);
                break;
            case 3:
                output = StringFog.decrypt("", "");
                break;
            case 4:
                output = StringFog.decrypt("", "");
                break;
            case 5:
                output = StringFog.decrypt("", "");
                break;
            case 6:
                output = StringFog.decrypt("", "");
                break;
            default:
                output = null;
                break;
        }
        return output;
    }

    public final void setState(EventType newState) {
        String errorDisplay;
        String webUrlUsed;
        String placementName;
        String errorInfo;
        String stateDisplay;
        String errorReasonDisplay;
        currentState = newState;

        if (!EventType.NONE.equals(newState)) {
            errorReason = ErrorType.NONE;
        }

        switch (newState.ordinal()) {
            case 1:
                startedAtMillis = System.currentTimeMillis();
                break;
            case 2:
                pausedAtMillis = System.currentTimeMillis();
                break;
            case 3:
                loadedAtMillis = System.currentTimeMillis();
                // falls through to log the transition
            case 4:
            case 5:
                if (!clickUrl.equals(StringFog.decrypt("", ""))) {
                    StringBuilder outputBuilder = new StringBuilder();
                    String tracker = StringFog.decrypt("", "");
                    webUrlUsed = BaseCommand.formatLine(new StringBuilder().append(tracker).append(clickUrl),
                            "", "");
                    if (null != prefix) {
                        webUrlUsed = webUrlUsed + prefix + " ";
                    }
                    outputBuilder.append((webUrlUsed + StringFog.decrypt(
                            "",
                            ""
                    )).concat("\n"));

                    placementName = null;
                    if (null != clickUrl && null != placement) {
                        if (placement.equals(TAG)
                                && !EventType.ERROR.equals(currentState)) {
                            errorDisplay = StringFog.decrypt(
                                    "",
                                    ""
                            );
                        } else {
                            errorDisplay = placement;
                        }
                        placementName = BaseCommand.formatValueLine("", "",
                                errorDisplay, new StringBuilder().append(clickUrl));
                    }
                    if (placementName != null) {
                        outputBuilder.append(placementName.concat("\n"));
                    }

                    errorInfo = null;
                    if (null != errorCode && null != errorMessage) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringFog.decrypt("", ""));
                        errorInfo = sb.append(errorCode).append(StringFog.decrypt("", "")).append(errorMessage).toString();
                    }
                    if (errorInfo != null) {
                        outputBuilder.append(errorInfo.concat("\n"));
                    }

                    stateDisplay = currentState == EventType.NONE
                            ? StringFog.decrypt("", "")
                            : currentState.name();
                    outputBuilder.append(StringFog.decrypt(
                            "",
                            ""
                    ) + stateDisplay + "\n");

                    if (EventType.FAILED.equals(currentState) || EventType.ERROR.equals(currentState)) {
                        String connectionTag = StringFog.decrypt(
                                "",
                                ""
                        );
                        String logMessage = outputBuilder.toString();
                        ErrorLogger.logInfo(connectionTag, connectionTag, logMessage, true);
                    } else {
                        errorReasonDisplay = describeError(errorReason);
                        if (null != errorReasonDisplay) {
                            outputBuilder.append(StringFog.decrypt("", "") + errorReasonDisplay);
                        }
                        String logMessage = outputBuilder.toString();
                        String warningTag = StringFog.decrypt(
                                "",
                                ""
                        );
                        if (ErrorLogger.isLoggingDisabled()) {
                            Log.w(ErrorLogger.getTag(warningTag), logMessage);
                        } else if (ErrorLogger.getLogLevel().shouldPrintLog(ISAdQualityLogLevel.WARNING)) {
                            Log.w(ErrorLogger.getTag(warningTag), logMessage);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
