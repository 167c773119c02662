/*
 * Handles WeChat pay results. onCreate passes the intent to the WeChat API, and onResp shows a
 * success or failure toast. After a success with stored ids, it opens RecommendActivity. It then
 * clears the four ids, saves the user and finishes.
 */
package cytavo.shop.manage.jiangxinguangzhe.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.activity.RecommendActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * WeChat's pay result. A paid order goes on to RecommendActivity with the ids GoodsOrderActivity
 * stored on the user before paying; the ids are cleared once used.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // userInfo is used without a null check, so a stored user must exist when this runs.
        UserInfo userInfo = UserManager.getUser(this);
        // Any errCode other than ERR_OK, a user cancel included, is reported as a failure.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showShortToast(this, getString(R.string.pay_success));
            // goodsId alone decides whether the ids are passed on; the other three go through as
            // they are, even if null.
            if (userInfo.getGoodsId() != null) {
                Intent intent = new Intent(this, RecommendActivity.class);
                intent.putExtra("mixGroupId", userInfo.getMixGroupId());
                intent.putExtra("goodsId", userInfo.getGoodsId());
                intent.putExtra("normIds", userInfo.getNormIds());
                intent.putExtra("dumplingId", userInfo.getDumplingId());
                startActivity(intent);
            }
        } else {
            ToastUtil.showShortToast(this, getString(R.string.pay_failed));
        }
        // The ids are cleared after success and failure alike, so they cannot carry over into the
        // next payment.
        userInfo.setGoodsId(null);
        userInfo.setMixGroupId(null);
        userInfo.setNormIds(null);
        userInfo.setDumplingId(null);
        UserManager.saveUser(this, userInfo);
        finish();
    }
}
