/*
 * Shows a horizontal strip of spike-sale classes above a vertically paged list of goods for the
 * chosen class, where each goods row counts down its remaining time. A pull to refresh cancels the
 * countdowns, resets to page 1 and the "全部" entry, then requests the class list and the first
 * goods page. A pull-up requests the next page of the same class. Tapping a class clears the
 * goods, resets paging and fetches page 1 for that class's id, or with no id for the first entry.
 * classId, pageIndex, data and data2 are shared by the listeners, the adapters and the Retrofit
 * callbacks, and every started CountDownTimer is kept in timerArray so refresh, load more and
 * onDestroy can cancel them together.
 */
package cytavo.shop.manage.jiangxinguangzhe.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailSpikeActivity;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseFragment;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodSpickBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.SpikeClassBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.DateUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.MyProgressBar;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class DFragment extends BaseFragment {


    RecyclerView recyclerview;
    RecyclerView recyclerview2;
    SmartRefreshLayout refreshLayout;
    ClassicsHeader classicsHeader;
    ClassicsFooter  classicsFooter;
    TextView tv_no_data;


    /**
     * The adapters are built over data and data2 themselves, so code changes those lists and then
     * calls notifyDataSetChanged to update the screen.
     */
    CommonAdapter<SpikeClassBean.DataBean> commonAdapter;
    CommonAdapter<GoodSpickBean.DataBean.ResultBean> commonAdapter2;
    ArrayList<SpikeClassBean.DataBean> data = new ArrayList<>();
    ArrayList<GoodSpickBean.DataBean.ResultBean> data2 = new ArrayList<>();

    /**
     * 1-based goods page number. It rises on load more and falls back by one when a later page
     * fails.
     */
    private int pageIndex = 1;
    private int pageSize  = 10;
    private CountDownTimer timer;
    /**
     * Maps each running countdown's hashCode to the timer, so cancelAllTimers can reach timers
     * whose rows have scrolled away or been rebound.
     */
    private  SparseArray<CountDownTimer> timerArray = new SparseArray<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View        view   = inflater.inflate(R.layout.fragment_d, null);
        ButterKnife.bind(this, view);
        // Asks for the first refresh. The onRefresh listener registered in init() is what loads
        // the class list and the first goods page.
        refreshLayout.autoRefresh();
        // With auto load-more off, the next page is fetched only when the user pulls up the
        // footer.
        refreshLayout.setEnableAutoLoadMore(false);
        init();
        return view;
    }

    private void init() {
        // The class list scrolls sideways as a tab strip.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview2.setLayoutManager(linearLayoutManager);


        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Timers are cancelled before the lists are cleared, so no countdown keeps writing
                // into a row that is about to show another item.
                cancelAllTimers();
                pageIndex = 1;
                // the classes come again with "全部" selected
                classId = null;
                // Both lists are emptied before the requests go out because their responses append
                // with addAll. Without this, a refresh would duplicate every entry.
                data.clear();
                data2.clear();
                commonAdapter.notifyDataSetChanged();
                commonAdapter2.notifyDataSetChanged();
                getgoodsSpikeClassList();
                getgoodsSpikeList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent. The callbacks step it back if
                // the request fails.
                cancelAllTimers();
                pageIndex++;
                getgoodsSpikeList();
            }
        });

        commonAdapter = new CommonAdapter<SpikeClassBean.DataBean>(getContext(), R.layout.item_title_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final SpikeClassBean.DataBean bean, final int position) {
                TextView view = holder.getView(R.id.tv_titkle);
                holder.setText(R.id.tv_titkle, bean.getName());
                final View view1 = holder.getView(R.id.root);
                // The root's selected state and the title size (20 for the chosen class, 16 for
                // the others) come from the bean's selector flag, which the click handler keeps at
                // exactly one true entry.
                view1.setSelected(bean.getSelector());
                if (bean.getSelector()) {
                    view.setTextSize(20);
                } else {
                    view.setTextSize(16);
                }
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelector(false);
                            view1.setSelected(false);
                        }
                        // The tapped entry becomes the only selected one, and the full
                        // notifyDataSetChanged below redraws every title from the flags.
                        data.get(position).setSelector(true);
                        view1.setSelected(true);
                        // Position 0 is the entry added locally in getgoodsSpikeClassList with no
                        // id set, so it maps to a null classId, meaning no class filter.
                        if (position == 0){
                            classId = null;
                        }else {
                            classId = bean.getId();
                        }
                        commonAdapter.notifyDataSetChanged();
                        // Switching class starts the goods list over. It is emptied, paging goes
                        // back to page 1, and the no-more-data state from a previous class is
                        // lifted so pull-up works again.
                        data2.clear();
                        commonAdapter2.notifyDataSetChanged();
                        pageIndex = 1;
                        refreshLayout.setNoMoreData(false);
                        getgoodsSpikeList();
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);


        commonAdapter2 = new CommonAdapter<GoodSpickBean.DataBean.ResultBean>(getContext(), R.layout.item_goods_spick_list, data2) {
            @Override
            protected void convert(final ViewHolder holder, final GoodSpickBean.DataBean.ResultBean bean, final int positon) {
                holder.setText(R.id.tv_name, bean.getGoodsName()).setText(R.id.tv_desc, bean.getSupplyBussinessName())
                        .setText(R.id.tv_price, String.valueOf(bean.getPrice()));
                ImageView view = holder.getView(R.id.iv_image);
                // Loads the goods image asynchronously into the reused ImageView for this row.
                Glide.with(getActivity()).load(bean.getImg()).into(view);
                final LinearLayout view1 = holder.getView(R.id.root);
                MyProgressBar pb_level = holder.getView(R.id.pb_level);
                // Progress is the amount already sold. For example, num 50 and remainingNum 12
                // give a bar at 38 of 50.
                pb_level.setMax(bean.getNum());
                pb_level.setProgress(bean.getNum() - bean.getRemainingNum());
                holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The buy button and the row itself open the same detail screen with the
                        // same extras. The price is passed as a string.
                        Intent intent = new Intent(getContext(), GoodsDetailSpikeActivity.class);
                        intent.putExtra("objectId",bean.getId());
                        intent.putExtra("price", String.valueOf(bean.getPrice()));
                        intent.putExtra("goodsId",bean.getGoodsId());
                        intent.putExtra("objectType",bean.getObjectType());
                        intent.putExtra("sourceObjectId",bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType",bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), GoodsDetailSpikeActivity.class);
                        intent.putExtra("objectId",bean.getId());
                        intent.putExtra("price", String.valueOf(bean.getPrice()));
                        intent.putExtra("goodsId",bean.getGoodsId());
                        intent.putExtra("objectType",bean.getObjectType());
                        intent.putExtra("sourceObjectId",bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType",bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
                final TextView tv_time = holder.getView(R.id.tv_time);
                // Rows are recycled, so a reused tv_time may still carry the countdown of the item
                // it showed before. That timer is cancelled and dropped from timerArray so two
                // timers never write into one TextView.
                Object oldTimer = tv_time.getTag();
                if (oldTimer instanceof CountDownTimer) {
                    ((CountDownTimer) oldTimer).cancel();
                    timerArray.remove(oldTimer.hashCode());
                    tv_time.setTag(null);
                }
                // The remaining time is read in seconds from the bean, so each rebind restarts the
                // countdown from the server's value rather than from where the old timer stopped.
                int expectTime = bean.getReamingTime();
                // A zero remaining time blanks the countdown, dims the row to 0.6 alpha and
                // disables both the row and the buy button.
                if (expectTime == 0) {
                    tv_time.setText("");
                    view1.setAlpha(0.6f);
                    view1.setEnabled(false);
                    holder.getView(R.id.tv_buy).setEnabled(false);
                } else {
                    // The full alpha and the enabled state are set back explicitly because a
                    // recycled holder may have been dimmed for an earlier item.
                    view1.setAlpha(1f);
                    view1.setEnabled(true);
                    holder.getView(R.id.tv_buy).setEnabled(true);
                    // For example, a reamingTime of 90 gives a 90000 ms timer that ticks once a
                    // second. Each tick writes the formatted remaining time into this row's
                    // tv_time.
                    CountDownTimer timer = new CountDownTimer(expectTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String time = DateUtils.FormatMiss(millisUntilFinished);
                            tv_time.setText(time);
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    timer.start();
                    // The timer is stored both as the view tag, so a rebind can find it, and in
                    // timerArray, so a bulk cancel can reach it.
                    tv_time.setTag(timer);
                    timerArray.put(timer.hashCode(), timer);
                }
            }
        };
        recyclerview2.setAdapter(commonAdapter2);
    }

    private void getgoodsSpikeClassList() {
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getgoodsSpikeClassList()
                .enqueue(new Callback<SpikeClassBean>() {
                    @Override
                    public void onResponse(Call<SpikeClassBean> call, Response<SpikeClassBean> response) {
                        // A null context means the fragment is detached. The callback then returns
                        // without touching views or showing a Toast.
                        if (getContext() == null) {
                            return;
                        }
                        SpikeClassBean spikeClassBean = response.body();
                        if (spikeClassBean == null) {
                            Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only code 200 counts as success. Any other code shows the server's msg.
                        if (spikeClassBean.getCode() == 200) {
                            if (spikeClassBean.getData().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // A local first entry is prepended, selected by default and without an
                            // id, and the server's classes follow it. This relies on data having
                            // been cleared by the refresh.
                            SpikeClassBean.DataBean dataBean = new SpikeClassBean.DataBean();
                            dataBean.setName("全部");
                            dataBean.setSelector(true);
                            data.add(dataBean);
                            data.addAll(spikeClassBean.getData());
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), spikeClassBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SpikeClassBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Id of the class whose goods are listed. Null stands for the first, unfiltered entry. It is
     * set by the refresh and the class taps and read when the request body is built.
     */
    private String classId;
    private void getgoodsSpikeList() {
        JSONObject object = new JSONObject();
        try {
            // The request body carries the class filter, the page number and size, and a fixed
            // spikeStatus of 1.
            object.put("classId",classId);
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
            object.put("spikeStatus", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());

        // The JSON object is sent as the raw body with an application/json media type.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getgoodsSpikeList(requestBody)
                .enqueue(new Callback<GoodSpickBean>() {
                    @Override
                    public void onResponse(Call<GoodSpickBean> call, Response<GoodSpickBean> response) {
                        if (getContext() == null) {
                            return;
                        }
                        GoodSpickBean goodSpickBean = response.body();
                        if (goodSpickBean == null) {
                            // A body-less response counts as a failure. The page number is stepped
                            // back so the next pull-up retries the same page, and page 1 never
                            // drops below 1. Both refresh and load-more animations are ended
                            // because the call may have come from either.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (goodSpickBean.getCode() == 200) {
                            // An empty page switches the footer to the no-more-data state. On page
                            // 1 it also leaves data2 empty, which shows tv_no_data below.
                            if (goodSpickBean.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data2.addAll(goodSpickBean.getData().getResult());
                            commonAdapter2.notifyDataSetChanged();
                            // The empty-state text depends on the whole accumulated list, not on
                            // this page, so an empty later page keeps the earlier rows visible.
                            if (data2.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-200 code also steps the page back. For example, a failed page
                            // 3 leaves pageIndex at 2.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            Toast.makeText(getContext(), goodSpickBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Reached on success and on error codes alike, so the header and footer
                        // animations always stop after a parsed response.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<GoodSpickBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        // A network failure rolls paging back the same way as a failed response.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Cancels every tracked countdown and empties the map. Rows shown afterwards get fresh timers
     * only when the adapter binds them again, which the notifyDataSetChanged calls after a reload
     * cause.
     */
    public  void cancelAllTimers() {
        if (timerArray == null) {
            return;
        }
        // The size is read once before the loop. This is fine because nothing is removed until the
        // clear() after it.
        int length = timerArray.size();
        for (int i = 0; i < length; i ++) {
            CountDownTimer cdt = timerArray.get(timerArray.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
        timerArray.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers run on their own schedule and hold references to row TextViews, so they are
        // stopped when the fragment is destroyed.
        cancelAllTimers();
    }
}
