/*
 * Plain data holder for a payment request's fields, signature and extra parameters.
 */
package result;

import java.util.Map;

public class PayRequest {
    public String appId;
    public String method;
    public String bizContent;
    public String version;
    public String sign;
    public String timestamp;
    public Map<String, String> params;
}
