/*
 * Builds the bottom-bar entries from the tab configs, mapping each tag to its local fallback text
 * and icons.
 */
package com.fq.fanqiequkan.util;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.entry.MainMenuBean;

import java.util.ArrayList;
import java.util.List;

public class DataStatic {

    /**
     * Bottom-bar entries in page order: 首页 and 我的 without a config, else one per tab config.
     * Entry 0 starts selected, as the pager starts at page 0.
     */
    public static List<MainMenuBean> getBottomData(List<FeatureListBean.LaunchConfig.TabConfig> tabConfigList) {
        List<MainMenuBean> list = new ArrayList<>();
        if (ListUtil.isEmpty(tabConfigList)) {
            // The fallback uses the tags "main" and "my", which menu() maps to the home entry and
            // the my entry.
            list.add(menu("main", null, null, null));
            list.add(menu("my", null, null, null));
        } else {
            for (FeatureListBean.LaunchConfig.TabConfig tabConfig : tabConfigList) {
                list.add(menu(tabConfig.getTag(), tabConfig.getName(), tabConfig.getIconClick(), tabConfig.getIconDefault()));
            }
        }
        // The list is never empty here: the fallback adds two entries and a non-empty config adds
        // at least one, so get(0) cannot fail.
        list.get(0).setSelect(true);
        return list;
    }

    /**
     * The local icons and text stand in when the config gives no icon URL or name; unknown tags
     * get the home ones.
     */
    private static MainMenuBean menu(String tag, String name, String clickImgUrl, String defaultImgUrl) {
        // name, clickImgUrl and defaultImgUrl pass through unchanged, even when null; for example,
        // tag "recommend" with no name keeps null as the name and 推荐 as the local text.
        if ("recommend".equals(tag)) {
            return new MainMenuBean(name, "推荐", clickImgUrl, defaultImgUrl, R.mipmap.ic_tab_recommend_select, R.mipmap.ic_tab_recommend_unselect);
        }
        if ("my".equals(tag)) {
            return new MainMenuBean(name, "我的", clickImgUrl, defaultImgUrl, R.mipmap.ic_tab_my_select, R.mipmap.ic_tab_my_unselect);
        }
        return new MainMenuBean(name, "首页", clickImgUrl, defaultImgUrl, R.mipmap.ic_tab_home_select, R.mipmap.ic_tab_home_unselect);
    }
}
