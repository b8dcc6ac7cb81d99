/*
 * Rebuilding ContentParams through toBuilder keeps its enabled flag.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContentParamsTest {

    @Test
    public void rebuiltParamsKeepTheEnabledFlag() {
        ContentParams params = ContentParams.createBuilder("feed").setEnabled(true).build();
        assertTrue(params.toBuilder().build().isEnabled());
    }
}
