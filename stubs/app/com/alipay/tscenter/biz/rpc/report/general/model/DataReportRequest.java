// Stand-in for the Alipay SDK's data-report request model (a payment service, not rebuilt here):
// the RPC request that the report code builds from a result.PayRequest.
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public class DataReportRequest {
    public String appId;
    public String method;
    public String bizContent;
    public String version;
    public String sign;
    public String timestamp;
    public Map<String, String> params;
}
