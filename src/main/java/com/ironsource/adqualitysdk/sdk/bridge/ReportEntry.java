package com.ironsource.adqualitysdk.sdk.bridge;

// One frame of an error report: where, in which file, what, and the line.
public final class ReportEntry {
    public final String location;
    public final String file;
    public final String message;
    public final int line;
    public final Object extra;

    public ReportEntry(String location, String file, String message, int line, Object extra) {
        this.location = location;
        this.file = file;
        this.message = message;
        this.line = line;
        this.extra = extra;
    }

    @Override
    public final String toString() {
        return location + " (" + file + ":" + line + ") " + message;
    }
}
