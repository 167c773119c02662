/*
 * Lists the user's saved addresses page by page inside a pull-to-refresh layout. From the list the
 * user can pick, delete, edit or add an address, or mark one as the default. Every reload goes
 * through the refresh listener, which resets pageIndex to 1 and empties data before getAddressList
 * appends the first page; load-more raises pageIndex and appends the next one. Tapping a row hands
 * the chosen bean back to the caller under the "address" extra with RESULT_OK and closes the
 * screen. Changing the default, or returning RESULT_OK from the add or edit screen, calls
 * autoRefresh so the list is rebuilt from the server.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.AddressBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class MeAddressActivity extends BaseActivity {

    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;


    /**
     * Backing list for commonAdapter, which is built on this very instance, so it is changed in
     * place (cleared, appended, items removed) and the adapter is notified after each change
     * rather than the field being reassigned.
     */
    ArrayList<AddressBean.DataBean.ResultBean> data = new ArrayList<>();
    CommonAdapter<AddressBean.DataBean.ResultBean> commonAdapter;

    /**
     * Pages are numbered from 1. A refresh resets it to 1 and load-more raises it before
     * requesting. A failed or rejected request steps it back down, never below 1, so the next
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;          //当前页面
    private int pageSize = 10;           //每页能显示多少条数据

    /**
     * Holds the value last sent by updateAddress; each call overwrites it and nothing else in this
     * class reads it.
     */
    String isDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_address);
        ButterKnife.bind(this);

        // Starts the first load; the request itself is made by the refresh listener that init()
        // installs. Auto load-more is switched off, so further pages come only from the user's
        // pull-up.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(false);
        init();

    }

    @OnClick({R.id.back_view, R.id.tv_add})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back_view) {
            finish();
        } else if (i == R.id.tv_add) {
            Intent intent = new Intent(this, AddAddressActivity.class);
            // REQUEST_CODE_ADD must match the check in onActivityResult so a new address triggers a
            // reload.
            startActivityForResult(intent, Constants.REQUEST_CODE_ADD);
        }
    }


    /**
     * Wires the list view, the refresh and load-more listeners and the row adapter; every reload
     * of the list passes through the refresh listener set here.
     */
    private void init() {

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 and emptying data first keeps a refresh from appending
                // copies of rows already shown.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();

                getAddressList();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; getAddressList lowers it again if that request fails,
                // e.g. a failed page 2 leaves pageIndex back at 1.
                pageIndex++;

                getAddressList();
            }
        });

        commonAdapter = new CommonAdapter<AddressBean.DataBean.ResultBean>(this, R.layout.item_address_list, data) {
            @Override
            protected void convert(final ViewHolder holder, final AddressBean.DataBean.ResultBean bean, int position) {
                // The address line is the region and the detail joined by a single space.
                holder.setText(R.id.tv_address, bean.getAddress() + " " + bean.getAddressDetail())
                        .setText(R.id.tv_name, bean.getName())
                        .setText(R.id.tv_phone, bean.getPhone());

                holder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns the whole row bean as a Serializable extra named "address",
                        // which the caller reads back from the extras bundle under that key.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("address", bean);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

                View viewSelect = holder.getView(R.id.iv_select);
                // Starts from the bean's selector flag; the check further down then forces it on
                // for the default address.
                viewSelect.setSelected(bean.getSelector());

                viewSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A successful update reloads the list from page 1 through the refresh
                        // listener, which empties it first.
                        updateAddress(bean);
                    }
                });

                // A default address shows as selected even when getSelector is false; a
                // non-default row keeps whatever getSelector gave.
                if (bean.getIsDefault() == 1) {
                    viewSelect.setSelected(true);
                }


                holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(MeAddressActivity.this).setIcon(R.mipmap.icon_logo).setTitle("提示:").
                                setMessage("确认删除该收货地址?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The row is taken out of data straight away, without waiting for
                                // the delete reply; if the server refuses, only a toast appears
                                // and the row stays hidden until the next refresh.
                                deleleAddress(bean.getId());

                                data.remove(holder.getAdapterPosition());
                                commonAdapter.notifyItemRemoved(holder.getAdapterPosition());
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                    }
                });

                holder.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MeAddressActivity.this, EditAddressActivity.class);
                        intent.putExtra("id", bean.getId());
                        // REQUEST_CODE_EDIT routes the edit result to the refresh in
                        // onActivityResult.
                        startActivityForResult(intent, Constants.REQUEST_CODE_EDIT);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);

    }

    /**
     * 选择默认地址
     */
    private void updateAddress(AddressBean.DataBean.ResultBean rsBean) {

        // Flips the default flag: a bean with isDefault 0 is sent as "1", and any other value,
        // such as 1, is sent as "0", so tapping the current default clears it.
        if (rsBean.getIsDefault() == 0) {
            isDefault = "1";
        } else {
            isDefault = "0";
        }

        JSONObject json = new JSONObject();
        try {
            json.put("id", rsBean.getId());
            json.put("isDefault", isDefault);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getSaveGeneralUserAddress(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                // Success means code 200 inside the body, and it reloads the list so every row's
                // default mark comes from the server. Otherwise the body's msg is shown, or the
                // HTTP status message when there is no body.
                if (bean != null && bean.getCode() == 200) {
                    refreshLayout.autoRefresh();
                } else {
                    Toast.makeText(MeAddressActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(MeAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the delete by id; the reply only decides which toast appears, because the caller has
     * already removed the row locally.
     */
    private void deleleAddress(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteGeneralUserAddress(id).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean != null && bean.getCode() == 200) {
                    Toast.makeText(MeAddressActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MeAddressActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(MeAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Requests one page (pageIndex, pageSize) and appends it to data. The same callback serves
     * both the refresh and the load-more gesture.
     */
    private void getAddressList() {
        JSONObject json = new JSONObject();
        try {
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddressList(body).enqueue(new Callback<AddressBean>() {
            @Override
            public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
                AddressBean bean = response.body();
                if (bean != null && bean.getCode() == 200) {

                    // Only an empty page switches the footer to no-more-data. With 25 addresses
                    // and pageSize 10, pages 1 to 3 return 10, 10 and 5 rows; the short page does
                    // not stop paging, and the fourth pull-up gets 0 rows, which ends it.
                    if (bean.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data.addAll(bean.getData().getResult());

                    commonAdapter.notifyDataSetChanged();

                    // The empty-state text follows the whole list, not this page, so an empty
                    // later page leaves it hidden.
                    if (data.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }


                } else {
                    // Steps back the page that load-more already advanced, so the next pull-up
                    // retries it; page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    Toast.makeText(MeAddressActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
                // Both are called on every outcome because this one callback serves either
                // gesture.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onFailure(Call<AddressBean> call, Throwable t) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(MeAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add and the edit screens both trigger a full reload, but only when they finish with
        // RESULT_OK; a cancelled screen leaves the list as it is.
        if (requestCode == Constants.REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
        if (requestCode == Constants.REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}
