/*
 * Checks the class screen for three accounts: a class master, a plain student, and an account with
 * no class. The master sees two students and the applicant notice, and the top bar stays visible.
 * The student sees the same master name with the top and bottom bars gone. The classless account
 * reaches the mask's error state with the error text shown.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.EduClassActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EduClassActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * absent under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void masterSeesClassNoticeStudentsAndApplicants() throws Exception {
        backend.signIn("13900000001");
        final EduClassActivity activity = backend.open("edu_class", "isMaster", true);
        final View root = activity.getWindow().getDecorView();
        final RecyclerView list = root.findViewById(R.id.recycle_view);
        // Both conditions are awaited, since the list and the notice text can fill in at different
        // times.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2 && text(root, R.id.notice_content).length() > 0);

        assertEquals("李芳", text(root, R.id.master_name));
        assertEquals("秋游安排", text(root, R.id.announcement_title));
        // Measuring and laying out at 1000x1000 makes the RecyclerView create its row views;
        // without it getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("张小明", text(list.getChildAt(0), R.id.name));
        assertEquals("王小红", text(list.getChildAt(1), R.id.name));
        assertEquals("赵小刚、陈小雨申请进入班级", text(root, R.id.notice_content));
        assertEquals(View.VISIBLE, root.findViewById(R.id.top_layout).getVisibility());
    }

    @Test
    public void studentSeesClassWithoutMasterBars() throws Exception {
        backend.signIn("13900000002");
        EduClassActivity activity = backend.open("edu_class");
        final View root = activity.getWindow().getDecorView();
        Backend.waitFor(() -> text(root, R.id.master_name).length() > 0);

        assertEquals("李芳", text(root, R.id.master_name));
        assertEquals(View.GONE, root.findViewById(R.id.top_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void userWithoutClassSeesError() throws Exception {
        backend.signIn("13900000009");
        EduClassActivity activity = backend.open("edu_class");
        final View root = activity.getWindow().getDecorView();
        // The null check guards the cast while the mask is not yet in the tree.
        Backend.waitFor(() -> root.findViewById(R.id.load_mask) != null
                && ((com.weavey.loading.lib.LoadingLayout) root.findViewById(R.id.load_mask)).getStatus() == 2);
        // the error page shows the model's text
        assertEquals(true, hasText(root, "获取出错，请稍后再试！"));
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals the given text; partial
     * matches don't count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
