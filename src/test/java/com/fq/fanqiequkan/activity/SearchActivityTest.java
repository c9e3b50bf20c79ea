/*
 * Checks the search page and its hand-off to the results screen. Helpers open the page with an
 * optional search_word extra and tap a button, word or chip. They then wait until the page has
 * started another activity, since searches go to the backend and the start comes after the tap,
 * and build that activity. row idles first so RecyclerView rows exist. SearchResultActivityTest
 * reuses these static helpers.
 */
package com.fq.fanqiequkan.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.activity.main.MainActivity;
import com.fq.fanqiequkan.entry.MainPlayletBean;
import com.fq.fanqiequkan.entry.SearchRecommendListBean;
import com.fq.fanqiequkan.entry.SelectedDramaBean;
import com.fq.fanqiequkan.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends TestSupport {

    static ActivityController<SearchActivity> open(String word) {
        // The tests pass null or an empty string when they want no word in the extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search_word", word);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup();
    }

    /** The laid-out row at the position. */
    static View row(RecyclerView list, int position) {
        // Idling first lets the list lay out, since findViewHolderForAdapterPosition returns null
        // for rows not yet bound.
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view (a search button or a word) and builds the results screen it opens. */
    static SearchResultActivity search(SearchActivity activity, View tap) throws Exception {
        tap.performClick();
        // Polled rather than asserted at once, because the results screen starts only after the
        // search answer returns.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeWordIsSearchedAndTheResultsScreenGetsResultsKeywordAndRecommendations() throws Exception {
        launchOnce();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The home search bar opens the page with the home screen's word already in the box.
        main.findViewById(R.id.cl_search).performClick();
        SearchActivity activity = next(main);
        assertEquals("都市神医归来", activity.etSearch.getText().toString());
        // Five recommendation entries load in the background before the search button is used.
        waitFor(() -> activity.searchRecommendAdapter.getData().size() == 5);

        // The results intent carries the keyword, the matching dramas and the recommendation list.
        Intent intent = search(activity, activity.findViewById(R.id.tv_search)).getIntent();
        assertEquals("都市神医归来", intent.getStringExtra("keyWord"));
        List<MainPlayletBean> results = (List<MainPlayletBean>) intent.getSerializableExtra("searchResult");
        assertEquals(1, results.size());
        assertEquals("1001", results.get(0).getPlayletId());
        List<SearchRecommendListBean> recommend = (List<SearchRecommendListBean>) intent.getSerializableExtra("recommendData");
        // Index 1 holds drama 1003, which the recommendation test also finds on row 1, below an ad
        // row at row 0.
        assertEquals("1003", recommend.get(1).getSearchRecommendBean().getPlayletId());
    }

    @Test
    public void searchesThatReturnAreKeptAsChipsNewestFirstAndClearedThroughTheDialog() throws Exception {
        launchOnce();
        ActivityController<SearchActivity> controller = open(null);
        SearchActivity activity = controller.get();
        // The history section is hidden until a word has been stored.
        assertEquals(View.GONE, activity.mClSearchHistory.getVisibility());
        // The second word finds nothing and the first is repeated; all three still reach the
        // results screen.
        for (String word : new String[]{"医", "没有这部剧", "医"}) {
            activity.etSearch.setText(word);
            search(activity, activity.findViewById(R.id.tv_search));
        }
        // The history is checked after a pause and resume, which is when the page shows the stored
        // words.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.mClSearchHistory.getVisibility());
        // Three searches leave two chips. The repeated word is not stored twice and moves to the
        // front, so it sits at row 0 with the no-result word at row 1.
        assertEquals(2, activity.mRvSearchHistory.getAdapter().getItemCount());
        assertEquals("医", text(row(activity.mRvSearchHistory, 0), R.id.tv_content));
        // A tap on a chip searches it at once.
        SearchResultActivity result = search(activity, row(activity.mRvSearchHistory, 1));
        assertEquals("没有这部剧", result.getIntent().getStringExtra("keyWord"));

        // Cancelling the clear dialog keeps the history. Confirming it hides the section and
        // empties what SPUtils stores.
        activity.ivDel.performClick();
        dialog().findViewById(R.id.dialogCancel).performClick();
        assertEquals(View.VISIBLE, activity.mClSearchHistory.getVisibility());
        activity.ivDel.performClick();
        dialog().findViewById(R.id.dialogCertain).performClick();
        assertEquals(View.GONE, activity.mClSearchHistory.getVisibility());
        assertTrue(SPUtils.getSearchHistory(activity).isEmpty());
    }

    @Test
    public void hotWordsShowTheFirstTwoAsHotAndATapSearchesAtOnce() throws Exception {
        launchOnce();
        SearchActivity activity = open("").get();
        // Six hot words. The second row shows the hot block and hides the plain label, and the
        // third row shows the reverse.
        assertEquals(6, activity.mRvHot.getAdapter().getItemCount());
        // The first word lies on the screen, with the recommended list loaded too.
        waitFor(() -> activity.searchRecommendAdapter.getData().size() == 5);
        // The short clock step lets the layout settle before the first row's position is compared
        // with the window height.
        advance(20);
        int[] at = new int[2];
        row(activity.mRvHot, 0).getLocationOnScreen(at);
        assertTrue(at[1] + row(activity.mRvHot, 0).getHeight() <= activity.getWindow().getDecorView().getHeight());
        View second = row(activity.mRvHot, 1), third = row(activity.mRvHot, 2);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE),
                Arrays.asList(second.findViewById(R.id.cl_hot).getVisibility(), second.findViewById(R.id.tv_hot_commend).getVisibility(),
                        third.findViewById(R.id.cl_hot).getVisibility(), third.findViewById(R.id.tv_hot_commend).getVisibility()));
        assertEquals("战神", text(second, R.id.tv_hot_word));
        assertEquals("闪婚", text(third, R.id.tv_hot_commend));

        // Tapping a hot word searches it at once: the results screen's box holds the word, and its
        // first result is the matching drama.
        SearchResultActivity result = search(activity, second);
        assertEquals("战神", result.mEtSearch.getText().toString());
        assertEquals("战神归来", result.searchResultAdapter.getData().get(0).getMainPlayletBean().getTitle());
    }

    @Test
    public void recommendedDramasListBelowAnAdRowAndOpenTheDetail() throws Exception {
        launchOnce();
        SearchActivity activity = open("").get();
        waitFor(() -> activity.searchRecommendAdapter.getData().size() == 5);
        RecyclerView list = activity.mRvSearchRecommend;
        // View type 1 at position 0 marks the ad row. Its container gets one ad view only once the
        // ad loads, so the test waits for it.
        assertEquals(1, list.getAdapter().getItemViewType(0));
        ViewGroup ad = row(list, 0).findViewById(R.id.fl_ad_contain);
        waitFor(() -> ad.getChildCount() == 1);
        View first = row(list, 1);
        assertEquals("闪婚后老公藏不住了", text(first, R.id.tv_title));
        assertEquals("甜宠", text(first, R.id.tv_tag));

        // Tapping a drama row opens the detail screen with a SelectedDramaBean carrying the
        // recommended drama's id and its 64 episodes.
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), detail.getComponent().getClassName());
        SelectedDramaBean drama = (SelectedDramaBean) detail.getSerializableExtra("dramaData");
        assertEquals("1003", drama.getPlayletId());
        assertEquals(64, drama.getTotal());
    }
}
