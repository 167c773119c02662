/*
 * Lets the user pick goods from a paged list and submit them as a new mix group under a typed
 * name. The list loads ten goods per page through getList into data, which the adapter draws. Each
 * row's selected flag lives on its item, while goodsIds holds the ids sent on submit, and the
 * click paths update both together. The select-all box marks every loaded item and refills
 * goodsIds, the second box clears all selections, and tapping a row toggles it and unticks both
 * boxes. tv_add checks that a name was typed, then getAddGoodsMixGroup posts the name and ids and,
 * on success, closes the screen with RESULT_OK.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.AllGoodsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * 拼团商品添加页面
 */

public class MixTeamAddActivity extends BaseActivity {

    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.edt_title)
    EditText edt_title;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;

    /**
     * Goods loaded across all pages; each item's selector flag drives the selected state of its
     * row.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean> data = new ArrayList<>();
    /**
     * Ids of the selected goods, in the order they were picked; this list, not the selector flags,
     * is what gets submitted.
     */
    ArrayList<String> goodsIds = new ArrayList<>();
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapter;
    private int pageIndex = 1;
    private int pageSize = 10;
    private String liveId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_team_add);
        ButterKnife.bind(this);
        refreshLayout.autoRefresh();
        // Load-more then fires only when the footer is dragged, not when the list is scrolled to
        // its end.
        refreshLayout.setEnableAutoLoadMore(false);
        init();
    }

    @OnClick({R.id.back_view, R.id.checkbox1, R.id.checkbox2, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.checkbox1:
                if (checkbox1.isChecked()) {
                    checkbox2.setChecked(false);
                    // Cleared first so that selecting all after some single picks leaves each id
                    // once. For example, picking A and then selecting all over A, B, C gives A, B,
                    // C rather than A, A, B, C.
                    goodsIds.clear();
                    // Only items already in data are marked; the loop covers just the pages loaded
                    // so far.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(true);
                        goodsIds.add(data.get(i).getId());
                    }
                } else {
                    // Unticking select-all drops every selection, both the flags and the ids.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(false);
                    }
                    goodsIds.clear();
                }
                commonAdapter.notifyDataSetChanged();
                break;
            case R.id.checkbox2:
                // Only a fresh tick clears anything; unticking the second box leaves the
                // selections unchanged.
                if (checkbox2.isChecked()) {
                    // The two boxes exclude each other, so ticking this one unticks select-all.
                    checkbox1.setChecked(false);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(false);
                    }
                    goodsIds.clear();
                }
                commonAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add:
                // An empty name stops the submit with a prompt; an empty selection is not checked
                // and is sent as an empty array.
                if (TextUtils.isEmpty(edt_title.getText().toString())){
                    ToastUtil.showShortToast(this,"请输入混拼组名称");
                    return;
                }
                getAddGoodsMixGroup();
                break;
        }
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Reloaded items start unselected, so goodsIds and the select-all box are reset
                // with the list.
                data.clear();
                commonAdapter.notifyDataSetChanged();
                goodsIds.clear();
                checkbox1.setChecked(false);
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request and lowered in onFailure so the same page is requested
                // again; a failed page 1 stays at 1.
                pageIndex += 1;
                getList();
            }
        });
        commonAdapter = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(this, R.layout.item_add_goods_list, data) {

            @Override
            protected void convert(final ViewHolder holder, final AllGoodsBean.DataBean.ResultBean resultBean, final int position) {
                holder.setText(R.id.tv_name, resultBean.getGoodsName()).setText(R.id.tv_price, resultBean.getPriceOut());
                ImageView iv_image = holder.getView(R.id.iv_image);
                Glide.with(MixTeamAddActivity.this).load(resultBean.getImg()).into(iv_image);
                View view = holder.getView(R.id.list_item);
                // Rows are recycled, so the selected state is set from the item on every bind
                // rather than kept from the previous item.
                view.setSelected(resultBean.getSelector());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the item through its captured position and keeps goodsIds in
                        // step: removing drops the first matching id string, and adding appends
                        // the id.
                        if (data.get(position).getSelector()) {
                            data.get(position).setSelector(false);
                            v.setSelected(false);
                            goodsIds.remove(resultBean.getId());
                        } else {
                            data.get(position).setSelector(true);
                            v.setSelected(true);
                            goodsIds.add(resultBean.getId());
                        }
                        commonAdapter.notifyDataSetChanged();
                        // A single toggle counts as a custom selection, so both boxes are
                        // unticked.
                        checkbox1.setChecked(false);
                        checkbox2.setChecked(false);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Posts {"pageIndex":n,"pageSize":10} and appends the returned goods to data.
     */
    private void getList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        RequestBody bodyy = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getList(bodyy).enqueue(new Callback<AllGoodsBean>() {
            @Override
            public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                AllGoodsBean bean = response.body();
                // A missing body ends both spinners without a message and leaves the list as it
                // was.
                if (bean == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                int code = bean.getCode();
                if (code == 200) {
                    // An empty page puts the footer into its no-more-data state; rows already
                    // loaded stay.
                    if (bean.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data.addAll(bean.getData().getResult());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(MixTeamAddActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<AllGoodsBean> call, Throwable t) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(MixTeamAddActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the typed name with goodsIds serialized as a JSON array, for example
     * {"mixGroupName":"A","goodsId":["3","7"]}.
     */
    private void getAddGoodsMixGroup() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mixGroupName", edt_title.getText().toString());
            jsonObject.put("goodsId", goodsIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        RequestBody bodyy = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddGoodsMixGroup(bodyy).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(MixTeamAddActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                int code = bean.getCode();
                // On 200 the screen reports RESULT_OK to the activity that started it and closes;
                // any other code keeps it open with the server message so the user can retry.
                if (code == 200) {
                    Toast.makeText(MixTeamAddActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(MixTeamAddActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                // A failed call leaves the name and the selection in place.
                Toast.makeText(MixTeamAddActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
