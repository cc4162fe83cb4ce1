package au.com.elreza.bugpunch;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

/**
 * The device and process state that ANR and GPU-hang reports carry after their thread dumps:
 * {@code key:value} lines, and sections for the main looper's queue, the threads' CPU time and
 * binder transactions. What can't be read is reported as such, so the report is still written.
 */
final class BugpunchAnrDiagnostics {
    private BugpunchAnrDiagnostics() {}

    /** Screen, power saving, thermal status and battery. */
    static void appendPowerState(StringBuilder sb, Context ctx) {
        if (ctx == null) return;
        try {
            PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
            sb.append("power_interactive:").append(pm.isInteractive()).append('\n');
            sb.append("power_save_mode:").append(pm.isPowerSaveMode()).append('\n');
            if (Build.VERSION.SDK_INT >= 29) sb.append("thermal_status:").append(pm.getCurrentThermalStatus()).append('\n');
            BatteryManager bm = (BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE);
            sb.append("battery_percent:").append(bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)).append('\n');
            sb.append("battery_charging:").append(bm.isCharging()).append('\n');
        } catch (Throwable t) {
            sb.append("power_error:").append(t).append('\n');
        }
    }

    /** The process's heaps, the SDK's memory pressure level and the device's free memory. */
    static void appendMemoryState(StringBuilder sb, Context ctx) {
        Runtime rt = Runtime.getRuntime();
        sb.append("java_heap_used_kb:").append((rt.totalMemory() - rt.freeMemory()) / 1024).append('\n');
        sb.append("java_heap_max_kb:").append(rt.maxMemory() / 1024).append('\n');
        sb.append("native_heap_kb:").append(Debug.getNativeHeapAllocatedSize() / 1024).append('\n');
        sb.append("memory_pressure:").append(BugpunchMemoryGovernor.levelName(BugpunchMemoryGovernor.getLevel())).append('\n');
        if (ctx == null) return;
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
            sb.append("device_avail_mem_kb:").append(mi.availMem / 1024).append('\n');
            sb.append("device_total_mem_kb:").append(mi.totalMem / 1024).append('\n');
            sb.append("device_low_memory:").append(mi.lowMemory).append('\n');
        } catch (Throwable t) {
            sb.append("memory_error:").append(t).append('\n');
        }
    }

    /** The resumed activity and the process's importance to the system. */
    static void appendForegroundState(StringBuilder sb, Context ctx) {
        Activity resumed = BugpunchRuntime.getResumedActivity();
        sb.append("resumed_activity:").append(resumed == null ? "none" : resumed.getClass().getName()).append('\n');
        if (ctx == null) return;
        try {
            List<ActivityManager.RunningAppProcessInfo> procs =
                    ((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (procs != null) {
                for (ActivityManager.RunningAppProcessInfo p : procs) {
                    if (p.pid == Process.myPid()) sb.append("process_importance:").append(p.importance).append('\n');
                }
            }
        } catch (Throwable t) {
            sb.append("foreground_error:").append(t).append('\n');
        }
    }

    /** The messages waiting in the main looper's queue. */
    static void appendLooperQueue(StringBuilder sb) {
        sb.append("---LOOPER_QUEUE---\n");
        try {
            Looper.getMainLooper().dump(line -> sb.append(line).append('\n'), "");
        } catch (Throwable t) {
            sb.append("unavailable: ").append(t).append('\n');
        }
        sb.append("---END_LOOPER_QUEUE---\n");
    }

    /** Each thread's CPU time (clock ticks, user and system), from /proc. */
    static void appendPerThreadCpu(StringBuilder sb) {
        sb.append("---THREAD_CPU---\n");
        File[] tasks = new File("/proc/self/task").listFiles();
        if (tasks == null) sb.append("unavailable\n");
        else {
            for (File task : tasks) {
                String stat = readFirstLine(new File(task, "stat"));
                int close = stat == null ? -1 : stat.lastIndexOf(')');
                if (close < 0) continue;
                String[] f = stat.substring(close + 2).split(" ");
                if (f.length < 13) continue;
                sb.append(task.getName()).append(' ').append(stat, stat.indexOf('(') + 1, close)
                  .append(" state=").append(f[0]).append(" utime=").append(f[11]).append(" stime=").append(f[12]).append('\n');
            }
        }
        sb.append("---END_THREAD_CPU---\n");
    }

    /** This process's binder transactions, where the kernel shows them. */
    static void appendBinderTransactions(StringBuilder sb) {
        sb.append("---BINDER---\n");
        boolean read = false;
        for (String path : new String[] { "/dev/binderfs/binder_logs/proc/", "/sys/kernel/debug/binder/proc/" }) {
            try (BufferedReader r = new BufferedReader(new FileReader(path + Process.myPid()))) {
                String line;
                while ((line = r.readLine()) != null) {
                    if (line.contains("transaction")) sb.append(line.trim()).append('\n');
                }
                read = true;
                break;
            } catch (Throwable ignored) { }
        }
        if (!read) sb.append("unavailable\n");
        sb.append("---END_BINDER---\n");
    }

    /**
     * How the watchdog's stack samples of the stalled main thread were spaced: the span and the
     * largest gap, and how many gaps were over twice the interval (the watchdog itself was held up).
     */
    static void appendSampleTimingSummary(StringBuilder sb, long[] timestamps, int head, int count, int size,
                                          long intervalMs) {
        sb.append("sample_timing_count:").append(count).append('\n');
        if (count < 2) return;
        int start = (head - count + size) % size;
        long maxGap = 0;
        int late = 0;
        for (int i = 1; i < count; i++) {
            long gap = timestamps[(start + i) % size] - timestamps[(start + i - 1) % size];
            maxGap = Math.max(maxGap, gap);
            if (gap > 2 * intervalMs) late++;
        }
        sb.append("sample_span_ms:").append(timestamps[(start + count - 1) % size] - timestamps[start]).append('\n');
        sb.append("sample_max_gap_ms:").append(maxGap).append('\n');
        sb.append("sample_late_gaps:").append(late).append('\n');
    }

    private static String readFirstLine(File file) {
        try (BufferedReader r = new BufferedReader(new FileReader(file))) {
            return r.readLine();
        } catch (Throwable t) {
            return null;
        }
    }
}
