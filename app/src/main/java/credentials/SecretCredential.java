/*
 * Holds an access key id and secret pair as a credentials provider, marked deprecated.
 */
package credentials;

@Deprecated
public class SecretCredential implements CredentialsProvider {
    private String accessKeyId;
    private String accessKeySecret;

    /**
     * Both arguments are trimmed before storage, so a null argument throws NullPointerException
     * here.
     */
    public SecretCredential(String accessKeyId, String accessKeySecret) {
        setAccessKeyId(accessKeyId.trim());
        setAccessKeySecret(accessKeySecret.trim());
    }
    public String getAccessKeyId() {
        return accessKeyId;
    }
    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    /**
     * Setters store values as given, without the trimming the constructor applies.
     */
    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }
    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

}
