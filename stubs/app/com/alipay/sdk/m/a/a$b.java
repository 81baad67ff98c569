// Stand-in for the device-id state inside the Alipay SDK (not rebuilt here), under the binary
// name that sdk/SdkHelper imports: a = initialised, b = the device-id service is supported.
package com.alipay.sdk.m.a;

public class a$b {
    public static boolean a;
    public static boolean b;
}
