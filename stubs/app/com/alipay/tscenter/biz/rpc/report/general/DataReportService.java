// Stand-in for the Alipay report gateway (a payment service, not rebuilt): it takes every report
// and answers it unpaid, whatever the gateway URL; a report without an app id is refused as APPKEY_ERROR.
package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class DataReportService {

    public DataReportResult reportData(DataReportRequest request) {
        DataReportResult result = new DataReportResult();
        if (request.appId == null || request.appId.isEmpty()) {
            result.message = "APPKEY_ERROR";
            return result;
        }
        result.success = true;
        result.appKey = request.appId;
        result.resultCode = "UNPAID";
        result.successFlag = "0";
        return result;
    }

    public boolean logCollect(String log) {
        return !log.isEmpty();
    }
}
