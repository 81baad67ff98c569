package app.utils;

import android.text.TextUtils;

/**
 * 网络请求 UserAgent 工具。
 * <p>
 * 构建服务端 HTTP Request UserAgent 属性的工具类。
 */
public class UserAgent {

    /**
     * 构建 User Agent。
     *
     * @param userId 用户ID
     * @return HTTP请求中的User-Agent属性
     */
    public static String buildUserAgent(String userId) {
        // For example, userId "42" gives "AI-Gourd-42". A null or empty userId gives "AI-Gourd".
        return "AI-Gourd" + (TextUtils.isEmpty(userId) ? "" : "-" + userId);
    }
}
