/*
 * Lists refund applications from the server in a pull-to-refresh list, and lets the user delete an
 * entry or open its detail screen. A pull to refresh, or a tap on either tab view, calls getData.
 * getData replaces the shared data list with the server's answer and redraws the adapter. Both
 * tabs send the same request; the tab only changes which view is marked selected. Each row's
 * delete button asks for confirmation, sends getRemove and drops the row from data at once,
 * without waiting for the server's reply.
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
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RefundListBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class ApplyRefundListActivity extends BaseActivity {

    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * The two tab views, layout_a at index 0 and layout_b at index 1. updataView selects a tab by
     * this index, so the order in the annotation matters.
     */
    @BindViews({R.id.layout_a, R.id.layout_b})
    List<View> viewList;
    /**
     * The adapter is built on this same list object, so getData and the delete handler change it
     * in place with clear, addAll and remove and then notify the adapter, instead of assigning a
     * new list.
     */
    ArrayList<RefundListBean.DataBean> data=new ArrayList<>();
    CommonAdapter<RefundListBean.DataBean> commonAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);

        // autoRefresh starts the refresh header, but the listener that calls getData is only
        // registered later, in init.
        refreshLayout.autoRefresh();
        // Load-more is turned off, so only a refresh loads rows.
        refreshLayout.setEnableAutoLoadMore(false);
        // Marks the first tab selected before any data arrives.
        updataView(0);
        init();
    }

    @OnClick({R.id.back_view, R.id.layout_a, R.id.layout_b})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.layout_a:
                updataView(0);
                getData();
                break;
            case R.id.layout_b:
                updataView(1);
                getData();
                break;
        }
    }
    /**
     * Clears the selected state on every tab, then sets it on the tab at dex. dex must be 0 or 1,
     * or viewList.get throws IndexOutOfBoundsException.
     */
    private void updataView(int dex) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(false);
        }
        viewList.get(dex).setSelected(true);
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout,classicsHeader,null);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        commonAdapter=new CommonAdapter<RefundListBean.DataBean>(this, R.layout.item_refund_list,data) {
            @Override
            protected void convert(final ViewHolder holder, final RefundListBean.DataBean bean, final int position) {
                ImageView view= (ImageView) holder.getView(R.id.iv_avatar);
                ImageView view1= (ImageView) holder.getView(R.id.iv_image);
                Glide.with(ApplyRefundListActivity.this).load(bean.getApplyUserAvatar()).into(view);
                Glide.with(ApplyRefundListActivity.this).load(bean.getImgUrls()).into(view1);
                TextView view2=holder.getView(R.id.tv_type);
                // Maps the step code to a label: "0" initiated (发起), "1" intervened (介入), "2"
                // rejected (驳回), "3" agreed (同意), "4" paid out (打款). Any other value leaves the
                // label's text as it was.
                if(bean.getStep().equals("0")){
                    view2.setText("发起");
                }else if(bean.getStep().equals("1")){
                    view2.setText("介入");
                }else if(bean.getStep().equals("2")){
                    view2.setText("驳回");
                }else if(bean.getStep().equals("3")){
                    view2.setText("同意");
                }else if(bean.getStep().equals("4")){
                    view2.setText("打款");
                }
                // The amount gets a yuan sign in front, so "12.50" shows as "¥12.50".
                holder.setText(R.id.tv_name,bean.getNickName())
                        .setText(R.id.tv_good_name,bean.getGoodsName())
                        .setText(R.id.tv_amount,"¥"+bean.getApplyRefundAmount());
                holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(ApplyRefundListActivity.this)
                                .setIcon(R.mipmap.icon_logo)
                                .setTitle("提示:")
                                .setMessage("确认删除该订单?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The server delete is only enqueued here. The row is then
                                        // removed locally by its current adapter position, whether
                                        // or not that request later succeeds.
                                        getRemove(bean.getId());
                                        data.remove(holder.getAdapterPosition());
                                        commonAdapter.notifyItemRemoved(holder.getAdapterPosition());
                                    }})
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
                });
                holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the row's id under the key "refundId".
                        Intent intent=new Intent(ApplyRefundListActivity.this,AfterDetailActivity.class);
                        intent.putExtra("refundId",bean.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }
    /**
     * Reports the delete result only through toasts and leaves data alone, because the caller has
     * already removed the row. A null body shows the HTTP status message, code 200 shows the
     * success text, and any other code shows the server's msg.
     */
    private void getRemove(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getRemove(id).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(ApplyRefundListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    Toast.makeText(ApplyRefundListActivity.this,"删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ApplyRefundListActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(ApplyRefundListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Fetches the full refund list and replaces the contents of data with it.
     */
    private void getData() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getRefundList().enqueue(new Callback<RefundListBean>() {
            @Override
            public void onResponse(Call<RefundListBean> call, Response<RefundListBean> response) {
                RefundListBean bean = response.body();
                if (bean == null) {
                    // A missing body is passed to onFailure, so the refresh header is closed and
                    // the HTTP status message is shown by the same code as a network error.
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                if (bean.getCode() == 200) {
                    // Clears and refills the list the adapter holds, then notifyDataSetChanged
                    // redraws every row.
                    data.clear();
                    data.addAll(bean.getData());
                    commonAdapter.notifyDataSetChanged();
                    // An empty result shows the no-data label; any rows hide it again.
                    if(data.size()==0){
                        tv_no_data.setVisibility(View.VISIBLE);
                    }else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                } else {
                    // A non-200 code keeps the current rows and only shows the server's message.
                    Toast.makeText(ApplyRefundListActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Reached after both the 200 and the non-200 branch, so the header stops
                // refreshing whenever a body arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<RefundListBean> call, Throwable t) {
                // The refresh is finished on network errors too, so the header does not keep
                // spinning.
                refreshLayout.finishRefresh();
                Toast.makeText(ApplyRefundListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
