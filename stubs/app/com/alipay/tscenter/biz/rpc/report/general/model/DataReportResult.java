// Stand-in for the Alipay SDK's data report result (a payment service, not served here).
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String message;
    public String appKey;
    public String resultCode;
    public String successFlag;
}
