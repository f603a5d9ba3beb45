/*
 * Robolectric tests of volunteer teams. They cover the team list with its keyword search and
 * become-volunteer button, a team's page with its figures, activities and volunteers, and an
 * unknown team's empty state. Lists are read through list(), which waits for the adapter to reach
 * a count and lays out the rows. Most navigation is checked by the intent next() returns. The
 * volunteer list is different: Backend.next() hands back the started activity, so its own search
 * can be driven in the same test.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.team.detail.PracticeTeamDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list.PracticeVolunteerActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.PracticeVolunteerSignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Volunteer teams: the site's list and search, a team's page, and its volunteers. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTeamTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Returns the latest started intent; its target is not launched.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Expects an adapter to be attached already, because a null one would throw inside the wait.
     */
    private static RecyclerView list(View root, int size) throws Exception {
        final RecyclerView list = root.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == size);
        return Views.laidOut(list);
    }

    @Test
    public void teamListSearchesAndOpensTheTeamAndTheSignUp() throws Exception {
        backend.signIn("13900000002");
        Activity activity = backend.open("practice_team_list", "id", "0", "status", 0, "instId", "1");
        View root = Views.root(activity);
        RecyclerView list = list(root, 2);
        // Rows show the host unit and the member count with their labels.
        assertEquals("主管单位：云上街道文明实践所", Backend.text(list.getChildAt(0), R.id.host));
        assertEquals("人数：2人", Backend.text(list.getChildAt(0), R.id.vol_num));

        ((TextView) root.findViewById(R.id.search_txt)).setText("巾帼");
        // The search reads the field when the button is clicked, so the text is set first.
        Backend.click(root.findViewById(R.id.search_btn));
        // The keyword leaves one of the two teams.
        list = list(root, 1);
        assertEquals("和平社区巾帼志愿服务队", Backend.text(list.getChildAt(0), R.id.title));
        list.getChildAt(0).performClick();
        Intent detail = next();
        assertEquals(PracticeTeamDetailActivity.class.getName(), detail.getComponent().getClassName());
        // orgId 202 identifies the matched team and is what the detail screen receives.
        assertEquals("202", detail.getStringExtra("orgId"));

        Backend.click(root.findViewById(R.id.become_btn));
        Intent sign = next();
        assertEquals(PracticeVolunteerSignActivity.class.getName(), sign.getComponent().getClassName());
        // The become-volunteer button opens the sign-up screen in its volunteer mode rather than
        // its activity mode.
        assertTrue(sign.getBooleanExtra("isVolunteer", false));
    }

    @Test
    public void searchWithoutHitsShowsEmpty() throws Exception {
        final View root = Views.root(backend.open("practice_team_list", "id", "0", "instId", "1"));
        list(root, 2);
        ((TextView) root.findViewById(R.id.search_txt)).setText("篮球");
        Backend.click(root.findViewById(R.id.search_btn));
        // A keyword with no match replaces the rows with the empty text.
        Backend.waitFor(() -> Backend.shows(root, "暂无任何服务队！"));
    }

    @Test
    public void teamPageShowsFiguresAndActivitiesAndListsItsVolunteers() throws Exception {
        backend.signIn("13900000001");
        // volId 301 is the signed-in volunteer's id.
        final View root = Views.root(backend.open("practice_team_detail", "orgId", "201", "volId", "301", "instId", "1"));
        // Waits for the header's title before reading the list, so the page's own figures have
        // loaded.
        Backend.waitFor(() -> Backend.text(root, R.id.title).length() > 0);
        list(root, 3);

        assertEquals("云上青年志愿服务队", Backend.text(root, R.id.name));
        assertEquals("2", Backend.text(root, R.id.vol_num));
        assertEquals("48", Backend.text(root, R.id.act_duration));
        assertTrue(Backend.text(root, R.id.summary).startsWith("由云上街道青年志愿者组成"));
        // bottom_layout must stay hidden on this team's page for this account.
        assertEquals(View.GONE, root.findViewById(R.id.bottom_layout).getVisibility());

        Backend.click(root.findViewById(R.id.volunteer_list_layout));
        // Backend.next hands back the started volunteer list so it can be driven directly.
        PracticeVolunteerActivity volunteers = Backend.next();
        View page = Views.root(volunteers);
        RecyclerView vols = list(page, 2);
        assertEquals("云上青年志愿服务队", Backend.text(page, R.id.title));
        assertEquals("姓名：刘强", Backend.text(vols.getChildAt(0), R.id.name));
        ((TextView) page.findViewById(R.id.search_txt)).setText("李");
        page.findViewById(R.id.search_btn).performClick();
        // The keyword keeps one of the team's two volunteers.
        vols = list(page, 1);
        assertEquals("姓名：李芳", Backend.text(vols.getChildAt(0), R.id.name));
    }

    @Test
    public void unknownTeamShowsEmptyAndAWayBack() throws Exception {
        // Team 299 does not exist, so the page shows its empty text and a visible back button.
        final View root = Views.root(backend.open("practice_team_detail", "orgId", "299", "volId", "0", "instId", "1"));
        Backend.waitFor(() -> Backend.shows(root, "暂无该服务队！"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_error_back).getVisibility());
    }
}
