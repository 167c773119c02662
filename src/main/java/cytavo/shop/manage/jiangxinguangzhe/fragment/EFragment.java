/*
 * Builds the user's "me" screen. It fills the header and the statistics counters from two
 * asynchronous Retrofit requests, and takes the browse-history count and the live-section
 * visibility from the locally stored user. onCreateView binds the views, starts both requests and
 * applies the local values, then init wires pull-to-refresh to repeat the same steps. Clicks on
 * the bound views open other activities. Only the settings screen is opened for a result, so that
 * a successful return reloads the header. onHiddenChanged recounts history whenever the fragment
 * is shown again.
 */
package cytavo.shop.manage.jiangxinguangzhe.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.activity.AboutMeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.AllOrderActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.AnchorInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.ApplyJoiningActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.ApplyRefundListActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.BrowseHistoryActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodCollectActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.InviteAwardActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeAddressActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeAttentionActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeBalanceActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeQrCodeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MemberLevelActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MessageActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MixEconomyActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.PersonInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseFragment;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.MeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;

import static android.app.Activity.RESULT_OK;

public class EFragment extends BaseFragment {

    /**
     * Avatar, name, ID and level are filled only by getInfo. The counters from tv_focus down to
     * tv_live_anchorCount are filled only by getData. tv_history is filled from the stored user.
     * Until a callback arrives, these views show whatever text the layout gives them.
     */
    @BindView(R.id.iv_person_head) ImageView iv_person_head;
    @BindView(R.id.iv_setting) ImageView iv_setting;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_userid) TextView tv_userid;
    @BindView(R.id.tv_level) TextView tv_level;
    @BindView(R.id.tv_focus) TextView tv_focus;     // 我的关注
    @BindView(R.id.tv_collect) TextView tv_collect; // 宝贝收藏
    @BindView(R.id.tv_balance) TextView tv_balance;

    //分享赚钱
    @BindView(R.id.tv_shareRegister) TextView tv_shareRegister;
    @BindView(R.id.tv_shareOrderCount) TextView tv_shareOrderCount;
    @BindView(R.id.tv_shareOrderMoney) TextView tv_shareOrderMoney;
    @BindView(R.id.tv_shareOrderCommisionMoney) TextView tv_shareOrderCommisionMoney;
    //拼团经济
    @BindView(R.id.tv_mixGroupMyCount) TextView tv_mixGroupMyCount;
    @BindView(R.id.tv_mixGroupCount) TextView tv_mixGroupCount;
    @BindView(R.id.tv_mixGroupMoney) TextView tv_mixGroupMoney;
    @BindView(R.id.tv_mixGroupSavingMoney) TextView tv_mixGroupSavingMoney;
    //我的直播
    @BindView(R.id.tv_live_price) TextView tv_live_price;        // 收益
    @BindView(R.id.tv_live_num) TextView tv_live_num;            // 销售额
    @BindView(R.id.tv_live_fans) TextView tv_live_fans;          // 粉丝数量.
    @BindView(R.id.tv_live_anchorCount) TextView tv_live_anchorCount;

    /**
     * Visible only when the stored user's isAnchor value is "1". It is set once in onCreateView
     * and is not re-evaluated on refresh or when the fragment is shown again.
     */
    @BindView(R.id.layout_live_show) LinearLayout layout_live_show;

    @BindView(R.id.tv_history) TextView tv_history;      // 浏览历史

    /**
     * Only getData's callbacks call finishRefresh. A pull-down therefore ends when the counters
     * request answers, whatever becomes of the header request.
     */
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicsHeader) ClassicsHeader classicsHeader;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout_ attributes are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_e, null);
        // Binding must come before any view access below, because the @BindView fields stay null
        // until now. The same call also attaches the @OnClick handler.
        ButterKnife.bind(this, view);

        // Only pull-down refresh is used; nothing loads more items when the user scrolls to the
        // end.
        refreshLayout.setEnableAutoLoadMore(false);

        // Both calls return at once and their callbacks may run in either order. Neither callback
        // depends on the other's result.
        getInfo();
        getData();

        // 浏览历史
        if (UserManager.getUser(getContext()).getHistoryList() == null) {
            tv_history.setText("0");
        }else {
            tv_history.setText(String.valueOf(UserManager.getUser(getContext()).getHistoryList().size()));
        }

        // 我的直播
        if ("1".equals(UserManager.getUser(getContext()).getIsAnchor())) {
            layout_live_show.setVisibility(View.VISIBLE);
        }else {
            layout_live_show.setVisibility(View.GONE);
        }

        init();
        return view;
    }

    private void init() {
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, null);
        // A pull-down repeats the work of onCreateView except the live-section check. The spinner
        // is stopped later by getData's callbacks, not here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getInfo();
                getData();

                if (UserManager.getUser(getContext()).getHistoryList() == null) {
                    tv_history.setText("0");
                }else {
                    tv_history.setText(String.valueOf(UserManager.getUser(getContext()).getHistoryList().size()));
                }
            }
        });
    }

    /**
     * Loads the general user info and fills the header views.
     */
    private void getInfo() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGeneralUserInfo()
                .enqueue(new Callback<PersonInfoBean>() {
                    @Override
                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                        PersonInfoBean bean = response.body();
                        // Retrofit gives a null body for a non-2xx HTTP response. A null context
                        // means the fragment is no longer attached. Either way the header is left
                        // as it was, with no message.
                        if (bean == null || getContext() == null) {
                            return;
                        }
                        // Success is decided by the code field inside the body, not by the HTTP
                        // status. Any other code shows the server's msg text as a toast.
                        if (bean.getCode() == 200) {
                            // Without an experience object the level text is skipped and keeps its
                            // previous value. The other header fields are still updated.
                            if (bean.getData().getTerraceExperince() != null) {
                                tv_level.setText(bean.getData().getTerraceExperince().getLevel());
                            }
                            // The ID is prefixed in code, so an id of 1024 is shown as "ID: 1024".
                            tv_userid.setText("ID: "+ bean.getData().getId());
                            tv_name.setText(bean.getData().getNickName());
                            // Glide is bound to the current context. The null check above keeps
                            // this from running after the fragment has been detached.
                            Glide.with(getContext()).load(bean.getData().getAvatar()).into(iv_person_head);
                        }else {
                            Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        // A failure that arrives after detach is dropped, since there is no
                        // context left to show a toast with.
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the counters for favorites, follows and balance, plus the sharing, group-buy and
     * live-stream sections.
     */
    private void getData() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getLogisticsInfo()
                .enqueue(new Callback<MeBean>() {
                    @Override
                    public void onResponse(Call<MeBean> call, Response<MeBean> response) {
                        // The attachment check runs before finishRefresh, so views of a detached
                        // fragment are never touched.
                        if (getContext() == null) {
                            return;
                        }
                        // The refresh is finished before the body is inspected. The spinner
                        // therefore stops even when the body is null or the code is not 200.
                        refreshLayout.finishRefresh();
                        MeBean bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        // As in getInfo, success depends on the body's code being 200. An error
                        // code leaves all counters unchanged and shows the server's message.
                        if (bean.getCode() == 200){
                            tv_collect.setText(bean.getData().getFavorites());
                            tv_focus.setText(bean.getData().getFocus());
                            tv_balance.setText(bean.getData().getBalance());


                            //分享赚钱
                            tv_shareRegister.setText(bean.getData().getShareRegister());
                            tv_shareOrderCount.setText(bean.getData().getShareOrderCount());
                            tv_shareOrderMoney.setText(bean.getData().getShareOrderMoney());
                            tv_shareOrderCommisionMoney.setText(bean.getData().getShareOrderCommisionMoney());
                            //拼团经济
                            tv_mixGroupMyCount.setText(bean.getData().getMixGroupMyCount());
                            tv_mixGroupCount.setText(bean.getData().getMixGroupCount());
                            tv_mixGroupMoney.setText(bean.getData().getMixGroupMoney());
                            tv_mixGroupSavingMoney.setText(bean.getData().getMixGroupSavingMoney());
                            //我的直播
                            tv_live_price.setText(bean.getData().getAnchorOrderCommisionMoney());
                            tv_live_num.setText(bean.getData().getAnchorOrderMoney());
                            tv_live_fans.setText(bean.getData().getAnchorFocus());
                            tv_live_anchorCount.setText(bean.getData().getAnchorCount());
                        }else {
                            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MeBean> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }
                        // On a network failure the spinner still stops, then the throwable's
                        // message is shown.
                        refreshLayout.finishRefresh();
                        Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A single handler serves every id listed here. Each id needs a matching case below, or a tap
     * on it does nothing. By default ButterKnife fails the bind if a listed view is missing from
     * the layout.
     */
    @OnClick({R.id.iv_person_head,R.id.iv_qrcode,R.id.iv_message,R.id.layout_1,R.id.layout_2,R.id.layout_3,R.id.layout_4,
              R.id.iv_setting,R.id.layout_order,
              R.id.layout_5,R.id.layout_6,R.id.layout_7,R.id.layout_8,
              R.id.layout_one,R.id.layout_two,R.id.layout_three,R.id.layout_four,
              R.id.layout_level,R.id.layout_share,R.id.tv_check, R.id.layout_live})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_person_head:
                // Only the avatar passes an extra to the opened screen: sourceType set to "me".
                Intent intent = new Intent(getContext(), AnchorInfoActivity.class);
                intent.putExtra("sourceType", "me");
                startActivity(intent);
                break;
            case R.id.iv_qrcode:// 二维码
                startActivity(new Intent(getContext(), MeQrCodeActivity.class));
                break;
            case R.id.iv_message: // 消息页面
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            // Settings is the only entry opened for a result, and onActivityResult depends on
            // that.
            case R.id.iv_setting: // 跳转setting
                // REQUEST_CODE must match the check in onActivityResult, which reloads the profile
                // when the settings screen returns.
                startActivityForResult(new Intent(getContext(), PersonInfoActivity.class),Constants.REQUEST_CODE);
                break;
            case R.id.layout_1: // 宝贝收藏
                startActivity(new Intent(getContext(), GoodCollectActivity.class));
                break;
            case R.id.layout_2: // 我的关注
                startActivity(new Intent(getContext(), MeAttentionActivity.class));
                break;
            case R.id.layout_3: // 余额
                startActivity(new Intent(getContext(), MeBalanceActivity.class));
                break;
            case R.id.layout_4: // 浏览历史
                startActivity(new Intent(getContext(), BrowseHistoryActivity.class));
                break;
            // The full order list is opened with no extras. The four status shortcuts below pass a
            // tab index and a status instead.
            case R.id.layout_order: // 全部订单
                startActivity(new Intent(getContext(), AllOrderActivity.class));
                break;
            case R.id.layout_5: // 待付款
                // layout_5 to layout_8 map to the numbers 1 to 4. Each sends the same number
                // twice: as the int orderIndex and as the string orderStatus. For example,
                // layout_7 sends 3 and "3".
                Intent intent1 = new Intent(getContext(), AllOrderActivity.class);
                intent1.putExtra("orderIndex",1);
                intent1.putExtra("orderStatus", "1");
                startActivity(intent1);
                break;
            case R.id.layout_6: // 待接单
                Intent intent2 = new Intent(getContext(), AllOrderActivity.class);
                intent2.putExtra("orderIndex",2);
                intent2.putExtra("orderStatus", "2");
                startActivity(intent2);
                break;
            case R.id.layout_7: // 待享用
                Intent intent3 = new Intent(getContext(), AllOrderActivity.class);
                intent3.putExtra("orderIndex",3);
                intent3.putExtra("orderStatus", "3");
                startActivity(intent3);
                break;
            case R.id.layout_8: // 待评价
                Intent intent4 = new Intent(getContext(), AllOrderActivity.class);
                intent4.putExtra("orderIndex",4);
                intent4.putExtra("orderStatus", "4");
                startActivity(intent4);
                break;
            case R.id.layout_one: // 地址管理
                startActivity(new Intent(getContext(), MeAddressActivity.class));
                break;
            case R.id.layout_two: // 申请入驻
                startActivity(new Intent(getContext(), ApplyJoiningActivity.class));
                break;
            case R.id.layout_three: // 退款订单
                startActivity(new Intent(getContext(), ApplyRefundListActivity.class));
                break;
            case R.id.layout_four: // 关于我们
                startActivity(new Intent(getContext(), AboutMeActivity.class));
                break;

            case R.id.layout_level:// 会员等级
                startActivity(new Intent(getContext(), MemberLevelActivity.class));
                break;

            case R.id.layout_share:
                startActivity(new Intent(getContext(), InviteAwardActivity.class));
                break;

            case R.id.tv_check:// 拼团 - 拼团经济
                startActivity(new Intent(getContext(), MixEconomyActivity.class));
                break;

            case R.id.layout_live:// 我的直播
                startActivity(new Intent(getContext(), MeLiveActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a return by back or cancel gives a result other than RESULT_OK
        // and leaves the header alone. Only the header is reloaded here; the counters keep their
        // old values.
        if (requestCode == Constants.REQUEST_CODE  && resultCode == RESULT_OK) {
            getInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (UserManager.getUser(getContext()).getHistoryList() == null) {
                tv_history.setText("0");
            }else {
                tv_history.setText(String.valueOf(UserManager.getUser(getContext()).getHistoryList().size()));
            }
        }
    }
}
