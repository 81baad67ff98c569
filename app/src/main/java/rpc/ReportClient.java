package rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * The client of the report gateway: sends a data report, or a log that is a JSON object.
 */
public interface ReportClient {
    DataReportResult report(DataReportRequest request);

    boolean logCollect(String log) throws JSONException;
}
