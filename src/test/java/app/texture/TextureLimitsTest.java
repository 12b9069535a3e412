package app.texture;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextureLimitsTest {

    @Test
    public void maxSizeIsAtLeast2048Square() {
        // no GL context reports a size here, so the 2048 floor applies
        assertEquals(2048, TextureLimits.maxSize.width);
        assertEquals(2048, TextureLimits.maxSize.height);
    }
}
