/*
 * Checks the settings screen. Its two switches start on and keep each change across new instances.
 * The cache size label reads the external cache directory, and a tap on it empties that directory.
 * DataCleanManager.getCacheSize formats byte totals. Files are sized with
 * RandomAccessFile.setLength, so their lengths are exact without writing content.
 */
package com.fq.fanqiequkan.activity;

import android.widget.TextView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.ui.SwitchButton;
import com.fq.fanqiequkan.util.DataCleanManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends TestSupport {

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void write(File file, long length) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(length);
        }
    }

    @Test
    public void switchesKeepTheirStateAcrossLaunches() {
        SettingActivity first = open();
        SwitchButton notify = first.findViewById(R.id.switch_notify);
        assertTrue(notify.isChecked());
        assertTrue(((SwitchButton) first.findViewById(R.id.switch_recommend)).isChecked());
        // Turning notifications off is stored: a new screen starts with it off while the
        // recommendation switch stays on.
        notify.performClick();
        assertFalse(notify.isChecked());

        SettingActivity second = open();
        assertFalse(((SwitchButton) second.findViewById(R.id.switch_notify)).isChecked());
        SwitchButton recommend = second.findViewById(R.id.switch_recommend);
        assertTrue(recommend.isChecked());
        recommend.performClick();
        assertFalse(((SwitchButton) open().findViewById(R.id.switch_recommend)).isChecked());
    }

    @Test
    public void cacheSizeIsShownAndATapClearsIt_logOffOpens() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        // 1536 KB plus 100 KB is 1636 KB, about 1.598 MB, shown as 1.6MB. The nested file shows
        // that subdirectories are counted.
        write(new File(cache, "a/b.tmp"), 1536 * 1024);
        write(new File(cache, "c.tmp"), 100 * 1024);
        SettingActivity activity = open();
        TextView size = activity.findViewById(R.id.tv_cache_size);
        assertEquals("1.6MB", size.getText().toString());
        // Clearing keeps the cache directory itself but leaves it empty, and the label drops to
        // 0MB.
        size.performClick();
        assertEquals("0MB", size.getText().toString());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cache.isDirectory());
        assertEquals(0, cache.list().length);

        activity.findViewById(R.id.tv_log_off).performClick();
        assertEquals(LogOffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cacheSizeText() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sized");
        // A null directory reads as 0MB and a single byte reads as 1KB. Adding 1048575 bytes makes
        // exactly 1048576, shown as 1MB.
        assertEquals("0MB", DataCleanManager.getCacheSize(null));
        write(new File(dir, "one"), 1);
        assertEquals("1KB", DataCleanManager.getCacheSize(dir));
        write(new File(dir, "two"), 1024 * 1024 - 1);
        assertEquals("1MB", DataCleanManager.getCacheSize(dir));
    }
}
