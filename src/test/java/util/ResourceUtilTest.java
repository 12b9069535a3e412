/*
 * Checks that getPackageNameSafe gives the application package of the app under test.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilTest {

    @Test
    public void givesThePackageOwningTheResources() {
        assertEquals("com.ixvodor.learntodrawcolorbysteps",
                ResourceUtil.getPackageNameSafe(RuntimeEnvironment.getApplication()));
    }
}
