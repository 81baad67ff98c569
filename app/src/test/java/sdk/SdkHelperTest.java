package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.alipay.sdk.m.a.a$c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SdkHelperTest {

    @Test
    public void deviceIdNeedsInitAndASupportingService() {
        Context context = ApplicationProvider.getApplicationContext();
        try {
            SdkHelper.getOuid(context);
            fail("an id was read before init");
        } catch (RuntimeException e) {
            assertEquals("SDK Need Init First!", e.getMessage());
        }

        SdkHelper.init(context);
        assertFalse(SdkHelper.isInitialized());
        assertNull(SdkHelper.getOuid(context));

        a$c.setTestAnswer(true, Collections.singletonMap("OUID", "ouid-1"));
        SdkHelper.init(context);
        assertTrue(SdkHelper.isInitialized());
        assertEquals("ouid-1", SdkHelper.getOuid(context));
    }
}
