/*
 * Checks the search results screen, reached through the search page. The list mixes drama rows
 * with ad rows of item type 1, and titles highlight the keyword with a red foreground span. A new
 * search from the screen's own box replaces the list. Results come from the backend, so tests wait
 * for the adapter's data before reading rows.
 */
package com.fq.fanqiequkan.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.entry.SearchResultListBean;
import com.fq.fanqiequkan.entry.SelectedDramaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.fq.fanqiequkan.activity.SearchActivityTest.row;
import static com.fq.fanqiequkan.activity.SearchActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest extends TestSupport {

    /** The results screen that a search for the word opens from the search page. */
    private static SearchResultActivity results(String word) throws Exception {
        // Runs the whole path: first-launch state, search page, typed word, search button, then
        // the results screen that gets started.
        launchOnce();
        SearchActivity search = SearchActivityTest.open(null).get();
        search.etSearch.setText(word);
        return SearchActivityTest.search(search, search.findViewById(R.id.tv_search));
    }

    private static List<String> titles(SearchResultActivity activity) {
        List<String> titles = new ArrayList<>();
        for (SearchResultListBean bean : activity.searchResultAdapter.getData()) {
            // Ad rows have item type 1 and no drama, so they are named "ad" instead of reading a
            // title.
            titles.add(bean.getItemType() == 1 ? "ad" : bean.getMainPlayletBean().getTitle());
        }
        return titles;
    }

    /** Start of the highlight in the row's title, in red_46. */
    private static int highlight(View row) {
        Spanned title = (Spanned) ((TextView) row.findViewById(R.id.tv_title)).getText();
        // Only the first ForegroundColorSpan is read; its colour is checked before its start index
        // is returned.
        ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF4646, span.getForegroundColor());
        return title.getSpanStart(span);
    }

    @Test
    public void resultsShowDescriptionCategoryAndKeywordWithAnAdAfterTheFirst() throws Exception {
        SearchResultActivity activity = results("医");
        // Three dramas match, and the ad row is placed right after the first, giving four entries.
        waitFor(() -> activity.searchResultAdapter.getData().size() == 4);
        assertEquals(Arrays.asList("都市神医归来", "ad", "长安小医女", "锦绣医妃"), titles(activity));
        waitFor(() -> ((ViewGroup) row(activity.mRvSearchResult, 1).findViewById(R.id.fl_ad_contain)).getChildCount() == 1);
        View second = row(activity.mRvSearchResult, 2);
        // The keyword sits at index 3 of 长安小医女, with three characters before it, so the highlight
        // starts at 3.
        assertEquals(3, highlight(second));
        assertEquals("出身寒微的小医女凭妙手仁心在长安城站稳脚跟。", text(second, R.id.tv_introduce));
        assertEquals("古装", text(second, R.id.tv_tag));
        // The results screen also holds four recommendation entries.
        assertEquals(4, activity.searchRecommendAdapter.getData().size());

        // Tapping a result row opens the detail screen with that drama's id.
        second.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", ((SelectedDramaBean) detail.getSerializableExtra("dramaData")).getPlayletId());
    }

    @Test
    public void noResultsWithAnAdConfiguredShowTheEmptyView() throws Exception {
        SearchResultActivity activity = results("没有这部剧");
        ShadowLooper.idleMainLooper();
        // With no matches no ad row is added either, and row 0 is the empty view with its notice
        // text.
        assertTrue(activity.searchResultAdapter.getData().isEmpty());
        assertEquals("暂无相关内容", ((TextView) row(activity.mRvSearchResult, 0)).getText().toString());
    }

    @Test
    public void searchingAgainReplacesTheList() throws Exception {
        SearchResultActivity activity = results("医");
        waitFor(() -> activity.searchResultAdapter.getData().size() == 4);
        activity.mEtSearch.setText("战神");
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> titles(activity).contains("战神归来"));
        ShadowLooper.idleMainLooper();
        List<String> titles = titles(activity);
        // Whether an ad row is present is not pinned down here, so it is dropped before comparing.
        // The single match replaces all the earlier results.
        titles.remove("ad");
        assertEquals(Arrays.asList("战神归来"), titles);
        // The title starts with the keyword, so the highlight starts at 0. The row index is looked
        // up in the list with the ad still in it.
        assertEquals(0, highlight(row(activity.mRvSearchResult, titles(activity).indexOf("战神归来"))));

        activity.mEtSearch.setText("没有这部剧");
        activity.findViewById(R.id.tv_search).performClick();
        // A search with no matches empties the list and shows the empty view again.
        waitFor(() -> activity.searchResultAdapter.getData().isEmpty());
        assertEquals("暂无相关内容", ((TextView) row(activity.mRvSearchResult, 0)).getText().toString());
    }

    @Test
    public void theClearIconLeaves() throws Exception {
        SearchResultActivity activity = results("医");
        assertEquals(View.VISIBLE, activity.mIvClear.getVisibility());
        // The clear icon closes the screen rather than only clearing the box.
        activity.mIvClear.performClick();
        assertTrue(activity.isFinishing());
    }
}
