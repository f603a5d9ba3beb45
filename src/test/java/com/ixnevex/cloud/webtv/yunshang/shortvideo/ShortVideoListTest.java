/*
 * Robolectric tests that open the short-video screens through the Backend rule with intent extras,
 * wait for the server's "shortvideo" data to render, and then check row texts, tab contents,
 * toasts and which activity a tap starts. The private helpers go from activity to tab fragment
 * (matched by class in the support fragment manager), then to its recycle_view list, then to its
 * adapter count. Each helper yields null or 0 while the page has no view yet, so wait conditions
 * can call them before the ViewPager has built anything.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.home.ShortVideoHomeFragment;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.introduction.ShortVideoIntroductionFragment;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.play.ShortVideoPlayActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.rank.ShortVideoRankActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.rank.ShortVideoRankFragment;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.search.ShortVideoSearchActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.ShortVideoShootActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.theme.ShortVideoThemeFragment;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.theme.detail.ShortVideoThemeDetailActivity;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** short_video_main, short_video_rank, short_video_search and short_video_theme_detail against the stand-in's "shortvideo" data. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoListTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own Backend
     * object, whose server, signIn, open and start the tests drive.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if root
     * holds no such id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of a tab's page of short_video_main (the four are made together), null until it is made. */
    private static View tab(ShortVideoActivity activity, Class<?> page) {
        // Matching uses isInstance, so a subclass of page also matches. The first fragment that
        // has a view wins, and fragments whose view is not yet created are skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        // Returning null instead of throwing keeps a wait condition false until the page exists.
        return null;
    }

    /**
     * tab is looked up twice; the null check stops the cast and findViewById running on a page
     * that is not made yet.
     */
    private static RecyclerView list(ShortVideoActivity activity, Class<?> page) {
        return tab(activity, page) == null ? null : (RecyclerView) tab(activity, page).findViewById(R.id.recycle_view);
    }

    /**
     * Counts adapter items, not laid-out children, so rows outside the laid-out area still count.
     */
    private static int count(ShortVideoActivity activity, Class<?> page) {
        return list(activity, page) == null ? 0 : list(activity, page).getAdapter().getItemCount();
    }

    @Test
    public void runningActivityShowsDayRankingAndLetsShoot() throws Exception {
        // the user's avatar is a picture the stand-in holds
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 4x4 RGB image as PNG bytes in memory, so the server has a real decodable
        // picture to serve under head.png.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        backend.server.uploads.put("head.png", png.toByteArray());
        // Points the user's headicon at that upload through the server's base URL, so the avatar
        // the app loads is the picture above.
        BackendServer.find(backend.server.data().getAsJsonArray("users"), "userName", "13900000002")
                .addProperty("headicon", backend.server.baseUrl() + "/head.png");
        // Signing in happens before opening, so the activity already has a signed-in user when it
        // draws the avatar.
        backend.signIn("13900000002");
        // Grants these runtime permissions on the shadow application before the activity opens, so
        // permission checks made later in the test see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShortVideoActivity activity = backend.open("short_video_main", "id", "sv1");
        // Waits for both the state stored under short_video_state in AppContext and four laid-out
        // rank rows. Checking getChildCount rather than the adapter means getChildAt(0) below
        // returns a real row.
        Backend.waitFor(() -> "BEGINNING".equals(AppContext.getApp().getConValue("short_video_state"))
                && list(activity, ShortVideoRankFragment.class) != null && list(activity, ShortVideoRankFragment.class).getChildCount() == 4);
        RecyclerView list = list(activity, ShortVideoRankFragment.class);

        // the signed-in user's avatar: the picture, not the layout's image
        Backend.waitFor(() -> shadowOf(((RoundedDrawable) activity.userAvatar.getDrawable()).getSourceBitmap())
                .getCreatedFromResId() != R.drawable.comment_head_default);
        // The first row of the rank tab is the day ranking's top work, with a hot value of 12.
        assertEquals("雨后的云上湖", text(list.getChildAt(0), R.id.summary));
        assertEquals("12", text(list.getChildAt(0), R.id.hot_value));
        // With the state BEGINNING, a tap on shoot starts the shoot activity. Compare the NOTSTART
        // test, where the same tap only shows a toast.
        Backend.click(activity.findViewById(R.id.shoot_btn));
        assertEquals(ShortVideoShootActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsShowNewestWorksThemesAndIntroduction() throws Exception {
        ShortVideoActivity activity = backend.open("short_video_main", "id", "sv1");
        // The order inside && matters: the introduction view is read only after both lists hold 4
        // items. The four pages are made together, so by then tab returns a view, whereas reading
        // it first could throw NullPointerException.
        Backend.waitFor(() -> count(activity, ShortVideoHomeFragment.class) == 4 && count(activity, ShortVideoThemeFragment.class) == 4
                && text(tab(activity, ShortVideoIntroductionFragment.class), R.id.content).length() > 0);

        RecyclerView works = list(activity, ShortVideoHomeFragment.class);
        // Backend.row is given an adapter position, so these checks follow data order (newest
        // works first) rather than which rows happen to be laid out.
        assertEquals("包饺子", text(Backend.row(works, 0), R.id.summary));
        assertEquals("清晨的山路", text(Backend.row(works, 1), R.id.summary));
        assertEquals("#风景#", text(Backend.row(list(activity, ShortVideoThemeFragment.class), 1), R.id.title));
        // Only the first 10 characters of the introduction are compared.
        assertEquals("云上随手拍短视频大赛", text(tab(activity, ShortVideoIntroductionFragment.class), R.id.content).substring(0, 10));
        // The position extra is the tapped adapter index, here 1.
        Backend.click(Backend.row(works, 1));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("position", -1));
    }

    @Test
    public void themeOpensItsPageWithItsWorks() throws Exception {
        ShortVideoActivity activity = backend.open("short_video_main", "id", "sv1");
        Backend.waitFor(() -> count(activity, ShortVideoThemeFragment.class) == 4);
        // Tapping the second theme row opens that theme's detail page. Backend.next hands back the
        // started activity already cast to the declared type.
        Backend.click(Backend.row(list(activity, ShortVideoThemeFragment.class), 1));
        ShortVideoThemeDetailActivity theme = Backend.next();
        RecyclerView works = theme.findViewById(R.id.recycle_view);
        // The theme has two works, and its title shows once the detail request has answered.
        Backend.waitFor(() -> works.getAdapter().getItemCount() == 2 && Backend.shows(theme, "#风景#"));

        assertEquals("山水湖光，随手拍下身边的好风景", text(theme.getWindow().getDecorView(), R.id.summary));
        assertEquals("清晨的山路", text(Backend.row(works, 0), R.id.summary));
        assertEquals("雨后的云上湖", text(Backend.row(works, 1), R.id.summary));
    }

    @Test
    public void themeWithoutWorksSaysSo() throws Exception {
        // Opened directly with theme id "4" as a String extra plus the act id; this theme has no
        // works, so the empty-content message must appear.
        ShortVideoThemeDetailActivity theme = backend.open("short_video_theme_detail", "id", "4", "actId", "sv1");
        Backend.waitFor(() -> Backend.shows(theme, "#运动#") && Backend.shows(theme, "暂无任何内容！"));
    }

    @Test
    public void activityNotStartedHasNoWorksAndRefusesShooting() throws Exception {
        // Act "sv3" has the state NOTSTART and no works. The wait needs both the state and the
        // empty message before shoot is tapped.
        ShortVideoActivity activity = backend.open("short_video_main", "id", "sv3");
        Backend.waitFor(() -> "NOTSTART".equals(AppContext.getApp().getConValue("short_video_state"))
                && Backend.shows(activity.getWindow().getDecorView(), "暂无任何内容！"));

        Backend.click(activity.findViewById(R.id.shoot_btn));
        // No wait is needed here: the toast is read straight after the click.
        assertEquals("活动未开始！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void totalRankingOpensThePlayerOnTheTappedWork() throws Exception {
        // The type extra is passed as an int (7), unlike the String extras the other screens take;
        // the title check below ties 7 to the total ranking.
        ShortVideoRankActivity activity = backend.open("short_video_rank", "type", 7, "id", "sv1");
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> list.getChildCount() == 4);

        assertEquals("总榜", text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals("清晨的山路", text(list.getChildAt(0), R.id.summary));
        // The top of the total ranking has a hot value of 130. The player test likes this same
        // work and expects the score to become 131.
        assertEquals("130", text(list.getChildAt(0), R.id.hot_value));
        Backend.click(list.getChildAt(1));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("position", -1));
        // One tap on row 1, after one load of four rows, yields position 1 and page 2.
        assertEquals(2, play.getIntExtra("page", -1));
    }

    @Test
    public void rankingWithoutNetworkShowsError() throws Exception {
        // The server is stopped before the activity opens, so its first request fails and the
        // network-error message must show.
        backend.server.stop();
        ShortVideoRankActivity activity = backend.open("short_video_rank", "type", 6, "id", "sv1");
        Backend.waitFor(() -> Backend.shows(activity.getWindow().getDecorView(), "网络异常，请重新获取！"));
    }

    @Test
    public void searchShowsHotThemesAndFindsWorks() throws Exception {
        ShortVideoSearchActivity activity = backend.open("short_video_search", "type", "all", "id", "sv1");
        View root = activity.getWindow().getDecorView();
        // The hot themes of "sv1" appear before any search is typed.
        Backend.waitFor(() -> Backend.shows(root, "#美食#") && Backend.shows(root, "#运动#"));

        ((EditText) activity.findViewById(R.id.input_edt)).setText("猫");
        // commit_canel_btn submits the typed text. Exactly one work of "sv1" matches, and the
        // theme block is hidden once results show.
        Backend.click(activity.findViewById(R.id.commit_canel_btn));
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> list.getChildCount() == 1);
        assertEquals("我家的猫学会了握手", text(list.getChildAt(0), R.id.summary));
        assertEquals(View.GONE, activity.findViewById(R.id.relative_theme_layout).getVisibility());
    }

    @Test
    public void searchInActivityWithoutThemesFindsNothing() throws Exception {
        ShortVideoSearchActivity activity = backend.open("short_video_search", "type", "all", "id", "sv3");
        // Act "sv3" has no themes, so the hot section goes GONE. A search there then shows the
        // no-related-content message.
        Backend.waitFor(() -> activity.findViewById(R.id.hot_layout).getVisibility() == View.GONE);

        ((EditText) activity.findViewById(R.id.input_edt)).setText("猫");
        Backend.click(activity.findViewById(R.id.commit_canel_btn));
        Backend.waitFor(() -> Backend.shows(activity.getWindow().getDecorView(), "暂无任何相关内容！"));
    }

    @Test
    public void turningTheScreenKeepsTheTabs() throws Exception {
        // start returns the ActivityController instead of the activity, so the test can call
        // recreate and then get the new instance.
        ActivityController<ShortVideoActivity> screen = backend.start("short_video_main", "id", "sv1");
        ShortVideoActivity before = screen.get();
        Backend.waitFor(() -> count(before, ShortVideoHomeFragment.class) == 4 && count(before, ShortVideoThemeFragment.class) == 4);
        // recreate destroys and rebuilds the activity as a configuration change does. The restored
        // tab fragments must load their lists again to reach 4 items each.
        screen.recreate();
        ShortVideoActivity activity = screen.get();
        Backend.waitFor(() -> count(activity, ShortVideoHomeFragment.class) == 4 && count(activity, ShortVideoThemeFragment.class) == 4);
    }
}
