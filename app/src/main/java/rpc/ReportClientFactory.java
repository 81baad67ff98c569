/*
 * Builds ReportClient instances, each backed by its own DataReportService, and forwards reports
 * and logs to it.
 */
package rpc;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportClientFactory {

    /** A client of the report gateway at the given URL. */
    public static ReportClient create(Context context, String gatewayUrl) {
        // One service per created client, shared by its report and logCollect.
        final DataReportService service = new DataReportService();
        return new ReportClient() {
            @Override
            public DataReportResult report(DataReportRequest request) {
                return service.reportData(request);
            }

            @Override
            public boolean logCollect(String log) throws JSONException {
                // The log is parsed first, so text that is not a JSON object throws JSONException
                // before anything is sent; the parsed object is then serialised again.
                return service.logCollect(new JSONObject(log).toString());
            }
        };
    }
}
