// Stand-in for the Matisse image picker (not served): where a camera shot would be stored (public
// storage or not, and the FileProvider authority that shares it).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
