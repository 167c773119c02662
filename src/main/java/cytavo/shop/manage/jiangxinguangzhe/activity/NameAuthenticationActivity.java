/*
 * Collects a name and an ID card number, requires the agreement image to be selected, then passes
 * both values on to FaceIdentificationActivity. Clicks arrive through onClick from the view
 * binding, and tv_txt3 opens TxtThreeActivity.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

public class NameAuthenticationActivity extends BaseActivity {
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_no)
    EditText edt_no;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_authentication);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.iv_agree:
                // Agreement can only be turned on here. Tapping it again leaves it selected.
                iv_agree.setSelected(true);
                break;
            case R.id.tv_txt3:
                startActivity(new Intent(this, TxtThreeActivity.class));
                break;
            case R.id.tv_agree:
                // Checks run in the order name, number, agreement. The first that fails shows its
                // toast and stops. The inputs are only checked for emptiness.
                if (TextUtils.isEmpty(edt_name.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(edt_no.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入身份证号码");
                    return;
                }
                if (!iv_agree.isSelected()) {
                    ToastUtil.showShortToast(this, "请同意主播入驻协议");
                    return;
                }

                // The keys auth1Name and auth1CardNumber carry the raw text, and this screen stays
                // open underneath the next one.
                Intent intent = new Intent(this, FaceIdentificationActivity.class);
                intent.putExtra("auth1Name", edt_name.getText().toString());
                intent.putExtra("auth1CardNumber", edt_no.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
