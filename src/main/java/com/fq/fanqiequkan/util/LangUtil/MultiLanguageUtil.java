/*
 * Sets the default locale on the context's resource configuration in place and pushes it back, so
 * resources looked up afterwards use Locale.getDefault().
 */
package com.fq.fanqiequkan.util.LangUtil;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class MultiLanguageUtil {
    /**
     * Applies the current default locale to the context's resources, so strings follow the
     * system language.
     */
    public static void autoUpdateLanguageEnviroment(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(Locale.getDefault());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
