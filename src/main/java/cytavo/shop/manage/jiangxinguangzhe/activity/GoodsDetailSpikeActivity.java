/*
 * Shows one flash-sale product. On creation it reads ids from the launching intent and enqueues
 * requests for the carousel and HTML description, the product summary, the norm groups, the
 * favourite state, and the flash-sale price and countdown. It also adds the product to the stored
 * user's browsing history when a user is stored. Tapping buy opens a dialog where the user picks
 * items from the norm groups and a quantity, and each pick re-reads the flash-sale record to
 * refresh the dialog's price and stock. Confirming sends an order built from goodsId, the norm ids
 * and the count, and on success opens the order screen with the returned data. Fields such as
 * NormsList, data2 to data4, the normIds, the flags, goodPrice and timer carry state between
 * network callbacks and the dialog, and a chat listener registered in onCreate and removed in
 * onDestroy shows inventory-failure pushes.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import cytavo.shop.manage.jiangxinguangzhe.entity.KillPriceBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.CornerRadius;
import cytavo.shop.manage.jiangxinguangzhe.utils.DateUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ProgressDialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;
import cytavo.shop.manage.jiangxinguangzhe.view.MyLayoutManager;
import cytavo.shop.manage.jiangxinguangzhe.view.URLImageParser;

/**
 * 商品详情 秒杀
 */
public class GoodsDetailSpikeActivity extends BaseActivity {

