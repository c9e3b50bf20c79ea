/** Stand-in for the short-drama SDK (com.bytedance.sdk.djx, not served by any registry): plain widgets over /backend/dramas.json. */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The widgets "play" dramas read from the class-path resource /backend/dramas.json and report
 * their events on the main looper, never from inside a fragment lifecycle method.
 */
public final class DJXSdk {

    private static boolean sStarted;
    private static List<Drama> sDramas;

    private DJXSdk() {
    }

    public static void init(Context context) {
        // Only sets the flag: the context is ignored and no configuration or service start happens
        // here, unlike the real SDK, which sets itself up before it reports a successful start.
        sStarted = true;
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    /**
     * Test hook: makes isStartSuccess false again.
     */
    public static void resetForTest() {
        sStarted = false;
    }

    public static IDJXWidgetFactory factory() {
        return new IDJXWidgetFactory() {
            @Override
            public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
                return new Detail(params);
            }

            @Override
            public IDJXWidget createDraw(DJXWidgetDrawParams params) {
                return new Draw(params.drawListener);
            }

            @Override
            public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
                return new Home();
            }
        };
    }

    /**
     * One record of dramas.json.
     */
    private static final class Drama {
        String playletId, title, desc, coverImage;
        int total, status;
    }

    private static List<Drama> dramas() {
        if (sDramas == null) {
            try (Reader reader = new InputStreamReader(DJXSdk.class.getResourceAsStream("/backend/dramas.json"), StandardCharsets.UTF_8)) {
                sDramas = Arrays.asList(new Gson().fromJson(reader, Drama[].class));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sDramas;
    }

    /**
     * The widgets' fragment. When the system recreates it, it has no widget and stays empty.
     */
    public static class WidgetFragment extends Fragment {
        Widget widget;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return widget == null ? new FrameLayout(inflater.getContext()) : widget.createView(inflater.getContext());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null && !widget.started) {
                widget.started = true;
                widget.start();
            }
        }
    }

    /**
     * Owns the fragment, starts on the fragment's first resume, and drops posted events once
     * destroyed.
     */
    private abstract static class Widget implements IDJXWidget {
        final WidgetFragment fragment = new WidgetFragment();
        TextView text;
        boolean started, destroyed;

        Widget() {
            fragment.widget = this;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }

        @Override
        public void setCurrentDramaIndex(int index) {
        }

        abstract View createView(Context context);

        void start() {
        }

        void post(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed) {
                    runnable.run();
                }
            });
        }

        /**
         * A dark full-size frame with a centred white text (kept in the text field).
         */
        View screen(Context context, View.OnClickListener onTap) {
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(0xFF111111);
            text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setTextSize(18);
            frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            frame.setOnClickListener(onTap);
            return frame;
        }
    }

    /**
     * Plays one drama: episodes up to the config's free count, or unlocked ones, are reported as
     * played; any other runs the unlock flow (unlockFlowStart, then on confirm showCustomAd, then a
     * verified reward unlocks and plays it). A tap plays on to the next episode.
     */
    private static final class Detail extends Widget {
        final DJXWidgetDramaDetailParams params;
        final DJXDramaDetailConfig config;
        final Set<Integer> unlocked = new HashSet<>();
        Drama drama;
        int index;

        Detail(DJXWidgetDramaDetailParams params) {
            this.params = params;
            this.config = params.config;
            for (Drama d : dramas()) {
                if (Long.parseLong(d.playletId) == params.dramaId) {
                    drama = d;
                }
            }
        }

        @Override
        View createView(Context context) {
            return screen(context, v -> {
                if (drama != null && index < drama.total) {
                    play(index + 1);
                }
            });
        }

        @Override
        void start() {
            play(params.index);
        }

        @Override
        public void setCurrentDramaIndex(int index) {
            play(index);
        }

        void play(int episode) {
            post(() -> {
                if (drama == null) {
                    if (config.dramaListener != null) {
                        config.dramaListener.onDJXRequestFail(-1, "drama not found", null);
                    }
                    return;
                }
                int n = index = Math.max(1, Math.min(episode, drama.total));
                if (text != null) {
                    // No video plays: the episode appears only as this text label, where the real
                    // SDK's detail widget plays the episode itself.
                    text.setText(drama.title + " 第" + n + "集");
                }
                if (n <= config.freeSet || unlocked.contains(n)) {
                    if (config.dramaListener != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("drama_id", params.dramaId);
                        map.put("title", drama.title);
                        map.put("index", n);
                        map.put("total", drama.total);
                        map.put("status", drama.status);
                        config.dramaListener.onDJXVideoPlay(map);
                    }
                    return;
                }
                DJXDrama d = new DJXDrama();
                d.id = params.dramaId;
                d.title = drama.title;
                IDJXDramaUnlockListener unlock = config.unlockListener;
                unlock.unlockFlowStart(d, info -> post(() -> unlock.showCustomAd(d, new IDJXDramaUnlockListener.CustomAdCallback() {
                    @Override
                    public void onShow(String adId) {
                    }

                    @Override
                    public void onRewardVerify(DJXRewardAdResult result) {
                        if (result.verify) {
                            unlocked.add(n);
                            play(n);
                        }
                    }
                })), null);
            });
        }
    }

    /**
     * Shows one drama at a time in file order; a tap moves to the next (wrapping round).
     */
    private static final class Draw extends Widget {
        final IDJXDrawListener listener;
        int pos;

        Draw(IDJXDrawListener listener) {
            this.listener = listener;
        }

        @Override
        View createView(Context context) {
            return screen(context, v -> show(pos + 1));
        }

        @Override
        void start() {
            post(() -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Drama d : dramas()) {
                    list.add(map(d));
                }
                if (listener != null) {
                    listener.onDJXRequestSuccess(list);
                }
            });
            show(0);
        }

        void show(int i) {
            post(() -> {
                List<Drama> all = dramas();
                if (all.isEmpty()) {
                    return;
                }
                pos = i % all.size();
                Drama d = all.get(pos);
                if (text != null) {
                    // Each drama appears only as text for episode 1, with no video, unlike the
                    // real draw feed, which plays the drama.
                    text.setText(d.title + " 第1集");
                }
                if (listener != null) {
                    listener.onDJXVideoPlay(map(d));
                }
            });
        }

        static Map<String, Object> map(Drama d) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", d.title);
            map.put("desc", d.desc);
            map.put("cover_image", d.coverImage);
            map.put("total", d.total);
            map.put("drama_id", Long.parseLong(d.playletId));
            map.put("status", d.status);
            return map;
        }
    }

    /**
     * Lists the dramas' titles.
     */
    private static final class Home extends Widget {
        @Override
        View createView(Context context) {
            // Titles are plain text rows with no tap handling, so no drama can be opened from this
            // list as it can from the real drama home.
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            for (Drama d : dramas()) {
                TextView item = new TextView(context);
                item.setText(d.title);
                item.setTextColor(0xFF222222);
                item.setTextSize(16);
                item.setPadding(pad, pad, pad, pad);
                list.addView(item);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.setBackgroundColor(Color.WHITE);
            scroll.addView(list);
            return scroll;
        }
    }
}
