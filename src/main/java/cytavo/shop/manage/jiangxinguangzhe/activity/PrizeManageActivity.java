/*
 * Shows the signed-in anchor's prizes as a paged list in one of two categories, picked by two
 * tabs, and lets the user add, edit or delete them. The refresh, load-more and tab handlers set
 * pageIndex and type and then call getData. getData posts these values as JSON and appends the
 * returned page to data, which is the list the adapter renders. Each request is tagged with
 * requestSeq, so only the newest request's response changes the list. Coming back from the add or
 * edit screen with RESULT_OK reloads the list.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeLevelBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class PrizeManageActivity extends BaseActivity {

    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Holds the two tab views in the order listed. Index 0 is layout_a (type "1") and index 1 is
     * layout_b (type "2"), and updataView depends on this order.
     */
    @BindViews({R.id.layout_a, R.id.layout_b})
    List<View> viewList;

    CommonAdapter<PrizeLevelBean.DataBean.ResultBean> commonAdapter;
    /**
     * This is the adapter's backing list, so every change to it is followed by a notify call.
     */
    ArrayList<PrizeLevelBean.DataBean.ResultBean> data = new ArrayList<PrizeLevelBean.DataBean.ResultBean>();
    /**
     * One-based page to request. It is reset to 1 on refresh or tab switch, raised before a
     * load-more, and lowered again if that load fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Category sent as "type" in each request. convert also reads it to decide whether rows show
     * the level label.
     */
    private String type = "1";
    /**
     * Raised once per getData call; each callback compares it with the value it captured. Example:
     * page 2 is in flight as seq 3 and a tab click sends seq 4; when seq 3's reply arrives, 3 !=
     * 4, so it is ignored.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_manage);
        ButterKnife.bind(this);
        init();
        // Marks tab 0 as selected to match the initial type "1" before the first load.
        updataView(0);
        // Fires the refresh listener that init installed, which loads page 1. That is why init
        // must run before this call.
        refreshLayout.autoRefresh();
        // Load-more then happens only when the user pulls up, not on reaching the end of the list
        // by scrolling.
        refreshLayout.setEnableAutoLoadMore(false);
    }

    @OnClick({R.id.back_view, R.id.layout_a, R.id.layout_b, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                // PrizeSelectActivity opens this screen with REQUEST_CODE and reloads on
                // RESULT_OK, so going back always makes it reload.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.layout_a:
                updataView(0);
                pageIndex = 1;
                type = "1";
                // A tab switch empties the list and fetches page 1 directly, without the refresh
                // header animation.
                data.clear();
                commonAdapter.notifyDataSetChanged();
                // Clears any "no more data" state reached in the other category; otherwise
                // load-more would stay blocked in this one.
                refreshLayout.setNoMoreData(false);
                getData();
                break;
            case R.id.layout_b:
                updataView(1);
                type = "2";
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                refreshLayout.setNoMoreData(false);
                getData();
                break;
            case R.id.tv_add:
                // REQUEST_CODE and REQUEST_CODE_EDIT are the request codes handled in
                // onActivityResult.
                startActivityForResult(new Intent(PrizeManageActivity.this, PrizeAddActivity.class), Constants.REQUEST_CODE);
                break;
        }
    }

    /**
     * Deselects both tabs, then selects the one at dex. dex must be 0 or 1, or get throws
     * IndexOutOfBoundsException.
     */
    private void updataView(int dex) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(false);
        }
        viewList.get(dex).setSelected(true);
    }

    private void init() {

        recyclerview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the page and emptying the list before fetching makes page 1 replace
                // the old rows instead of adding to them.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; onFailure lowers it again, so a retry
                // asks for the same page.
                pageIndex++;
                getData();
            }
        });
        commonAdapter = new CommonAdapter<PrizeLevelBean.DataBean.ResultBean>(PrizeManageActivity.this, R.layout.item_prize_manage_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final PrizeLevelBean.DataBean.ResultBean bean, final int position) {
                TextView tv_leverl = holder.getView(R.id.tv_leverl);
                LinearLayout root = holder.getView(R.id.root);
                // The level label shows only in category "2". type is read at bind time, so every
                // row follows the current tab.
                if (type.equals("1")) {
                    tv_leverl.setVisibility(View.GONE);
                } else {
                    tv_leverl.setVisibility(View.VISIBLE);
                }
                // Example: level 3, count 5, amount 20 gives "3级奖品", "5个" and "20元".
                holder.setText(R.id.tv_leverl, bean.getLevel() + "级奖品")
                        .setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_num, bean.getCount() + "个")
                        .setText(R.id.tv_price, bean.getPrizeAmount() + "元");
                ImageView iv_image = holder.getView(R.id.iv_image);
                // 使用Glide加载网络图片
                Glide.with(PrizeManageActivity.this)
                        .load(bean.getCover())
                        .into(iv_image);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every field is passed as an extra so the edit screen can prefill. A
                        // RESULT_OK from it (REQUEST_CODE_EDIT) reloads the list.
                        Intent intent = new Intent(PrizeManageActivity.this, PrizeEditActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("count", bean.getCount());
                        intent.putExtra("cover", bean.getCover());
                        intent.putExtra("prizeAmount", bean.getPrizeAmount());
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("type", bean.getType());
                        intent.putExtra("level", bean.getLevel());
                        startActivityForResult(intent, Constants.REQUEST_CODE_EDIT);
                    }
                });
                root.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // 使用默认的 AlertDialog 构造器
                        new AlertDialog.Builder(PrizeManageActivity.this)
                                .setIcon(R.mipmap.icon_logo)
                                .setTitle("提示:")
                                .setMessage("确认删除此奖品吗?")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The row is removed from data right away, whatever the
                                        // delete request returns. The server's reply only produces
                                        // a toast.
                                        getDeleteFixGoodsGroupsGoods(bean.getId());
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
                        // Returning true consumes the long press, so the row's click listener does
                        // not fire as well.
                        return true;
                    }
                });

            }
        };
        recyclerview1.setAdapter(commonAdapter);
    }

    /**
     * Asks the server to delete the prize with this id. Code 200 shows a success toast; otherwise
     * the toast shows the body's msg, or the HTTP message when the body is null. A network failure
     * shows the exception message.
     */
    private void getDeleteFixGoodsGroupsGoods(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getdDeleteAnchorPrize(id)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean != null && bean.getCode() == 200) {
                            Toast.makeText(PrizeManageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PrizeManageActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(PrizeManageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds the query from the user id, type, pageIndex and pageSize, sends it as a JSON body,
     * and merges the reply into data.
     */
    private void getData() {
        JSONObject object = new JSONObject();
        try {
            // UserManager.getUser must return a user here, because getUserId is called on it
            // directly.
            object.put("anchorId", UserManager.getUser(this).getUserId());
            object.put("type", type);
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the full request body at error level under the tag "CytaVo".
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // Captures this request's number so the callbacks can tell whether a newer request has
        // started since.
        final int seq = ++requestSeq;
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectAnchorPrizeByType(body)
                .enqueue(new Callback<PrizeLevelBean>() {
                    @Override
                    public void onResponse(Call<PrizeLevelBean> call, Response<PrizeLevelBean> response) {
                        // A stale reply returns before finishing the refresh or load-more; the
                        // newer request's callback finishes them.
                        if (seq != requestSeq) {
                            return;
                        }
                        PrizeLevelBean bean = response.body();
                        if (bean != null && bean.getCode() == 200) {
                            // An empty page marks the end of the list. Example: page 1 returns 10
                            // rows and page 2 returns 0, so the footer then shows no more data. A
                            // short page such as 4 of 10 does not set this state.
                            if (bean.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data.addAll(bean.getData().getResult());
                            commonAdapter.notifyDataSetChanged();
                            // The empty label depends on the whole list, so an empty later page
                            // does not show it while earlier rows remain.
                            if (data.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(PrizeManageActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                        // Both indicators are stopped because this one callback serves refresh,
                        // load-more and tab loads.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<PrizeLevelBean> call, Throwable t) {
                        // Only the newest request rolls the page back, since a newer one has
                        // already set pageIndex. Example: page 3 fails, pageIndex goes back to 2,
                        // and the next load-more asks for 3 again.
                        if (seq == requestSeq && pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(PrizeManageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add and the edit result lead to the same reload from page 1.
        if (requestCode == Constants.REQUEST_CODE && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
        if (requestCode == Constants.REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}
