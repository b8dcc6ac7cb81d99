package unnamed;

import java.util.UUID;

public final class IdentifierHelper {

    private IdentifierHelper() {
    }

    /** A new unique id for one request. */
    public static String queryIdentifier() {
        return UUID.randomUUID().toString();
    }
}
