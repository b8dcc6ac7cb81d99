package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;

/** One output of {@link LogWriter}: decides which messages it prints, under the tag of its format. */
public abstract class LogAdapter {
    private final FlagSet format;

    public LogAdapter(FlagSet format) {
        this.format = format;
    }

    public abstract boolean isLoggable(int level, @Nullable String message);

    public void log(int level, @Nullable String tag, String message) {
        Log.println(level, tag != null ? tag : format.getTag(), message);
    }
}
