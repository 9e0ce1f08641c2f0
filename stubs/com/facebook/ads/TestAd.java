// Stand-in for Facebook Audience Network (com.facebook.ads): the one plain test ad every load answers with
// (a word and a solid icon), and the rule that fails a load: no placement id.
package com.facebook.ads;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

final class TestAd {
    static final String WORD = "Facebook";
    static final int ICON_COLOR = Color.rgb(0x42, 0x67, 0xB2);

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Null when the placement can be served, else the error. */
    static AdError check(String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            return new AdError(AdError.NO_FILL_ERROR_CODE, "No fill: no placement id");
        }
        return null;
    }
}
