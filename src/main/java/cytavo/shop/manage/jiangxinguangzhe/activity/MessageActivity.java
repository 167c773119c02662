/*
 * Shows a vertical list whose rows use item_goods_detail_list, with five copies of the shop_test
 * image as its data. A click on back_view closes the screen.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;

public class MessageActivity extends BaseActivity {
    RecyclerView recyclerview;
    ArrayList<Drawable> data = new ArrayList<>();
    CommonAdapter<Drawable> commonAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // i runs from 0 to 4 inclusive, so five drawables are added and the list has five rows.
        for (int i=0;i<=4;i++){
            data.add(getResources().getDrawable(R.mipmap.shop_test));
        }
        init();
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_view:
                this.finish();
                break;
        }
    }
    private  void  init(){
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // init must run after the loop, because the adapter takes data as its list and gets its
        // item count from it. convert sets nothing, so each row shows the layout as inflated.
        commonAdapter = new CommonAdapter<Drawable>(this, R.layout.item_goods_detail_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final Drawable drawable, final int position) {

            }
        };
        recyclerview.setAdapter(commonAdapter);
    }
}
