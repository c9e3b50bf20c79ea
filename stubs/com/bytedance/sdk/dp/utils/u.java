/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): a Handler that hands every message to its owner. */
package com.bytedance.sdk.dp.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class u extends Handler {
    private final a owner;

    public u(Looper looper, a owner) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.a(msg);
    }

    public interface a {
        void a(Message msg);
    }
}
