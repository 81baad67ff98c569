package credentials;

/**
 * The credentials an OSS client signs its requests with: a SecretCredential (access key pair) or
 * an AbstractStringSigner (signs each request's content itself).
 */
public interface CredentialsProvider {
}
