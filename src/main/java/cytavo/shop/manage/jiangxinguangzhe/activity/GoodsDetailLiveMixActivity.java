/*
 * Shows one product's detail page in a group-buy setting, lets the user pick specs and a quantity,
 * and places an order that opens GoodsOrderActivity. onCreate starts the detail, basic-info, spec
 * and favourite requests, and their callbacks fill the bound views on the main thread. The spec
 * callback fills NormsList and data2–data4 and only then calls getDumpingInfo, because that method
 * reads those lists. The tier callback replaces dumplingId and mixGroupId, and the price and order
 * requests later read those shared fields together with normIds1–3 and the flag fields. A chat
 * listener is added in onCreate and removed in onDestroy; it turns inventory-failure messages into
 * a toast.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.qiniu.droid.imsdk.QNIMClient;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXMessage;
import im.floo.floolib.BMXMessageList;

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
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodAllNormsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodsInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodsLongInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixFirstGroupBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodsTypeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.CornerRadius;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.MyProgressBar;
import cytavo.shop.manage.jiangxinguangzhe.utils.ProgressDialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;
import cytavo.shop.manage.jiangxinguangzhe.view.MyLayoutManager;
import cytavo.shop.manage.jiangxinguangzhe.view.URLImageParser;

public class GoodsDetailLiveMixActivity extends BaseActivity {


    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_sale_num)
    TextView tv_sale_num;
    @BindView(R.id.tv_transport)
    TextView tv_transport;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    /**
     * Each price tier gets one row here from getDumpingInfo, weighted by its people range. The
     * container is never cleared, so rows add up across calls.
     */
    @BindView(R.id.mContainer)
    LinearLayout mContainer;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Its maximum is the tier's top value and its progress is the actual count, both set in
     * getDumpingInfo.
     */
    @BindView(R.id.pb_level)
    MyProgressBar pb_level;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_join_price)
    TextView tv_join_price;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.layout_zan)
    LinearLayout layout_zan;

    /**
     * Member rows, backed by data. The same list also feeds the join dialog, whose people count is
     * data.size().
     */
    CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean> commonAdapter;
    /**
     * Horizontal class-name tags, backed by dataType and filled by getData.
     */
    CommonAdapter<String> commonAdapterType;


    /**
     * getBanner appends to this list without clearing it first. It is filled once per successful
     * detail response.
     */
    private List<String> bannerUrls1 = new ArrayList<>();

    /**
     * Replaced as a whole (clear then addAll) each time getDumpingInfo succeeds. It stays empty
     * until then.
     */
    ArrayList<MixFirstGroupBean.DataBean.MemberListBean> data = new ArrayList<>();
    /**
     * Cleared and refilled by getData. The adapter is notified only when class names are present.
     */
    ArrayList<String> dataType = new ArrayList<>();

    /**
     * goodsId and the other fields below are read from intent extras in onCreate and are null when
     * the extra is absent.
     */
    private String goodsId;
    private String anchorId;
    private String objectType;
    private String sourceObjectId;
    private String sourceObjectType;
    /**
     * Starts with the intent's value and is overwritten by getDumpingInfo once its response
     * arrives.
     */
    private String dumplingId;

    /**
     * Resolves each <img> source in the HTML description for tv_detail.
     */
    URLImageParser imageGetter;
    /**
     * Tier name shown in the join dialog. It is null until getDumpingInfo succeeds.
     */
    private String dumplingDesc;

    /**
     * The requests are enqueued before init() builds the adapters. Retrofit on Android posts
     * callbacks to the main thread, so no callback can run before onCreate returns and the
     * adapters exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_live_mix);
        ButterKnife.bind(this);
        goodsId=getIntent().getStringExtra("goodsId");
        anchorId=getIntent().getStringExtra("anchorId");
        objectType=getIntent().getStringExtra("objectType");
        sourceObjectId=getIntent().getStringExtra("sourceObjectId");
        sourceObjectType=getIntent().getStringExtra("sourceObjectType");
        dumplingId=getIntent().getStringExtra("dumplingId");
        mixGroupId=getIntent().getStringExtra("mixGroupId");

        // Sets up the Universal Image Loader singleton with its default configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        imageGetter = new URLImageParser(tv_detail);

        // Registered before any request and removed in onDestroy, so messages that arrive while
        // the page is alive reach the listener.
        QNIMClient.getChatManager().addChatListener(mBMXChatServiceListener);
        getBannerData();
        // Its callback chains getDumpingInfo, so tier and member data load only after the spec
        // lists are filled.
        getGoodAllNorms(goodsId);
        getData();
        getCheckGeneralUserGoodsCollect();
        // getHistory runs before any response arrives, so the stored mixGroupId is the intent's.
        getHistory();
        // Creates both list adapters that the getData and getDumpingInfo callbacks later notify.
        init();
    }

    /**
     * Both tv_join and layout_new open the same join dialog. layout_zan picks add or delete from
     * its current selected state, which the three favourite callbacks keep in step with the
     * server.
     */
    @OnClick({R.id.back_view, R.id.tv_join, R.id.layout_new, R.id.layout_phone, R.id.layout_zan,R.id.tv_mix_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_mix_other:
                Intent intent=new Intent(this,SearchListActivity.class);
                // Passes whichever group and tier ids the fields hold at tap time.
                intent.putExtra("mixGroupId",mixGroupId);
                intent.putExtra("dumplingId",dumplingId);
                intent.putExtra("anchorId",anchorId);
                startActivity(intent);


                break;
            case R.id.layout_new:
                initDialog();
                break;
            case R.id.layout_phone:
                // Opens the dialer with this fixed number.
                callPhone("13800000000");
                break;
            case R.id.layout_zan:
                if (layout_zan.isSelected()){
                    getDeleteGeneralUserGoodsCollect();
                }else {
                    getAddGeneralUserGoodsCollect();
                }
                break;
            case R.id.tv_join:
                initDialog();
                break;
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer and does not place the call, so no call permission is
     * involved.
     */
    private void callPhone(String phone) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }


    /**
     * Builds the vertical member list and the horizontal class-tag list over the shared data and
     * dataType lists.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(commonAdapter = new CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean>(this, R.layout.item_mix_people_detail, data) {
            @Override
            protected void convert(ViewHolder holder, MixFirstGroupBean.DataBean.MemberListBean bean, final int position) {
                // Each row shows the member's nickname, the goods name, the quantity prefixed with
                // "x" and the payment amount.
                holder.setText(R.id.tv_name, bean.getUserNickName())
                        .setText(R.id.tv_good_name, bean.getGoodsName())
                        .setText(R.id.tv_num, "x" + bean.getGoodsNum())
                        .setText(R.id.tv_price, bean.getOrderPaymentAmount());

               TextView tvIsleader= (TextView) holder.getView(R.id.tv_isleader);

               // The badge is set in both branches because row views are recycled. Setting it only
               // when visible would leave the badge on a reused row for a non-leader.
               if (bean.isIsLeader()){
                   tvIsleader.setVisibility(View.VISIBLE);
               }else {
                   tvIsleader.setVisibility(View.GONE);
               }

                ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);


                Glide.with(GoodsDetailLiveMixActivity.this).load(bean.getGoodsImg()).into(iv_image);
                Glide.with(GoodsDetailLiveMixActivity.this).load(bean.getUserAvatar()).into(iv_head);

            }

        });

        recyclerview_type.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerview_type.setItemAnimator(new DefaultItemAnimator());
        // Each tag row shows one class-name string from dataType.
        recyclerview_type.setAdapter(commonAdapterType = new CommonAdapter<String>(this, R.layout.item_class_list, dataType) {
            @Override
            protected void convert(ViewHolder holder, String s, final int position) {
                holder.setText(R.id.tv_type, s);
            }
        });
    }


    //是否已收藏
    private void getCheckGeneralUserGoodsCollect() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("objectId", "-10");
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType",sourceObjectType);
            jsonObject.put("objectType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getCheckGeneralUserGoodsCollect(body)
                .enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean bean = response.body();
                        // Retrofit gives a null body for a non-2xx status, so the toast shows the
                        // HTTP status message instead.
                        if (bean == null) {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            // The boolean data becomes layout_zan's selected state, which onClick
                            // later reads to choose add or delete.
                            if (bean.isData()){
                                layout_zan.setSelected(true);
                            }else {
                                layout_zan.setSelected(false);
                            }
                        }else {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * On code 200 marks the item as a favourite. Any other code or failure leaves the selection
     * unchanged and shows the message.
     */
    private void getAddGeneralUserGoodsCollect() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("objectId", "-10");
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType",sourceObjectType);
            jsonObject.put("objectType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddGeneralUserGoodsCollect(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            layout_zan.setSelected(true);
                        }else {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * On code 200 clears the favourite mark. Otherwise the selection stays as it was and the
     * message is shown.
     */
    private void getDeleteGeneralUserGoodsCollect() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("objectId", "-10");
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType",sourceObjectType);
            jsonObject.put("objectType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteGeneralUserGoodsCollect(body)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode()==200){
                            layout_zan.setSelected(false);
                        }else {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Runs only from getGoodAllNorms' success callback, so NormsList and data2–data4 are already
     * filled. It sends the first item of each spec group. For example, two groups whose first
     * items have ids A and B give normIds ["A","B"]. With zero groups, or more than three, normIds
     * stays an empty array.
     */
    private void getDumpingInfo() {
        String normIds[] = new String[0];
        if (NormsList.size() == 1) {
            // Writing the shared normIds fields here gives the spec dialog the same defaults. The
            // flags are still 0, so a later opening resets these ids to the same first items.
            normIds1 = data2.get(0).getId();
            normIds = new String[]{normIds1};

        } else if (NormsList.size() == 2){
            normIds1 = data2.get(0).getId();
            normIds2 = data3.get(0).getId();
            normIds = new String[]{normIds1, normIds2};

        } else if (NormsList.size() == 3){

            normIds1 = data2.get(0).getId();
            normIds2 = data3.get(0).getId();
            normIds3 = data4.get(0).getId();
            normIds = new String[]{normIds1, normIds2, normIds3};
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            // The tier query always asks for one unit. The user's quantity is used only by the
            // price and order requests.
            jsonObject.put("num", 1);
            jsonObject.put("normIds", normIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.e("ShopLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());


        // dumplingId is still the intent's value at this point, because the fields are overwritten
        // only in this response.
        RetrofitManager.getInstance().createReq(RequestApi.class).getDumpingInfo(dumplingId, body)
                .enqueue(new Callback<MixFirstGroupBean>() {
                    @Override
                    public void onResponse(Call<MixFirstGroupBean> call, Response<MixFirstGroupBean> response) {
                        MixFirstGroupBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null){
                                // The member list is replaced, not merged, and both adapters over
                                // data see the new contents once notified.
                                data.clear();
                                data.addAll(bean.getData().getMemberList());
                                commonAdapter.notifyDataSetChanged();

                                // dumplingId and mixGroupId are replaced by the server's values
                                // here. The search, price and order requests read these fields, so
                                // anything run earlier sees the intent's values.
                                dumplingId=bean.getData().getId();
                                mixGroupId=bean.getData().getMixGroupId();
                                dumplingDesc=bean.getData().getName();

                                // Combines the saving at the next tier and the count still missing
                                // to reach it.
                                tv_num.setText("下一阶梯省" + bean.getData().getNextReginDownPrice() + "元,"+"距离差" + bean.getData().getNextReginDiffer()+"个");
                                tv_count.setText(bean.getData().getActualNum() + "个");
                                tv_join_price.setText(bean.getData().getYourHandlePrice());
                                pb_level.setMax(bean.getData().getMaxRightValue());
                                // The bar's progress is the actual count against the top tier
                                // value. For example, max 30 and 12 joined fill it to 40%.
                                pb_level.setProgress(bean.getData().getActualNum());

                                //阶梯内布局
                                for (int i = 0; i < bean.getData().getAllDumplingRegionDetail().size(); i++) {
                                    LayoutInflater layoutInflater = LayoutInflater.from(GoodsDetailLiveMixActivity.this);
                                    // Inflated with a null parent, so the row's XML layout params
                                    // are dropped; new LinearLayout params are set below before
                                    // the row is added.
                                    View convertView = layoutInflater.inflate(R.layout.item_mix_group_progree_list, null);
                                    LinearLayout rootView = (LinearLayout) convertView.findViewById(R.id.root);
                                    // These locals hide the tv_num and tv_price fields inside the
                                    // loop, so the header views are not touched here.
                                    TextView tv_num = (TextView) rootView.findViewById(R.id.tv_num);
                                    TextView tv_price = (TextView) rootView.findViewById(R.id.tv_price);
                                    tv_num.setText(bean.getData().getAllDumplingRegionDetail().get(i).getRegionPeopleNum() + "个");
                                    tv_price.setText(bean.getData().getAllDumplingRegionDetail().get(i).getPrice()+"");

                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, bean.getData().getAllDumplingRegionDetail().get(i).getRegionPeopleRange());
                                    rootView.setLayoutParams(layoutParams);
                                    mContainer.addView(rootView);
                                }
                            }

                        } else {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MixFirstGroupBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //商品信息
    private void getData() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoods(goodsId)
                .enqueue(new Callback<GoodsInfoBean>() {
                    @Override
                    public void onResponse(Call<GoodsInfoBean> call, Response<GoodsInfoBean> response) {
                        GoodsInfoBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            dataType.clear();
                            tv_good_name.setText(bean.getData().getGoodsName());
                            tv_price.setText(bean.getData().getPriceOut());
                            tv_good_price.setText(bean.getData().getPriceOut());
                            tv_sale_num.setText("已售" + bean.getData().getSaleCount() + "件");
                            tv_stock.setText("库存" + bean.getData().getStock() + "件");

                            // Read when the spec dialog opens, so a dialog opened before this
                            // response loads no product image.
                            goodImg = bean.getData().getImg();
                            // A shipping price of 0 shows the free-delivery label. Any other value
                            // is shown as a fee in yuan.
                            if (bean.getData().getPriceTransport() == 0) {
                                tv_transport.setText("快递包邮");
                            } else {
                                tv_transport.setText("快递费" + bean.getData().getPriceTransport() + "元");
                            }
                            if (bean.getData().getClassName() != null) {
                                dataType.addAll(bean.getData().getClassName());
                                commonAdapterType.notifyDataSetChanged();
                            }

                        } else {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodsInfoBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    //详情
    private void getBannerData() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsLongInfo(goodsId)
                .enqueue(new Callback<GoodsLongInfoBean>() {
                    @Override
                    public void onResponse(Call<GoodsLongInfoBean> call, Response<GoodsLongInfoBean> response) {
                        GoodsLongInfoBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            if (bean.getData().getRotaImg() != null) {
                                getBanner(bean.getData().getRotaImg());
                                // Html.fromHtml asks imageGetter for a drawable for each <img> tag
                                // while it builds the styled text for tv_detail.
                                tv_detail.setText(Html.fromHtml(bean.getData().getDescription(), imageGetter, null));
                            }
                        } else {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodsLongInfoBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * Configures the banner with a number indicator on the right, the default page transition and
     * auto-play every 5000 ms, then starts it over bannerUrls1.
     */
    private void getBanner(List<String> rotaimg) {
        bannerUrls1.addAll(rotaimg);
        banner1.setBannerStyle(BannerConfig.NUM_INDICATOR);//设置样式
        banner1.setBannerAnimation(Transformer.Default);//设置动画
        banner1.setImageLoader(new MyLoader());//设置图片加载器
        banner1.setImages(bannerUrls1); //设置图片资源
        banner1.setDelayTime(5000);
        banner1.isAutoPlay(true);
        banner1.setIndicatorGravity(BannerConfig.RIGHT).start();//设置指示器
    }

    /**
     * The Banner calls displayImage once per page. Loading is skipped for a finishing or destroyed
     * activity because Glide refuses to start a load for a destroyed activity.
     */
    private class MyLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (!isDestroy((Activity) context)) {
                // A corner radius of 0 leaves each banner image square-cornered.
                CornerRadius.setClipViewCornerRadius(imageView, 0);
                Glide.with(GoodsDetailLiveMixActivity.this).load(path).into(imageView);
            }
        }
    }

    /**
     * Activity.isDestroyed exists only from API 17, so older devices are checked only for null and
     * isFinishing.
     */
    public static boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    //Dialog参团
    private void initDialog() {
        // 屏幕宽度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The dialog is 80 pixels narrower than the screen, so a 1080-pixel-wide display gives a
        // width of 1000.
        int width = metric.widthPixels - 80;
        final Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View convertView = layoutInflater.inflate(R.layout.join_dialog_layout, null);
        TextView tv_people = (TextView) convertView.findViewById(R.id.tv_people);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        // The count is data.size(), the number of members loaded by getDumpingInfo, and it is 0
        // before that response.
        tv_people.setText(data.size() + "人享折扣优惠");
        tv_name.setText("参与" + dumplingDesc);


        RecyclerView recyclerview = (RecyclerView) convertView.findViewById(R.id.recyclerview);

        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // A new adapter over the same data list. It shows the members present when the dialog
        // opens.
        recyclerview.setAdapter(new CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean>(this, R.layout.item_join_team_list, data) {
            @Override
            protected void convert(ViewHolder holder, MixFirstGroupBean.DataBean.MemberListBean bean, final int position) {

                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                Glide.with(GoodsDetailLiveMixActivity.this).load(bean.getGoodsImg()).into(iv_image);

            }

        });

        TextView tv_join_now = (TextView) convertView.findViewById(R.id.tv_join_now);
        tv_join_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spec dialog is opened before this dialog is dismissed, and both are separate
                // Dialog instances.
                initDialogJoinNow();
                bgSetDialog.dismiss();
            }
        });

        bgSetDialog.setContentView(convertView);
        Window dialogWindow = bgSetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The width is applied through the window's layout params after setContentView, since the
        // dialog window sizes itself from these attributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        dialogWindow.setAttributes(lp);
        bgSetDialog.show();
    }

    /**
     * Builds the spec-and-quantity dialog. It returns silently while NormsList is null, meaning no
     * spec response has succeeded yet. At most three spec groups are shown; the fourth list and
     * tv_txt stay hidden.
     */
    private void initDialogJoinNow() {
        if (NormsList == null) {
            return;
        }
        View layoutView = LayoutInflater.from(this).inflate(R.layout.shop_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(this, layoutView);
        final TextView tv_buy = (TextView) layoutView.findViewById(R.id.tv_buy);
        final EditText edt_num = (EditText) layoutView.findViewById(R.id.edt_num);
        final TextView tv_price = (TextView) layoutView.findViewById(R.id.tv_price);
        final TextView tv_name = (TextView) layoutView.findViewById(R.id.tv_name);
        final TextView tv_month = (TextView) layoutView.findViewById(R.id.tv_month);
        ImageView iv_image = (ImageView) layoutView.findViewById(R.id.iv_image);
        final TextView tv_reduce = (TextView) layoutView.findViewById(R.id.tv_reduce);
        final TextView tv_add = (TextView) layoutView.findViewById(R.id.tv_add);
        final TextView tv_txt = (TextView) layoutView.findViewById(R.id.tv_txt);

        Glide.with(GoodsDetailLiveMixActivity.this).load(goodImg).into(iv_image);
        final TextView tv_inventory = (TextView) layoutView.findViewById(R.id.tv_inventory);
        RecyclerView recyclerview1 = (RecyclerView) layoutView.findViewById(R.id.recyclerview1);
        RecyclerView recyclerview2 = (RecyclerView) layoutView.findViewById(R.id.recyclerview2);
        RecyclerView recyclerview3 = (RecyclerView) layoutView.findViewById(R.id.recyclerview3);
        RecyclerView recyclerview4 = (RecyclerView) layoutView.findViewById(R.id.recyclerview4);
        tv_txt.setVisibility(View.GONE);


        recyclerview4.setVisibility(View.GONE);


        // Any delete key event reaching this listener replaces the whole text with "0". Returning
        // false lets the EditText handle the key as well.
        edt_num.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    edt_num.setText("0");
                }
                return false;
            }
        });

        // On a second or later opening these fields still hold the previous dialog's adapters; on
        // the first they are null. They are reassigned below.
        if (commonAdapterColor != null) {
            commonAdapterColor.notifyDataSetChanged();
        }
        if (commonAdapterSize != null) {
            commonAdapterSize.notifyDataSetChanged();
        }
        if (commonAdapterForm != null) {
            commonAdapterForm.notifyDataSetChanged();
        }


        // The defaults repeat getDumpingInfo's choice of the first item per group not yet picked
        // from; a pick from an earlier opening keeps its id. The first price query below
        // therefore has a full spec set before any tap.
        if (NormsList.size() != 0) {
            if (NormsList.size() == 1) {

                if (flagSize == 0) normIds1 = data2.get(0).getId();
            } else if (NormsList.size() == 2) {

                if (flagSize == 0) normIds1 = data2.get(0).getId();
                if (flagColor == 0) normIds2 = data3.get(0).getId();
            } else if (NormsList.size() == 3) {

                if (flagSize == 0) normIds1 = data2.get(0).getId();
                if (flagColor == 0) normIds2 = data3.get(0).getId();
                if (flagForm == 0) normIds3 = data4.get(0).getId();
            }
        }

        // The first price query uses the field's initial text and the default or kept spec ids.
        getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory,tv_buy, tv_name);
        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is set back to "0", as the delete key does, so the text always
                // parses as an int. Zero disables buying and skips the price query; any other value
                // refreshes the price.
                if (s.length() == 0) {
                    edt_num.setText("0");
                    return;
                }
                if (Integer.parseInt(edt_num.getText().toString()) == 0) {
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory,tv_buy,tv_name);

                }
            }
        });

        // The count comes from the field's text, so typed values are respected. setText here also
        // fires afterTextChanged.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = Integer.parseInt(edt_num.getText().toString());
                num++;
                edt_num.setText(String.valueOf(num));
                getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory,tv_buy,tv_name);
            }
        });

        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floor is 1. With 1 the toast shows and the field keeps 1; with 3 the field
                // becomes 2 and the price is requested again.
                num = Integer.parseInt(edt_num.getText().toString());
                if (num <= 1) {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, "数量不可以小于1", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    num--;
                    edt_num.setText(String.valueOf(num));
                    getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                }
            }
        });

        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(edt_num.getText().toString()) == 0) {
                    ToastUtil.showShortToast(GoodsDetailLiveMixActivity.this, "数量不可为0");
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    return;
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }

                // Compares with the stock shown by the last price response. Entering 5 while it
                // shows 3 greys the button and blocks the order.
                if (Integer.parseInt(edt_num.getText().toString()) > Integer.parseInt(tv_inventory.getText().toString())) {
                    ToastUtil.showShortToast(GoodsDetailLiveMixActivity.this, "请输入小于库存的数量");
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    return;
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }
                // getCreateSimpleInfo sends the order request and dismisses this dialog without
                // waiting for the response.
                getCreateSimpleInfo(bgSetDialog, edt_num.getText().toString());
            }
        });


        // Five-column grid for the first spec group, backed by data2. The pick is kept in each
        // item's selector field, which outlives the dialog, so a reopened dialog shows the last
        // pick.
        recyclerview1.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
        recyclerview1.setAdapter(commonAdapterSize = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(this, R.layout.item_goods_nomr_list, data2) {
            @Override
            protected void convert(ViewHolder holder, GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getName());
                View rootView = holder.getView(R.id.root);
                rootView.setSelected(bean.getSelector());

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every item in the group is unselected first, so exactly one item per
                        // group is marked after the tap.
                        for (int i = 0; i < data2.size(); i++) {
                            data2.get(i).setSelector(false);
                            v.setSelected(false);
                        }
                        data2.get(position).setSelector(true);
                        v.setSelected(true);
                        commonAdapterSize.notifyDataSetChanged();

                        // Marks a user pick in this group. It keeps normIds1 from being reset to
                        // the first item at the next opening and satisfies the order check in
                        // getCreateSimpleInfo.
                        flagSize = 1;
                        normIds1 = data2.get(position).getId();
                        getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory,tv_buy,tv_name);

                    }
                });
            }

        });

        recyclerview2.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerview2.setItemAnimator(new DefaultItemAnimator());
        // Second spec group, backed by data3. It sets normIds2 and flagColor in the same way as
        // the first grid.
        recyclerview2.setAdapter(commonAdapterColor = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(this, R.layout.item_goods_nomr_list, data3) {
            @Override
            protected void convert(ViewHolder holder, GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getName());
                View rootView = holder.getView(R.id.root);

                rootView.setSelected(bean.getSelector());
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < data3.size(); i++) {
                            data3.get(i).setSelector(false);
                            v.setSelected(false);
                        }
                        data3.get(position).setSelector(true);
                        v.setSelected(true);
                        commonAdapterColor.notifyDataSetChanged();

                        flagColor = 1;
                        normIds2 = data3.get(position).getId();
                        getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory,tv_buy,tv_name);
                    }
                });
            }

        });

        // The third group uses MyLayoutManager with auto-measure instead of a grid. Selection sets
        // normIds3 and flagForm.
        MyLayoutManager layouts = new MyLayoutManager();
        layouts.setAutoMeasureEnabled(true);
        recyclerview3.setLayoutManager(layouts);
        recyclerview3.setItemAnimator(new DefaultItemAnimator());
        recyclerview3.setAdapter(commonAdapterForm = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(this, R.layout.item_goods_nomr_list, data4) {
            @Override
            protected void convert(ViewHolder holder, GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getName());
                View rootView = holder.getView(R.id.root);
                rootView.setSelected(bean.getSelector());

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < data4.size(); i++) {
                            data4.get(i).setSelector(false);
                            v.setSelected(false);
                        }
                        data4.get(position).setSelector(true);
                        v.setSelected(true);
                        commonAdapterForm.notifyDataSetChanged();

                        flagForm = 1;
                        normIds3 = data4.get(position).getId();
                        getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory,tv_buy,tv_name);
                    }
                });
            }

        });
    }


    /**
     * Sends the current tier, group, spec ids and quantity, then shows the returned price, stock
     * and name. It enables buying only when the quantity fits the stock. With zero groups normIds
     * is null; with more than three it is an empty array.
     */
    private void getGoodsCurrentRealPrice(String num, TextView tv_price, TextView tv_inventory, TextView tv_buy, TextView tv_name) {
        String normIds[] = new String[0];
        if (NormsList.size() == 0) {
            normIds = null;

        } else if (NormsList.size() == 1) {
            normIds = new String[]{normIds1};

        } else if (NormsList.size() == 2) {
            normIds = new String[]{normIds1, normIds2};
        } else if (NormsList.size() == 3) {
            normIds = new String[]{normIds1, normIds2, normIds3};
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dumplingId", dumplingId);
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("mixGroupId", mixGroupId);
            jsonObject.put("normIds", normIds);
            jsonObject.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsCurrentExampleInfoInDumpingOrMixGroup(body)
                .enqueue(new Callback<MixGoodsTypeBean>() {
                    @Override
                    public void onResponse(Call<MixGoodsTypeBean> call, Response<MixGoodsTypeBean> response) {
                        MixGoodsTypeBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            tv_price.setText(bean.getData().getPrice());
                            // An empty count is shown as "0", so the text always parses as an int
                            // for the stock checks here and in the buy handler.
                            if (TextUtils.isEmpty(bean.getData().getExampleInfo().getGoodsExampleVO().getCount())) {
                                tv_inventory.setText("0");
                            } else {
                                tv_inventory.setText(bean.getData().getExampleInfo().getGoodsExampleVO().getCount());
                            }
                            tv_name.setText(bean.getData().getExampleInfo().getGoodsVO().getGoodsName());


                            // Uses the quantity sent with this request, not the field's current
                            // text. For example, num "4" against stock "2" disables the button.
                            if (Integer.parseInt(num) > Integer.parseInt(tv_inventory.getText().toString())) {
                                tv_buy.setEnabled(false);
                                tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                                return;
                            } else {
                                tv_buy.setEnabled(true);
                                tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                            }
                        } else {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MixGoodsTypeBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Places the order. If any spec list is non-empty, at least one group must have a user pick,
     * and defaults fill the other groups. With two groups and only a colour pick, flagColor is 1,
     * so the check passes and normIds1 is the first size item.
     */
    private void getCreateSimpleInfo(final Dialog dialog, String num) {
        if (data2.size() != 0 || data3.size() != 0 || data4.size() != 0) {
            if (flagSize == 0 && flagColor == 0 && flagForm == 0) {
                ToastUtil.showShortToast(this, "请选择规格");
                return;
            }
        }

        String normIds[] = new String[0];
        if (NormsList.size() == 0) {
            normIds = null;

        } else if (NormsList.size() == 1) {
            normIds = new String[]{normIds1};

        } else if (NormsList.size() == 2) {
            normIds = new String[]{normIds1, normIds2};
        } else if (NormsList.size() == 3) {
            normIds = new String[]{normIds1, normIds2, normIds3};
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("anchorId", anchorId);
            jsonObject.put("goodsId", goodsId);
            // The group id is sent under the key goodsMixGroupId, and orderType and
            // sourceObjectType are fixed values.
            jsonObject.put("goodsMixGroupId", mixGroupId);
            jsonObject.put("normIds", normIds);
            jsonObject.put("num", num);
            jsonObject.put("orderType", "0");
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType", "1");
            jsonObject.put("dumplingId", dumplingId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("ShopLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class).getCreateSimpleInfo(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // The returned data string is passed as the "data" extra to
                            // GoodsOrderActivity.
                            code = bean.getData();
                            Intent intent = new Intent(GoodsDetailLiveMixActivity.this, GoodsOrderActivity.class);
                            Log.d("orderDebug22", code);
                            intent.putExtra("data", code);
                            startActivity(intent);
                        } else {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        dialog.dismiss();
    }
    //    获取所有规格
    List<GoodAllNormsBean.DataBean.NormsGroupBean> NormsList;
    /**
     * data2, data3 and data4 hold the items of spec groups 0, 1 and 2. They are cleared only when
     * the spec list is reloaded, so item selections persist across dialog openings.
     */
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data2 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data3 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data4 = new ArrayList<>();
    /**
     * Reassigned each time the spec dialog is built and notified again when it is rebuilt.
     */
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterSize, commonAdapterColor, commonAdapterForm;
    /**
     * Loads every spec group, fills one item list per group (up to three) and then requests tier
     * info. If the code is not 200, getDumpingInfo is never called and the tier views keep their
     * layout defaults.
     */
    private void getGoodAllNorms(String goodsId) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodAllNorms(goodsId)
                .enqueue(new Callback<GoodAllNormsBean>() {
                    @Override
                    public void onResponse(Call<GoodAllNormsBean> call, Response<GoodAllNormsBean> response) {
                        final GoodAllNormsBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // The three lists are cleared before NormsList is replaced, so a group
                            // count smaller than before leaves the later lists empty.
                            data2.clear();
                            data3.clear();
                            data4.clear();
                            NormsList = bean.getData().getNormsGroup();
                            if (NormsList.size() != 0) {
                                if (NormsList.size() == 1) {
                                    data2.addAll(bean.getData().getNormsGroup().get(0).getItems());
                                } else if (NormsList.size() == 2) {
                                    data2.addAll(bean.getData().getNormsGroup().get(0).getItems());
                                    data3.addAll(bean.getData().getNormsGroup().get(1).getItems());
                                } else if (NormsList.size() == 3) {
                                    data2.addAll(bean.getData().getNormsGroup().get(0).getItems());
                                    data3.addAll(bean.getData().getNormsGroup().get(1).getItems());
                                    data4.addAll(bean.getData().getNormsGroup().get(2).getItems());

                                }
                            }
                            getDumpingInfo();
                        } else {
                            Toast.makeText(GoodsDetailLiveMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodAllNormsBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * A flag is 0 until the user taps an item in that group and is then set to 1. No shown code
     * sets it back.
     */
    private int flagSize, flagColor;
    /**
     * Spec ids sent by the price, tier and order requests, one per group in group order.
     */
    private String normIds1, normIds2, normIds3;
    private int flagForm = 0;
    /**
     * Holds the quantity last read by the add or reduce buttons.
     */
    private int num = 1;
    /**
     * code is the order data from the last successful order request; goodImg is the product image
     * from getData.
     */
    private String code, goodImg;
    private String mixGroupId;

    /**
     * Gets messages from the IM chat manager while the activity is alive. The UI work is posted to
     * the main looper because the toast and the progress dialog must run on the UI thread.
     */
    private BMXChatServiceListener mBMXChatServiceListener = new BMXChatServiceListener() {
        @Override
        public void onReceive(BMXMessageList bmxMessageList) {
            // Every message of each batch is read. Its content is read as JSON with a
            // "cmd" name and a "params" object held as a string, which is parsed a second time;
            // other content is ignored.
            for (int i = 0; i < bmxMessageList.size(); i++) {
            String content = bmxMessageList.get(i).content();
            String cmd;
            JSONObject object;
            try {
                JSONObject jsonObject = JSONObject.parseObject(content);
                cmd = jsonObject.getString("cmd");
                object = JSONObject.parseObject(jsonObject.getString("params"));
            } catch (RuntimeException e) {
                continue;
            }
            if (cmd == null) {
                continue;
            }
            switch (cmd) {

                // The only command handled. It reads the reason from params, clears the shared
                // progress dialog and shows the reason as a toast. Other command names fall
                // through with no effect.
                case "EVENT_INVENTORY_FAIL":

                    final String reason = object.getString("reason");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtils.clear();
                            ToastUtil.showShortToast(GoodsDetailLiveMixActivity.this, reason);
                        }
                    });
                    break;
            }
            }
        }

        @Override
        public void onStatusChanged(BMXMessage bmxMessage, BMXErrorCode e) {

        }
    };

    /**
     * Adds this product to the saved user's browse history, only when a user is stored. Entries
     * are matched by goodsId alone. With history [A, B], opening A saves nothing, and opening C
     * saves [A, B, C].
     */
    private void getHistory() {

        UserInfo info = UserManager.getUser(this);

        if (UserManager.getUser(this) != null) {
            ArrayList<UserInfo.DataBean> historyList = UserManager.getUser(this).getHistoryList();
            // An absent or empty history starts a new one-item list, which is saved with the user.
            if (historyList == null || historyList.size() == 0) {
                ArrayList<UserInfo.DataBean> arrayList = new ArrayList<>();
                UserInfo.DataBean dataBean = new UserInfo.DataBean();
                dataBean.setGoodsId(goodsId);
                dataBean.setMixGroupId(mixGroupId);
                dataBean.setDumplingId(dumplingId);
                dataBean.setObjectType("0");
                dataBean.setSourceObjectId(sourceObjectId);
                dataBean.setSourceObjectType("1");

                arrayList.add(dataBean);
                info.setHistoryList(arrayList);
                UserManager.saveUser(this, info);
            } else {
                // 已在浏览记录中则不再添加
                for (int i = 0; i < historyList.size(); i++) {
                    // Returns on the first entry with the same goodsId, so a product appears once
                    // no matter which group or tier it was opened from.
                    if (goodsId.equals(historyList.get(i).getGoodsId())) {
                        return;
                    }
                }
                UserInfo.DataBean dataBean = new UserInfo.DataBean();
                dataBean.setGoodsId(goodsId);
                dataBean.setMixGroupId(mixGroupId);
                dataBean.setDumplingId(dumplingId);
                dataBean.setObjectType("0");
                dataBean.setSourceObjectId(sourceObjectId);
                dataBean.setSourceObjectType("1");
                historyList.add(dataBean);
                info.setHistoryList(historyList);
                UserManager.saveUser(this, info);
            }
        }

    }

    /**
     * Removing the listener here, its pair in onCreate, stops the chat SDK from calling into this
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QNIMClient.getChatManager().removeChatListener(mBMXChatServiceListener);

    }
}
