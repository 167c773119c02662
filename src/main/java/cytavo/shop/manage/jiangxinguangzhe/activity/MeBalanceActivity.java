/*
 * Shows the wallet balance and a paged list of transactions, with two tabs, pull-to-refresh and
 * load-more. A refresh resets to page 1, then fetches the balance and the first history page. A
 * tab switch changes tradeType, empties the list and fetches page 1 again. Load-more asks for the
 * next page. All of these share pageIndex, tradeType, data and listGeneration. Each history
 * request records the generation and the page it asked for. Its callback drops the response if the
 * list was reset in the meantime, and rolls pageIndex back when a later page fails.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.WalletHistoryBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

public class MeBalanceActivity extends BaseActivity {

    /**
     * These view fields are filled by the binding class during ButterKnife.bind in onCreate and
     * are null before that call.
     */
    RecyclerView recyclerview;
    NiceSpinner nice_spinner;
    TextView tv_withdraw;
    TextView tv_no_data;
    TextView tv_balance;
    ClassicsHeader classicsHeader;
    ClassicsFooter classicsFooter;
    SmartRefreshLayout refreshLayout;
    List<View> viewList;

    /**
     * The adapter renders the data list itself, so every change to data must be followed by
     * notifyDataSetChanged.
     */
    CommonAdapter<WalletHistoryBean.DataBean.ResultBean> commonAdapter;
    ArrayList<WalletHistoryBean.DataBean.ResultBean> data = new ArrayList<>();

    /**
     * pageIndex is the 1-based page to request next. Load-more advances it before sending, and a
     * failed page above 1 moves it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Bumped whenever a tab switch empties the list, so responses from older requests are ignored.
     */
    private int listGeneration = 0;
    /**
     * tradeType is null for the first tab and "PAY_OUT" for the second, and it is sent as
     * tradeType in every history request.
     */
    private String tradeType;

    /**
     * These are the spinner labels. They are filled once in onCreate, and initSpinner attaches
     * this same list on every refresh.
     */
    ArrayList<String> parkData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_balance);
        ButterKnife.bind(this);
        // The six labels are added a single time here, even though initSpinner runs again on each
        // refresh.
        parkData.add("全部");
        parkData.add("混拼多省");
        parkData.add("红包");
        parkData.add("红包退款");
        parkData.add("提现");
        parkData.add("退款");
        // This call must follow ButterKnife.bind, because viewList is assigned there; it marks the
        // first tab as selected.
        updataView(0);
        refreshLayout.autoRefresh();
        // With auto load-more off, the next page loads only when the user pulls up, not when the
        // list reaches its end.
        refreshLayout.setEnableAutoLoadMore(false);
        init();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.layout_a:
                // Switching tabs resets the filter and the page, bumps listGeneration and empties
                // the list before fetching page 1. For example, say the user is on page 3 of the
                // first tab with generation 4 and taps layout_b: tradeType becomes PAY_OUT,
                // pageIndex becomes 1 and generation becomes 5. A late reply for the old page 3
                // still carries 4, so it is discarded.
                tradeType = null;
                updataView(0);
                pageIndex = 1;
                listGeneration++;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                // An empty page earlier may have marked the list as finished, so this re-enables
                // load-more for the new tab.
                refreshLayout.setNoMoreData(false);
                getQuerywallethistory();
                break;
            case R.id.layout_b:
                tradeType = "PAY_OUT";
                updataView(1);
                pageIndex = 1;
                listGeneration++;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                refreshLayout.setNoMoreData(false);
                getQuerywallethistory();
                break;
            case R.id.tv_withdraw:
                startActivity(new Intent(this, withdrawActivity.class));
                break;
        }
    }

    /**
     * updataView clears the selected state on every tab view and then selects one. dex must be 0
     * or 1 because viewList holds two views; any other value throws.
     */
    private void updataView(int dex) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(false);
        }
        viewList.get(dex).setSelected(true);
    }

    /**
     * The spinner is looked up by id here instead of through the bound field. Its formatter passes
     * the text through unchanged, and its selection listener is empty, so picking an item does not
     * change any request.
     */
    private void initSpinner() {
        NiceSpinner niceSpinner = (NiceSpinner) findViewById(R.id.nice_spinner);
        SpinnerTextFormatter textFormatter = new SpinnerTextFormatter<String>() {
            @Override
            public Spannable format(String s) {
                return new SpannableString(s);
            }
        };
        niceSpinner.setSpinnerTextFormatter(textFormatter);
        niceSpinner.setSelectedTextFormatter(textFormatter);
        niceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
            }
        });
        niceSpinner.attachDataSource(parkData);
    }

    /**
     * When the body is null, the HTTP message is shown. Otherwise code 200 puts the data string
     * into tv_balance, and any other code shows the server message.
     */
    private void getBalance() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectBalance()
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(MeBalanceActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            tv_balance.setText(bean.getData());
                        } else {
                            Toast.makeText(MeBalanceActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(MeBalanceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh empties the list and returns to page 1 under the current tradeType. It
                // then re-attaches the spinner and sends the balance and history requests, which
                // run independently of each other.
                data.clear();
                commonAdapter.notifyDataSetChanged();
                pageIndex = 1;
                initSpinner();
                getBalance();
                getQuerywallethistory();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If that page fails, the
                // callback restores the previous value, so the next pull asks for the same page
                // again.
                pageIndex = pageIndex + 1;
                getQuerywallethistory();
            }
        });
        commonAdapter = new CommonAdapter<WalletHistoryBean.DataBean.ResultBean>(MeBalanceActivity.this, R.layout.item_wallet_history_list, data) {
            @Override
            protected void convert(ViewHolder holder, WalletHistoryBean.DataBean.ResultBean bean, int position) {
                final TextView textView = (TextView) holder.getView(R.id.tv_balance);
                holder.setText(R.id.tv_name, bean.getTradeTitle())
                        .setText(R.id.tv_time, bean.getCreateTime())
                        .setText(R.id.tv_balanceshot, bean.getBalanceSnapshot());
                // An amount that contains "-" is shown as it is, and any other amount gets a "+"
                // in front: "12.50" becomes "+12.50", while "-3.00" stays unchanged.
                if (bean.getBalance().contains("-")) {
                    textView.setText(bean.getBalance());
                } else {
                    textView.setText("+" + bean.getBalance());
                }
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    private void getQuerywallethistory() {
        // The request body carries tradeType, pageIndex and pageSize, using the values in the
        // fields at the moment of the call.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tradeType", tradeType);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The generation and the page are captured now, so the callback can tell whether the list
        // was reset or the page moved while the request was in flight.
        final int generation = listGeneration;
        final int requestPage = pageIndex;
        RetrofitManager.getInstance().createReq(RequestApi.class).getQuerywallethistory(requestBody)
                .enqueue(new Callback<WalletHistoryBean>() {
                    @Override
                    public void onResponse(Call<WalletHistoryBean> call, Response<WalletHistoryBean> response) {
                        // A reply from an older generation returns here, before touching data or
                        // the refresh state; the newer request that replaced it finishes the
                        // refresh instead.
                        if (generation != listGeneration) {
                            return;
                        }
                        WalletHistoryBean bean = response.body();
                        if (bean != null && bean.getCode() == 200) {

                            // An empty page marks the list as having no more data. The addAll
                            // below then adds nothing, and notifyDataSetChanged still runs.
                            if (bean.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data.addAll(bean.getData().getResult());
                            commonAdapter.notifyDataSetChanged();

                        } else {
                            // The rollback happens only if no later load-more has moved pageIndex
                            // since this request, and never for page 1. For example, a failed page
                            // 3 sets pageIndex back to 2.
                            if (requestPage > 1 && pageIndex == requestPage) {
                                pageIndex = requestPage - 1;
                            }
                            Toast.makeText(MeBalanceActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                        // Both finish calls are made because this request may have been started by
                        // a refresh or by a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<WalletHistoryBean> call, Throwable t) {
                        // A failure rolls the page back under the same rules as an error reply,
                        // but only for the current generation. The refresh state is still finished
                        // for every request.
                        if (generation == listGeneration && requestPage > 1 && pageIndex == requestPage) {
                            pageIndex = requestPage - 1;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(MeBalanceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
