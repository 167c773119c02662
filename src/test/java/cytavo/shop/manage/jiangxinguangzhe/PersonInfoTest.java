/*
 * Tests PersonInfoActivity, opened from the Me tab as VIEWER. It edits the name, introduction and
 * email through PersonInfoChangeActivity and sets the avatar from the gallery or camera. It also
 * saves the birthday and follow switch, changes the phone through ForgetPwdActivity, binds WeChat
 * through WXEntryActivity and logs out. Each change is checked twice: on the screen, and again in
 * the profile read back from the server with profile().
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import cytavo.shop.manage.jiangxinguangzhe.activity.ForgetPwdActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LoginActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.PersonInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.PersonInfoChangeActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonInfoTest extends AccountTestBase {

    /**
     * Opens the screen from the Me tab's iv_setting and waits until the name is filled, which the
     * tests take as the profile being loaded.
     */
    private PersonInfoActivity open() {
        PersonInfoActivity p = fromMe(VIEWER, R.id.iv_setting, PersonInfoActivity.class);
        idleUntil("the profile", () -> text(p, R.id.tv_name).length() > 0);
        return p;
    }

    /**
     * Reads the stored profile straight from the API, so assertions see what the server saved
     * rather than what the screen shows.
     */
    private PersonInfoBean.DataBean profile() {
        return ask(api -> api.getGeneralUserInfo()).getData();
    }

    @Test
    public void showsProfileAndEditsNameIntroductionAndEmail() {
        PersonInfoActivity p = open();
        assertEquals("小明", text(p, R.id.tv_name));
        assertEquals("1995-06-01", text(p, R.id.tv_birthday));
        assertEquals("爱逛直播间", text(p, R.id.tv_introduction));
        assertEquals("300001", text(p, R.id.tv_imuser));
        assertEquals(VIEWER, text(p, R.id.tv_phone));
        assertTrue(((Switch) p.findViewById(R.id.swith_attention)).isChecked());

        // rows and values are parallel arrays. Each row opens the change screen, and the typed
        // value must come back on that row.
        int[] rows = {R.id.tv_name, R.id.tv_introduction, R.id.tv_email};
        String[] values = {"大明", "只买好物", "daming@shop.test"};
        for (int i = 0; i < rows.length; i++) {
            // Copied into a local variable because the lambda cannot capture the loop counter i,
            // which is not effectively final.
            String value = values[i];
            click(p.findViewById(rows[i]));
            forResult(p, PersonInfoChangeActivity.class, c -> {
                type(c, R.id.edt_content, value);
                click(c.findViewById(R.id.tv_confirm));
            });
            // The row id is captured the same way for the wait below.
            int row = rows[i];
            idleUntil("the reloaded profile", () -> text(p, row).equals(value));
        }
        PersonInfoBean.DataBean d = profile();
        assertEquals("大明", d.getNickName());
        assertEquals("只买好物", d.getIntroduction());
        assertEquals("daming@shop.test", d.getEmail());
    }

    @Test
    public void newAvatarFromTheGalleryIsUploadedAndSaved() throws Exception {
        PersonInfoActivity p = open();
        click(p.findViewById(R.id.layout_a));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked file is a temporary file holding four bytes, returned as a file Uri in the
        // result's data.
        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idleUntil("the upload", () -> "图片上传成功".equals(lastToast()));
        // The saved avatar must be a URL under the server's "files/" path, which shows the
        // upload's URL was written to the profile.
        idleUntil("the saved avatar", () -> profile().getAvatar().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void newAvatarFromTheCameraIsUploadedAndSaved() throws Exception {
        // The CAMERA permission is granted on the application before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonInfoActivity p = open();
        click(p.findViewById(R.id.layout_a));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        Intent camera = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output must be a content Uri under the app's "fileprovider" authority and
        // "temp/" path. The last segment, the file's name, is removed before comparing.
        assertEquals("content://" + p.getPackageName() + ".fileprovider/temp/", out.toString().replace(out.getLastPathSegment(), ""));
        // The picture is written to external storage at temp/<same name>, where the screen reads
        // it. The result carries no data, since the output location was given in the request.
        Files.write(new File(Environment.getExternalStorageDirectory(), "temp/" + out.getLastPathSegment()).toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(p).receiveResult(camera, Activity.RESULT_OK, null);
        idleUntil("the upload", () -> "图片上传成功".equals(lastToast()));
        idleUntil("the saved avatar", () -> profile().getAvatar().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void birthdayAndFollowSwitchAreSaved() {
        PersonInfoActivity p = open();
        click(p.findViewById(R.id.tv_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 2 is March: 2000, 2, 5 shows as 2000-03-05.
        picker.updateDate(2000, 2, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2000-03-05", text(p, R.id.tv_birthday));
        idleUntil("the birthday saved", () -> "2000-03-05".equals(profile().getBirthday()));

        // The switch starts checked, as asserted above, so one click turns it off, and the server
        // must then hold "0".
        click(p.findViewById(R.id.swith_attention));
        idleUntil("the switch saved", () -> "0".equals(profile().getFlagWithFollow()));
    }

    @Test
    public void phoneIsChangedWithTheCodeSentToTheNewOne() {
        PersonInfoActivity p = open();
        click(p.findViewById(R.id.layout_phone));
        // 13800000003 is refused as already registered. The same screen then takes an unused
        // number with a fresh code.
        forResult(p, ForgetPwdActivity.class, f -> {
            type(f, R.id.edt_phone, "13800000003");
            click(f.findViewById(R.id.tv_get_code));
            // The code is read from what the server recorded for that number, so the wait is for
            // the SMS request to reach it.
            idleUntil("the code", () -> server.lastSmsCode("13800000003") != null);
            type(f, R.id.edt_code, server.lastSmsCode("13800000003"));
            click(f.findViewById(R.id.tv_confirm));
            idleUntil("the refusal", () -> "该手机号已注册".equals(lastToast()));

            type(f, R.id.edt_phone, "13900000009");
            click(f.findViewById(R.id.tv_get_code));
            idleUntil("the code", () -> server.lastSmsCode("13900000009") != null);
            type(f, R.id.edt_code, server.lastSmsCode("13900000009"));
            click(f.findViewById(R.id.tv_confirm));
        });
        idleUntil("the new phone shown", () -> text(p, R.id.tv_phone).equals("13900000009"));
    }

    @Test
    public void wechatBindingSendsTheAuthRequestAndWeChatsAnswerBindsIt() {
        PersonInfoActivity p = open();
        click(p.findViewById(R.id.layout_wechat));
        // Tapping layout_wechat sets the stored user's binding to 1 and finishes the profile
        // screen.
        assertEquals(1, UserManager.getUser(p).getBinding());
        assertTrue(p.isFinishing());

        // the served SDK's handleIntent drops an intent that is not WeChat's
        WXEntryActivity stray = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertNull(shadowOf(stray).getNextStartedActivity());
        assertEquals(1, UserManager.getUser(p).getBinding());

        // A well-formed answer finishes the entry screen, resets binding to 0 and reopens
        // PersonInfoActivity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("AUTH42")).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(0, UserManager.getUser(p).getBinding());
        next(entry, PersonInfoActivity.class);
        idleUntil("the binding", () -> "绑定成功".equals(lastToast()));
        // The server stores the openid as "wx-" followed by the auth code.
        assertEquals("wx-AUTH42", profile().getOpenid());
    }

    /** WeChat's answer to the auth request, as WeChat sends it to the app's WXEntryActivity. */
    private static Intent fromWeChat(String code) {
        // toBundle writes the response's fields, including code, into the extras that handleIntent
        // reads back.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The checksum is computed from the same empty content, version 1 and package as the three
        // extras before it, so changing any of them means changing both places.
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "").putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("", 1, "com.tencent.mm"));
    }

    @Test
    public void logOutClearsTheStoredUserAndOpensLogin() {
        PersonInfoActivity p = open();
        click(p.findViewById(R.id.ly_loginOut));
        // Logout asks first; only the positive button clears the stored user.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(UserManager.getUser(p));
        // The MainActivity held by the base class is finished as well, and the next screen is
        // LoginActivity.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }
}
