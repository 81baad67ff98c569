package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import result.PayRequest;
import result.PayResult;

@RunWith(RobolectricTestRunner.class)
public class ReportServiceImplTest {
    private static final String GATEWAY = "https://gateway.example/report";

    private static ReportService service() {
        Context context = ApplicationProvider.getApplicationContext();
        return ReportServiceImpl.getInstance(context, GATEWAY);
    }

    private static PayRequest request(String appId) {
        PayRequest request = new PayRequest();
        request.appId = appId;
        request.method = "device.report";
        request.bizContent = "{\"os\":\"android\"}";
        return request;
    }

    @Test
    public void reportGetsTheGatewaysUnpaidResult() throws Exception {
        PayResult result = service().send(request("2021000000000000"));

        assertTrue(result.success);
        assertFalse(result.isSuccess());
        assertEquals("2021000000000000", result.appKey);
        assertEquals("UNPAID", result.getResultCode());
        assertEquals(1, result.getStatus());
    }

    @Test
    public void refusedReportsLogsAndContexts() throws Exception {
        PayResult refused = service().send(request(null));
        assertFalse(refused.success);
        assertEquals(3, refused.getStatus());

        assertTrue(service().logCollect("{\"event\":\"start\"}"));
        try {
            service().logCollect("not json");
            throw new AssertionError("a log that is not JSON was sent");
        } catch (JSONException expected) {
        }

        assertNull(ReportServiceImpl.getInstance(null, GATEWAY));
        assertSame(service(), ReportServiceImpl.getInstance(ApplicationProvider.getApplicationContext(), "other"));
    }
}
