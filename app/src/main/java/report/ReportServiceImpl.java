/*
 * Lazily creates one shared instance and one static RPC client, then converts payment requests to
 * report requests, sends them through that client and converts the reply back.
 */
package report;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import rpc.ReportClient;
import rpc.ReportClientFactory;

import org.json.JSONException;

import result.PayRequest;
import result.PayResult;
import result.ReportConverter;

public class ReportServiceImpl implements ReportService {

    public static ReportService instance;
    public static ReportClient rpcClient;

    /**
     * Returns null for a null context; str is used only on the first successful call, and later
     * calls return the existing instance unchanged.
     */
    public static ReportService getInstance(Context context, String str) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            rpcClient = ReportClientFactory.create(context, str);
            instance = new ReportServiceImpl();
        }
        return instance;
    }

    @Override
    public PayResult send(PayRequest payRequest) throws InterruptedException {
        DataReportRequest reportRequest = ReportConverter.toRequest(payRequest);
        return ReportConverter.toPayResult(rpcClient.report(reportRequest));
    }

    @Override
    public boolean logCollect(String str) throws JSONException {
        return rpcClient.logCollect(str);
    }

}
