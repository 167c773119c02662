/*
 * Shows the people in the admin list returned for the signed-in user. A pull-to-refresh runs
 * audienceDialog, which fetches that user's room settings and gathers the admin IDs into Imdata.
 * getGeneralUserInfo then posts those IDs as a JSON array and fills data with the returned
 * profiles. The adapter reads the same data list, so each reply clears and refills it before
 * notifyDataSetChanged. Retrofit callbacks on Android run on the main thread, which is why they
 * can touch views and show toasts directly.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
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
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.HeadInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveAdminBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class LiveManageActivity extends BaseActivity {

    RecyclerView recyclerview;
    /**
     * Scratch list of IDs taken from the admin list; it is cleared at the start of each successful
     * reply so IDs from an earlier reply don't carry over.
     */
    ArrayList<String> Imdata = new ArrayList<>();
    CommonAdapter<HeadInfoBean.DataBean> commonAdapter;
    /**
     * Backing list given to commonAdapter; it must be changed in place, since a new list object
     * would not be seen by the adapter.
     */
    ArrayList<HeadInfoBean.DataBean> data = new ArrayList<>();
    TextView tv_no_data;
    SmartRefreshLayout refreshLayout;

    ClassicsHeader classicsHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_manage);

        ButterKnife.bind(this);

        // Starts a refresh at once, so the list loads on open without a pull; the listener that
        // does the loading is attached in init.
        refreshLayout.autoRefresh();


        refreshLayout.setEnableAutoLoadMore(false);

        init();
    }

    /**
     * Only back_view is handled; it closes the screen, and taps from other views do nothing.
     */
    public void onClick(View view)
    {
        if (view.getId() == R.id.back_view)
        {
            finish();
        }
    }

    private void init()
    {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, null);
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                audienceDialog();

            }
        });
        // Each row shows the bean's nickname and loads its avatar with Glide, tied to this
        // activity's lifecycle.
        commonAdapter = new CommonAdapter<HeadInfoBean.DataBean>(this, R.layout.item_manage_list, data)
        {
            @Override
            protected void convert(final ViewHolder holder, final HeadInfoBean.DataBean bean, final int positon)
            {
                holder.setText(R.id.tv_name, bean.getNickName());

                ImageView imageView = holder.getView(R.id.iv_image);
                Glide.with(LiveManageActivity.this).load(bean.getAvatar()).into(imageView);
            }

        };
        recyclerview.setAdapter(commonAdapter);
    }

    private void audienceDialog()
    {

        final RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        // Requests the settings for the current user's ID; its adminList is a map, and only its
        // keys are used.
        Call<LiveAdminBean> userAdmin = requestApi.getSelectByidLiveRoomAnchorSetting(UserManager.getUser(this).getUserId());
        userAdmin.enqueue(new Callback<LiveAdminBean>()
        {
            @Override
            public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response)
            {
                LiveAdminBean bean = response.body();
                // With no parsed body, the refresh spinner is stopped and the HTTP status message
                // is shown.
                if (bean == null)
                {
                    refreshLayout.finishRefresh();
                    Toast.makeText(LiveManageActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200)
                {
                    Imdata.clear();
                    // A null admin list leaves Imdata empty, so the next request sends [] and the
                    // shown list becomes whatever the server returns for no IDs.
                    if (bean.getData().getAdminList() != null)
                        bean.getData().getAdminList().forEach((imUserId, s) ->
                        {
                            Imdata.add(imUserId);
                        });
                    // Chained request that runs after this callback returns, so finishRefresh
                    // below stops the spinner before the profiles arrive.
                    getGeneralUserInfo(Imdata);
                }
                else
                {
                    Toast.makeText(LiveManageActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<LiveAdminBean> call, Throwable t)
            {
                // Network or parsing failure: stop the spinner and show the exception message.
                refreshLayout.finishRefresh();
                Toast.makeText(LiveManageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getGeneralUserInfo(ArrayList<String> imdata)
    {
        // Serialized at once, so later changes to Imdata don't alter this body; for IDs a and b
        // the body is ["a","b"].
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(imdata));
        RequestApi requestApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<HeadInfoBean> userInfo = requestApi.getSelectGeneralUserByImUserIds(requestBody);
        userInfo.enqueue(new Callback<HeadInfoBean>()
        {

            @Override
            public void onResponse(Call<HeadInfoBean> call, Response<HeadInfoBean> response)
            {
                HeadInfoBean bean = response.body();
                // This reply does not touch the spinner; on any failure here the old rows stay on
                // screen.
                if (bean == null)
                {
                    Toast.makeText(LiveManageActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200)
                {
                    data.clear();
                    data.addAll(bean.getData());
                    commonAdapter.notifyDataSetChanged();
                    // The empty-state text shows only after a successful reply with zero profiles.
                    if (data.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                    return;
                }
                Toast.makeText(LiveManageActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<HeadInfoBean> call, Throwable t)
            {
                Toast.makeText(LiveManageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

}
