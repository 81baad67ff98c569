/*
 * Common result holder that starts unsuccessful with an empty message.
 */
package result;

public class BaseResult {

    public boolean success = false;
    public String message = "";
}
