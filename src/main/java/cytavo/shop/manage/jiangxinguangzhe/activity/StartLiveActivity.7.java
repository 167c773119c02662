package cytavo.shop.manage.jiangxinguangzhe.activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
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

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeLevelBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RedRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {
    TextView tv_title;
    PrizeLevelBean.DataBean.ResultBean Prize;
    /**
     * Audience filter sent with the lottery: "0" all, "1" following me, "2" following for seven
     * days, "3" bought from me. It keeps its value across dialogs.
     */
    private String type = "0";
    /**
     * Record tab shown in the record dialog: 0 red packets, 1 lucky draws.
     */
    private int typeRecord = 0;
    ArrayList<String> parkData = new ArrayList<>();
    /**
     * Builds and shows the lottery setup dialog. It holds the prize picker, the audience spinner,
     * the record viewer and the confirm button that submits the lottery.
     */
    private void prizeAgain() {
        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.lottery_dialog_layout, null);
        Dialog bgSetDialog3 = DialogUtils.showDialog(StartLiveActivity.this, view);
        TextView tv_prize = view.findViewById(R.id.tv_prize);
        EditText edt_num = view.findViewById(R.id.edt_num);
        EditText edt_time = view.findViewById(R.id.edt_time);
        TextView view2 = view.findViewById(R.id.tv_confirm);
        EditText edt_perple=view.findViewById(R.id.edt_perple);
        TextView view3=view.findViewById(R.id.tv_record);
        Switch swith_live=view.findViewById(R.id.swith_live);
        LinearLayout layout_xu=view.findViewById(R.id.layout_xu);
        // layout_xu follows the switch only on click, so its starting visibility comes from the
        // layout.
        swith_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swith_live.isChecked()){
                    layout_xu.setVisibility(View.VISIBLE);
                }else {
                    layout_xu.setVisibility(View.GONE);
                }
            }
        });
        // With no prize chosen, tv_prize keeps its layout text, and the empty-title check on
        // confirm stops the request.
        if(Prize!=null){
            tv_prize.setText(Prize.getTitle());
        }
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record dialog opens on the lucky-draw tab (layout_b selected), so typeRecord
                // must be 1 before autoRefresh. The refresh listener below picks which list to
                // load from this shared field.
                typeRecord=1;
                DisplayMetrics metric = new DisplayMetrics();
                StartLiveActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
                // The sheet is 200 px shorter than the screen, so a 1920 px tall display gives a
                // 1720 px sheet at full width.
                int height = metric.heightPixels-200;  // 屏幕高度（像素）
                int width = metric.widthPixels;  // 屏幕宽度（像素）
                final Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.interact_prize_dialog_layout, null);
                bgSetDialog.setContentView(view);
                Window window = bgSetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height=height;
                lp.width=width;
                window.setAttributes(lp);
                // Showing a dialog for a finishing activity fails on the window token, so show()
                // is skipped then. The views below are still wired.
                if(!StartLiveActivity.this.isFinishing()){
                    bgSetDialog.show();
                }
                ImageView view4=view.findViewById(R.id.back_view);
                com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayouts = view.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = view.findViewById(R.id.header);
                RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
                RecyclerView recyclerview2 = view.findViewById(R.id.recyclerview2);
                LinearLayout layout_a = view.findViewById(R.id.layout_a);
                LinearLayout layout_b = view.findViewById(R.id.layout_b);
                TextView tv_no_data = view.findViewById(R.id.tv_no_data);
                layout_a.setSelected(false);
                layout_b.setSelected(true);
                refreshLayouts.autoRefresh();
                recyclerview1.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                recyclerview1.setItemAnimator(new DefaultItemAnimator());
                recyclerview2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                recyclerview2.setItemAnimator(new DefaultItemAnimator());
                RefreshInitUtils.initFresh(refreshLayouts, header, null);
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // typeRecord 0 loads the red-packet records into data1, and any other
                        // value loads the lucky-draw records into data2. The tab clicks below keep
                        // this in step with the selected tab.
                        if (typeRecord==0){
                            data1.clear();
                            getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                        }else {
                            data2.clear();
                            getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                        }
                    }
                });
                // The adapters hold the data1/data2/data3 field lists themselves, so the fetch
                // methods must fill those same instances. Assigning a new list to the field would
                // leave the adapter showing the old one.
                commonAdapter1 = new CommonAdapter<RedRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_red_record_list, data1) {

                    @Override
                    protected void convert(ViewHolder holder, final RedRecordBean.DataBean bean, int position) {
                        holder.setText(R.id.tv_time, bean.getCreateTime());
                        TextView view5 = holder.getView(R.id.tv_over);
                        TextView view6 = holder.getView(R.id.tv_num);
                        if(bean.getLiveActivityRedPackageDetailVO()!=null){
                            view6.setText("剩余"+bean.getLiveActivityRedPackageDetailVO().getReamingCount()+"个红包");
                        }else {
                            view6.setText("--");
                        }
                        // getStatus() must be non-null here. The end button shows only for status
                        // "0", "1" or "2", and any other value hides it.
                        if (bean.getStatus().equals("0") || bean.getStatus().equals("1")  || bean.getStatus().equals("2")) {
                            view5.setVisibility(View.VISIBLE);
                        } else {
                            view5.setVisibility(View.GONE);
                        }
                        // The listener is rebound on every bind, so a recycled row always ends the
                        // record of the bean it currently shows.
                        view5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUpdateActivitylive(bean.getId());
                            }
                        });
                    }
                };
                recyclerview1.setAdapter(commonAdapter1);
                commonAdapter2 = new CommonAdapter<PrizeRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_record_list, data2) {

                    @Override
                    protected void convert(ViewHolder holder, final PrizeRecordBean.DataBean bean, int position) {
                        holder.setText(R.id.tv_time, bean.getCreateTime());
                        TextView view5 = holder.getView(R.id.tv_over);
                        ImageView view6 = holder.getView(R.id.iv_image);
                        TextView view7 = holder.getView(R.id.tv_name);
                        TextView view8 = holder.getView(R.id.tv_num);
                        if(bean.getLiveActivityLuckyDrawDetailVO()!=null){
                            view8.setText(bean.getLiveActivityLuckyDrawDetailVO().getHaveCount()+"个");
                            view7.setText(bean.getLiveActivityLuckyDrawDetailVO().getPrizeName());
                        }else {
                            view8.setText("--");
                            view7.setText("--");
                        }
                        // Glide.with() on a destroyed activity throws, so the image load is
                        // skipped once the activity is gone. It is also skipped when there is no
                        // detail VO.
                        if(!isDestroy(StartLiveActivity.this) && bean.getLiveActivityLuckyDrawDetailVO()!=null){
                            Glide.with(StartLiveActivity.this).load(bean.getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(view6);
                        }
                        if (bean.getStatus().equals("0") || bean.getStatus().equals("1")  || bean.getStatus().equals("2")) {
                            view5.setVisibility(View.VISIBLE);
                        } else {
                            view5.setVisibility(View.GONE);
                        }
                        view5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUpdateActivityliveTwo(bean.getId());
                            }
                        });
                    }
                };
                recyclerview2.setAdapter(commonAdapter2);
                // Selecting a tab sets typeRecord first, so a later pull-to-refresh reloads the
                // same tab's list.
                layout_a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        typeRecord=0;
                        data1.clear();
                        recyclerview1.setVisibility(View.VISIBLE);
                        recyclerview2.setVisibility(View.GONE);
                        getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                    }
                });
                layout_b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeRecord=1;
                        layout_a.setSelected(false);
                        layout_b.setSelected(true);
                        data2.clear();
                        recyclerview1.setVisibility(View.GONE);
                        recyclerview2.setVisibility(View.VISIBLE);
                        getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                    }
                });
                view4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgSetDialog.dismiss();
                    }
                });
            }
        });
        NiceSpinner nice_spinner=view.findViewById(R.id.nice_spinner);
        // The formatter passes each item's text through unchanged for both the list and the
        // selected value.
        SpinnerTextFormatter  formatter = new SpinnerTextFormatter<String>() {
            @Override
            public Spannable format(String s) {
                return new SpannableString(s);
            }
        };
        nice_spinner.setSpinnerTextFormatter(formatter);
        nice_spinner.setSelectedTextFormatter(formatter);
        nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // The labels must match the entries of parkData exactly. An unmatched label leaves
                // type at its previous value.
                String selectedItem=(String)nice_spinner.getSelectedItem();
                if(selectedItem.equals("关注我")){
                    type="1";
                }else if(selectedItem.equals("关注七天")){
                    type="2";
                }else if(selectedItem.equals("购买过我的")){
                    type="3";
                }else if(selectedItem.equals("所有人")){
                    type="0";
                }
            }
        });
        // The spinner shows whatever parkData holds at this moment, and an empty list gives an
        // empty spinner.
        nice_spinner.attachDataSource(parkData);
        LinearLayout layout_prize=view.findViewById(R.id.layout_prize);
        layout_prize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisplayMetrics metric = new DisplayMetrics();
                StartLiveActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
                // Same sizing as the record sheet: screen height less 200 px, full width.
                int height = metric.heightPixels-200;  // 屏幕高度（像素）
                int width = metric.widthPixels;  // 屏幕宽度（像素）
                final Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                View view1 = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.prize_select_dialog_layout, null);
                bgSetDialog.setContentView(view1);
                Window window = bgSetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height=height;
                lp.width=width;
                window.setAttributes(lp);
                if(!StartLiveActivity.this.isFinishing()){
                    bgSetDialog.show();
                }
                // Opening the prize picker closes the lottery dialog. It comes back only through
                // prizeAgain() when a prize is picked, so closing the picker with back_view leaves
                // neither dialog open.
                bgSetDialog3.dismiss();
                com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayouts = view1.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = view1.findViewById(R.id.header);
                ClassicsFooter footer = view1.findViewById(R.id.footer);
                RecyclerView view4 = view1.findViewById(R.id.recyclerview1);
                TextView tv_no_data = view1.findViewById(R.id.tv_no_data);
                TextView view5=view1.findViewById(R.id.tv_manage);
                ImageView back_view=view1.findViewById(R.id.back_view);
                view5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent pageManageIntent = new Intent(StartLiveActivity.this, PrizeManageActivity.class);
                        // 7710 identifies this request when PrizeManageActivity returns to
                        // onActivityResult.
                        startActivityForResult(pageManageIntent, 7710);
                    }
                });
                back_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgSetDialog.dismiss();
                    }
                });
                view4.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                view4.setItemAnimator(new DefaultItemAnimator());
                RefreshInitUtils.initFresh(refreshLayouts, header, footer);
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // A pull-to-refresh restarts at page 1 with an empty data3. Load-more only
                        // advances pageIndex, so both paths share the field.
                        pageIndex = 1;
                        data3.clear();
                        getData(refreshLayouts,tv_no_data);
                    }
                });
                refreshLayouts.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        pageIndex++;
                        getData(refreshLayouts,tv_no_data);
                    }
                });
                commonAdapter3 = new CommonAdapter<PrizeLevelBean.DataBean.ResultBean>(StartLiveActivity.this, R.layout.item_prize_manage_list, data3) {

                    @Override
                    protected void convert(ViewHolder holder, final PrizeLevelBean.DataBean.ResultBean bean, final int position) {
                        TextView view4=holder.getView(R.id.tv_leverl);
                        view4.setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, bean.getTitle()).setText(R.id.tv_num, "数量: " + bean.getCount()).setText(R.id.tv_price, "单价: " +bean.getPrizeAmount());
                        ImageView view3=holder.getView(R.id.iv_image);
                        if(!isDestroy(StartLiveActivity.this)){
                            Glide.with(StartLiveActivity.this).load(bean.getCover()).into(view3);
                        }
                        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Prize is read from data3 by the position bound to this row.
                                Prize=data3.get(position);
                                // Picking a prize rebuilds the lottery dialog from scratch, so the
                                // new dialog shows Prize's title and any count, countdown or
                                // people value typed earlier is not carried over.
                                prizeAgain();
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                };
                view4.setAdapter(commonAdapter3);
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: prize chosen, count, countdown, then the optional
                // extra-people field. When filled, that field must parse as an int no greater than
                // 500, and when empty the check is skipped.
                if (TextUtils.isEmpty(tv_prize.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请从奖品库选择奖品");
                } else if (TextUtils.isEmpty(edt_num.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请输入奖品数量");
                } else if (TextUtils.isEmpty(edt_time.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请输入倒计时");
                }else if(!TextUtils.isEmpty(edt_perple.getText().toString())&&Integer.parseInt(edt_perple.getText().toString())>500){
                    ToastUtil.showShortToast(StartLiveActivity.this, "新增人数不可超过五百人");
                }else {
                    // The countdown is typed in minutes and sent in seconds, so 5 becomes 300.
                    int i=Integer.parseInt(edt_time.getText().toString())*60;
                    // edt_perple is passed as raw text, so it may be empty.
                    getAddLivePrizeActivity(edt_perple.getText().toString(),edt_num.getText().toString(), String.valueOf(i),bgSetDialog3);
                }
            }
        });

    }
    CommonAdapter<RedRecordBean.DataBean> commonAdapter1;
    CommonAdapter<PrizeRecordBean.DataBean> commonAdapter2;
    CommonAdapter<PrizeLevelBean.DataBean.ResultBean> commonAdapter3;
    /**
     * Page of the prize library to fetch, starting at 1.
     */
    private int pageIndex=1;
    TextView tv_num;
    ArrayList<RedRecordBean.DataBean> data1=new ArrayList<>();
    ArrayList<PrizeRecordBean.DataBean> data2=new ArrayList<>();
    ArrayList<PrizeLevelBean.DataBean.ResultBean> data3=new ArrayList<>();
}
