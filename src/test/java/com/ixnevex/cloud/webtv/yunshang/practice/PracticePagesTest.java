/*
 * Robolectric tests for practice screens with fixed or intent-driven content, and for the map.
 * When one screen leads to another, the intent it started is taken with next(). Its extras are
 * then passed to a freshly opened target screen, so each hop is checked in two steps. The adv test
 * also checks that opening an article with an id records one read in the backend's news data.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.map.PracticeMapActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The practice pages that show fixed content or what they are opened with, and the map. */
@RunWith(RobolectricTestRunner.class)
public class PracticePagesTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Takes the latest activity the application recorded as started; the shadow does not launch
     * it, so callers open the target themselves.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mapMarksTheStreets() throws Exception {
        final PracticeMapActivity activity = backend.open("practice_map", "instId", "1");
        // latLngList is private and is read by reflection, so renaming that field breaks this
        // test.
        final Field points = PracticeMapActivity.class.getDeclaredField("latLngList");
        points.setAccessible(true);
        // Waits until three points exist, one marker per street returned for instId 1.
        Backend.waitFor(() -> ((List<?>) points.get(activity)).size() == 3);
    }

    @Test
    public void levelShowsStarsForTheDuration() throws Exception {
        // The duration is in seconds: 396000 / 3600 = 110 hours, shown against the 300-hour mark
        // of the next level.
        View root = Views.root(backend.open("practice_level", "duration", 396000));
        assertEquals("一星志愿者", Backend.text(root, R.id.title));
        assertEquals("110/300小时", Backend.text(root, R.id.progress_txt));
    }

    @Test
    public void brandListOpensDetailWhichShowsIt() throws Exception {
        RecyclerView list = Views.laidOut((RecyclerView) Views.root(backend.open("practice_brand_list")).findViewById(R.id.recycle_view));
        // Clicks the second row; the detail screen below is opened with the title, logo and detail
        // extras that click placed in its intent.
        list.getChildAt(1).performClick();
        Intent detail = next();
        View root = Views.root(backend.open("practice_brand_detail", "title", detail.getStringExtra("title"),
                "logo", detail.getIntExtra("logo", 0), "detail", detail.getStringExtra("detail")));
        assertEquals("文化惠民志愿服务队伍", Backend.text(root, R.id.title));
        // The summary is the detail text with two ideographic spaces in front, as a first-line
        // indent.
        assertEquals("\u3000\u3000" + detail.getStringExtra("detail"), Backend.text(root, R.id.summary));
    }

    @Test
    public void donationOpensItsPageInAdv() throws Exception {
        Views.root(backend.open("practice_donate_new")).findViewById(R.id.image_two).performClick();
        Intent adv = next();
        View root = Views.root(backend.open("adv", "title", adv.getStringExtra("title"), "url", adv.getStringExtra("url"), "id", "7"));
        assertEquals("贺兰慈善总会", Backend.text(root, R.id.title));
        // The page loads into a WebView placed as web_layout's first child, so the URL is read
        // from that child's shadow.
        assertEquals("http://wxshare.portal.example/HeLanDonate/indexDetail.html",
                shadowOf((android.webkit.WebView) ((android.view.ViewGroup) root.findViewById(R.id.web_layout)).getChildAt(0)).getLastLoadedUrl());
        // an article's id: the read is counted
        Backend.waitFor(() -> backend.server.data().getAsJsonObject("news").has("views"));
        // A single open records exactly one view under id 7.
        assertEquals(1, backend.server.data().getAsJsonObject("news").getAsJsonObject("views").get("7").getAsInt());
    }
}
