/*
 * Gives the live screen tests their shared helpers: camera and permission setup, opening and
 * starting the live screen, IM room membership, and view lookups in activities, dialogs and lists.
 * Each join records its undo in left, and leaveRooms runs those undos after every test so that
 * membership does not carry over into the next test's rooms. The list helpers lay a list out
 * themselves before reading its children, because rows only exist after a layout pass.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qiniu.droid.imsdk.QNIMClient;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.activity.StartLiveActivity;
import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXMessageList;

import static org.robolectric.Shadows.shadowOf;

/** The anchor's live screen: a back and a front camera, the permissions granted. */
public abstract class StartLiveBase extends AppTestBase {

    /**
     * Resets the shadow cameras to exactly two, id 0 facing back and id 1 facing front. It also
     * grants camera and microphone permissions so the screen can open the preview without asking.
     */
    static void cameras() {
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Logs in, opens the live screen as MeLiveActivity does (no extras) and starts the anchor's live. */
    protected StartLiveActivity live(String phone) {
        login(phone);
        return start();
    }

    static StartLiveActivity start() {
        cameras();
        StartLiveActivity live = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        click(live.findViewById(R.id.tv_start));
        // The live counts as started only when the header shows and the viewer count is no longer
        // "0", so this waits for the room's first count to arrive.
        idleUntil("the live", () -> live.findViewById(R.id.live_header).isShown() && !"0".equals(text(live, R.id.tv_num)));
        return live;
    }

    /** IM user im enters the chat room (until the test ends). */
    protected void join(long room, long im) {
        QNIMClient.addRoomMember(room, im);
        // The removal runs in leaveRooms after the test.
        left.add(() -> QNIMClient.removeRoomMember(room, im));
    }

    /** IM user im, a member of the chat room, and what reaches it there. */
    protected List<String> hear(long room, long im) {
        List<String> heard = new ArrayList<>();
        join(room, im);
        // Signs in as the member before the chat listener is added.
        QNIMClient.signInById(im, "", null);
        QNIMClient.getChatManager().addChatListener(new BMXChatServiceListener() {
            @Override
            public void onReceive(BMXMessageList list) {
                // Keeps only the content of the first message in each received batch.
                heard.add(list.get(0).content());
            }
        });
        return heard;
    }

    /**
     * Belongs to one test, because JUnit creates a new instance for each test method.
     */
    private final List<Runnable> left = new ArrayList<>();

    @After
    public void leaveRooms() {
        for (Runnable r : left) r.run();
    }

    /**
     * Reads the text of view id under an Activity, a Dialog or any View. Anything else fails the
     * cast to View, and a target that is not a TextView fails the cast to TextView.
     */
    static String text(Object from, int id) {
        View v = from instanceof android.app.Activity ? ((android.app.Activity) from).findViewById(id)
                : from instanceof Dialog ? ((Dialog) from).findViewById(id) : ((View) from).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view that opens a dialog once the stand-in answers; that dialog. */
    static Dialog opens(View view) {
        Dialog before = dialog();
        click(view);
        // Compares dialogs by reference, so the same dialog shown again is not taken as the new
        // one.
        idleUntil("the dialog", () -> dialog() != before && dialog().isShowing());
        return dialog();
    }

    static View at(ViewGroup list, int i) {
        // RecyclerView only creates rows during layout, so a pass over a 1080 by 5000 area is
        // forced before child i is read; a row outside that area or past the end gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getChildAt(i);
    }

    /** The view of that id in the row of a list that shows text. */
    static View row(ViewGroup list, String text, int id) {
        // at lays the list out again on every step, and the scan stops at the first null child.
        for (int i = 0; at(list, i) != null; i++) {
            View r = list.getChildAt(i);
            if (find(r, text) != null) return r.findViewById(id);
        }
        // Reached when no row in the laid-out area holds the text.
        throw new AssertionError("no row with " + text);
    }

    static View find(View root, String text) {
        // Searches depth-first and returns the first TextView whose text contains text as a
        // substring.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
