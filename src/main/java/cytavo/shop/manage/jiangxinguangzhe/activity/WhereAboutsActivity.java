/*
 * Shows a static screen with one back control: onCreate inflates activity_where_abouts and binds
 * it with ButterKnife, and a click on back_view finishes the activity.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;

public class WhereAboutsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_where_abouts);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.back_view})
    public void onClick(View v) {
        if (v.getId() == R.id.back_view) {
            finish();
        }
    }
}
