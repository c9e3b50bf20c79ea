package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the Alipay payment SDK (a billing service that is not rebuilt here). payV2 never
 * takes money: it always answers resultStatus "6001" (the user cancelled), so nothing is paid.
 * Only tests may call answerForTest; nothing in the app or its start command calls it.
 */
public class PayTask {
    private static final AtomicReference<String> sTestAnswer = new AtomicReference<>();

    /**
     * The activity is ignored here, whereas Alipay's PayTask uses it to open its payment page.
     */
    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 answers this status once (e.g. "9000"), with the order as result. */
    public static void answerForTest(String resultStatus) {
        sTestAnswer.set(resultStatus);
    }

    /** Answers the keys the app's PayResult reads: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = sTestAnswer.getAndSet(null);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("result", status == null ? "" : orderInfo);
        result.put("memo", status == null ? "用户中途取消" : "");
        return result;
    }
}
