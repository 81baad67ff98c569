/*
 * Maps between the pay models and the report gateway's request and result types, copying fields
 * one to one with no checks or conversions.
 */
package result;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Turns a PayRequest into the gateway's report request, and the gateway's answer into a PayResult.
 */
public final class ReportConverter {

    /**
     * A null payRequest throws NullPointerException; null fields are copied as null.
     */
    public static DataReportRequest toRequest(PayRequest payRequest) {
        DataReportRequest request = new DataReportRequest();
        request.appId = payRequest.appId;
        request.method = payRequest.method;
        request.bizContent = payRequest.bizContent;
        request.version = payRequest.version;
        request.sign = payRequest.sign;
        request.timestamp = payRequest.timestamp;
        request.params = payRequest.params;
        return request;
    }

    /**
     * Carries over success, message, appKey, resultCode and successFlag; a null reportResult
     * throws NullPointerException.
     */
    public static PayResult toPayResult(DataReportResult reportResult) {
        PayResult payResult = new PayResult();
        payResult.success = reportResult.success;
        payResult.message = reportResult.message;
        payResult.appKey = reportResult.appKey;
        payResult.resultCode = reportResult.resultCode;
        payResult.successFlag = reportResult.successFlag;
        return payResult;
    }
}
