/*
 * Robolectric tests of an institution's ranking screens: the combined screen with units, teams and
 * volunteers, the volunteer score ranking, and the full unit and team lists. Lists are read
 * through list(), which waits for an adapter with the expected count and then lays the rows out.
 * Leaving clicks are checked by the intent next() returns. The unit list instead uses
 * Backend.next(), which hands back the started activity so its page can be waited on and read. The
 * last test points api.base at a refused port to show the failure text.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.rank.person.PracticeScoreRankActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.team.detail.PracticeTeamDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rankings: units, teams and volunteers of an institution, and the full list of each. */
@RunWith(RobolectricTestRunner.class)
public class PracticeRankTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Takes the latest started intent from the application's shadow without launching its target.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Checks for a null adapter first, because one may be attached only after the data arrives;
     * laying out afterwards creates the row views getChildAt returns.
     */
    private static RecyclerView list(View root, int id, int size) throws Exception {
        final RecyclerView list = root.findViewById(id);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == size);
        return Views.laidOut(list);
    }

    @Test
    public void rankShowsTheInstitutionsRankingsAndOpensTheirScreens() throws Exception {
        backend.signIn("13900000001");
        // Signs in as volunteer 301, so the person ranking can mark its own row; that mark is
        // checked through myself_tag below.
        View root = Views.root(backend.open("practice_rank", "instId", "1", "id", 301));
        RecyclerView streets = list(root, R.id.street_recyclerView, 3);
        RecyclerView teams = list(root, R.id.team_recyclerView, 2);
        RecyclerView persons = list(root, R.id.person_recyclerView, 3);

        assertEquals("实践单位服务时长排行（小时）", Backend.text(root, R.id.street_type));
        assertEquals("云上街道文明实践所", Backend.text(streets.getChildAt(0), R.id.title));
        // value_num holds hours, as the street_type heading above states.
        assertEquals("72", Backend.text(streets.getChildAt(0), R.id.value_num));
        assertEquals("和平社区巾帼志愿服务队", Backend.text(teams.getChildAt(1), R.id.title));
        assertEquals("刘强", Backend.text(persons.getChildAt(0), R.id.name));
        // The second person row is the signed-in volunteer, so its myself_tag must be visible.
        assertEquals(View.VISIBLE, persons.getChildAt(1).findViewById(R.id.myself_tag).getVisibility());

        teams.getChildAt(0).performClick();
        Intent detail = next();
        assertEquals(PracticeTeamDetailActivity.class.getName(), detail.getComponent().getClassName());
        // orgId comes from the clicked team row, while volId 301 is carried over from the rank
        // screen's own id extra.
        assertEquals("201", detail.getStringExtra("orgId"));
        assertEquals("301", detail.getStringExtra("volId"));
        Backend.click(root.findViewById(R.id.person_more));
        Intent more = next();
        assertEquals(PracticeScoreRankActivity.class.getName(), more.getComponent().getClassName());
        // The person list's more button opens the score ranking with type 1.
        assertEquals(1, more.getIntExtra("type", 0));
    }

    @Test
    public void institutionWithoutUnitsShowsEmpty() throws Exception {
        // instId 9 has no units, so the screen must show its empty text instead of lists.
        final View root = Views.root(backend.open("practice_rank", "instId", "9"));
        Backend.waitFor(() -> Backend.shows(root, "暂无任何内容！"));
    }

    @Test
    public void scoreRankShowsTheVolunteersOwnStanding() throws Exception {
        backend.signIn("13900000001");
        // type 3 opens the volunteer score ranking, whose heading is the back_btn text checked
        // below.
        View root = Views.root(backend.open("practice_score_rank", "id", 301, "type", 3));
        final RecyclerView list = list(root, R.id.recycle_view, 4);
        // The first row is the signed-in volunteer's own standing at rank 2; waiting on that text
        // rather than on the count avoids reading it before it is filled.
        Backend.waitFor(() -> "2".equals(Backend.text(list.getChildAt(0), R.id.rank_num)));

        assertEquals("志愿者服务积分排行", Backend.text(root, R.id.back_btn));
        assertEquals("李芳", Backend.text(list.getChildAt(0), R.id.name));
        // The own-standing row shows its figure in score_num, while the ranked rows below use
        // value_num.
        assertEquals("120", Backend.text(list.getChildAt(0), R.id.score_num));
        assertEquals("刘强", Backend.text(list.getChildAt(1), R.id.name));
        assertEquals("260", Backend.text(list.getChildAt(1), R.id.value_num));
    }

    @Test
    public void unitRankListsByScoreAndOpensTheUnitsPage() throws Exception {
        // type 3 ranks units by score, so the top row shows the highest, 420.
        View root = Views.root(backend.open("practice_rank_inst", "instId", "1", "type", 3));
        RecyclerView list = list(root, R.id.recycle_view, 3);

        assertEquals("420", Backend.text(list.getChildAt(0), R.id.value_num));
        assertEquals("丰收村文明实践站", Backend.text(list.getChildAt(2), R.id.title));
        list.getChildAt(2).performClick();
        // Backend.next returns the started unit screen itself, not its intent, so its page can be
        // read.
        StreetDetailActivity unit = Backend.next();
        final View page = Views.root(unit);
        // The unit's name fills in after loading, and the asserts would read an empty view without
        // this wait.
        Backend.waitFor(() -> Backend.text(page, R.id.name).length() > 0);
        RecyclerView acts = list(page, R.id.recycle_view, 1);

        assertEquals("丰收村文明实践站", Backend.text(page, R.id.name));
        assertEquals("95", Backend.text(page, R.id.score));
        assertEquals("12", Backend.text(page, R.id.act_duration));
        assertTrue(Backend.text(page, R.id.summary).startsWith("设在丰收村村委会"));
        assertEquals("文明交通劝导", Backend.text(acts.getChildAt(0), R.id.title));
    }

    @Test
    public void teamRankListsByCountAndOpensTheTeam() throws Exception {
        // type 2 ranks teams by number of service projects; 11 is the top team's count.
        View root = Views.root(backend.open("practice_rank_team", "instId", "1", "type", 2));
        RecyclerView list = list(root, R.id.recycle_view, 2);

        assertEquals("团体服务项目排行", Backend.text(root, R.id.back_btn));
        assertEquals("11", Backend.text(list.getChildAt(0), R.id.value_num));
        list.getChildAt(1).performClick();
        assertEquals("202", next().getStringExtra("orgId"));
    }

    @Test
    public void networkErrorShowsFailure() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the request fails and the screen
        // shows its error text.
        System.setProperty("api.base", "http://127.0.0.1:1");
        final View root = Views.root(backend.open("practice_rank_inst", "instId", "1", "type", 1));
        Backend.waitFor(() -> Backend.shows(root, "获取详情失败，请重新尝试！"));
    }
}
