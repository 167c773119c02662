package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the main tabs' tests: the shown tab's views, list rows and the screens started. */
public abstract class TabTestBase extends AppTestBase {

    /** A tall screen, so that the lists lay out all their rows. */
    @Before
    public void tallScreen() {
        RuntimeEnvironment.setQualifiers("h4000dp");
    }

    /** A view of the tab now shown (ids repeat across the tabs). */
    static <T extends View> T view(MainActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        throw new AssertionError("no such view in the shown tab");
    }

    /** The texts of one view of each row shown (none while placeholder rows show). */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text == null) return new ArrayList<>();
            out.add(text.getText().toString());
        }
        return out;
    }

    /** Once the answers are in, waits until the list's rows show these texts in the view of the id. */
    static void shows(RecyclerView list, int id, String... texts) {
        settle();
        List<String> want = Arrays.asList(texts);
        try {
            idleUntil("rows " + want, () -> texts(list, id).equals(want));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " but rows are " + texts(list, id));
        }
    }

    static View row(RecyclerView list, int position) {
        idleUntil("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The intent from started last, checked to open the class. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
