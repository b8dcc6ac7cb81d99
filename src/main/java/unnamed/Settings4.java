package unnamed;

import java.io.File;

/** Path settings shared by the storage constants. */
public final class Settings4 {
    public static final String fileSeparator = File.separator;

    private Settings4() {
    }
}
