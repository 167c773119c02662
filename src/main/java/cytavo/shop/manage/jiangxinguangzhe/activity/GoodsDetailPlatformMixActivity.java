/*
 * Shows one goods item sold through mix-group buying. It loads the banner images and HTML
 * description, the basic info, the favourite state and the spec groups, then finds the
 * best-matching open group so the user can join it or open a new one and order. onCreate starts
 * several independent requests. Only getGoodAllNorms chains further: it calls
 * getShowAllMixGroupByGoodsId, which calls getFirstGroup, which fills the member list and price
 * ladder or falls back to getGoodsCurrentLadderMap when no group exists. The spec lists data2 to
 * data5, the chosen ids normIds1 to normIds3, the flag fields and mixGroupId are shared state that
 * the buy dialog reads and writes. The price and order requests rebuild their normIds array from
 * these fields each time they are sent.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

import java.net.URL;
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
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CurrentBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodAllNormsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodsInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodsLongInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixFirstGroupBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodsTypeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.SelectMixBean;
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

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Every request is keyed by the intent extras read in onCreate, mainly goodsId and mixGroupId.
 * Retrofit callbacks write straight into the bound views and the shared lists below, so each list
 * must be changed in place (clear, then addAll), because adapters keep references to these lists.
 */
public class GoodsDetailPlatformMixActivity extends BaseActivity {
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id. tv_detail)
    TextView tv_detail;
    @BindView(R.id. layout)
    LinearLayout layout;
    @BindView(R.id. tv_good_name)
    TextView tv_good_name;
    @BindView(R.id. tv_good_price)
    TextView tv_good_price;
    @BindView(R.id. tv_price)
    TextView tv_price;
    @BindView(R.id. tv_sale_num)
    TextView tv_sale_num;
    @BindView(R.id. tv_stock)
    TextView tv_stock;
    @BindView(R.id. tv_transport)
    TextView tv_transport;
    @BindView(R.id. layout_zan)
    LinearLayout layout_zan;
    @BindView(R.id. tv_no_tuan)
    TextView tv_no_tuan;
    @BindView(R.id. tv_num)
    TextView tv_num;
    @BindView(R.id. tv_count)
    TextView tv_count;
    @BindView(R.id. tv_join_now)
    TextView tv_join_now;
    @BindView(R.id. tv_join_price)
    TextView tv_join_price;
    @BindView(R.id. pb_level)
    MyProgressBar pb_level;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id. mContainer)
    LinearLayout mContainer;

    /**
     * Image URLs handed to banner1. getBanner appends to this list, so each successful
     * getBannerData response adds its images after any already present.
     */
    private List<String> bannerUrls1 = new ArrayList<>();
    /**
     * Members of the group picked by getFirstGroup. The page's member list and the join dialog's
     * avatar strip both use this list, and its size is the head count shown in the join dialog.
     */
    ArrayList<MixFirstGroupBean.DataBean.MemberListBean> data = new ArrayList<>();
    /**
     * Category names from getData, shown as horizontal tags by commonAdapterType. Each successful
     * response clears the list before refilling it.
     */
    ArrayList<String> dataType = new ArrayList<>();
    private String goodsId;
    /**
     * Name of the group chosen by getFirstGroup, shown in the join dialog as "参与" followed by the
     * name. It stays null until a group is found.
     */
    private String dumplingDesc;
    CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean> commonAdapter;
    CommonAdapter<String> commonAdapterType;
    private String Desc;
    private String anchorId;
    private String objectType;
    private String sourceObjectId;
    private String sourceObjectType;
    /**
     * Level-list drawable that handler fills at level 1 with a bitmap delivered in a LOAD_DRAWABLE
     * message.
     */
    private LevelListDrawable mDrawable = new LevelListDrawable();
    /**
     * Message code that handler acts on. The message's obj must be a Bitmap, because it is cast
     * without a check.
     */
    public static final int LOAD_DRAWABLE = 1123;
    /**
     * Spec groups from getGoodAllNorms. The field is null until that response arrives, and
     * initDialogJoinNow returns without a dialog while it is null. Only sizes 1 to 3 are copied
     * into data2 to data4. Any other size leaves all three lists empty.
     */
    List<GoodAllNormsBean.DataBean.NormsGroupBean> NormsList;
    /**
     * Id of the group found by getFirstGroup. The join paths pass it to initDialog, and the price
     * and order requests then send it.
     */
    private String dumplingId;
    /**
     * Starts as the intent extra. getShowAllMixGroupByGoodsId, getFirstGroup and a tap on a row in
     * the buy dialog's mix list can replace it. Its current value goes into the ladder, price and
     * order requests.
     */
    private String mixGroupId;
    /**
     * Order code returned by getCreateSimpleInfo and passed to GoodsOrderActivity under the key
     * "data".
     */
    private String code;
    /**
     * Main image URL from getData, shown at the top of the buy dialog. It stays null if the dialog
     * opens before that response.
     */
    private String goodImg;
    /**
     * Items of the first spec group. data3 and data4 hold the second and third groups. Each list
     * backs one row of the buy dialog, and each item carries its own selected flag, so a pick
     * survives reopening the dialog.
     */
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data2 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data3 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data4 = new ArrayList<>();
    /**
     * Mix groups that offer this goods. They are listed in the buy dialog when a new group is
     * being opened.
     */
    ArrayList<SelectMixBean.DataBean> data5 = new ArrayList<>();
    CommonAdapter<SelectMixBean.DataBean> commonAdapter5;
    /**
     * Stays 0 until the user taps a mix-group row. While it is 0, the row whose id equals
     * mixGroupId is marked selected.
     */
    private int flagMix = 0;
    /**
     * Set to 1 the first time an item in the first spec row is tapped, and never reset here.
     * flagColor and flagForm do the same for the second and third rows. These flags decide whether
     * opening the dialog overwrites a chosen id with the default, and whether getCreateSimpleInfo
     * lets an order through.
     */
    private int flagSize;
    private int flagColor;
    private int flagForm;
    /**
     * Chosen item id of the first spec group. normIds2 and normIds3 hold the second and third.
     * They are sent in group order as the normIds array.
     */
    private String normIds1;
    private String normIds2;
    private String normIds3;
    /**
     * Resolves the image tags of the HTML description for tv_detail. It is built over tv_detail in
     * onCreate, before getBannerData can answer.
     */
    URLImageParser imageGetter;
    /**
     * Quantity last read by the plus and minus buttons. The dialog's text field, not this field,
     * is what the requests send.
     */
    private int num = 1;
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterSize;
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterColor;
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterForm;
    /**
     * True when the buy dialog is opened to join an existing group, which hides the mix-group list
     * and its heading. False when a new group is being opened.
     */
    private boolean joinTeam = false;
    //监听
    private BMXChatServiceListener mBMXChatServiceListener = new BMXChatServiceListener() {
        // Every message of each batch is parsed, and only the "EVENT_INVENTORY_FAIL" command is
        // acted on. Its content is read as JSON holding "cmd" and a "params" JSON
        // string; other content is ignored.
        @Override
        public void onReceive(BMXMessageList msgs) {
            for (int i = 0; i < msgs.size(); i++) {
            String cmd;
            JSONObject params;
            try {
                JSONObject json = JSONObject.parseObject(msgs.get(i).content());
                cmd = json.getString("cmd");
                params = JSONObject.parseObject(json.getString("params"));
            } catch (RuntimeException e) {
                continue;
            }
            // A message without a "cmd" key yields null here. A switch on a null String throws
            // NullPointerException, so such messages are skipped.
            if (cmd == null) {
                continue;
            }
            switch (cmd) {
                case "EVENT_INVENTORY_FAIL":
                    String reason = params.getString("reason");
                    // The dialog clearing and the toast are posted to the main looper, so they run
                    // on the UI thread whichever thread delivers the batch.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtils.clear();
                            ToastUtil.showShortToast(GoodsDetailPlatformMixActivity.this, reason);
                        }
                    });

                    break;

            }
            }
        }


        // Status changes of messages are not acted on.
        @Override
        public void onStatusChanged(BMXMessage msg, BMXErrorCode error) {


        }

    };
    /**
     * Created without an explicit looper, so it binds to the looper of the thread that builds the
     * activity, which is the main thread. Messages other than LOAD_DRAWABLE are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LOAD_DRAWABLE) {
                Bitmap bmp = (Bitmap) msg.obj;
                BitmapDrawable d = new BitmapDrawable(null, bmp);
                // Level 1 is mapped to the bitmap alone, and setLevel(1) then makes it the
                // drawable shown. The bounds match the bitmap's pixel size, so a 640 by 480 bitmap
                // draws at 640 by 480.
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
                mDrawable.setLevel(1);
                // 重新设置文本以刷新图片
                CharSequence t = tv_detail.getText();
                tv_detail.setText(t);
                tv_detail.invalidate();

            }
        }


    };
    /**
     * Opens each image URL and decodes it on the calling thread. Any failure, including a
     * malformed URL, is logged and returns null. getBannerData passes imageGetter to
     * Html.fromHtml, not this getter.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Log.i("RG", "source---?>>>" + source);
            URL url;
            Drawable drawable;
            try {
                url = new URL(source);
                Log.i("RG", "url---?>>>" + url);
                drawable = Drawable.createFromStream(url.openStream(), "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // A Drawable's bounds start empty, so without this call nothing would be drawn. The
            // image is sized to its intrinsic width and height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Log.i("RG", "url---?>>>" + url);
            return drawable;
        }
    };
    /**
     * Views are bound before any request is queued, because every callback writes to them.
     * Retrofit on Android delivers callbacks on the main thread by default. They therefore run
     * after onCreate returns, once init has created commonAdapter and commonAdapterType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_goods_detail);
        ButterKnife.bind(this);
        // goodsId must be present, because getHistory calls equals on it. The other extras may be
        // null and are then sent as null in the request bodies.
        goodsId = getIntent().getStringExtra("goodsId");
        anchorId = getIntent().getStringExtra("anchorId");
        objectType = getIntent().getStringExtra("objectType");
        sourceObjectId = getIntent().getStringExtra("sourceObjectId");
        sourceObjectType = getIntent().getStringExtra("sourceObjectType");
        mixGroupId = getIntent().getStringExtra("mixGroupId");
        // Create global configuration and initialize ImageLoader with this configuration
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(GoodsDetailPlatformMixActivity.this);
        ImageLoader.getInstance().init(config);
        imageGetter = new URLImageParser(tv_detail);

        // The listener is added here and removed in onDestroy, so inventory-failure commands reach
        // only a live screen.
        QNIMClient.getChatManager().addChatListener(mBMXChatServiceListener);
        // These requests run concurrently with no set order between their responses. Only
        // getGoodAllNorms chains further requests.
        getBannerData();
        getGoodAllNorms(goodsId);
        getData();
        getCheckGeneralUserGoodsCollect();
        //获取浏览历史
        getHistory();
        init();

    }

    /**
     * One handler serves eight views. Each case either leaves the screen, opens another screen,
     * opens a dialog or toggles the favourite.
     */
    @OnClick({R.id.back_view,R.id. tv_join_now,  R.id.layout_zan,R.id. tv_join,R.id. layout_new,R.id. tv_all,R.id.layout_phone,R.id. tv_mix_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id. tv_all:
                //切换其他团购
                Intent intent = new Intent(GoodsDetailPlatformMixActivity.this, SelectGroupQueryActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivityForResult(intent, Constants.REQUEST_CODE);
                break;
            case R.id.tv_mix_other:
                //切换其他拼团
                Intent intent2 = new Intent(GoodsDetailPlatformMixActivity.this, SearchListActivity.class);
                intent2.putExtra("mixGroupId", mixGroupId);
                startActivity(intent2);
                break;
            case R.id. layout_new:

                // The choice depends on the label that getFirstGroup writes: "开新团" when no group
                // was found, "立即参团" when one was. The text compared here must stay identical to
                // that label.
                if (tv_join_now.getText().toString().equals("开新团")) {
                    joinTeam = false;
                    // A null dumplingId means the price and order requests carry no group id.
                    initDialogJoinNow(null);//开新团
                } else {
                    //参加拼团
                    joinTeam = true;
                    // Joining first shows the confirmation dialog, whose button then opens the buy
                    // dialog for the stored dumplingId.
                    initDialog(dumplingId);
                }
                break;
            case R.id.tv_join:
                joinTeam = true;
                initDialog(dumplingId);
                break;
            case R.id. layout_zan:
                //点赞
                if (layout_zan.isSelected()) {
                    getDeleteGeneralUserGoodsCollect();
                } else {
                    getAddGeneralUserGoodsCollect();
                }
                break;
            case R.id.layout_phone:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call, so no call permission is involved.
                callPhone("13000000000");
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_CODE matches the request started for tv_all. The result's dumplingId is joined
        // directly, instead of the stored one.
        super.onActivityResult(requestCode, resultCode, data);
        //切换团购
        if (requestCode == Constants.REQUEST_CODE && resultCode == RESULT_OK) {
            String dumplingId = data.getStringExtra("dumplingId");
            joinTeam = true;
            initDialog(dumplingId);
        }
    }

    /**
     * Builds both page lists once. Their adapters keep the data and dataType lists, so callbacks
     * must refill those same lists and then call notifyDataSetChanged.
     */
    private void init() {
        //设置参团成员列表
        recyclerview.setLayoutManager(new LinearLayoutManager(GoodsDetailPlatformMixActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(commonAdapter = new CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean>(GoodsDetailPlatformMixActivity.this, R.layout.item_mix_people_detail, data) {

            @Override
            protected void convert(final ViewHolder holder, final MixFirstGroupBean.DataBean.MemberListBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getUserNickName());
                holder.setText(R.id.tv_good_name, bean.getGoodsName());
                holder.setText(R.id.tv_num, "x" + bean.getGoodsNum());
                holder.setText(R.id.tv_price, bean.getOrderPaymentAmount());
                TextView tv_isleader = (TextView) holder.getView(R.id. tv_isleader);
                // The tag is set to GONE in the else branch, so a recycled row does not keep a
                // leader tag from an earlier member.
                if (bean.isIsLeader() == true) {
                    tv_isleader.setVisibility(View.VISIBLE);
                } else {
                    tv_isleader.setVisibility(View.GONE);
                }
                ImageView iv_head = (ImageView) holder.getView(R.id. iv_head);
                ImageView iv_image = (ImageView) holder.getView(R.id. iv_image);
                Glide.with(GoodsDetailPlatformMixActivity.this).load(bean.getGoodsImg()).into(iv_image);
                Glide.with(GoodsDetailPlatformMixActivity.this).load(bean.getUserAvatar()).into(iv_head);
            }
        });
        //设置分类标签列表
        recyclerview_type.setLayoutManager(new LinearLayoutManager(GoodsDetailPlatformMixActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_type.setItemAnimator(new DefaultItemAnimator());
        recyclerview_type.setAdapter(commonAdapterType = new CommonAdapter<String>(GoodsDetailPlatformMixActivity.this, R.layout.item_class_list, dataType) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id. tv_type, s);
            }
        });


    }

    //拨打电话
    private void callPhone(String phone) {
        // The "tel:" scheme makes the dialer treat the string as a phone number.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }

    /**
     * Asks whether the current user has this goods as a favourite, using the same body as the add
     * and delete requests. A true result selects layout_zan and false clears it. A code other than
     * 200 leaves its state unchanged and shows the server message.
     */
    private void getCheckGeneralUserGoodsCollect() {
        JSONObject json = new JSONObject();
        try {
            json.put("goodsId", goodsId);
            json.put("objectId", "-10");
            json.put("sourceObjectId", sourceObjectId);
            json.put("sourceObjectType", sourceObjectType);
            json.put("objectType", "0");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getCheckGeneralUserGoodsCollect(body).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean data = response.body();
                // Retrofit returns a null body for a non-2xx status or an empty body. The toast
                // then shows the HTTP status message.
                if (data == null) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.getCode() == 200) {
                    if (data.isData() == true) {
                        layout_zan.setSelected(true);
                    } else {
                        layout_zan.setSelected(false);
                    }
                } else {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    //点赞添加
    private void getAddGeneralUserGoodsCollect() {
        JSONObject json = new JSONObject();
        try {
            json.put("goodsId", goodsId);
            json.put("objectId", "-10");
            json.put("sourceObjectId", sourceObjectId);
            json.put("sourceObjectType", sourceObjectType);
            json.put("objectType", "0");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddGeneralUserGoodsCollect(body).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data == null) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.getCode() == 200) {
                    layout_zan.setSelected(true);
                } else {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    //点赞删除
    private void getDeleteGeneralUserGoodsCollect() {
        JSONObject json = new JSONObject();
        try {
            json.put("goodsId", goodsId);
            json.put("objectId", "-10");
            json.put("sourceObjectId", sourceObjectId);
            json.put("sourceObjectType", sourceObjectType);
            json.put("objectType", "0");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteGeneralUserGoodsCollect(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean data = response.body();
                if (data == null) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.getCode() == 200) {
                    layout_zan.setSelected(false);
                } else {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //第一个拼团默认
    private void getFirstGroup() {
        String[] normIds = {};
        // Each spec group must hold at least one item, because get(0) is read from the list that
        // belongs to it.
        if (NormsList.size() == 1) {
            normIds1 = data2.get(0).getId();
            normIds = new String[]{normIds1};
        } else if (NormsList.size() == 2) {
            normIds1 = data2.get(0).getId();
            normIds2 = data3.get(0).getId();

            normIds = new String[]{normIds1, normIds2};
        } else if (NormsList.size() == 3) {
            normIds1 = data2.get(0).getId();
            normIds2 = data3.get(0).getId();
            normIds3 = data4.get(0).getId();
            normIds = new String[]{normIds1, normIds2, normIds3};
        }
        JSONObject json = new JSONObject();
        try {
            json.put("goodsId", goodsId);
            json.put("normIds", normIds);
            json.put("num", 1);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryBestMatchDumping(body).enqueue(new Callback<MixFirstGroupBean>() {
            @Override
            public void onResponse(Call<MixFirstGroupBean> call, Response<MixFirstGroupBean> response) {
                MixFirstGroupBean data = response.body();
                if (data == null) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.getCode() == 200) {
                    // Non-null data means an open group exists and is shown. Null means none
                    // exists, so the page offers to open a new group.
                    if (data.getData() != null) {
                        tv_join_now.setText("立即参团");
                        tv_good_price.setText(data.getData().getYourHandlePrice());
                        tv_no_tuan.setVisibility(View.GONE);
                        layout.setVisibility(View.VISIBLE);
                        // The field is qualified with this, because the local variable data holds
                        // the response body.
                        GoodsDetailPlatformMixActivity.this.data.clear();
                        // The list is cleared first, so a repeated response does not duplicate
                        // members.
                        GoodsDetailPlatformMixActivity.this.data.addAll(data.getData().getMemberList());

                        commonAdapter.notifyDataSetChanged();
                        dumplingDesc = data.getData().getName();
                        // The matched group's mix group and id replace the current ones. Later
                        // price and order requests, and the join buttons, use them.
                        mixGroupId = data.getData().getMixGroupId();
                        dumplingId = data.getData().getId();

                        // Builds the hint from the saving at the next price step and the number of
                        // items still missing to reach it.
                        tv_num.setText("下一阶梯省" + data.getData().getNextReginDownPrice() + "元,距离差" + data.getData().getNextReginDiffer() + "个");
                        tv_count.setText(data.getData().getActualNum() + "个");
                        tv_join_price.setText(data.getData().getYourHandlePrice());

                        pb_level.setMax(data.getData().getMaxRightValueStretch());
                        // The stretched count is cast to int, which drops any fraction. For
                        // example, 3.7 becomes a progress of 3 against the stretched maximum.
                        int progress = (int) data.getData().getActualNumStretch();
                        pb_level.setProgress(progress);

                        // Appends one row per price region to mContainer. Nothing here removes
                        // rows that earlier calls added.
                        for (int i = 0; i < data.getData().getAllDumplingRegionDetail().size(); i++) {

                            View child = LayoutInflater.from(GoodsDetailPlatformMixActivity.this).inflate(R.layout.item_mix_group_progree_list, null);
                            LinearLayout mChild = (LinearLayout) child.findViewById(R.id.root);
                            TextView tv_num = (TextView) mChild.findViewById(R.id. tv_num);
                            TextView tv_price = (TextView) mChild.findViewById(R.id. tv_price);

                            tv_num.setText(data.getData().getAllDumplingRegionDetail().get(i).getRegionPeopleNum() + "个");
                            tv_price.setText(data.getData().getAllDumplingRegionDetail().get(i).getPrice() + "");
                            // Width 0 combined with a weight set to the region's range splits the
                            // container in proportion. Ranges 2 and 3 get 40% and 60% of the
                            // width.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    0, WRAP_CONTENT, data.getData().getAllDumplingRegionDetail().get(i).getRegionPeopleRange());
                            mChild.setLayoutParams(params);
                            mContainer.addView(mChild);
                        }
                    } else {
                        tv_join_now.setText("开新团");
                        tv_no_tuan.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);

                        // Without a group, the ladder is drawn from the mix group's current data
                        // instead.
                        getGoodsCurrentLadderMap();
                    }
                } else {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixFirstGroupBean> call, Throwable t) {
                Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Draws the same ladder as getFirstGroup, but from the mix group's ladder info, for the case
     * where no open group exists. It uses mixGroupId as settled by getShowAllMixGroupByGoodsId.
     */
    private void getGoodsCurrentLadderMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("mixGroupId", mixGroupId);
            json.put("goodsId", goodsId);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsCurrentLadderMap(body).enqueue(new Callback<CurrentBean>() {
            @Override
            public void onResponse(Call<CurrentBean> call, Response<CurrentBean> response) {
                CurrentBean data = response.body();
                if (data == null) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.getCode() == 200) {
                    tv_num.setText("下一阶梯省" + data.getData().getLadderInfo().getNextReginDownPrice() + "元,距离差" + data.getData().getLadderInfo().getNextReginDiffer() + "个");

                    pb_level.setMax(data.getData().getLadderInfo().getMaxRightValueStretch());
                    int progress = (int) data.getData().getLadderInfo().getActualNumStretch();
                    pb_level.setProgress(progress);

                    for (int i = 0; i < data.getData().getLadderInfo().getAllDumplingRegionDetail().size(); i++) {

                        View child = LayoutInflater.from(GoodsDetailPlatformMixActivity.this).inflate(R.layout.item_mix_group_progree_list, null);
                        LinearLayout mChild = (LinearLayout) child.findViewById(R.id.root);
                        TextView tv_num = (TextView) mChild.findViewById(R.id. tv_num);
                        TextView tv_price = (TextView) mChild.findViewById(R.id. tv_price);

                        tv_num.setText(data.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getRegionPeopleNum() + "个");
                        tv_price.setText(data.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getPrice() + "");
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                0, WRAP_CONTENT, data.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getRegionPeopleRange());
                        mChild.setLayoutParams(params);
                        mContainer.addView(mChild);
                    }

                } else {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CurrentBean> call, Throwable t) {
                Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the name, price, sales, stock, shipping, main image and categories. getFirstGroup also
     * writes tv_good_price, so whichever of the two responses arrives last decides what that view
     * shows.
     */
    private void getData() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoods(goodsId).enqueue(new Callback<GoodsInfoBean>() {
            @Override
            public void onResponse(Call<GoodsInfoBean> call, Response<GoodsInfoBean> response) {
                GoodsInfoBean data = response.body();
                if (data == null) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.getCode() == 200) {
                    dataType.clear();
                    tv_good_name.setText(data.getData().getGoodsName());
                    tv_price.setText(data.getData().getPriceOut());
                    tv_good_price.setText(data.getData().getPriceOut());
                    tv_sale_num.setText("已售" + data.getData().getSaleCount() + "件");
                    tv_stock.setText("库存" + data.getData().getStock() + "件");
                    goodImg = data.getData().getImg();
                    // A shipping price of 0 shows free delivery. Any other value shows the fee,
                    // for example "快递费8元".
                    if (data.getData().getPriceTransport() == 0) {
                        tv_transport.setText("快递包邮");
                    } else {
                        tv_transport.setText("快递费" + data.getData().getPriceTransport() + "元");
                    }
                    // A null category list leaves the tags empty, since the list was cleared
                    // above.
                    if (data.getData().getClassName() != null) {
                        dataType.addAll(data.getData().getClassName());
                        commonAdapterType.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GoodsInfoBean> call, Throwable t) {
                Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取轮播图及商品详情
    private void getBannerData() {
        // The description is rendered only when the response has a rotation image list. When that
        // list is null, both the banner and the description stay empty.
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsLongInfo(goodsId).enqueue(new Callback<GoodsLongInfoBean>() {
            @Override
            public void onResponse(Call<GoodsLongInfoBean> call, Response<GoodsLongInfoBean> response) {
                GoodsLongInfoBean data = response.body();
                if (data == null) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.getCode() == 200) {
                    if (data.getData().getRotaImg() != null) {
                        getBanner(data.getData().getRotaImg());
                        Desc = data.getData().getDescription();
                        // Html.fromHtml turns the description into styled text and asks
                        // imageGetter for each image tag.
                        tv_detail.setText(Html.fromHtml(Desc, imageGetter, null));
                    }
                } else {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GoodsLongInfoBean> call, Throwable t) {
                Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取Banner
    private void getBanner(List<String> home_imgs) {
        bannerUrls1.addAll(home_imgs);
        //设置banner样式
        banner1.setBannerStyle(2);
        //设置图片加载器
        banner1.setImageLoader(new MyLoader());

        banner1.setBannerAnimation(Transformer.Default);

        //设置图片集合
        banner1.setImages(bannerUrls1);
        //设置自动轮播
        banner1.setDelayTime(5000);
        banner1.isAutoPlay(true);
        //设置指示器位置
        banner1.setIndicatorGravity(7).start();
    }

    /**
     * Image loader for banner1. It skips loading once the activity is finishing or destroyed,
     * because Glide refuses to start a load for a destroyed activity. The context it receives must
     * be an Activity, since it is cast.
     */
    private class MyLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (!isDestroy((Activity) context)) {
                // A radius of 0 keeps the banner images' corners square.
                CornerRadius.setClipViewCornerRadius(imageView, 0);
                Glide.with(GoodsDetailPlatformMixActivity.this)
                        .load(path)
                        .into(imageView);
            }
        }
    }


    //参团
    private void initDialog(String dumplingId) {
        // Builds the join confirmation dialog. It shows the member count, the group name and an
        // avatar strip backed by the same data list as the page. Its button opens the buy dialog
        // for the given dumplingId and then dismisses itself.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The dialog is the screen width less 80 pixels. On a 1080-pixel-wide screen, it is 1000
        // pixels wide.
        width = width - 80;
        final Dialog bgSetDialog = new Dialog(GoodsDetailPlatformMixActivity.this, R.style.CenterDialogStyle);
        View inflate = LayoutInflater.from(GoodsDetailPlatformMixActivity.this).inflate(R.layout.join_dialog_layout, null);
        TextView tv_people = (TextView) inflate.findViewById(R.id. tv_people);
        TextView tv_name = (TextView) inflate.findViewById(R.id. tv_name);
        tv_people.setText(data.size() + "人享折扣优惠");
        tv_name.setText("参与" + dumplingDesc);
        RecyclerView recyclerview = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        //设置成员头像列表
        recyclerview.setLayoutManager(new LinearLayoutManager(GoodsDetailPlatformMixActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // A new adapter over the shared data list. The strip therefore shows the members that
        // getFirstGroup loaded last.
        recyclerview.setAdapter(new CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean>(GoodsDetailPlatformMixActivity.this,
                R.layout.item_join_team_list, data) {


            @Override
            protected void convert(final ViewHolder holder, final MixFirstGroupBean.DataBean.MemberListBean bean, final int position) {
                ImageView iv_image = (ImageView) holder.getView(R.id. iv_image);
                Glide.with(GoodsDetailPlatformMixActivity.this)
                        .asBitmap()
                        .load(bean.getUserAvatar())
                        .into(iv_image);
            }
        });
        TextView tv_join_now = (TextView) inflate.findViewById(R.id. tv_join_now);
        tv_join_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Callers set joinTeam before initDialog, and the buy dialog reads it to hide the
                // mix-group list.
                initDialogJoinNow(dumplingId);

                bgSetDialog.dismiss();
            }
        });
        bgSetDialog.setContentView(inflate);
        // 获取响应在window窗口的属性
        Window window = bgSetDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        window.setAttributes(attributes);
        bgSetDialog.show();
    }

    /**
     * Loads the goods' spec groups and copies up to three of them into data2 to data4, then
     * fetches the mix groups. getFirstGroup runs only after both steps, so the lists and
     * mixGroupId it reads are filled.
     */
    private void getGoodAllNorms(String goodsId) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodAllNorms(goodsId).enqueue(new Callback<GoodAllNormsBean>() {
            @Override
            public void onResponse(Call<GoodAllNormsBean> call, Response<GoodAllNormsBean> response) {
                GoodAllNormsBean data = response.body();
                if (data == null) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.getCode() == 200) {
                    // All three lists are cleared before refilling. Groups beyond the first
                    // NormsList.size() therefore never keep items from an earlier response.
                    data2.clear();
                    data3.clear();
                    data4.clear();
                    NormsList = data.getData().getNormsGroup();
                    if (NormsList.size() == 1) {
                        data2.addAll(data.getData().getNormsGroup().get(0).getItems());
                    } else if (NormsList.size() == 2) {
                        data2.addAll(data.getData().getNormsGroup().get(0).getItems());
                        data3.addAll(data.getData().getNormsGroup().get(1).getItems());
                    } else if (NormsList.size() == 3) {
                        data2.addAll(data.getData().getNormsGroup().get(0).getItems());
                        data3.addAll(data.getData().getNormsGroup().get(1).getItems());
                        data4.addAll(data.getData().getNormsGroup().get(2).getItems());
                    }
                    getShowAllMixGroupByGoodsId();

                } else {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GoodAllNormsBean> call, Throwable t) {
                Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the buy dialog from scratch on each call. Its spec rows rebind to the shared lists
     * data2 to data5, so selections and ids persist across openings. dumplingId is null when a new
     * group is being opened. Each change of quantity, spec or mix group re-sends the price request
     * for the current combination.
     */
    private void initDialogJoinNow(String dumplingId) {
        if (NormsList == null) {
            return;
        }
        final View inflate = LayoutInflater.from(GoodsDetailPlatformMixActivity.this).inflate(R.layout.shop_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(GoodsDetailPlatformMixActivity.this, inflate);
        TextView tv_buy = (TextView) inflate.findViewById(R.id.tv_buy);
        EditText edt_num = (EditText) inflate.findViewById(R.id.edt_num);
        TextView tv_price = (TextView) inflate.findViewById(R.id. tv_price);
        TextView tv_name = (TextView) inflate.findViewById(R.id. tv_name);
        TextView tv_month = (TextView) inflate.findViewById(R.id. tv_month);
        ImageView iv_image=(ImageView)inflate.findViewById(R.id.iv_image);
        TextView tv_reduce = (TextView) inflate.findViewById(R.id. tv_reduce);
        TextView tv_add = (TextView) inflate.findViewById(R.id. tv_add);
        TextView tv_txt = (TextView) inflate.findViewById(R.id. tv_txt);

        Glide.with(GoodsDetailPlatformMixActivity.this)
                .load(goodImg)
                .into(iv_image);
        TextView tv_inventory = (TextView) inflate.findViewById(R.id. tv_inventory);
        RecyclerView recyclerview1 = (RecyclerView) inflate.findViewById(R.id.recyclerview1);
        RecyclerView recyclerview2 = (RecyclerView) inflate.findViewById(R.id.recyclerview2);
        RecyclerView recyclerview3 = (RecyclerView) inflate.findViewById(R.id.recyclerview3);
        RecyclerView recyclerview4 = (RecyclerView) inflate.findViewById(R.id.recyclerview4);
        // A group being joined already has its mix group, so the mix-group list and its heading
        // are hidden.
        if (joinTeam == true) {
            tv_txt.setVisibility(View.GONE);
            recyclerview4.setVisibility(View.GONE);
        } else {
            tv_txt.setVisibility(View.VISIBLE);
            recyclerview4.setVisibility(View.VISIBLE);
        }
        // Adapters from an earlier opening are notified before new adapters for this dialog
        // replace them below.
        if (commonAdapterColor != null) {
            commonAdapterColor.notifyDataSetChanged();
        }
        if (commonAdapterSize != null) {
            commonAdapterSize.notifyDataSetChanged();
        }
        if (commonAdapterForm != null) {
            commonAdapterForm.notifyDataSetChanged();
        }
        // Each time the dialog opens, a group not yet picked from defaults to its first item; a
        // pick from an earlier opening keeps its id, as its row still shows it selected.
        if (NormsList.size() == 1) {
            if (flagSize == 0) normIds1 = data2.get(0).getId();//默認
        } else if (NormsList.size() == 2) {
            if (flagSize == 0) normIds1 = data2.get(0).getId();
            if (flagColor == 0) normIds2 = data3.get(0).getId();

        } else if (NormsList.size() == 3) {
            if (flagSize == 0) normIds1 = data2.get(0).getId();
            if (flagColor == 0) normIds2 = data3.get(0).getId();
            if (flagForm == 0) normIds3 = data4.get(0).getId();
        }
        // The first price request uses whatever quantity the field holds when the dialog opens.
        getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);



        // When the delete key removes the last digit, the text is set to "0" first. Returning
        // false lets the EditText handle the key as usual.
        edt_num.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode== KeyEvent.KEYCODE_DEL){
                    if(edt_num.getText().toString().length()==1){
                        edt_num.setText("0");
                    }
                }
                return false;
            }
        });
        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field is set back to "0", as the delete key does, so the text always
                // parses as an int. A quantity of 0 disables the buy button and skips the price
                // request.
                if (editable.length() == 0) {
                    edt_num.setText("0");
                    return;
                }
                if(Integer.parseInt(edt_num.getText().toString())==0){
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    return;
                }else{
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }
                // Each edit that leaves a non-zero quantity sends a new price request.
                getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field, not the num field, so typed and tapped changes agree. "3"
                // becomes "4", and setting the text also fires afterTextChanged, which sends a
                // price request of its own.
                num = Integer.parseInt(edt_num.getText().toString());
                    num++;

                edt_num.setText(String.valueOf(num));
                getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
            }
        });

        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = Integer.parseInt(edt_num.getText().toString());
                // The minus button stops at 1. With "1" it only shows a toast, and with "2" it
                // sets "1".
                if (num <= 1) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, "数量不可以小于1", Toast.LENGTH_SHORT).show();
                } else {
                    num--;

                    edt_num.setText(String.valueOf(num));
                    getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                }
            }
        });
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Integer.parseInt(edt_num.getText().toString())==0){
                    ToastUtil.showShortToast(GoodsDetailPlatformMixActivity.this,"数量不可为0");
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    return;
                }else{
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }
                //下单
                if( Integer.parseInt(edt_num.getText().toString())> Integer.parseInt(tv_inventory.getText().toString())){
                    ToastUtil.showShortToast(GoodsDetailPlatformMixActivity.this,"请输入小于库存的数量");
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    return;
                }else{
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }
                // getCreateSimpleInfo closes the dialog as soon as the order request is queued,
                // whether or not the order then succeeds.
                getCreateSimpleInfo(bgSetDialog, edt_num.getText().toString(), dumplingId);
            }
        });
        // Auto-measure lets this RecyclerView size itself to its items inside the dialog.
        MyLayoutManager manager=new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);
        recyclerview1.setLayoutManager(manager);
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
        recyclerview1.setAdapter(commonAdapterSize = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(GoodsDetailPlatformMixActivity.this, R.layout.item_goods_nomr_list, data2) {
            @Override
            protected void convert(final ViewHolder holder, final GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getName());
                View root = holder.getView(R.id.root);
                root.setSelected(bean.getSelector());
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断之前的是否选中，选中改变为未选中
                        for (int i = 0; i < data2.size(); i++) {
                            data2.get(i).setSelector(false);
                            view.setSelected(false);

                        }
                        data2.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapterSize.notifyDataSetChanged();
                        // Marks an explicit choice, so later openings keep normIds1 and
                        // getCreateSimpleInfo accepts the order.
                        flagSize = 1;
                        normIds1 = data2.get(position).getId();
                        getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });

            }
        });
        MyLayoutManager manager1=new MyLayoutManager();
        manager1.setAutoMeasureEnabled(true);
        recyclerview2.setLayoutManager(manager1);
        recyclerview2.setItemAnimator(new DefaultItemAnimator());
        recyclerview2.setAdapter(commonAdapterColor = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(GoodsDetailPlatformMixActivity.this, R.layout.item_goods_nomr_list, data3) {
            @Override
            protected void convert(final ViewHolder holder, final GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getName());
                View root = holder.getView(R.id.root);
                root.setSelected(bean.getSelector());
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断之前的是否选中，选中改变为未选中
                        for (int i = 0; i < data3.size(); i++) {
                            data3.get(i).setSelector(false);
                            view.setSelected(false);

                        }
                        data3.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapterColor.notifyDataSetChanged();
                        // Marks an explicit choice in the second row. Later openings keep
                        // normIds2.
                        flagColor = 1;
                        normIds2 = data3.get(position).getId();
                        getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });
            }
        });
        MyLayoutManager manager2=new MyLayoutManager();
        manager2.setAutoMeasureEnabled(true);
        recyclerview3.setLayoutManager(manager2);
        recyclerview3.setItemAnimator(new DefaultItemAnimator());
        recyclerview3.setAdapter(commonAdapterForm = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(GoodsDetailPlatformMixActivity.this, R.layout.item_goods_nomr_list, data4) {
            @Override
            protected void convert(final ViewHolder holder, final GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getName());
                View root = holder.getView(R.id.root);
                root.setSelected(bean.getSelector());
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断之前的是否选中，选中改变为未选中
                        for (int i = 0; i < data4.size(); i++) {
                            data4.get(i).setSelector(false);
                            view.setSelected(false);

                        }
                        data4.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapterForm.notifyDataSetChanged();
                        // Marks an explicit choice in the third row. Later openings keep normIds3.
                        flagForm = 1;
                        normIds3 = data4.get(position).getId();
                        getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });
            }
        });
        LinearLayoutManager manager3=new LinearLayoutManager(GoodsDetailPlatformMixActivity.this);
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview4.setLayoutManager(manager3);
        recyclerview4.setItemAnimator(new DefaultItemAnimator());
        recyclerview4.setAdapter(commonAdapter5 = new CommonAdapter<SelectMixBean.DataBean>(GoodsDetailPlatformMixActivity.this, R.layout.item_mix_nomr_list, data5) {
            @Override
            protected void convert(final ViewHolder holder, final SelectMixBean.DataBean bean, final int position) {
                holder.setText(R.id.tv_name, bean.getMixGroupName());
                // The check button opens the search screen for this row's mix group, as
                // tv_mix_other does for the current one.
                holder.setOnClickListener(R.id. tv_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2 = new Intent(GoodsDetailPlatformMixActivity.this, SearchListActivity.class);
                        intent2.putExtra("mixGroupId", bean.getId());
                        startActivity(intent2);
                    }
                });

                // Until the user taps a row (flagMix == 0), the row of mixGroupId, which
                // getShowAllMixGroupByGoodsId sets, is marked selected.
                View root = holder.getView(R.id.root);
                //默认选择中第一个
                if (flagMix == 0&& bean.getId().equals(mixGroupId)) {
                    data5.get(position).setSelector(true);
                    root.setSelected(true);
                }
                // After the default marking above, each row shows its stored flag.
                root.setSelected(bean.getSelector());

                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断之前的是否选中，选中改变为未选中
                        for (int i = 0; i < data5.size(); i++) {
                            data5.get(i).setSelector(false);
                            view.setSelected(false);

                        }
                        data5.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapter5.notifyDataSetChanged();
                        flagMix = 1;
                        // The tapped mix group becomes the current one for the price and order
                        // requests, and for the rest of the screen.
                        mixGroupId = data5.get(position).getId();
                        getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });
            }
        });
    }


    /**
     * Asks for the price, stock and name of the chosen spec combination within the group or mix
     * group. The views passed in belong to the dialog that sent the request, so a late response
     * writes to that dialog. For three groups, normIds is [normIds1, normIds2, normIds3].
     */
    private void getGoodsCurrentRealPrice(String dumplingId, String num, TextView tv_price, TextView tv_inventory, TextView tv_buy, TextView tv_name) {
        String[] normIds = {};
        // With no spec groups, normIds is set to null instead of an empty array. Sizes above 3
        // keep the empty array.
        if (NormsList.size() == 0) {
            normIds = null;
        } else if (NormsList.size() == 1) {
            normIds = new String[]{normIds1};
        } else if (NormsList.size() == 2) {
            normIds = new String[]{normIds1, normIds2};
        } else if (NormsList.size() == 3) {
            normIds = new String[]{normIds1, normIds2, normIds3};
        }
        JSONObject json = new JSONObject();
        try {
            json.put("dumplingId", dumplingId);
            json.put("goodsId", goodsId);
            json.put("mixGroupId", mixGroupId);
            json.put("normIds", normIds);
            // num is the field's text, sent as a string.
            json.put("num", num);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        Log.e("ShopApp", "| " + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsCurrentExampleInfoInDumpingOrMixGroup(body).enqueue(new Callback<MixGoodsTypeBean>() {
            @Override
            public void onResponse(Call<MixGoodsTypeBean> call, Response<MixGoodsTypeBean> response) {
                MixGoodsTypeBean data = response.body();
                if (data == null) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.getCode() == 200) {
                    tv_price.setText(data.getData().getPrice());
                    tv_inventory.setText(data.getData().getExampleInfo().getGoodsExampleVO().getCount());
                    tv_name.setText(data.getData().getExampleInfo().getGoodsVO().getGoodsName());
                    // The buy button is enabled only when the quantity does not exceed the stock.
                    // Quantity "5" with stock "3" disables it, and "2" enables it. The stock text
                    // must be an integer string.
                    if(Integer.parseInt(num)> Integer.parseInt(tv_inventory.getText().toString())){
                        tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    return;
                }else{
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }
                } else {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixGoodsTypeBean> call, Throwable t) {
                Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Places the order and, on code 200, opens GoodsOrderActivity with the returned code. Because
     * && binds tighter than ||, the order goes through when the goods has no specs at all or when
     * any spec item has been tapped. Otherwise it shows "请选择规格" and the dialog stays open. For
     * example, with two groups and only a size tapped, the colour sends the default id set when
     * the dialog opened.
     */
    private void getCreateSimpleInfo(Dialog bgSetDialog, String number, String dumplingId) {
        if (data2.size() == 0 && data3.size() == 0 && data4.size() == 0 || flagSize != 0 || flagColor != 0 || flagForm != 0) {
            String[] normIds = {};
            if (NormsList.size() == 0) {
                normIds = null;
            } else if (NormsList.size() == 1) {
                normIds = new String[]{normIds1};
            } else if (NormsList.size() == 2) {
                normIds = new String[]{normIds1, normIds2};
            } else if (NormsList.size() == 3) {
                normIds = new String[]{normIds1, normIds2, normIds3};
            }
            JSONObject json = new JSONObject();
            try {
                json.put("anchorId", anchorId);
                json.put("goodsId", goodsId);
                json.put("goodsMixGroupId", mixGroupId);
                json.put("normIds", normIds);
                json.put("num", number);
                // These are fixed values for this order type and source.
                json.put("orderType", "0");
                json.put("sourceObjectId", "-1");
                json.put("sourceObjectType", "-1");
                json.put("dumplingId", dumplingId);
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
            Log.e("ShopApp", "| " + json.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
            RetrofitManager.getInstance().createReq(RequestApi.class).getCreateSimpleInfo(body).enqueue(new Callback<CodeBean>() {
                @Override
                public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                    CodeBean data = response.body();
                    if (data == null) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (data.getCode() == 200) {
                        code = data.getData();
                        Intent intent = new Intent(GoodsDetailPlatformMixActivity.this, GoodsOrderActivity.class);
                        Log.d("OrderCode", code);
                        intent.putExtra("data", code);
                        startActivity(intent);
                    } else {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CodeBean> call, Throwable t) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            // Dismissed right after queuing, before the response.
            bgSetDialog.dismiss();
        } else {
            ToastUtil.showShortToast(GoodsDetailPlatformMixActivity.this, "请选择规格");
        }

    }

    /**
     * Loads the mix groups that offer this goods into data5, settles mixGroupId, and then asks
     * getFirstGroup for the best open group.
     */
    private void getShowAllMixGroupByGoodsId() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowAllMixGroupByGoodsId(goodsId).enqueue(new Callback<SelectMixBean>() {
            @Override
            public void onResponse(Call<SelectMixBean> call, Response<SelectMixBean> response) {
                SelectMixBean data = response.body();
                if (data == null) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.getCode() == 200) {
                    data5.clear();
                    data5.addAll(data.getData());
                    boolean listed = false;
                    // listed becomes true as soon as any group id equals mixGroupId and then stays
                    // true. Each id must be non-null, because equals is called on it.
                    for (SelectMixBean.DataBean m : data5) listed |= m.getId().equals(mixGroupId);
                    if(data5.size()!=0 && !listed){
                        // The caller's mix group stays the default when the goods is in it;
                        // otherwise the first one becomes it. An empty list leaves mixGroupId
                        // unchanged before getFirstGroup runs.
                        mixGroupId=data5.get(0).getId();
                    }

                    getFirstGroup();
                } else {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SelectMixBean> call, Throwable t) {
                Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Records this goods in the stored user's browsing history once. Nothing happens when no user
     * is stored or when the goodsId is already in the list. A missing list is created with this
     * entry as its only item. The entry stores the intent's mixGroupId, because this runs in
     * onCreate before any response.
     */
    private void getHistory() {

        UserInfo user = UserManager.getUser(GoodsDetailPlatformMixActivity.this);
        if(UserManager.getUser(GoodsDetailPlatformMixActivity.this)!=null) {
            ArrayList<UserInfo.DataBean> historyList = UserManager.getUser(GoodsDetailPlatformMixActivity.this).getHistoryList();
            if (historyList != null) {
                for (int i = 0; i < historyList.size(); i++) {
                    // Any existing entry with the same goodsId ends the method without saving, so
                    // a goods appears at most once.
                    if (goodsId.equals(historyList.get(i).getGoodsId())) {// 浏览历史中已存在此商品
                        return;
                    }
                }
            } else {
                historyList = new ArrayList<>();
                UserInfo.DataBean data = new UserInfo.DataBean();
                data.setGoodsId(goodsId);
                data.setMixGroupId(mixGroupId);
                data.setObjectType("0");
                data.setSourceObjectId("-1");
                data.setSourceObjectType("-1");
                historyList.add(data);
                user.setHistoryList(historyList);
                UserManager.saveUser(GoodsDetailPlatformMixActivity.this, user);

                return;

            }
            UserInfo.DataBean data = new UserInfo.DataBean();

            data.setGoodsId(goodsId);
            data.setMixGroupId(mixGroupId);
            data.setObjectType("0");
            data.setSourceObjectId("-1");
            data.setSourceObjectType("-1");
            // New entries go at the end, so the list is ordered oldest first.
            historyList.add(data);
            user.setHistoryList(historyList);
            UserManager.saveUser(GoodsDetailPlatformMixActivity.this, user);
        }
    }
    /**
     * The chat listener is removed here, so inventory commands that arrive after the screen is
     * gone are not handled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QNIMClient.getChatManager().removeChatListener(mBMXChatServiceListener);
    }
    /**
     * Returns true for null, for a finishing activity, or on API 17 and above for a destroyed one.
     * isDestroyed exists only from API 17, so older versions rely on isFinishing alone.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
