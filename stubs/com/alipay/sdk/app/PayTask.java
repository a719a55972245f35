// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask, not served here): a billing stand-in that always answers
// unpaid, with the result of a user cancel (resultStatus 6001), unless a test sets another answer via setResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class PayTask {
    private static final Map<String, String> CANCELLED = Map.of("resultStatus", "6001", "result", "", "memo", "user cancelled");
    private static Map<String, String> result = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer of later payV2 calls; null restores the cancel answer. */
    public static void setResult(Map<String, String> answer) {
        result = answer == null ? CANCELLED : answer;
    }

    /**
     * Ignores both arguments and returns a copy of the set answer at once; Alipay's payV2 runs an
     * actual payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return new HashMap<>(result);
    }
}
