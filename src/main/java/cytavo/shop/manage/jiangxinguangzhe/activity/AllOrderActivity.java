/*
 * Shows the user's orders in a pull-to-refresh list that pages by cursor and is filtered by a
 * status tab. Two fields are shared between the handlers: `status`, the server filter, and
 * `Refresh`, which says whether the next response replaces the rows or is appended to them. Tab
 * clicks and pull-down set Refresh to true and call getData with no cursor. Pull-up sets it to
 * false and passes the last row's createTime. On code 200, getData fills `data`, the list that
 * backs commonAdapter. Each row shows buttons that depend on its order status; they open other
 * screens, dial the supplier, delete the order, or confirm receipt, which reloads the first page.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.MeOrderBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class AllOrderActivity extends BaseActivity {

    @BindView(R.id.layout_a)
    LinearLayout layout_a;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Server filter: null means all orders. The tab clicks set "1", "2", "3", "4" or "-1". The
     * starting value comes from the "orderStatus" intent extra.
     */
    private String status;
    /**
     * Read inside getData's callback when the response arrives, not when the request is sent, so
     * it must be set before each getData call.
     */
    private boolean Refresh;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Passed to commonAdapter by reference and changed in place; every change here must be
     * followed by a notify call on the adapter.
     */
    ArrayList<MeOrderBean.DataBean> data = new ArrayList<>();

    /**
     * Overwritten on every row bind with that row's member infos, so it only ever holds the list
     * of the row bound most recently.
     */
    List<MeOrderBean.DataBean.MemberMixInfoBean.InfosBean> dataHead = new ArrayList<>();
    /**
     * Six tab indicators. Their order in this annotation defines indexes 0 to 5, which are used by
     * updataView and by the "orderIndex" extra.
     */
    @BindViews({R.id.view_01_help_list, R.id.view_02_help_list, R.id.view_03_help_list,
            R.id.view_04_help_list, R.id.view_05_help_list, R.id.view_06_help_list})
    List<View> viewList;
    private Handler mHandler = new Handler();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    CommonAdapter<MeOrderBean.DataBean> commonAdapter;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        ButterKnife.bind(this);
        // "orderIndex" picks the highlighted tab and defaults to 0. It must be between 0 and 5, or
        // updataView throws. The highlight is set separately from "orderStatus", so the two extras
        // have to match each other.
        updataView(getIntent().getIntExtra("orderIndex", 0));
        refreshLayout.autoRefresh();
        // With auto load-more off, reaching the list end does not fetch by itself; the user must
        // pull up.
        refreshLayout.setEnableAutoLoadMore(false);
        status = getIntent().getStringExtra("orderStatus");
        init();
    }

    @OnClick({R.id.back_view, R.id.layout_a, R.id.layout_b, R.id.layout_d, R.id.layout_e, R.id.layout_f, R.id.layout_g})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            // Each tab pairs an indicator index with a server status. For example, "已取消" selects
            // index 5 and filters on "-1".
            case R.id.layout_a: //全部
                updataView(0);
                status = null;
                break;
            case R.id.layout_b: //待付款
                updataView(1);
                status = "1";
                break;
            case R.id.layout_d: //待发货
                updataView(2);
                status = "2";
                break;
            case R.id.layout_e: // 待收货
                updataView(3);
                status = "3";
                break;
            case R.id.layout_f: //已完成
                updataView(4);
                status = "4";
                break;
            case R.id.layout_g: //已取消
                updataView(5);
                status = "-1";
                break;

            default:
                break;
        }

        // A tab switch always loads the first page, so the old rows are replaced.
        Refresh = true;
        getData(null, status);
    }

    /**
     * Clears the selected state on all six indicators and then selects only the one at dex, so
     * exactly one tab looks active. An index outside 0 to 5 throws.
     */
    private void updataView(int dex) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(false);

        }
        viewList.get(dex).setSelected(true);

    }

    /**
     * Sets up the list, the refresh header and footer, both gesture listeners and the row adapter.
     * It needs the views bound by ButterKnife.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Refresh = true;
                getData(null, status);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                Refresh = false;
                // Cursor paging: the createTime of the last loaded row asks for the next page.
                // With no rows loaded there is no cursor, so the indicator is just closed.
                if (data.isEmpty()) {
                    // No request is made here, so the footer's spinner has to be closed by hand.
                    refreshlayout.finishLoadMore();
                    return;
                }
                // The createTime of the last row is the cursor for the next page. For example,
                // after 10 rows, the tenth row's createTime is sent and the new rows are appended.
                getData(data.get(data.size() - 1).getCreateTime(), status);

            }
        });

        // Rows are recycled, so each status branch sets the visibility of all five buttons. For a
        // status that matches no branch, the buttons keep whatever the recycled row showed last.
        commonAdapter = new CommonAdapter<MeOrderBean.DataBean>(this, R.layout.item_order_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final MeOrderBean.DataBean bean, final int position) {
                holder.setText(R.id.tv_good_name, bean.getGoodsName())
                        .setText(R.id.tv_ammout, bean.getAmmout())
                        .setText(R.id.tv_count, "共" + bean.getNum() + "件商品实付: ")
                        .setText(R.id.tv_name, bean.getGoodsSupplyBussinessName())
                        .setText(R.id.tv_goodsNameLess, bean.getGoodsNameLess())

                        .setText(R.id.tv_num, "x" + bean.getNum())
                ;

                ImageView ivImage = holder.getView(R.id.iv_image);
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvStatus = holder.getView(R.id.tv_status);
                final TextView tv_confirm = holder.getView(R.id.tv_confirm);
                TextView tvConnect = holder.getView(R.id.tv_connect);
                TextView tvRefund = holder.getView(R.id.tv_refund);
                TextView tvLogis = holder.getView(R.id.tv_logis);
                TextView tvDelete = holder.getView(R.id.tv_delete);
                LinearLayout root = holder.getView(R.id.root);//条目

                // Statuses "0" and "1" both count as awaiting payment. The label given to
                // tv_confirm here later decides what that button does when tapped.
                if (bean.getStatus().equals("0") || bean.getStatus().equals("1")) { //待付款
                    tvStatus.setText("待付款");
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText("去支付");
                    tvConnect.setVisibility(View.VISIBLE);
                    // In every status branch, refund is hidden for types "2" and "3" and shown for
                    // all other types.
                    if (bean.getType().equals("2") || bean.getType().equals("3")) {
                        tvRefund.setVisibility(View.GONE);
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                    }
                    tvLogis.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                } else if (bean.getStatus().equals("2")) { // 待发货
                    tvStatus.setText("待发货");
                    tv_confirm.setText("确认收货");
                    tv_confirm.setVisibility(View.VISIBLE);
                    tvConnect.setVisibility(View.VISIBLE);
                    if (bean.getType().equals("2") || bean.getType().equals("3")) {
                        tvRefund.setVisibility(View.GONE);
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                    }
                    tvLogis.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                } else if (bean.getStatus().equals("3")) {  // 待收货
                    tvStatus.setText("待收货");
                    tv_confirm.setText("确认收货");
                    tv_confirm.setVisibility(View.VISIBLE);
                    tvConnect.setVisibility(View.VISIBLE);
                    if (bean.getType().equals("2") || bean.getType().equals("3")) {
                        tvRefund.setVisibility(View.GONE);
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                    }
                    // The logistics button is shown only for status "3", awaiting receipt.
                    tvLogis.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                } else if (bean.getStatus().equals("4")) {// 已完成
                    tvStatus.setText("已完成");
                    // The label is set but the button is hidden, so for completed orders the
                    // confirm action cannot be reached.
                    tv_confirm.setText("确认收货");
                    tv_confirm.setVisibility(View.GONE);
                    tvConnect.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    if (bean.getType().equals("2") || bean.getType().equals("3")) {
                        tvRefund.setVisibility(View.GONE);
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                    }
                    tvLogis.setVisibility(View.GONE);
                } else if (bean.getStatus().equals("-1")) {// 已取消
                    tvStatus.setText("已取消");
                    tv_confirm.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvConnect.setVisibility(View.VISIBLE);
                    if (bean.getType().equals("2") || bean.getType().equals("3")) {
                        tvRefund.setVisibility(View.GONE);
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                    }
                    tvLogis.setVisibility(View.GONE);
                } else if (bean.getStatus().equals("-2")) {// 待处理,库存不足
                    tvStatus.setText("待处理,库存不足");
                    tv_confirm.setVisibility(View.GONE);
                    tvConnect.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    if (bean.getType().equals("2") || bean.getType().equals("3")) {
                        tvRefund.setVisibility(View.GONE);
                    } else {
                        tvRefund.setVisibility(View.VISIBLE);
                    }
                    tvLogis.setVisibility(View.GONE);
                }

                // A null or empty avatar falls back to the app logo, which also replaces any image
                // left from a recycled row.
                if (!TextUtils.isEmpty(bean.getGoodsSupplyBussinessAvatar())) {
                    Glide.with(AllOrderActivity.this).asBitmap().load(bean.getGoodsSupplyBussinessAvatar()).into(ivHead);
                } else {
                    ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.icon_logo));
                }

                Glide.with(AllOrderActivity.this).load(bean.getGoodsImg()).into(ivImage);
                // Opens a dialog with the supplier's phone number. Because it is not cancelable,
                // only the number or the cancel button closes it.
                tvConnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View phoneView = LayoutInflater.from(AllOrderActivity.this).inflate(R.layout.phone_dialog_layout, null);
                        final Dialog bgSetDialog = DialogUtils.showDialog(AllOrderActivity.this, phoneView);
                        final TextView tv_phone = (TextView) phoneView.findViewById(R.id.tv_phone);
                        tv_phone.setText(bean.getGoodsSupplyBussinessPhone());


                        bgSetDialog.setCancelable(false);
                        phoneView.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Uses the shown text, which is the supplier phone set just above,
                                // then closes the dialog.
                                callPhone(tv_phone.getText().toString());
                                bgSetDialog.dismiss();
                            }
                        });

                        phoneView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                });

                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(AllOrderActivity.this).setIcon(R.mipmap.icon_logo).setTitle("提示:")
                                .setMessage("确认删除此订单吗?")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The row is removed locally right after the request is
                                        // enqueued, not in its callback, so the list changes
                                        // whatever the server answers.
                                        getDeleteOrderByCode(bean.getCode());
                                        data.remove(holder.getAdapterPosition());
                                        commonAdapter.notifyItemRemoved(holder.getAdapterPosition());
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action depends on the button's current text, which the status branch
                        // set. "去支付" opens the payment screen with the order code, and "确认收货" asks
                        // for confirmation of receipt first.
                        if (tv_confirm.getText().toString().equals("去支付")) {
                            Intent intent = new Intent(AllOrderActivity.this, GoodsOrderActivity.class);
                            intent.putExtra("data", bean.getCode());
                            startActivity(intent);

                        } else if (tv_confirm.getText().toString().equals("确认收货")) {
                            new AlertDialog.Builder(AllOrderActivity.this).setIcon(R.mipmap.icon_logo).setTitle("提示:")
                                    .setMessage("确认收到货了吗?")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            getUpdateOrderMainStatus(bean.getCode());
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();

                        }
                    }
                });

                holder.getView(R.id.tv_refund).setOnClickListener(new View.OnClickListener() { //申请退款
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AllOrderActivity.this, ApplyRefundActivity.class);
                        intent.putExtra("code", bean.getCode());
                        startActivity(intent);

                    }
                });

                holder.getView(R.id.tv_logis).setOnClickListener(new View.OnClickListener() { //查看物流
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AllOrderActivity.this, LogisticsInfoActivity.class);
                        intent.putExtra("code", bean.getCode());
                        startActivity(intent);

                    }
                });

                root.setOnClickListener(new View.OnClickListener() { //订单详情
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AllOrderActivity.this, OrderDetailActivity.class);
                        intent.putExtra("code", bean.getCode());
                        startActivity(intent);

                    }
                });


                // Each time a row is bound, it gets a horizontal avatar list with a new adapter.
                // When infos is null the nested list is left as it was.
                dataHead = bean.getMemberMixInfo().getInfos();
                //设置数据显示
                if (dataHead != null) {
                    RecyclerView recyclerHead = holder.getView(R.id.recyclerview_head);
                    recyclerHead.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerHead.setItemAnimator(new DefaultItemAnimator());
                    //适配器加载
                    recyclerHead.setAdapter(new CommonAdapter<MeOrderBean.DataBean.MemberMixInfoBean.InfosBean>(getBaseContext(), R.layout.item_head_one_list, dataHead) {
                        @Override
                        protected void convert(ViewHolder holder, MeOrderBean.DataBean.MemberMixInfoBean.InfosBean infoBean, int position) {
                            ImageView ivItem = holder.getView(R.id.iv_image);
                            Glide.with(AllOrderActivity.this).asBitmap().load(infoBean.getAvatar()).into(ivItem);

                        }
                    });
                }

            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    //删除订单
    private void getDeleteOrderByCode(String code) {

        // A null body is ignored without any message. Otherwise the toast shows success or the
        // server's message.
        Call<UpdateBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteOrderByCode(code);
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    Toast.makeText(AllOrderActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AllOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(AllOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A null time asks for the first page, and a null status asks for all orders. fastjson leaves
     * null entries out of toString by default, so a first-page request for all orders sends "{}".
     */
    private void getData(String time, final String status) {

        JSONObject object = new JSONObject();

        try {
            object.put("createTime", time);
            object.put("orderStatus", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        Call<MeOrderBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getMyOrderList(body);
        call.enqueue(new Callback<MeOrderBean>() {
            @Override
            public void onResponse(Call<MeOrderBean> call, Response<MeOrderBean> response) {
                MeOrderBean bean = response.body();
                // The rows are left unchanged, but both indicators are closed so the spinners do
                // not keep running.
                if (bean == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty page marks the footer as having no more data. The rows and the
                    // empty placeholder are still updated below.
                    if (bean.getData().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // For example, a refresh that returns 10 rows leaves 10. A later load-more
                    // that returns 5 brings the total to 15.
                    if (Refresh) {
                        data.clear();
                    }

                    data.addAll(bean.getData());
                    commonAdapter.notifyDataSetChanged();

                    // The placeholder depends on the merged list, not on the page just received.
                    // An empty load-more page therefore keeps the earlier rows visible.
                    if (data.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);

                    }

                } else {
                    Toast.makeText(AllOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                // Both indicators are closed because the callback does not know whether a refresh
                // or a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<MeOrderBean> call, Throwable t) {
                Toast.makeText(AllOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    //确认收货
    private void getUpdateOrderMainStatus(String code) {
        Call<UpdateBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateOrderMainStatus(code);
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    Toast.makeText(AllOrderActivity.this, "收货成功", Toast.LENGTH_SHORT).show();
                    // The rows are cleared before the first page is fetched again. Whatever value
                    // Refresh holds, the result is only that page for the current status.
                    data.clear();
                    commonAdapter.notifyDataSetChanged();
                    getData(null, status);
                } else {
                    Toast.makeText(AllOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(AllOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so it
     * needs no call permission.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));

        startActivity(intent);
    }
}
