/*
 * Shows the current user's locally saved browse history and lets the user clear it or open a goods
 * detail screen. The list comes from the user object in UserManager. When the adapter binds a row,
 * a getGoods request fills it, and a tag on the row view drops answers that come back after the
 * row was rebound to another entry. Clearing empties the shared list, redraws it and saves the
 * user with the emptied list. Tapping a row picks the detail activity from the entry's type
 * fields.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodsInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

public class BrowseHistoryActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Starts as an empty list, so with no saved user init still runs and shows nothing. It becomes
     * null only when a saved user returns no history list, and only then is the no-data label made
     * visible.
     */
    ArrayList<UserInfo.DataBean> data=new ArrayList<>();
    CommonAdapter<UserInfo.DataBean> commonAdapter;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_history);
        ButterKnife.bind(this);
        if(UserManager.getUser(this)!=null){
            data= UserManager.getUser(this).getHistoryList();
        }
        if(data==null){
            // In this branch no adapter is created and commonAdapter stays null, which the clear
            // dialog checks for.
            tv_no_data.setVisibility(View.VISIBLE);
        }else {
            init();
        }
    }

    @OnClick({R.id.back_view, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.iv_delete:
                new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.icon_logo)
                        .setTitle("提示:")
                        .setMessage("确认清空浏览记录?")
                        .setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        UserInfo user = UserManager.getUser(BrowseHistoryActivity.this);
                                        // nothing to clear without a user or a history list
                                        if (user == null || data == null || commonAdapter == null) {
                                            return;
                                        }
                                        // Cleared in place because the adapter was built on this
                                        // object. The same list is then set on the user and saved,
                                        // so the empty history persists.
                                        data.clear();
                                        commonAdapter.notifyDataSetChanged();
                                        user.setHistoryList(data);
                                        UserManager.saveUser(BrowseHistoryActivity.this, user);
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).show();
                break;
        }
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        commonAdapter=new CommonAdapter<UserInfo.DataBean>(this, R.layout.item_history_list,data) {
            @Override
            protected void convert(final ViewHolder holder, final UserInfo.DataBean bean, final int position) {
                // Every bind starts a network request for that entry's goods; a recycled holder
                // that binds again starts another one.
                getData(holder,bean);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Routing: objectType "0" with sourceObjectType "-1" opens
                        // GoodsDetailPlatformMixActivity. objectType "0" with any other source
                        // type opens GoodsDetailLiveMixActivity and adds the dumpling and anchor
                        // ids. Any other objectType, null included, opens
                        // GoodsDetailSpikeActivity. Writing "0".equals(...) avoids a
                        // NullPointerException on null.
                        if ("0".equals(bean.getObjectType())){
                            if ("-1".equals(bean.getSourceObjectType())) {
                                intent=new Intent(BrowseHistoryActivity.this, GoodsDetailPlatformMixActivity.class);
                                intent.putExtra("goodsId", bean.getGoodsId());
                                intent.putExtra("mixGroupId", bean.getMixGroupId());
                            } else {
                                intent=new Intent(BrowseHistoryActivity.this, GoodsDetailLiveMixActivity.class);
                                intent.putExtra("goodsId", bean.getGoodsId());
                                intent.putExtra("mixGroupId", bean.getMixGroupId());
                                intent.putExtra("dumplingId", bean.getDumplingId());
                                intent.putExtra("anchorId", bean.getAnchorId());
                            }
                        }else{
                            intent=new Intent(BrowseHistoryActivity.this, GoodsDetailSpikeActivity.class);
                            intent.putExtra("goodsId", bean.getGoodsId());
                            intent.putExtra("objectId", bean.getObjectId());
                            intent.putExtra("objectType", bean.getObjectType());
                        }
                        // The source object id and type are added on every branch.
                        intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }
    private void getData(final ViewHolder holder, final UserInfo.DataBean dataBean) {
        // Records which entry this holder now shows; the callback compares against it by
        // reference.
        holder.itemView.setTag(R.id.root, dataBean);
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoods(dataBean.getGoodsId()).enqueue(new Callback<GoodsInfoBean>() {
            @Override
            public void onResponse(Call<GoodsInfoBean> call, Response<GoodsInfoBean> response) {
                // If the holder was rebound before the response arrived, its tag is a different
                // bean and this stale result is dropped, so it cannot overwrite the newer row.
                if (holder.itemView.getTag(R.id.root) != dataBean) {
                    return;
                }
                GoodsInfoBean bean = response.body();
                if (bean == null) {
                    // A null body is ignored without a toast, unlike the other failure paths.
                    return;
                }
                if (bean.getCode() == 200) {
                    // Labels are built by concatenation: a sale count of 30 shows "月销30" and a
                    // stock of 5 shows "库存5件".
                    holder.setText(R.id.tv_name,bean.getData().getGoodsName())
                            .setText(R.id.tv_month,"月销"+bean.getData().getVirtualSaleCount())
                            .setText(R.id.tv_stock,"库存"+bean.getData().getStock()+"件")
                    .setText(R.id.tv_price,bean.getData().getPriceOut());
                    ImageView view=(ImageView)holder.getView(R.id.iv_image);
                    Glide.with(BrowseHistoryActivity.this).load(bean.getData().getImg()).into(view);
                } else {
                    Toast.makeText(BrowseHistoryActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GoodsInfoBean> call, Throwable t) {
                Toast.makeText(BrowseHistoryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
