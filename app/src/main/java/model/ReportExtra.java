/*
 * Plain holder pairing a deprecated source string with a JSON object of extras.
 */
package model;

import org.json.JSONObject;

public final class ReportExtra {

    @Deprecated
    public String source;

    public JSONObject extras;
}
