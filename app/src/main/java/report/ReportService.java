/*
 * Contract for sending a payment request to get a result and for submitting a log string.
 */
package report;

import result.PayRequest;
import result.PayResult;

import org.json.JSONException;

public interface ReportService {
    PayResult send(PayRequest request) throws InterruptedException;
    boolean logCollect(String log) throws JSONException;
}
