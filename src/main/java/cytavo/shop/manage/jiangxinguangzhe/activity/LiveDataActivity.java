/*
 * Lists past live sessions in pages, with pull-to-refresh and manual load-more. Both gestures go
 * through getStatisticsLiveData, which posts pageIndex and pageSize as JSON and appends the
 * returned sessions to data. The adapter then shows the sessions from that same list. pageIndex is
 * shared state: refresh resets it to 1, load-more raises it, and any failure steps it back. Each
 * row opens a hidden statistics panel with a height animation, and tapping the row opens
 * InteractRecordActivity.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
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
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOverBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class LiveDataActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Backing list that the adapter reads; only the refresh listener and a successful response
     * change it.
     */
    ArrayList<LiveOverBean.DataBean.AgoLiveInfoBean> data = new ArrayList<>();
    CommonAdapter<LiveOverBean.DataBean.AgoLiveInfoBean> commonAdapter;
    /**
     * Page numbers are 1-based; the rollback checks never let the value drop below 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String liveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_data);
        ButterKnife.bind(this);
        // liveId is read from the starting Intent, but it is not added to the request body.
        liveId = getIntent().getStringExtra("liveId");
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(false);
        // Converts 50 dp to pixels, rounded to the nearest whole pixel. At density 3.0, 50 × 3 +
        // 0.5 = 150.5, which becomes 150 px. This is the height the panel grows to.
        mHiddenViewMeasuredHeight = (int) (50 * getResources().getDisplayMetrics().density + 0.5);
        init();
    }

    /**
     * Returns an unstarted animator that writes each frame's value into the view's layout height
     * and applies it again, so the view resizes step by step from start to end.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    private int mHiddenViewMeasuredHeight;

    /**
     * The view must be VISIBLE before it grows from 0, or the animated height would not show.
     */
    private void animateOpen(final View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, mHiddenViewMeasuredHeight);
        animator.start();
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to the first page and empties the list before the request, so the new
                // results do not pile onto the old ones.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getStatisticsLiveData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before the request; the callbacks undo this if the page
                // fails.
                pageIndex++;
                getStatisticsLiveData();
            }
        });

        commonAdapter = new CommonAdapter<LiveOverBean.DataBean.AgoLiveInfoBean>(this, R.layout.item_live_data_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final LiveOverBean.DataBean.AgoLiveInfoBean bean, final int position) {
                final LinearLayout live_data = holder.getView(R.id.live_data);
                // Rows are recycled, so the panel is hidden again on every bind; otherwise a panel
                // opened on one session would stay open when the row shows another.
                live_data.setVisibility(View.GONE);
                // Each tap on iv_down plays the open animation again from height 0, even if the
                // panel is already open.
                holder.getView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateOpen(live_data);
                    }
                });
                holder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LiveDataActivity.this, InteractRecordActivity.class);
                        // Passes the session's own liveId and ImRoomId to the next screen.
                        intent.putExtra("liveId", bean.getLiveId());
                        intent.putExtra("ImRoomId", bean.getImRoomId());
                        startActivity(intent);
                    }
                });
                // The time label uses the part after the first space in the start and end times.
                // For example, "X 20:00" and "X 21:30" give "20:00～21:30". A value with no space
                // would throw when indexing [1]. Row numbers count from 1 by adapter position.
                holder.setText(R.id.tv_1, bean.getTotalPeopleCount()).setText(R.id.tv_2, bean.getNewFoucsCount())
                        .setText(R.id.tv_3, bean.getOrderCount()).setText(R.id.tv_4, bean.getOrderAmount())
                        .setText(R.id.tv_date, bean.getStartTime())
                        .setText(R.id.tv_time, "直播时间 " + bean.getStartTime().split(" ")[1] + "～" + bean.getEndTime().split(" ")[1])
                        .setText(R.id.tv_no, "第" + (position + 1) + "场");
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    private void getStatisticsLiveData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        // The fastjson object is sent as the raw application/json body of the call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowStatisticsLiveData(body).enqueue(new Callback<LiveOverBean>() {
            @Override
            public void onResponse(Call<LiveOverBean> call, Response<LiveOverBean> response) {
                LiveOverBean liveOverBean = response.body();
                // HTTP error responses carry no body
                if (liveOverBean == null) {
                    // Stepping the page back means the next load-more asks for the same page
                    // again. For example, if page 3 fails the value returns to 2, and the next
                    // drag requests 3 again.
                    if (pageIndex > 1) pageIndex--;
                    Toast.makeText(LiveDataActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                } else if (liveOverBean.getCode() == 200) {
                    // Results are appended rather than replaced; a refresh clears the list before
                    // it gets here.
                    data.addAll(liveOverBean.getData().getAgoLiveInfo());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    if (pageIndex > 1) pageIndex--;
                    Toast.makeText(LiveDataActivity.this, liveOverBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Both finish calls run, because the same request serves either gesture and the
                // code does not track which one is in progress.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<LiveOverBean> call, Throwable t) {
                // A network or parsing failure rolls the page back the same way and ends both
                // gestures, so the user can try again.
                if (pageIndex > 1) pageIndex--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(LiveDataActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
