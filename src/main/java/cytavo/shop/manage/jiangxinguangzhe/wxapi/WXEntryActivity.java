/*
 * Receives WeChat callbacks. onCreate hands the launching intent to the WeChat API, which calls
 * back into onResp, and the activity finishes after every response. A binding value of 1 on the
 * stored user marks an auth that is waiting for an answer.
 */
package cytavo.shop.manage.jiangxinguangzhe.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cytavo.shop.manage.jiangxinguangzhe.activity.PersonInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;

/**
 * WeChat's answer to an auth or share request. The auth code of PersonInfoActivity's binding
 * (binding 1 on the stored user) goes back to PersonInfoActivity as "code".
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        UserInfo userInfo = UserManager.getUser(this);
        // Share responses, and auth answers with no pending binding, go straight to finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && userInfo != null && userInfo.getBinding() == 1) {
            // The flag is cleared and saved before errCode is checked, so a denied or cancelled
            // auth also ends the binding.
            userInfo.setBinding(0);
            UserManager.saveUser(this, userInfo);
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent intent = new Intent(this, PersonInfoActivity.class);
                // The cast holds because the type was checked to be COMMAND_SENDAUTH.
                intent.putExtra("code", ((SendAuth.Resp) baseResp).code);
                startActivity(intent);
            }
        }
        finish();
    }
}
