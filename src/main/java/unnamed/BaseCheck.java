package unnamed;

import java.io.File;

/** One start-up check: check() throws when it fails; an optional check may fail without stopping the start. */
public abstract class BaseCheck {
    /** The file the check looks at. */
    protected File targetFile;

    public abstract void check() throws Exception;

    public abstract boolean isOptional() throws Exception;
}
