/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): a request callback. */
package com.bytedance.sdk.dp.proguard.bc;

public abstract class c<T> {
    public abstract void a(T t);

    public abstract void a(int code, String msg, T t);
}
