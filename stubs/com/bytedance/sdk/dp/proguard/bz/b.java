/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the event bus; post delivers at once on the calling thread. */
package com.bytedance.sdk.dp.proguard.bz;

import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    private static final b INSTANCE = new b();
    // A listener may unregister itself while an event is delivered.
    private final CopyOnWriteArrayList<c> listeners = new CopyOnWriteArrayList<>();

    public static b a() {
        return INSTANCE;
    }

    /** register (once) */
    public void a(c listener) {
        listeners.addIfAbsent(listener);
    }

    /** unregister */
    public void b(c listener) {
        listeners.remove(listener);
    }

    public void post(a event) {
        for (c listener : listeners) {
            listener.a(event);
        }
    }
}
