/*
 * Lets the user rename a mixed goods group and choose its goods from a paged list, then submits
 * the edit. onCreate reads the group's id, name and current goods from the intent, seeds goodsIds
 * with those goods' ids and starts a refresh. init wires the list, the refresh and load-more
 * handlers and the row adapter. getList appends each page to data, and each bound row shows
 * whether it is chosen, with the group's own goods marked until Click turns true. Row taps and the
 * two checkboxes change both the rows' selector flags and goodsIds, and tapping tv_add sends the
 * name and goodsIds through getAddGoodsMixGroup.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodsDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

public class MixTeamEditActivity extends BaseActivity {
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
     * Renders data as rows. It is built in init, which onCreate calls, so onClick and the request
     * callbacks can rely on it existing.
     */
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapter;
    /**
     * Rows loaded so far. A refresh empties it and each successful page is appended to the end.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean> data = new ArrayList<>();
    /**
     * goodsIds holds the group's goods from the intent, then follows the rows' selection. It is what
     * getAddGoodsMixGroup sends as "goodsId".
     */
    ArrayList<String> goodsIds = new ArrayList<>();

    /**
     * Page that getList asks for, starting at 1. Load-more raises it before the request and a
     * failed request lowers it back, so a retry asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Each request asks for 10 rows. A reply with no rows ends load-more.
     */
    private int pageSize = 10;
    /**
     * Group id from the intent, sent back unchanged as "id" when saving.
     */
    private String id;
    private String mixGroupName;
    /**
     * False while rows should be pre-marked from goods. A row tap, any checkbox1 click or checking
     * checkbox2 sets it. Only a refresh resets it.
     */
    private boolean Click = false;

    /**
     * Goods the group already has, read from the intent's "goods" extra. They seed goodsIds and
     * mark rows whose id matches a goodsId.
     */
    ArrayList<MixGoodsDetailBean.DataBean> goods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_team_edit);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        mixGroupName = getIntent().getStringExtra("mixGroupName");
        goods = (ArrayList<MixGoodsDetailBean.DataBean>) getIntent().getSerializableExtra("goods");
        // goodsIds starts as the group's current goods, so saving without touching the list sends
        // the same ids back.
        for (MixGoodsDetailBean.DataBean bean : goods) goodsIds.add(bean.getGoodsId());
        edt_title.setText(mixGroupName);
        // Starts the first load through the refresh handler that init registers, which resets the
        // selection and requests page 1.
        refreshLayout.autoRefresh();
        // Load-more then runs only when the user pulls up, not when the list merely scrolls to its
        // end.
        refreshLayout.setEnableAutoLoadMore(false);
        init();

    }

    /**
     * Receives the clicks that the view binding routes here from back_view, checkbox1, checkbox2
     * and tv_add.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            // checkbox1 selects every loaded row and clears checkbox2. Unchecking it deselects
            // them all. goodsIds follows the rows, and the pre-marking from goods ends.
            case R.id.checkbox1:
                Click = true;
                goodsIds.clear();
                if (checkbox1.isChecked()) {
                    checkbox2.setChecked(false);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(true);
                        goodsIds.add(data.get(i).getId());
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
                break;
            // checkbox2 acts as clear-all. When it is checked, it empties goodsIds, unticks
            // checkbox1 and deselects every loaded row. Unchecking it changes nothing but triggers
            // a redraw.
            case R.id.checkbox2:
                if (checkbox2.isChecked()) {
                    Click = true;
                    goodsIds.clear();
                    checkbox1.setChecked(false);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add:
                // Only an empty name blocks saving. An empty goodsIds list is still sent.
                if (TextUtils.isEmpty(edt_title.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入混拼组名称");
                    return;
                }

                getAddGoodsMixGroup();
                break;
        }
    }

    /**
     * Sets up the layout manager, the refresh and load-more handlers and the adapter. The handlers
     * share pageIndex, data and goodsIds with onClick.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh empties the list before the request, so rows vanish until the reply
                // arrives. The selection goes back to the group's goods, which the rows mark again.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                Click = false;
                goodsIds.clear();
                for (MixGoodsDetailBean.DataBean bean : goods) goodsIds.add(bean.getGoodsId());
                checkbox1.setChecked(false);
                checkbox2.setChecked(false);
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex rises before the request. For example, a pull on page 2 asks for page
                // 3, and onFailure brings it back to 2.
                pageIndex++;
                getList();
            }
        });
        commonAdapter = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(this, R.layout.item_add_goods_list, data) {
            @Override
            protected void convert(ViewHolder holder, final AllGoodsBean.DataBean.ResultBean dataBean, final int position) {
                holder
                        .setText(R.id.tv_name, dataBean.getGoodsName())
                        .setText(R.id.tv_price, dataBean.getPriceOut());
                ImageView imageView = holder.getView(R.id.iv_image);
                Glide.with(MixTeamEditActivity.this).load(dataBean.getImg()).into(imageView);
                View list_item = holder.getView(R.id.list_item);
                // The view is reset from the bean's own flag first, because a recycled row view
                // would otherwise keep the previous row's look.
                list_item.setSelected(dataBean.getSelector());
                // Mark goods already in the group until the user toggles an item
                if (!Click && goods.size() != 0) {
                    for (int i = 0; i < goods.size(); i++) {
                        // Compares the row's id with each group item's goodsId. A match marks both
                        // the bean and the view. goodsIds already holds that id from onCreate or
                        // the refresh, so nothing is added here.
                        if (dataBean.getId().equals(goods.get(i).getGoodsId())) {
                            dataBean.setSelector(true);
                            list_item.setSelected(true);
                        }
                    }
                }

                list_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap toggles the row's flag and keeps goodsIds in step. remove drops
                        // the first matching id and add appends one, so tapping a pre-marked row
                        // once takes its id out of goodsIds.
                        Click = true;
                        if (data.get(position).getSelector()) {
                            data.get(position).setSelector(false);
                            v.setSelected(false);
                            goodsIds.remove(dataBean.getId());
                        } else {
                            data.get(position).setSelector(true);
                            v.setSelected(true);
                            goodsIds.add(dataBean.getId());
                        }
                        commonAdapter.notifyDataSetChanged();
                        // Any manual toggle unticks both bulk checkboxes, since the selection may
                        // no longer match either of them.
                        checkbox1.setChecked(false);
                        checkbox2.setChecked(false);
                    }
                });
            }

        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Posts pageIndex and pageSize as a JSON body and appends the returned rows to data. The
     * refresh and load-more indicators are stopped on every outcome.
     */
    private void getList() {
        JSONObject object = new JSONObject();
        try {
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getList(body)
                .enqueue(new Callback<AllGoodsBean>() {
                    @Override
                    public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                        AllGoodsBean body1 = response.body();
                        // A reply without a body goes to onFailure, so the page number is rolled
                        // back as it would be after a network error.
                        if (body1 == null) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        if (body1.getCode() == 200) {
                            // An empty page tells the layout that no more data remains, but the
                            // empty list is still appended and redrawn.
                            if (body1.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data.addAll(body1.getData().getResult());
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(MixTeamEditActivity.this, body1.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        // Both finish calls run for any parsed reply, whichever of refresh or
                        // load-more started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<AllGoodsBean> call, Throwable t) {
                        // Undoes the load-more increment. Page 1 is never lowered.
                        if (pageIndex > 1) pageIndex--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(MixTeamEditActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Sends id, the edited name and goodsIds as a JSON array under "goodsId" to the update
     * endpoint. On code 200 it sets RESULT_OK and closes, so the caller can reload the group. Any
     * other code, a missing body or a failure only shows a toast, and the screen stays open.
     */
    private void getAddGoodsMixGroup() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("mixGroupName", edt_title.getText().toString());
            object.put("goodsId", goodsIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + object.toString());
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUpdateGoodsMixGroup(body)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean body1 = response.body();
                        if (body1 == null) {
                            Toast.makeText(MixTeamEditActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (body1.getCode() == 200) {
                            Toast.makeText(MixTeamEditActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                            MixTeamEditActivity.this.setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(MixTeamEditActivity.this, body1.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(MixTeamEditActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
