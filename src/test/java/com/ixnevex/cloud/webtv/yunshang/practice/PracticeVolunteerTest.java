/*
 * Robolectric tests of volunteers: the ranking screen and its search, the sign-up form in both its
 * modes, and keeping the ranking across a recreate. signUp() signs in a second account, opens the
 * form with isVolunteer and an activity id, and fills the name. That leaves each test to fill only
 * the fields its case needs. volunteer() reads a record back by scanning the volunteers array for
 * a phone, and Views.find reads an activity. The team-founding test then opens the practice home
 * and keeps clicking until it reports the application as under review.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.search.PracticeVolSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Volunteers: the rankings in tabs, the search, and signing up as a volunteer or for an activity. */
@RunWith(RobolectricTestRunner.class)
public class PracticeVolunteerTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Waits until the adapter holds size rows, then lays them out so getChildAt returns views.
     */
    private static RecyclerView list(View root, int id, int size) throws Exception {
        final RecyclerView list = root.findViewById(id);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == size);
        return Views.laidOut(list);
    }

    /**
     * Scans the practice volunteers for the given phone and returns the first match; it returns
     * null when there is none, which the duplicate-team test relies on.
     */
    private JsonObject volunteer(String phone) {
        for (JsonElement e : backend.server.data().getAsJsonObject("practice").getAsJsonArray("volunteers")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * id is empty for the volunteer form and holds an activity id for the activity form.
     */
    private Activity signUp(boolean isVolunteer, String id) throws Exception {
        backend.signIn("13900000002");
        Activity activity = backend.open("practice_volunteer_sign", "isVolunteer", isVolunteer, "id", id, "instId", "1");
        ((EditText) activity.findViewById(R.id.name)).setText("张小明");
        return activity;
    }

    @Test
    public void rankingTabsListVolunteersAndSearchOpens() throws Exception {
        View root = Views.root(backend.open("practice_vol_new"));
        RecyclerView list = list(root, R.id.recycle_view, 3);
        assertEquals("姓名：刘强", Backend.text(list.getChildAt(0), R.id.name));
        assertEquals("服务队：和平社区巾帼志愿服务队", Backend.text(list.getChildAt(2), R.id.organization));
        // The first row's top tag is shown.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.top_tag).getVisibility());

        Backend.click(root.findViewById(R.id.search_btn));
        // The search button leads to the search screen, identified here by class name.
        assertEquals(PracticeVolSearchActivity.class.getName(), Backend.nextScreen());
    }

    @Test
    public void searchFindsVolunteersByName() throws Exception {
        final View root = Views.root(backend.open("practice_vol_search"));
        // Before any search, the screen shows its hint.
        assertTrue(Backend.shows(root, "输入关键字搜索志愿者"));
        TextView search = root.findViewById(R.id.search_txt);
        search.setText("马");
        Backend.click(root.findViewById(R.id.search_btn));
        // One volunteer matches this keyword.
        assertEquals("姓名：马丽", Backend.text(list(root, R.id.recycle_view, 1).getChildAt(0), R.id.name));

        search.setText("王");
        Backend.click(root.findViewById(R.id.search_btn));
        Backend.waitFor(() -> Backend.shows(root, "暂无相关志愿者！"));
        // an empty keyword turns the button into a way out
        search.setText(" ");
        // A single space counts as empty, so the keyword is trimmed before the button's text is
        // chosen.
        assertEquals("取消", Backend.text(root, R.id.search_btn));
    }

    @Test
    public void volunteerSignsUpFoundingATeamAndIsThenUnderReview() throws Exception {
        Activity activity = signUp(true, "");
        View root = Views.root(activity);
        // Three units and, at first, four tags; more2 then expands the tags to seven.
        RecyclerView units = list(root, R.id.recycle_view, 3);
        list(root, R.id.recycle_view2, 4);
        Backend.click(root.findViewById(R.id.more2));
        RecyclerView tags = list(root, R.id.recycle_view2, 7);
        // Taps unit row 1, then tag rows 0 and 6; the saved streetId 102 and tagIds [1,7] show
        // which rows were chosen.
        units.getChildAt(1).performClick();
        tags.getChildAt(0).performClick();
        // the list lays out again between taps
        Views.laidOut(tags).getChildAt(6).performClick();
        ((EditText) activity.findViewById(R.id.workplace)).setText("云上中学");
        ((RadioGroup) activity.findViewById(R.id.team_rg)).check(R.id.team_group);
        // With the group option checked, the team field opens a dialog listing team types.
        Backend.click(activity.findViewById(R.id.team));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Dialog item 2 fills the field, and the new team is later saved with tagId 3.
        assertEquals("党员志愿服务队", Backend.text(root, R.id.team));
        // The head icon starts an image request for a result, answered here with a three-byte temp
        // file.
        Backend.click(activity.findViewById(R.id.head_icon));
        ShadowActivity shadow = shadowOf(activity);
        File picture = File.createTempFile("head", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Backend.click(activity.findViewById(R.id.commit));
        // A successful submit closes the form.
        Backend.waitFor(activity::isFinishing);

        assertEquals("志愿者申请提交成功，请等待审核！", ShadowToast.getTextOfLatestToast());
        JsonObject vol = volunteer("13900000002");
        // A new application is stored as NOT_VERIFY until it is reviewed.
        assertEquals("NOT_VERIFY", vol.get("status").getAsString());
        assertEquals(102, vol.get("streetId").getAsInt());
        assertEquals("[1,7]", vol.get("tagIds").toString());
        // The stored logo holds the three bytes written, which ties it to the picked picture.
        assertEquals(3, backend.upload(vol.get("logo").getAsString()).length);
        JsonArray orgs = backend.server.data().getAsJsonObject("practice").getAsJsonArray("orgs");
        // The founded team is the last entry in orgs, named after the workplace typed above.
        JsonObject team = orgs.get(orgs.size() - 1).getAsJsonObject();
        assertEquals("云上中学", team.get("name").getAsString());
        assertEquals(3, team.get("tagId").getAsInt());
        // The volunteer's orgIds include the team it founded.
        assertTrue(vol.getAsJsonArray("orgIds").contains(new JsonPrimitive(team.get("id").getAsInt())));

        // the practice home now knows the application
        final RecyclerView menu = Views.laidOut((RecyclerView) Views.root(backend.open("practice_home", "id", "1", "title", "文明实践"))
                .findViewById(R.id.navigation_rv));
        // Clicks the first menu entry again on each poll until the pending-review toast appears.
        Backend.waitFor(() -> {
            menu.getChildAt(0).performClick();
            return "您志愿者资格审核中！".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void teamOfAnExistingNameShowsWhomToContact() throws Exception {
        Activity activity = signUp(true, "");
        // Picks the first unit, then types a workplace that matches an existing team's name.
        list(Views.root(activity), R.id.recycle_view, 3).getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.workplace)).setText("云上青年志愿服务队");
        ((RadioGroup) activity.findViewById(R.id.team_rg)).check(R.id.team_group);
        Backend.click(activity.findViewById(R.id.commit));
        // Instead of finishing, the form opens a dialog.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The message lists that team's members as name and phone, one per line.
        assertEquals("李芳：13900000001\n刘强：13800000011", message.getText().toString());
        // The refused submit leaves no volunteer record for the account.
        assertNull(volunteer("13900000002"));
    }

    @Test
    public void publicSignsUpForAnActivity() throws Exception {
        Activity activity = signUp(false, "401");
        // In activity mode table2 is hidden, so the name and the signed-in phone are enough.
        assertEquals(View.GONE, activity.findViewById(R.id.table2).getVisibility());
        Backend.click(activity.findViewById(R.id.commit));
        Backend.waitFor(activity::isFinishing);

        assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
        // The first mass entry of activity 401 holds the typed name and the signed-in phone.
        JsonObject mass = Views.find(backend.server, "activities", 401).getAsJsonArray("masses").get(0).getAsJsonObject();
        assertEquals("张小明", mass.get("name").getAsString());
        assertEquals("13900000002", mass.get("phone").getAsString());
    }

    @Test
    public void nameIsRequired() throws Exception {
        Activity activity = signUp(false, "401");
        ((EditText) activity.findViewById(R.id.name)).setText("");
        Backend.click(activity.findViewById(R.id.commit));
        assertEquals("请填写姓名！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void turningTheScreenKeepsTheRankings() throws Exception {
        // start returns the controller, so the screen can be recreated the way a rotation does.
        ActivityController<Activity> screen = backend.start("practice_vol_new");
        list(Views.root(screen.get()), R.id.recycle_view, 3);
        screen.recreate();
        // Reads the new instance through screen.get(), since recreate replaces the old activity
        // and its views.
        RecyclerView list = list(Views.root(screen.get()), R.id.recycle_view, 3);
        assertEquals("姓名：刘强", Backend.text(list.getChildAt(0), R.id.name));
    }
}
