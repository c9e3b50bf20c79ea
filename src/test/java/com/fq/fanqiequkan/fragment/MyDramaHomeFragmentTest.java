/*
 * Tests, under Robolectric, that MyDramaHomeFragment embeds the drama SDK's home widget only after
 * the SDK has started, and that it passes its user-visible hint on to that widget. A second test
 * checks that EmptyFragment shows its number, and that MainActivity builds its first page as an
 * EmptyFragment when the stored tab config lists only a "theater" tab. Each fragment is hosted
 * through the host helper in a bare FragmentActivity. The second test stores the feature config
 * before MainActivity is set up, because the tabs are read from it.
 */
package com.fq.fanqiequkan.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.djx.DJXSdk;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.activity.main.MainActivity;
import com.fq.fanqiequkan.util.DJXHolder;
import com.fq.fanqiequkan.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The drama-home fragment and the empty tab. */
@RunWith(RobolectricTestRunner.class)
public class MyDramaHomeFragmentTest extends TestSupport {

    /**
     * Adds the fragment to the content view of a freshly set-up FragmentActivity with commitNow,
     * so its view exists and it has reached the activity's resumed state before the method
     * returns; the same instance is handed back for assertions.
     */
    private static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void dramaHomeShowsTheSdkWidgetOnlyOnceTheSdkHasStarted() {
        // The SDK's started flag is static and may be left set by another test, so it is cleared
        // before the first fragment is built.
        DJXSdk.resetForTest();
        MyDramaHomeFragment empty = host(new MyDramaHomeFragment());
        // Without a started SDK the fragment's container gets no widget view.
        assertEquals(0, empty.flDrama.getChildCount());
        // Changing the hint with no widget must not add a child fragment or throw.
        empty.setUserVisibleHint(false);
        assertTrue(empty.getChildFragmentManager().getFragments().isEmpty());

        // The rest of the test relies on DJXHolder.init, given the first fragment's activity as
        // context, leaving the SDK started.
        DJXHolder.init(empty.getActivity());
        MyDramaHomeFragment fragment = new MyDramaHomeFragment();
        // Hidden when created: the widget starts hidden too, and follows later changes.
        fragment.setUserVisibleHint(false);
        host(fragment);
        // The widget is looked up by R.id.fl_container in the child fragment manager, so the
        // fragment must add it there and not in the activity's manager.
        Fragment widget = fragment.getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(widget instanceof DJXSdk.WidgetFragment);
        assertEquals(1, fragment.flDrama.getChildCount());
        // The widget's own view must be the container's single child.
        assertSame(widget.getView(), fragment.flDrama.getChildAt(0));
        assertFalse(widget.getUserVisibleHint());
        fragment.setUserVisibleHint(true);
        assertTrue(widget.getUserVisibleHint());
        fragment.setUserVisibleHint(false);
        assertFalse(widget.getUserVisibleHint());
    }

    @Test
    public void emptyFragmentShowsItsNumber_mainActivityUsesItForUnknownTabs() {
        // EmptyFragment's root view is itself a TextView showing the constructor argument, so 7
        // gives "7".
        assertEquals("7", ((TextView) host(new EmptyFragment(7)).getView()).getText().toString());

        // The launchConfig value is itself JSON text, escaped a second time inside the FeatureBean
        // string, holding one tab tagged "theater"; it must be stored before MainActivity is
        // built.
        SPUtils.put("FeatureBean", "{\"launchConfig\":{\"code\":\"launchConfig\",\"value\":"
                + "\"{\\\"tabConfig\\\":[{\\\"name\\\":\\\"剧场\\\",\\\"tag\\\":\\\"theater\\\"}]}\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment page = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof EmptyFragment);
        // The page for the single tab shows "1" in tv_number.
        assertEquals("1", ((TextView) page.getView().findViewById(R.id.tv_number)).getText().toString());
    }
}
