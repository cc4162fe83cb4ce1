package com.ironsource.adqualitysdk.sdk.bridge;

// An error in a script, with its report (the script and Java frames it passed through); the log prints the
// report under the message.
public abstract class BaseErrorReport extends RuntimeException {
    public final ErrorReport report;

    public BaseErrorReport(String message, ErrorReport report, Throwable cause) {
        super(message, cause);
        this.report = report;
    }

    public abstract String getType();

    public final void report(String tag) {
        ErrorReporter.logError(tag, String.valueOf(getMessage()), getCause(), this);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(getType()).append(": ").append(getMessage());
        if (report != null) {
            for (Object entry : report.entries) {
                text.append("\n  ").append(entry instanceof BaseErrorReport ? ((BaseErrorReport) entry).getMessage() : entry);
            }
        }
        return text.toString();
    }
}
