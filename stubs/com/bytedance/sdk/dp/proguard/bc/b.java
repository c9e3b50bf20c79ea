/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): error messages by code. */
package com.bytedance.sdk.dp.proguard.bc;

public class b {
    public static String a(int code) {
        return code == -3 ? "暂无数据" : "请求失败";
    }
}