    /**
     * Carousel image URLs. getBanner appends each response's rotaImg list here and hands this same
     * list to banner1.
     */
    private List<String> bannerUrls1 = new ArrayList<>();
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_sale_num)
    TextView tv_sale_num;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    /**
     * Its selected state mirrors whether the product is a favourite. The check request sets it on
     * load, and add or delete flip it only when the server answers code 200. onClick reads it to
     * decide which request to send.
     */
    @BindView(R.id.layout_zan)
    LinearLayout layout_zan;
    /**
     * Activity-level price view, filled by getTime with the flash-sale price.
     * getGoodsCurrentRealPrice takes a parameter of the same name that refers to the dialog's
     * price view instead.
     */
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_transport)
    TextView tv_transport;
    /**
     * Shows the countdown text from whichever CountDownTimer is currently held in timer.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Adapter for the horizontal list of category names. init creates it, and getData refills
     * dataType and then notifies it.
     */
    CommonAdapter<String> commonAdapterType;
    ArrayList<String> dataType = new ArrayList<>();
    /**
     * Single countdown shared by getTime and getGoodsCurrentRealPrice. Each cancels the running
     * timer before starting a new one, so only one timer writes tv_time, and onDestroy cancels the
     * last one.
     */
    private CountDownTimer timer;
    private String id;//秒杀id
    private String price;//价格
    private String goodsId;//商品id
    private String anchorId;//主播id

    /**
     * Flash-sale record id used as the key of the spike price query. It is also sent with the
     * favourite requests and stored in history entries.
     */
    private String objectId;
    private String objectType;
    /**
     * The source id and type are passed through unchanged into the favourite, order and history
     * payloads.
     */
    private String sourceObjectId;
    private String sourceObjectType;
    /**
     * Resolves images inside the HTML description. It is built for tv_detail in onCreate and
     * passed to Html.fromHtml in the long-info callback.
     */
    URLImageParser imageGetter;
    /**
     * Order data returned by the create-order call, forwarded to the order screen as the extra
     * "data".
     */
    private String code;
    /**
     * Main image URL from the product summary, shown in the buy dialog. It stays null until
     * getData succeeds.
     */
    private String goodImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);

        // Draws a line through the original price text. ANTI_ALIAS_FLAG is set in the same call
        // because setFlags replaces all of the paint's existing flags.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The intent extras are read before any request is built, since every request below takes
        // its URL or body from these fields. A missing extra leaves its field null.
        id = this.getIntent().getStringExtra("id");
        price = this.getIntent().getStringExtra("price");
        goodsId = this.getIntent().getStringExtra("goodsId");
        anchorId = this.getIntent().getStringExtra("anchorId");

        objectId = this.getIntent().getStringExtra("objectId");
        objectType = this.getIntent().getStringExtra("objectType");
        sourceObjectId = this.getIntent().getStringExtra("sourceObjectId");
        sourceObjectType = this.getIntent().getStringExtra("sourceObjectType");

        // Initialises the Universal Image Loader singleton with its default configuration each
        // time this screen is created.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(configuration);
        imageGetter = new URLImageParser(tv_detail);
        //添加消息监听器
        QNIMClient.getChatManager().addChatListener(mBMXChatServiceListener);
        // These calls only enqueue requests. Retrofit delivers the callbacks later on the main
        // thread, after onCreate returns, so init() can still create commonAdapterType before
        // getData's callback uses it. The responses may arrive in any order.
        getBannerData();
        getGoodAllNorms(goodsId);
        getData();
        getCheckGeneralUserGoodsCollect();
        // Runs synchronously, unlike the requests around it.
        getHistory();
        getTime();
        init();
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.layout_phone, R.id.tv_buy, R.id.back, R.id.layout_zan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_phone:
                callPhone("10000000000");
                break;
            case R.id.tv_buy://购买
                // NormsList stays null until the norm request has succeeded once. In that case the
                // tap only requests the groups again, and the user must tap once more, because
                // initDialog reads NormsList.size().
                if (NormsList == null) {
                    getGoodAllNorms(goodsId);
                    break;
                }
                initDialog();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.layout_zan:
                //收藏
                if (layout_zan.isSelected()) {
                    // A selected star means the product is already a favourite, so the tap asks to
                    // remove it. The view changes only after the server confirms.
                    getDeleteGeneralUserGoodsCollect();
                } else {
                    getAddGeneralUserGoodsCollect();
                }
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(String number) {
        //意图：想干什么事
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //url:统一资源定位符
        //uri:统一资源标示符（更广）
        Uri data = Uri.parse("tel:" + number);
        //设置数据
        intent.setData(data);
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        startActivity(intent);
    }

    /**
     * Sets up the horizontal category list over dataType, with one name per row. It must run
     * before getData's callback, which notifies commonAdapterType.
     */
    private void init() {
        recyclerview_type.setLayoutManager(new LinearLayoutManager(GoodsDetailSpikeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_type.setItemAnimator(new DefaultItemAnimator());
        commonAdapterType = new CommonAdapter<String>(GoodsDetailSpikeActivity.this, R.layout.item_class_list, dataType) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.tv_type, s);
            }
        };
        recyclerview_type.setAdapter(commonAdapterType);
    }


    /**
     * 是否收藏
     */
    private void getCheckGeneralUserGoodsCollect() {
        // Builds the JSON body shared by the check, add and delete favourite calls: goodsId,
        // objectId and the source fields from the intent, with objectType fixed to "1".
        final JSONObject param = new JSONObject();
        try {
            param.put("goodsId", goodsId);
            param.put("objectId", objectId);
            param.put("sourceObjectId", sourceObjectId);
            param.put("sourceObjectType", sourceObjectType);
            param.put("objectType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + param.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        // Every request in this class handles its response the same way. A null body, as Retrofit
        // returns for a non-2xx status, shows the HTTP status message. Code 200 applies the data,
        // any other code shows the server's msg, and a transport failure shows the exception
        // message.
        RetrofitManager.getInstance().createReq(RequestApi.class).getCheckGeneralUserGoodsCollect(body).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean boolenBean = response.body();
                if (boolenBean == null) {
                    Toast.makeText(GoodsDetailSpikeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (boolenBean.getCode() == 200) {
                    // data true means the product is already in the favourites.
                    if (boolenBean.isData()) {
                        layout_zan.setSelected(true);
                    } else {
                        layout_zan.setSelected(false);
                    }

                } else {
                    Toast.makeText(GoodsDetailSpikeActivity.this, boolenBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 添加收藏
     */
    private void getAddGeneralUserGoodsCollect() {
        final JSONObject param = new JSONObject();
        try {
            param.put("goodsId", goodsId);
            param.put("objectId", objectId);
            param.put("sourceObjectId", sourceObjectId);
            param.put("sourceObjectType", sourceObjectType);
            param.put("objectType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + param.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        // Only code 200 marks the star selected. On any other outcome the state stays as it was,
        // so the next tap sends an add request again.
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddGeneralUserGoodsCollect(body).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) {
                    Toast.makeText(GoodsDetailSpikeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (codeBean.getCode() == 200) {
                    layout_zan.setSelected(true);
                } else {
                    Toast.makeText(GoodsDetailSpikeActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 删除收藏
     */
    private void getDeleteGeneralUserGoodsCollect() {
        final JSONObject param = new JSONObject();
        try {
            param.put("goodsId", goodsId);
            param.put("objectId", objectId);
            param.put("sourceObjectId", sourceObjectId);
            param.put("sourceObjectType", sourceObjectType);
            param.put("objectType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CytaVo", "| " + param.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        // Clears the selected state only on code 200. Otherwise the star stays selected and the
        // next tap sends delete again.
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteGeneralUserGoodsCollect(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean updateBean = response.body();
                if (updateBean == null) {
                    Toast.makeText(GoodsDetailSpikeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (updateBean.getCode() == 200) {
                    layout_zan.setSelected(false);
                } else {
                    Toast.makeText(GoodsDetailSpikeActivity.this, updateBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fetches the product summary by goodsId. It fills in the name, original price, sold count,
     * stock, shipping line and categories, and keeps the image URL for the buy dialog.
     */
    private void getData() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoods(goodsId).enqueue(new Callback<GoodsInfoBean>() {
            @Override
            public void onResponse(Call<GoodsInfoBean> call, Response<GoodsInfoBean> response) {
                GoodsInfoBean goodsInfoBean = response.body();
                if (goodsInfoBean == null) {
                    Toast.makeText(GoodsDetailSpikeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (goodsInfoBean.getCode() == 200) {
                    // Cleared before refilling so a repeated response does not duplicate the
                    // category rows.
                    dataType.clear();
                    tv_good_name.setText(goodsInfoBean.getData().getGoodsName());
                    tv_old_price.setText(goodsInfoBean.getData().getPriceOut());
                    tv_sale_num.setText("已售" + goodsInfoBean.getData().getSaleCount() + "件");
                    tv_stock.setText("库存" + goodsInfoBean.getData().getStock() + "件");
                    goodImg = goodsInfoBean.getData().getImg();
                    // A shipping price of 0 shows the free-delivery text. Any other value is
                    // printed between the fee labels.
                    if (goodsInfoBean.getData().getPriceTransport() == 0) {
                        tv_transport.setText("快递包邮");
                    } else {
                        tv_transport.setText("快递费" + goodsInfoBean.getData().getPriceTransport() + "元");
                    }
                    // A null category list leaves the just-cleared list and its adapter as they
                    // are.
                    if (goodsInfoBean.getData().getClassName() != null) {
                        dataType.addAll(goodsInfoBean.getData().getClassName());
                        commonAdapterType.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(GoodsDetailSpikeActivity.this, goodsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GoodsInfoBean> call, Throwable t) {
                Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the long product info. The carousel images, when present, go to getBanner, and the
     * HTML description is rendered into tv_detail with imageGetter handling its embedded images.
     */
    private void getBannerData() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsLongInfo(goodsId).enqueue(new Callback<GoodsLongInfoBean>() {
            @Override
            public void onResponse(Call<GoodsLongInfoBean> call, Response<GoodsLongInfoBean> response) {
                GoodsLongInfoBean bannerBean = response.body();
                if (bannerBean == null) {
                    Toast.makeText(GoodsDetailSpikeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bannerBean.getCode() == 200) {
                    if (bannerBean.getData().getRotaImg() != null) {
                        getBanner(bannerBean.getData().getRotaImg());
                    }
                    tv_detail.setText(Html.fromHtml(bannerBean.getData().getDescription(), imageGetter, null));
                } else {
                    Toast.makeText(GoodsDetailSpikeActivity.this, bannerBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GoodsLongInfoBean> call, Throwable t) {
                Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Appends the URLs, then configures and starts the carousel with autoplay, moving on every
     * 5000 ms. The style and indicator gravity numbers are passed as they stand.
     */
    private void getBanner(List<String> rotaImg) {
        bannerUrls1.addAll(rotaImg);
        banner1.setBannerStyle(2);
        banner1.setBannerAnimation(Transformer.Default);
        banner1.setImageLoader(new MyLoader());
        banner1.setImages(bannerUrls1);
        banner1.setDelayTime(5000);
        banner1.isAutoPlay(true);
        banner1.setIndicatorGravity(7).start();
    }

    /**
     * Carousel image loader. It returns early when no context is given, sets a clip corner radius
     * of 0 on the view, and loads the path with Glide tied to this activity's lifecycle.
     */
    private class MyLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (context == null) {
                return;
            }
            CornerRadius.setClipViewCornerRadius(imageView, 0);

            Glide.with(GoodsDetailSpikeActivity.this).load(path).into(imageView);
        }
    }

    /**
     * Norm groups of the product. It is null until the first successful getGoodAllNorms response
     * and is replaced by each later success. Its size decides how many of data2, data3 and data4
     * are filled and how many ids an order sends.
     */
    List<GoodAllNormsBean.DataBean.NormsGroupBean> NormsList;
    /**
     * Items of groups 0, 1 and 2 in order, backing the dialog's size, colour and form lists. Each
     * item keeps its selector flag across dialog openings until the next norm response clears the
     * lists.
     */
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data2 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data3 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data4 = new ArrayList<>();

    /**
     * Loads the norm groups of a product. It is called from onCreate and again from the buy tap
     * when no response has arrived yet.
     */
    private void getGoodAllNorms(final String goodsId) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodAllNorms(goodsId).enqueue(new Callback<GoodAllNormsBean>() {
            @Override
            public void onResponse(Call<GoodAllNormsBean> call, Response<GoodAllNormsBean> response) {
                GoodAllNormsBean goodAllNormsBean = response.body();
                if (goodAllNormsBean == null) {
                    Toast.makeText(GoodsDetailSpikeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (goodAllNormsBean.getCode() == 200) {
                    // All three lists are cleared before refilling. A group count of 0 or above 3
                    // leaves them all empty. For example, two groups put group 0's items in data2
                    // and group 1's in data3, while data4 stays empty.
                    data2.clear();
                    data3.clear();
                    data4.clear();
                    NormsList = goodAllNormsBean.getData().getNormsGroup();
                    if (NormsList.size() == 1) {
                        data2.addAll(goodAllNormsBean.getData().getNormsGroup().get(0).getItems());
                    } else if (NormsList.size() == 2) {
                        data2.addAll(goodAllNormsBean.getData().getNormsGroup().get(0).getItems());
                        data3.addAll(goodAllNormsBean.getData().getNormsGroup().get(1).getItems());
                    } else if (NormsList.size() == 3) {
                        data2.addAll(goodAllNormsBean.getData().getNormsGroup().get(0).getItems());
                        data3.addAll(goodAllNormsBean.getData().getNormsGroup().get(1).getItems());
                        data4.addAll(goodAllNormsBean.getData().getNormsGroup().get(2).getItems());
                    }
                } else {
                    Toast.makeText(GoodsDetailSpikeActivity.this, goodAllNormsBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GoodAllNormsBean> call, Throwable t) {
                Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a fresh dialog view on every opening, with new adapters, listeners and default norm
     * ids for that view. The flags, normIds and item selections in data2 to data4 carry over from
     * earlier openings.
     */
    private void initDialog() {
        View v1 = LayoutInflater.from(GoodsDetailSpikeActivity.this).inflate(R.layout.shop_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(GoodsDetailSpikeActivity.this, v1);
        final TextView tv_buy = (TextView) v1.findViewById(R.id.tv_buy);
        final EditText edt_num = (EditText) v1.findViewById(R.id.edt_num);
        final TextView tv_price = (TextView) v1.findViewById(R.id.tv_price);

        final TextView tv_name = (TextView) v1.findViewById(R.id.tv_name);
        final TextView tv_month = (TextView) v1.findViewById(R.id.tv_month);
        ImageView iv_image = (ImageView) v1.findViewById(R.id.iv_image);
        final TextView tv_reduce = (TextView) v1.findViewById(R.id.tv_reduce);
        final TextView tv_add = (TextView) v1.findViewById(R.id.tv_add);
        TextView tv_txt = (TextView) v1.findViewById(R.id.tv_txt);

        Glide.with(GoodsDetailSpikeActivity.this).load(goodImg).into(iv_image);

        final TextView tv_inventory = (TextView) v1.findViewById(R.id.tv_inventory);
        final RecyclerView recyclerview1 = (RecyclerView) v1.findViewById(R.id.recyclerview1);
        final RecyclerView recyclerview2 = (RecyclerView) v1.findViewById(R.id.recyclerview2);
        final RecyclerView recyclerview3 = (RecyclerView) v1.findViewById(R.id.recyclerview3);
        RecyclerView recyclerview4 = (RecyclerView) v1.findViewById(R.id.recyclerview4);
        //取消掉多方案选择
        tv_txt.setVisibility(View.GONE);
        recyclerview4.setVisibility(View.GONE);
        //text输入监听，解决按删除键时文本框为空的错误
        edt_num.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any delete key event, press or release, first resets the count to "0". Returning
                // false still lets the field handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    edt_num.setText("0");
                }
                return false;
            }
        });

        // These still refer to the adapters created for the previous dialog, if there was one. The
        // current view gets new adapters further down.
        if (commonAdapterColor != null) {
            commonAdapterColor.notifyDataSetChanged();
        }
        if (commonAdapterSize != null) {
            commonAdapterSize.notifyDataSetChanged();
        }
        if (commonAdapterForm != null) {
            commonAdapterForm.notifyDataSetChanged();
        }

        // Each shown group not yet picked from defaults to its first item, so the price request and
        // an order have ids without a tap; a pick from an earlier opening keeps its id. NormsList
        // is assigned only in the getGoodAllNorms success callback, so this expects that response
        // to have arrived. Each listed group must hold at least one item.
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
        // Loads the name, price and stock into this dialog's views. Until it answers, goodPrice
        // keeps the value from the last successful call, which is 0.0 on the first opening.
        getGoodsCurrentRealPrice(tv_name, tv_price, tv_inventory, tv_buy);

        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field is set to "0". That setText re-enters this watcher with "0",
                // which disables buy.
                if (editable.length() == 0) {
                    edt_num.setText("0");
                    return;
                }
                // A positive count enables buy and shows the total. For example, goodPrice 2.5 and
                // count 3 give "7.5". The count is not compared with the stock here.
                int num = Integer.parseInt(edt_num.getText().toString());
                if (num == 0) {
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    tv_price.setText(String.valueOf(goodPrice * num));
                }
            }
        });
        //添加
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared num field is re-read from the text before each step, so typed values
                // are respected. setText also triggers the watcher, which computes the same total
                // again.
                num = Integer.parseInt(edt_num.getText().toString());
                num++;
                edt_num.setText(String.valueOf(num));
                tv_price.setText(String.valueOf(goodPrice * num));
            }
        });
        //减少
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = Integer.parseInt(edt_num.getText().toString());
                // At a count of 1 or below, minus only shows a toast and changes nothing, so it
                // never lowers the count below 1. Only typing or the delete key can reach 0.
                if (num <= 1) {
                    Toast.makeText(GoodsDetailSpikeActivity.this, "数量不可以小于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                num--;
                edt_num.setText(String.valueOf(num));
                tv_price.setText(String.valueOf(goodPrice * num));
            }
        });

        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy runs two checks. A count of 0 is refused, and a count above the stock text
                // set by getGoodsCurrentRealPrice is refused, for example stock "5" with count 6.
                // When both pass, the count text goes to getCreateSimpleInfo.
                int nums = Integer.parseInt(edt_num.getText().toString());
                if (nums == 0) {
                    ToastUtil.showShortToast(GoodsDetailSpikeActivity.this, "数量不可为0");
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    int nums2 = Integer.parseInt(edt_num.getText().toString());
                    int nums1 = Integer.parseInt(tv_inventory.getText().toString());
                    if (nums2 > nums1) {
                        ToastUtil.showShortToast(GoodsDetailSpikeActivity.this, "请输入小于库存的数量");
                        tv_buy.setEnabled(false);
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    } else {
                        tv_buy.setEnabled(true);
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                        // getCreateSimpleInfo closes the dialog right after the order request is
                        // enqueued. The result arrives later through its callback.
                        getCreateSimpleInfo(bgSetDialog, edt_num.getText().toString());
                    }
                }
            }
        });

        // An auto-measuring MyLayoutManager lays out the size items of data2. The colour list
        // (data3) and form list (data4) below are set up the same way.
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        recyclerview1.setLayoutManager(myLayoutManager);
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
        commonAdapterSize = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(GoodsDetailSpikeActivity.this, R.layout.item_goods_nomr_list, data2) {
            @Override
            protected void convert(final ViewHolder holder, final GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean itemsBean, final int position) {
                holder.setText(R.id.tv_name, itemsBean.getName());
                View view = holder.getView(R.id.root);
                view.setSelected(itemsBean.getSelector());
                //选择尺寸
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears every item's flag, then marks the tapped one. For example,
                        // tapping position 1 of three leaves the flags false, true, false.
                        // flagSize = 1 records a pick in this group, which getCreateSimpleInfo
                        // needs before ordering.
                        for (int i = 0; i < data2.size(); i++) {
                            data2.get(i).setSelector(false);
                            view.setSelected(false);
                        }
                        data2.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapterSize.notifyDataSetChanged();
                        flagSize = 1;
                        normIds1 = data2.get(position).getId();
                        getGoodsCurrentRealPrice(tv_name, tv_price, tv_inventory, tv_buy);
                    }
                });
            }
        };
        recyclerview1.setAdapter(commonAdapterSize);

        MyLayoutManager myLayoutManager1 = new MyLayoutManager();
        myLayoutManager1.setAutoMeasureEnabled(true);
        recyclerview2.setLayoutManager(myLayoutManager1);
        recyclerview2.setItemAnimator(new DefaultItemAnimator());
        commonAdapterColor = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(GoodsDetailSpikeActivity.this, R.layout.item_goods_nomr_list, data3) {
            @Override
            protected void convert(final ViewHolder holder, final GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean itemsBean, final int position) {
                holder.setText(R.id.tv_name, itemsBean.getName());
                View view = holder.getView(R.id.root);
                view.setSelected(itemsBean.getSelector());
                //选择颜色
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same as the size list, for group 1: sets flagColor and normIds2, then
                        // refreshes the dialog from the spike record.
                        for (int i = 0; i < data3.size(); i++) {
                            data3.get(i).setSelector(false);
                            view.setSelected(false);
                        }
                        data3.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapterColor.notifyDataSetChanged();
                        flagColor = 1;
                        normIds2 = data3.get(position).getId();
                        getGoodsCurrentRealPrice(tv_name, tv_price, tv_inventory, tv_buy);
                    }
                });
            }
        };
        recyclerview2.setAdapter(commonAdapterColor);

        MyLayoutManager myLayoutManager2 = new MyLayoutManager();
        myLayoutManager2.setAutoMeasureEnabled(true);
        recyclerview3.setLayoutManager(myLayoutManager2);
        recyclerview3.setItemAnimator(new DefaultItemAnimator());
        //选择形状
        commonAdapterForm = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(GoodsDetailSpikeActivity.this, R.layout.item_goods_nomr_list, data4) {
            @Override
            protected void convert(final ViewHolder holder, final GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean itemsBean, final int position) {
                holder.setText(R.id.tv_name, itemsBean.getName());
                View view = holder.getView(R.id.root);
                view.setSelected(itemsBean.getSelector());
                //选择形状
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same again for group 2: sets flagForm and normIds3, then refreshes the
                        // dialog from the spike record.
                        for (int i = 0; i < data4.size(); i++) {
                            data4.get(i).setSelector(false);
                            view.setSelected(false);
                        }
                        data4.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapterForm.notifyDataSetChanged();
                        flagForm = 1;
                        normIds3 = data4.get(position).getId();
                        getGoodsCurrentRealPrice(tv_name, tv_price, tv_inventory, tv_buy);
                    }
                });
            }
        };
        recyclerview3.setAdapter(commonAdapterForm);

    }

    /**
     * Reads the flash-sale record by objectId, shows its price on the page and starts the
     * countdown. A remaining time of 0 starts no timer, so tv_time keeps the text it already has.
     */
    private void getTime() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryGoodsSpikePriceById(objectId).enqueue(new Callback<KillPriceBean>() {
            @Override
            public void onResponse(Call<KillPriceBean> call, Response<KillPriceBean> response) {
                KillPriceBean spikeInfoByIdBean = response.body();
                if (spikeInfoByIdBean == null) {
                    Toast.makeText(GoodsDetailSpikeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (spikeInfoByIdBean.getCode() == 200) {
                    tv_price.setText(spikeInfoByIdBean.getData().getPrice());
                    int reamingTime = spikeInfoByIdBean.getData().getReamingTime();
                    if (reamingTime != 0) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        // reamingTime is in seconds. For example, 90 becomes a 90000 ms timer that
                        // ticks every 1000 ms and formats the milliseconds left on each tick. When
                        // it ends, the text becomes 00:00:00.
                        timer = new CountDownTimer(Integer.parseInt(String.valueOf(reamingTime)) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                String time = DateUtils.FormatMiss(millisUntilFinished);
                                tv_time.setText(time);
                            }

                            @Override
                            public void onFinish() {
                                tv_time.setText("00:00:00");
                            }
                        }.start();
                    }
                } else {
                    Toast.makeText(GoodsDetailSpikeActivity.this, spikeInfoByIdBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<KillPriceBean> call, Throwable t) {
                Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Re-reads the same flash-sale record as getTime, sending only objectId, so the chosen norm
     * ids do not change the request. It sets goodPrice, which the quantity listeners multiply, and
     * the dialog's stock text, which the buy check compares against.
     */
    private void getGoodsCurrentRealPrice(final TextView tv_name, final TextView tv_price, final TextView tv_inventory, final TextView tv_buy) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryGoodsSpikePriceById(objectId).enqueue(new Callback<KillPriceBean>() {
            @Override
            public void onResponse(Call<KillPriceBean> call, Response<KillPriceBean> response) {
                KillPriceBean spikeInfoByIdBean = response.body();
                if (spikeInfoByIdBean == null) {
                    // A missing body or an error code disables buy. A transport failure only shows
                    // a toast and leaves the button as it was.
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    tv_buy.setEnabled(false);
                    Toast.makeText(GoodsDetailSpikeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (spikeInfoByIdBean.getCode() == 200) {
                    tv_name.setText(spikeInfoByIdBean.getData().getGoodsName());
                    // The price arrives as a string and is parsed to a double for the totals. The
                    // dialog shows the string as received.
                    goodPrice = Double.parseDouble(spikeInfoByIdBean.getData().getPrice());
                    tv_price.setText(spikeInfoByIdBean.getData().getPrice());
                    tv_inventory.setText(spikeInfoByIdBean.getData().getRemainingNum());
                    // Zero stock disables buy. A positive stock does not enable it here, so the
                    // button's state then comes from the quantity watcher and the buy checks.
                    if (Integer.parseInt(spikeInfoByIdBean.getData().getRemainingNum()) == 0) {
                        ToastUtil.showShortToast(GoodsDetailSpikeActivity.this, "没有库存了");
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                        tv_buy.setEnabled(false);
                    }
                    int reamingTime = spikeInfoByIdBean.getData().getReamingTime();
                    if (reamingTime != 0) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Restarts the page countdown from this fresh remaining time, replacing
                        // the timer started by getTime or by an earlier pick.
                        timer = new CountDownTimer(Integer.parseInt(String.valueOf(reamingTime)) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                String time = DateUtils.FormatMiss(millisUntilFinished);
                                tv_time.setText(time);
                            }

                            @Override
                            public void onFinish() {
                                tv_time.setText("00:00:00");
                            }
                        }.start();
                    }
                } else {
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    tv_buy.setEnabled(false);
                    Toast.makeText(GoodsDetailSpikeActivity.this, spikeInfoByIdBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<KillPriceBean> call, Throwable t) {
                Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adapters of the dialog's three norm lists. Each opening of the dialog replaces them with
     * adapters bound to the new view.
     */
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterColor;

    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterSize;

    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterForm;
    /**
     * Set to 1 when the user taps an item in the size, colour or form group. No code in this class
     * sets them back to 0, so a pick also counts for later openings.
     */
    private int flagSize;
    private int flagColor;
    private int flagForm;
    /**
     * Norm ids for groups 0, 1 and 2. initDialog fills them with each group's first item by
     * default, and a tap sets them to the tapped item.
     */
    private String normIds1;
    private String normIds2;
    private String normIds3;
    /**
     * Working count for the plus and minus buttons, re-read from the text field on each tap.
     */
    private int num = 1;
    /**
     * Unit price from the last successful spike price response, 0.0 until one arrives.
     */
    private double goodPrice;

    /**
     * 创建订单
     */
    private void getCreateSimpleInfo(final Dialog bgSetDialog, String number) {
        // The order goes ahead when the product has no norm items at all, or when at least one
        // group has had a tap. Otherwise the method shows a toast and returns before the dismiss
        // at the end, so the dialog stays open. For example, two groups with only a colour tapped
        // pass, sending the default first size id with the tapped colour id.
        if (data2.size() == 0 && data3.size() == 0 && data4.size() == 0 || flagSize != 0 || flagColor != 0 || flagForm != 0) {
        } else {
            ToastUtil.showShortToast(GoodsDetailSpikeActivity.this, "请选择规格");
            return;
        }

        // One id per group, in group order. No groups sends null, and more than three groups sends
        // an empty array.
        String[] normIds;
        if (NormsList.size() == 0) {
            normIds = null;
        } else if (NormsList.size() == 1) {
            normIds = new String[]{normIds1};
        } else if (NormsList.size() == 2) {
            normIds = new String[]{normIds1, normIds2};
        } else if (NormsList.size() == 3) {
            normIds = new String[]{normIds1, normIds2, normIds3};
        } else {
            normIds = new String[0];
        }

        // Order body: goodsId, the norm ids, the count as typed text, orderType "1" and the
        // intent's source fields.
        final JSONObject param = new JSONObject();
        try {
            param.put("goodsId", goodsId);
            param.put("normIds", normIds);
            param.put("num", number);
            param.put("orderType", "1");
            param.put("sourceObjectId", sourceObjectId);
            param.put("sourceObjectType", sourceObjectType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("CytaVo", "| " + param.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getCreateSimpleInfo(body).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean loginBean = response.body();
                if (loginBean == null) {
                    Toast.makeText(GoodsDetailSpikeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On code 200 the returned data is kept in code and passed to GoodsOrderActivity,
                // after ProgressDialogUtils.clear() is called. This screen stays in the back stack
                // underneath.
                if (loginBean.getCode() == 200) {
                    code = loginBean.getData();
                    ProgressDialogUtils.clear();
                    Intent intent = new Intent(GoodsDetailSpikeActivity.this, GoodsOrderActivity.class);
                    intent.putExtra("data", code);
                    startActivity(intent);
                } else {
                    Toast.makeText(GoodsDetailSpikeActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        bgSetDialog.dismiss();
    }

    /**
     * Adds this product to the stored user's browsing history once. goodsId must be non-null here
     * because equals is called on it.
     */
    private void getHistory() {
        UserInfo userInfo = UserManager.getUser(GoodsDetailSpikeActivity.this);
        // History is written only when a user is stored. New entries are appended with objectType
        // fixed to "1" and the intent's source.
        if (UserManager.getUser(GoodsDetailSpikeActivity.this) != null) {
            ArrayList<UserInfo.DataBean> data = UserManager.getUser(GoodsDetailSpikeActivity.this).getHistoryList();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    // A product already in the list ends the method without saving. For example,
                    // opening B with a history of A and B leaves it unchanged, while a new product
                    // C is appended to give A, B, C.
                    if (goodsId.equals(data.get(i).getGoodsId())) {
                        return;
                    }
                }
                UserInfo.DataBean dataBean = new UserInfo.DataBean();
                dataBean.setGoodsId(goodsId);
                dataBean.setObjectType("1");
                dataBean.setObjectId(objectId);
                dataBean.setSourceObjectId(sourceObjectId);
                dataBean.setSourceObjectType(sourceObjectType);

                data.add(dataBean);
                // The updated list is set on userInfo, the object read at the start of the method,
                // and that object is saved.
                userInfo.setHistoryList(data);
                UserManager.saveUser(GoodsDetailSpikeActivity.this, userInfo);
            } else {
                // With no list stored yet, a new list is started that holds only this entry.
                ArrayList<UserInfo.DataBean> data2 = new ArrayList<>();
                UserInfo.DataBean dataBean = new UserInfo.DataBean();
                dataBean.setGoodsId(goodsId);
                dataBean.setObjectId(objectId);
                dataBean.setObjectType("1");
                dataBean.setSourceObjectId(sourceObjectId);
                dataBean.setSourceObjectType(sourceObjectType);
                data2.add(dataBean);
                userInfo.setHistoryList(data2);
                UserManager.saveUser(GoodsDetailSpikeActivity.this, userInfo);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer write to views of a finished screen. The chat
        // listener added in onCreate is removed next.
        if (timer != null) {
            timer.cancel();
        }
        QNIMClient.getChatManager().removeChatListener(mBMXChatServiceListener);
    }

    /**
     * Listener for chat pushes. It is registered with the chat manager in onCreate and removed in
     * onDestroy.
     */
    private BMXChatServiceListener mBMXChatServiceListener = new BMXChatServiceListener() {
        @Override
        public void onReceive(BMXMessageList bmxMessageList) {
            // Every message of each batch is read. Its content is read as JSON with a cmd string
            // and a params string that itself holds JSON; other content is ignored. Any cmd other
            // than the one below is ignored.
            for (int i = 0; i < bmxMessageList.size(); i++) {
            String cmd;
            JSONObject params;
            try {
                // Malformed JSON in either the content or the inner params string is caught as a
                // RuntimeException, and only that message is skipped.
                JSONObject msg = JSONObject.parseObject(bmxMessageList.get(i).content());
                cmd = msg.getString("cmd");
                params = JSONObject.parseObject(msg.getString("params"));
            } catch (RuntimeException e) {
                continue;
            }
            if (cmd == null) {
                continue;
            }
            switch (cmd) {
                case "EVENT_INVENTORY_FAIL"://秒杀库存失败推送
                    // Shows the push's reason string. The toast and ProgressDialogUtils.clear()
                    // are posted to the main looper, so they run on the UI thread whichever thread
                    // delivers the batch.
                    final String reason = params.getString("reason");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtils.clear();
                            ToastUtil.showShortToast(GoodsDetailSpikeActivity.this, reason);
                        }
                    });
                    break;
            }
            }
        }

        /**
         * 暂未实现
         * 消息状态变化回调
         *
         * @param message
         * @param code
         */
        @Override
        public void onStatusChanged(BMXMessage message, BMXErrorCode code) {

        }
    };
}
