package credentials;

/**
 * Subclasses supply the signature. This class adds sign on top of CredentialsProvider.
 */
public abstract class AbstractStringSigner implements CredentialsProvider {

    /**
     * 实现此接口作为客户端的签名方式
     * @param content 需要签名的内容
     * @return 返回签名后的值
     */
    public abstract String sign(String content);

}
