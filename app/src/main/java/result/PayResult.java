/*
 * Payment outcome extending the base result with identifiers, signing data and codes.
 */
package result;

import util.StringValidator;

public class PayResult extends BaseResult {
    public String userId;
    public String orderId;
    public String appKey;
    public String extraInfo = "";
    public String token;
    public String nonce;
    public String sign;
    public String resultCode;
    public String getResultCode() {
        return resultCode == null ? "0" : resultCode;
    }
    public String successFlag;
    /**
     * Separate from the inherited success field: true only when successFlag is exactly "1".
     */
    public boolean isSuccess() {return "1".equals(successFlag);}
    /**
     * Success gives 2 when userId passes isValid, else 1; failure gives 3 for the message
     * APPKEY_ERROR, else 2.
     */
    public int getStatus() {
        if (success) {
            return StringValidator.isValid(userId) ? 2 : 1;
        }

        return "APPKEY_ERROR".equals(message) ? 3 : 2;
    }
}
