package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Catches the app's uncaught exceptions once started: each crash is written as a report file (with the configured
 * extras and report address) into the app's files, then handed on to the handler that was there before.
 * reset() stops catching.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final CrashReporter INSTANCE = new CrashReporter();
    private Context context;
    private Uri reportUri;
    private Bundle extras;
    private ReportingInteractionMode interactionMode;
    private Thread.UncaughtExceptionHandler previous;
    private boolean started;

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setApplicationContext(Context context) {
        this.context = context;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        started = true;
    }

    public synchronized void reset() {
        if (!started) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(previous);
        previous = null;
        started = false;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (context != null) {
            File report = new File(context.getFilesDir(), "crash-" + System.currentTimeMillis() + ".txt");
            try (PrintWriter out = new PrintWriter(new FileWriter(report))) {
                out.println("thread: " + thread.getName());
                out.println("uri: " + reportUri);
                out.println("mode: " + interactionMode);
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        out.println(key + ": " + extras.get(key));
                    }
                }
                throwable.printStackTrace(out);
            } catch (IOException ignored) {
                // the report is lost; the crash still goes on to the previous handler
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
