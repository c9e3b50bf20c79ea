/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the widget factory's result callback. */
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    interface Callback {
        void onError(int code, String msg);

        void onSuccess(Object data);
    }
}
