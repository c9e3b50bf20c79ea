/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the card request, answered on the main looper with cards from /backend/dramas.json. */
package com.bytedance.sdk.dp.proguard.d;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.proguard.az.h;
import com.bytedance.sdk.dp.proguard.bc.b;
import com.bytedance.sdk.dp.proguard.bc.c;
import com.bytedance.sdk.dp.proguard.f.i;
import com.bytedance.sdk.dp.proguard.g.k;
import com.bytedance.sdk.dp.utils.LG;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class a {
    private static final a INSTANCE = new a();
    private Drama[] dramas;
    private int pageSize = 10;
    private int failCode;
    private int requests;
    /** Index in dramas.json where the next request that is not "open" starts. */
    private int next;

    public static a a() {
        return INSTANCE;
    }

    /** Test/example hook: cards per page (default 10); 0 makes the request fail with -3. */
    public static void setPageSize(int pageSize) {
        INSTANCE.pageSize = pageSize;
    }

    /** Test/example hook: a code other than 0 makes every request fail with it (default 0). */
    public static void setFail(int code) {
        INSTANCE.failCode = code;
    }

    /**
     * Answers with a page of dramas, one card each: an "open" request starts at the first drama,
     * a later one goes on from where the last answered page ended, wrapping round at the end. A
     * failure set by setFail comes with a response that has a req_id; "no data" (-3) comes without
     * one.
     */
    public void a(final c<k> callback, i request, Object extra) {
        LG.d("CardRequest", "request " + request);
        final String reqId = "req_" + (++requests);
        final List<h> items = new ArrayList<>();
        Drama[] all = dramas();
        int start = "open".equals(request.refreshType) ? 0 : next;
        for (int n = 0; all.length > 0 && n < pageSize; n++) {
            Drama drama = all[(start + n) % all.length];
            items.add(new h(Long.parseLong(drama.playletId), drama.title, drama.categoryName,
                    drama.coverImage));
        }
        final int code = failCode;
        if (code == 0 && all.length > 0) {
            next = (start + items.size()) % all.length;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code != 0) {
                callback.a(code, b.a(code), new k(reqId, new ArrayList<>()));
            } else if (items.isEmpty()) {
                callback.a(-3, b.a(-3), null);
            } else {
                callback.a(new k(reqId, items));
            }
        });
    }

    private Drama[] dramas() {
        if (dramas == null) {
            InputStream in = a.class.getResourceAsStream("/backend/dramas.json");
            dramas = in == null ? new Drama[0]
                    : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Drama[].class);
        }
        return dramas;
    }

    /** One record of dramas.json (the fields the cards use). */
    private static final class Drama {
        String playletId, title, coverImage, categoryName;
    }
}
