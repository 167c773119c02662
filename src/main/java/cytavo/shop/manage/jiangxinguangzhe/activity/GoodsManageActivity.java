/*
 * Shows a list of mix groups fetched from the server and, for the selected group, a three-column
 * grid of its goods, with add, edit and delete actions for groups and long-press delete for goods.
 * A refresh, including the automatic one in onCreate, calls getSelectFixMixGroupBySelf, which
 * replaces data1, selects the first group, stores its id and name in id and mixGroupName, and
 * chains getQueryMixGroupGoodsList to fill data2. Tapping a group row selects it and reloads
 * data2; a tap within 300 ms of the previous accepted tap returns the tapped group's id and name
 * to the caller with RESULT_OK and closes the screen. A non-empty "type" extra hides the group
 * controls and a non-empty "select" extra shows tv_desc1.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodsDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGroupBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class GoodsManageActivity extends BaseActivity {
    /**
     * Groups shown in recyclerview1; commonAdapter1 reads this list directly, so it is only
     * cleared and refilled in place, never reassigned.
     */
    ArrayList<MixGroupBean.DataBean> data1 = new ArrayList<>();
    /**
     * Goods of the selected group shown in recyclerview2; refilled in place by
     * getQueryMixGroupGoodsList and passed as the "goods" extra to the edit screen.
     */
    ArrayList<MixGoodsDetailBean.DataBean> data2 = new ArrayList<>();
    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    CommonAdapter<MixGroupBean.DataBean> commonAdapter1;
    CommonAdapter<MixGoodsDetailBean.DataBean> commonAdapter2;
    ViewHolder holder1;
    /**
     * Id of the selected group, set to the first group on each successful load and to the tapped
     * group on each accepted tap; it stays null until a load returns at least one group.
     */
    private String id;
    private String mixGroupName;
    @BindView(R.id.tv_desc1)
    TextView tv_desc1;
    @BindView(R.id.tv_desc2)
    TextView tv_desc2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manage);
        ButterKnife.bind(this);
        // Only whether these extras are empty matters; their values are not read.
        String type = getIntent().getStringExtra("type");
        String select = getIntent().getStringExtra("select");
        tv_desc1.setVisibility(View.GONE);
        // Hides the three group controls; long-press deletion of goods in the grid is not
        // affected.
        if (!TextUtils.isEmpty(type)) {
            iv_add.setVisibility(View.GONE);
            iv_edit.setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(select)) {
            tv_desc1.setVisibility(View.VISIBLE);
        }
        // Starts the first load through the refresh listener that init installs; load-more is left
        // to the footer only.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(false);
        init();
    }

    @OnClick({R.id.back_view, R.id.iv_add, R.id.iv_edit, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.iv_add:
                Intent it = new Intent(GoodsManageActivity.this, MixTeamAddActivity.class);
                // Request codes REQUEST_CODE_ADD and REQUEST_CODE_EDIT are matched in
                // onActivityResult. A RESULT_OK from either one refreshes the lists.
                startActivityForResult(it, Constants.REQUEST_CODE_ADD);
                break;
            case R.id.iv_edit:
                // Passes the currently selected group and its goods; before the first load returns
                // a group, id and mixGroupName are null.
                Intent i = new Intent(GoodsManageActivity.this, MixTeamEditActivity.class);
                i.putExtra("id", id);
                i.putExtra("mixGroupName", mixGroupName);
                i.putExtra("goods", data2);
                startActivityForResult(i, Constants.REQUEST_CODE_EDIT);
                break;
            case R.id.iv_delete:
                // Deletion runs only on confirm; the negative button only closes the dialog, and
                // the group list is reloaded only after the server answers with code 200.
                AlertDialog dialog = new AlertDialog.Builder(GoodsManageActivity.this)
                        .setIcon(R.mipmap.icon_logo)//图标
                        .setTitle("提示:")//标题
                        .setMessage("确认删除选中的混拼组吗?")//对话框内容
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            //按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getDeleteMixGroup(id);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    private void init() {
        // Groups are laid out as a vertical list, goods as a three-column grid.
        recyclerview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
        recyclerview2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview2.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSelectFixMixGroupBySelf();
            }
        });
        // Load more is not supported here: the footer is closed at once so its indicator does not
        // keep spinning.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });

        // Each bind sets the row's selected state from the bean's selector flag, so the highlight
        // follows the data through recycling and notifyDataSetChanged.
        commonAdapter1 = new CommonAdapter<MixGroupBean.DataBean>(this, R.layout.item_good_title_list, data1) {
            @Override
            protected void convert(final ViewHolder holder, final MixGroupBean.DataBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getMixGroupName());
                View view = holder.getView(R.id.root);
                view.setSelected(bean.getSelector());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // uptimeMillis is monotonic, so a wall-clock change cannot open or close
                        // the fast-tap window.
                        long currentTime = SystemClock.uptimeMillis();
                        // lastClickTime is static and shared by all rows. Example: a tap at 1000
                        // ms stores 1000; a tap on any row at 1200 ms is 200 ms later, under 300,
                        // and returns that row's group; a tap at 1400 ms instead would be a normal
                        // selection.
                        if ((currentTime - lastClickTime) < CLICK_INTERVAL_TIME) {//快速点击
                            Log.d("btn listener:", "btn is doubleClicked!");
                            Intent intent = new Intent();
                            intent.putExtra("mixGroupId", bean.getId());
                            intent.putExtra("mixGroupName", bean.getMixGroupName());
                            // The caller receives the group id and name under the keys mixGroupId
                            // and mixGroupName.
                            setResult(RESULT_OK, intent);
                            GoodsManageActivity.this.finish();
                        } else {
                            // Clears every selector flag before setting the tapped one so exactly
                            // one group is marked.
                            for (int i = 0; i < data1.size(); i++) {
                                data1.get(i).setSelector(false);
                                view.setSelected(false);
                            }
                            // position is the one captured when the row was bound; every change to
                            // data1 is followed by notifyDataSetChanged, which rebinds rows with
                            // fresh positions.
                            id = data1.get(position).getId();
                            mixGroupName = data1.get(position).getMixGroupName();
                            data1.get(position).setSelector(true);
                            view.setSelected(true);
                            // Rebinding all rows makes the previously selected row drop its
                            // highlight.
                            commonAdapter1.notifyDataSetChanged();
                            holder1 = holder;
                            // Reloads the goods grid for the newly selected group; the reply
                            // replaces data2.
                            getQueryMixGroupGoodsList(id);
                            // Only an accepted tap moves the timestamp, so a fast second tap that
                            // returns a group does not reset it.
                            lastClickTime = currentTime;
                            Log.d("btn listener:", "btn is clicked!");
                        }
                    }
                });
            }
        };
        recyclerview1.setAdapter(commonAdapter1);


        commonAdapter2 = new CommonAdapter<MixGoodsDetailBean.DataBean>(this, R.layout.item_goods_manage_list, data2) {
            @Override
            protected void convert(final ViewHolder holder, final MixGoodsDetailBean.DataBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getGoodsName());
                ImageView iv_image = holder.getView(R.id.iv_image);
                Glide.with(GoodsManageActivity.this).load(bean.getImg()).into(iv_image);
                // A long press on a goods image asks for confirmation before removing it from its
                // group.
                iv_image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        AlertDialog dialog = new AlertDialog.Builder(GoodsManageActivity.this)
                                .setIcon(R.mipmap.icon_logo)//图标
                                .setTitle("提示:")//标题
                                .setMessage("确认删除此商品吗?")//对话框内容
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    //按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The row is removed from data2 as soon as the request is
                                        // queued, not on the server's reply; the reply only
                                        // produces a toast.
                                        getDeleteFixGoodsGroupsGoods(bean.getMixGroupId(), bean.getGoodsId());
                                        // getAdapterPosition is used rather than the bound
                                        // position because notifyItemRemoved does not rebind the
                                        // rows after the removed one, so their bound positions go
                                        // stale.
                                        data2.remove(holder.getAdapterPosition());
                                        commonAdapter2.notifyItemRemoved(holder.getAdapterPosition());
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                        return false;
                    }
                });
            }
        };
        recyclerview2.setAdapter(commonAdapter2);
    }

    /**
     * Deletes the group with this id; on code 200 it reloads the whole group list, which selects
     * the first group again. A null body, as Retrofit gives for a non-2xx status, shows the HTTP
     * message.
     */
    private void getDeleteMixGroup(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteMixGroup(id).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(GoodsManageActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    getSelectFixMixGroupBySelf();
                    Toast.makeText(GoodsManageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GoodsManageActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(GoodsManageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends mixGroupId and goodsId as a JSON body; success only shows a toast because the caller
     * has already removed the row locally.
     */
    private void getDeleteFixGoodsGroupsGoods(String mixGroupId, String goodsId) {
        JSONObject object = new JSONObject();
        try {
            object.put("mixGroupId", mixGroupId);
            object.put("goodsId", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Halvard", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteFixGoodsGroupsGoods(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(GoodsManageActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    Toast.makeText(GoodsManageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GoodsManageActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(GoodsManageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Reloads the group list; an empty result leaves id, mixGroupName and data2 as they were,
     * since the goods request is chained only when a first group exists.
     */
    private void getSelectFixMixGroupBySelf() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectFixMixGroupBySelf().enqueue(new Callback<MixGroupBean>() {
            @Override
            public void onResponse(Call<MixGroupBean> call, Response<MixGroupBean> response) {
                MixGroupBean bean = response.body();
                if (bean == null) {
                    // A missing body is routed to onFailure so the refresh indicator is closed and
                    // the HTTP message shown in one place.
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                if (bean.getCode() == 200) {
                    data1.clear();
                    data1.addAll(bean.getData());
                    if (data1.size() != 0) {
                        data1.get(0).setSelector(true);
                        id = data1.get(0).getId();
                        mixGroupName = data1.get(0).getMixGroupName();
                        getQueryMixGroupGoodsList(id);
                    }
                    commonAdapter1.notifyDataSetChanged();
                } else {
                    Toast.makeText(GoodsManageActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Called on both branches; with a non-empty list it runs before the chained goods
                // request returns, and that request calls it again.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<MixGroupBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                Toast.makeText(GoodsManageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the goods of one group into data2 and the grid, and also finishes the refresh because
     * it runs as the second step of a refresh.
     */
    private void getQueryMixGroupGoodsList(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).queryMixGroupGoodsListAnchor(id).enqueue(new Callback<MixGoodsDetailBean>() {
            @Override
            public void onResponse(Call<MixGoodsDetailBean> call, Response<MixGoodsDetailBean> response) {
                MixGoodsDetailBean bean = response.body();
                if (bean == null) {
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                if (bean.getCode() == 200) {
                    // Clearing and refilling in place keeps the list that commonAdapter2 holds
                    // valid.
                    data2.clear();
                    data2.addAll(bean.getData());
                    commonAdapter2.notifyDataSetChanged();
                } else {
                    Toast.makeText(GoodsManageActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<MixGoodsDetailBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                Toast.makeText(GoodsManageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fast-tap window for returning a group, in uptimeMillis milliseconds.
     */
    private static final long CLICK_INTERVAL_TIME = 300;
    /**
     * Static, so it is shared by every row and persists across instances of this activity; it
     * starts at 0.
     */
    private static long lastClickTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh reloads the groups and then selects the first one again, so the selection
        // made before leaving this screen is not kept.
        if (requestCode == Constants.REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
        if (requestCode == Constants.REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}
