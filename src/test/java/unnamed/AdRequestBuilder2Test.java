package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdRequestBuilder2Test {

    @Test
    // A copy of a builder with a priority set equals the builder.
    public void copyKeepsThePriority() {
        AdRequestBuilder2 builder = new AdRequestBuilder2();
        builder.setName("6001");
        builder.setPriority(3);
        assertEquals(builder, builder.copy());
    }
}
