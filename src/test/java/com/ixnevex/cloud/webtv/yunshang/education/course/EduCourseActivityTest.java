/*
 * Drives the course album screen and the "my courses" list against the test backend, then checks
 * both the rendered text and the backend's stored "edu" data. A Backend rule supplies the server,
 * sign-in and screen opening for each test. Tests sign in with a phone number, open a screen by
 * its route name and extras, and wait for the expected text before asserting. The subscribe test
 * depends on one album screen staying open while "my courses" is reopened, so the same button can
 * toggle the subscription twice.
 */
package com.ixnevex.cloud.webtv.yunshang.education.course;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonElement;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EduCourseActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Scans the backend's stored subscriptions for a row with both ids, so a test can confirm that
     * a click reached the server and not just the UI; returns false when the list is empty.
     */
    private boolean subscribed(int studentId, int albumId) {
        for (JsonElement e : backend.server.data().getAsJsonObject("edu").getAsJsonArray("subscriptions")) {
            if (e.getAsJsonObject().get("studentId").getAsInt() == studentId && e.getAsJsonObject().get("albumId").getAsInt() == albumId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsLessonsAndSummary() throws Exception {
        backend.signIn("13900000002");
        Activity activity = backend.open("edu_course", "id", 101, "title", "三年级语文同步课");
        Backend.waitFor(() -> Backend.shows(activity, "第一课 秋天"));

        assertTrue(Backend.shows(activity, "剩余50%"));
        assertTrue(Backend.shows(activity, "未开始学习"));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertTrue(Backend.shows(activity, "跟着课本一课一课学。"));
    }

    @Test
    public void subscribeAndCancelChangeMyCourses() throws Exception {
        backend.signIn("13900000002");
        Activity activity = backend.open("edu_course", "id", 103, "title", "看图写话");
        // The subscribe button is awaited until it is enabled before it is clicked, so the click
        // is not lost while the album is still loading.
        Backend.waitFor(() -> activity.findViewById(R.id.colleciton).isEnabled());
        activity.findViewById(R.id.colleciton).performClick();
        // 21 is the student id that the backend pairs with the account signed in above; the same
        // pair is checked again after the cancel.
        Backend.waitFor(() -> subscribed(21, 103));
        Activity mine = backend.open("edu_course_mine");
        Backend.waitFor(() -> Backend.shows(mine, "看图写话"));

        // A second click on the same button cancels the subscription, and a fresh "my courses"
        // screen must then drop this album while still listing the other one.
        activity.findViewById(R.id.colleciton).performClick();
        Backend.waitFor(() -> !subscribed(21, 103));
        Activity again = backend.open("edu_course_mine");
        Backend.waitFor(() -> Backend.shows(again, "三年级语文同步课"));
        assertEquals(false, Backend.shows(again, "看图写话"));
    }

    @Test
    public void noSubscriptionsShowsEmpty() throws Exception {
        // This account has no subscriptions in the backend data, so the list falls back to its
        // empty message.
        backend.signIn("13900000003");
        Activity activity = backend.open("edu_course_mine");
        Backend.waitFor(() -> Backend.shows(activity, "暂无任何课程！"));
    }
}
