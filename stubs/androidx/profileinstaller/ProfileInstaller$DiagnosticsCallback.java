// Stand-in for androidx profileinstaller's diagnostics callback (the library is on Google Maven
// only): told when something worth a diagnostic happened, and the profile writer's result.
package androidx.profileinstaller;

public interface ProfileInstaller$DiagnosticsCallback {
    void onDiagnosticReceived();

    void onResultReceived(int code, Object data);
}
