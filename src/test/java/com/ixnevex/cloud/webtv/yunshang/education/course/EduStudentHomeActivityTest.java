/*
 * Covers the student education home page: its recommended pager, its latest and school sections,
 * and the two error messages for a server error and a failed connection. The success test also
 * checks the layout of the first recommended page and that "more" opens the latest list. The error
 * tests change the backend before the screen opens, by overriding the homePage handler or by
 * stopping the server, so the first request already fails.
 */
package com.ixnevex.cloud.webtv.yunshang.education.course;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.latest.EduLatestCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EduStudentHomeActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsRecommendedLatestAndSchools() throws Exception {
        backend.signIn("13900000002");
        Activity activity = backend.open("edu_home_student");
        Backend.waitFor(() -> Backend.shows(activity, "云上实验小学"));

        ViewPager recommend = activity.findViewById(R.id.recommend);
        // Two recommended pages are expected from the backend data.
        assertEquals(2, recommend.getAdapter().getCount());
        assertTrue(Backend.shows(activity, "三年级语文同步课"));
        assertTrue(Backend.shows(activity, "课外名著导读"));
        // both rows of the page show whole
        RecyclerView page = (RecyclerView) recommend.getChildAt(0);
        // The first page is a list with four items; the last one ending within the page height
        // means no row is cut off.
        assertEquals(4, page.getChildCount());
        assertTrue(page.getChildAt(3).getBottom() <= page.getHeight());
        activity.findViewById(R.id.latest_more).performClick();
        assertEquals(EduLatestCourseActivity.class.getName(), Backend.nextScreen());
        // lets butterknife's click debouncing (static) enable clicks again for the tests after this one
        Backend.waitFor(() -> true);
    }

    @Test
    public void serverErrorShowsError() throws Exception {
        // Answering homePage with status 500 reaches the server-error branch, which uses a
        // different message from the connection failure below.
        backend.server.on("homePage", r -> BackendServer.reply(500, "error", null));
        Activity activity = backend.open("edu_home_student");
        Backend.waitFor(() -> Backend.shows(activity, "获取出错，请稍后再试！"));
    }

    @Test
    public void networkErrorShowsFailure() throws Exception {
        // With the server stopped, the request fails at the network level instead of getting a
        // reply.
        backend.server.stop();
        Activity activity = backend.open("edu_home_student");
        Backend.waitFor(() -> Backend.shows(activity, "获取失败，请稍后再试！"));
    }
}
