/*
 * Shows activity_invite_award, binds it, and closes on back_view; it sends no requests and keeps
 * no state.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;

/**
 * 分享赚钱 (邀请奖励)
 */
public class InviteAwardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_award);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_view)
    public void onClick(View view) {
        // Only back_view is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }
}
