package cytavo.shop.manage.jiangxinguangzhe.activity;
import android.app.Dialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RedRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.RefreshInitUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * Host screen for a live session. It receives text typed in the input dialog and clicks on chat
 * list items.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {

    CommonAdapter<RedRecordBean.DataBean> commonAdapter1;
    CommonAdapter<PrizeRecordBean.DataBean> commonAdapter2;
    TextView tv_num;
    ArrayList<String> parkData = new ArrayList<>();
    /**
     * Audience code for the red packet. It starts at "0", which the spinner handler pairs with
     * 所有人, and it keeps its value across openings of the dialog.
     */
    private String type = "0";
    /**
     * Selects which record list is shown and refreshed: 0 for red packets, 1 for lucky draws.
     */
    private int typeRecord = 0;
    /**
     * These lists live on the activity, so both record adapters and the fetch methods work on the
     * same instances.
     */
    ArrayList<RedRecordBean.DataBean> data1 = new ArrayList<>();
    ArrayList<PrizeRecordBean.DataBean> data2 = new ArrayList<>();
    /**
     * 直播间交互
     */
    private void interactionDialog() {
        final View shopView = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.live_interaction_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this, shopView);
        LinearLayout layout_1 = shopView.findViewById(R.id.layout_1);
        LinearLayout layout_2 = shopView.findViewById(R.id.layout_2);
        LinearLayout layout_3 = shopView.findViewById(R.id.layout_3);
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The red-packet form opens on top of the interaction dialog, which stays open
                // behind it.
                final View shopView = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.red_dialog_layout, null);
                final Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, shopView);
                final TextView view = shopView.findViewById(R.id.tv_record);
                final Switch swith_live = shopView.findViewById(R.id.swith_live);
                final LinearLayout layout_xu = shopView.findViewById(R.id.layout_xu);
                swith_live.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a tap updates the extra section. Its visibility before the first
                        // tap comes from the layout.
                        if (swith_live.isChecked()) {
                            layout_xu.setVisibility(View.VISIBLE);
                        } else {
                            layout_xu.setVisibility(View.GONE);
                        }
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset to the red-packet tab every time the record sheet opens, because
                        // layout_a is marked selected below and onRefresh branches on this field.
                        StartLiveActivity.this.typeRecord = 0;
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        //屏幕高度（像素）
                        int height = dm.heightPixels;
                        //屏幕宽度（像素）
                        int width = dm.widthPixels;
                        // The sheet is 200 px shorter than the screen, leaving a strip at the top
                        // uncovered. On a 1920 px tall display the sheet is 1720 px.
                        int H = height - 200;
                        final Dialog dialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                        final View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.interact_dialog_layout, null);
                        //将布局设置给Dialog
                        dialog.setContentView(view);
                        //获取当前Activity所在的窗体
                        Window dialogWindow = dialog.getWindow();
                        //设置Dialog从窗体底部弹出
                        dialogWindow.setGravity(Gravity.BOTTOM);

                        //获得窗体的属性
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.height = H;//屏幕高
                        lp.width = width; //屏幕宽
                        //将属性设置给窗体
                        dialogWindow.setAttributes(lp);
                        // The dialog is not shown once the activity is finishing, since its window
                        // would no longer be valid.
                        if (!isFinishing())
                            dialog.show();//显示对话框

                        ImageView imageView = view.findViewById(R.id.back_view);
                        final SmartRefreshLayout refreshLayouts = view.findViewById(R.id.refreshLayouts);
                        ClassicsHeader header = view.findViewById(R.id.header);
                        final RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
                        final RecyclerView recyclerview2 = view.findViewById(R.id.recyclerview2);
                        final LinearLayout layout_a = view.findViewById(R.id.layout_a);
                        final LinearLayout layout_b = view.findViewById(R.id.layout_b);
                        final TextView tv_no_data = view.findViewById(R.id.tv_no_data);
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        refreshLayouts.autoRefresh();
                        recyclerview1.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                        recyclerview1.setItemAnimator(new DefaultItemAnimator());
                        recyclerview2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                        recyclerview2.setItemAnimator(new DefaultItemAnimator());
                        RefreshInitUtils.initFresh(refreshLayouts, header, null);
                        refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                            @Override
                            public void onRefresh(RefreshLayout refreshLayout) {
                                // Pull-to-refresh reloads only the tab that typeRecord names. The
                                // list is emptied first so the fetched rows are not appended after
                                // the old ones.
                                if (typeRecord == 0) {
                                    data1.clear();
                                    getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                                } else {
                                    data2.clear();
                                    getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                                }

                            }
                        });
                        // The adapters wrap the activity fields data1 and data2. The fetch calls
                        // receive only the refresh layout and the empty-state view, so their rows
                        // reach the screen through these lists.
                        commonAdapter1 = new CommonAdapter<RedRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_red_record_list, data1) {
                            @Override
                            protected void convert(final ViewHolder holder, final RedRecordBean.DataBean bean, final int position) {
                                holder.setText(R.id.tv_time, bean.getCreateTime());
                                TextView tv_over = holder.getView(R.id.tv_over);
                                TextView tv_status = holder.getView(R.id.tv_status);
                                TextView tv_num = holder.getView(R.id.tv_num);
                                if (bean.getLiveActivityRedPackageDetailVO() != null) {
                                    tv_num.setText("剩余" + bean.getLiveActivityRedPackageDetailVO().getReamingCount() + "个红包");
                                } else {
                                    tv_num.setText("--");
                                }
                                // Statuses "0", "1" and "2" show the end button and hide the
                                // status label. Every other status shows the label and hides the
                                // button.
                                if (bean.getStatus().equals("0") || bean.getStatus().equals("1") || bean.getStatus().equals("2")) {
                                    tv_over.setVisibility(View.VISIBLE);
                                    tv_status.setVisibility(View.GONE);
                                } else {
                                    tv_over.setVisibility(View.GONE);
                                    tv_status.setVisibility(View.VISIBLE);
                                }
                                tv_over.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Ends this red-packet activity by its id.
                                        getUpdateActivitylive(bean.getId());
                                    }
                                });
                            }
                        };
                        recyclerview1.setAdapter(commonAdapter1);
                        commonAdapter2 = new CommonAdapter<PrizeRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_record_list, data2) {
                            @Override
                            protected void convert(final ViewHolder holder, final PrizeRecordBean.DataBean bean, final int position) {
                                holder.setText(R.id.tv_time, bean.getCreateTime());
                                ImageView iv_image = holder.getView(R.id.iv_image);
                                TextView tv_name = holder.getView(R.id.tv_name);
                                TextView tv_num = holder.getView(R.id.tv_num);
                                TextView tv_over = holder.getView(R.id.tv_over);
                                if (bean.getLiveActivityLuckyDrawDetailVO() != null) {
                                    tv_num.setText(bean.getLiveActivityLuckyDrawDetailVO().getHaveCount() + "个");
                                    tv_name.setText(bean.getLiveActivityLuckyDrawDetailVO().getPrizeName());
                                } else {
                                    tv_num.setText("--");
                                    tv_name.setText("--");
                                }
                                // Glide.with throws for a destroyed activity, so the prize image
                                // load is skipped in that case.
                                if (!isDestroy(StartLiveActivity.this) && bean.getLiveActivityLuckyDrawDetailVO() != null) {
                                    Glide.with(StartLiveActivity.this).load(bean.getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                                }
                                if (bean.getStatus().equals("0") || bean.getStatus().equals("1") || bean.getStatus().equals("2")) {
                                    tv_over.setVisibility(View.VISIBLE);

                                } else {
                                    tv_over.setVisibility(View.GONE);
                                }
                                tv_over.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Ends this lucky-draw activity by its id.
                                        getUpdateActivityliveTwo(bean.getId());
                                    }
                                });
                            }
                        };
                        recyclerview2.setAdapter(commonAdapter2);
                        layout_a.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Switching to the red-packet tab empties its list and fetches
                                // again. Each tab change triggers a new request.
                                layout_a.setSelected(true);
                                layout_b.setSelected(false);
                                typeRecord = 0;
                                data1.clear();
                                recyclerview1.setVisibility(View.VISIBLE);
                                recyclerview2.setVisibility(View.GONE);
                                getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                            }
                        });
                        layout_b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // typeRecord is set before the fetch, so a later pull-to-refresh
                                // reloads the lucky-draw list.
                                typeRecord = 1;
                                layout_a.setSelected(false);
                                layout_b.setSelected(true);
                                data2.clear();

                                recyclerview1.setVisibility(View.GONE);
                                recyclerview2.setVisibility(View.VISIBLE);
                                getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                            }
                        });

                        // The back icon only closes the record sheet. data1, data2 and typeRecord
                        // keep their values until it is opened again.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                final NiceSpinner nice_spinner = shopView.findViewById(R.id.nice_spinner);
                // Items are shown as plain text with no spans. The same formatter is used for the
                // dropdown rows and the selected text.
                SpinnerTextFormatter formatter = new SpinnerTextFormatter<String>() {
                    @Override
                    public Spannable format(String item) {
                        return new SpannableString(item);
                    }
                };
                nice_spinner.setSpinnerTextFormatter(formatter);
                nice_spinner.setSelectedTextFormatter(formatter);
                nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        String str = (String) nice_spinner.getSelectedItem();
                        // The spinner's display text maps to the audience code sent with the
                        // packet: 所有人 "0", 关注我 "1", 关注七天 "2", 购买过我的 "3". Any other text leaves
                        // type unchanged.
                        if (str.equals("关注我")) {
                            type = "1";
                        } else if (str.equals("关注七天")) {
                            type = "2";
                        } else if (str.equals("购买过我的")) {
                            type = "3";
                        } else if (str.equals("所有人")) {
                            type = "0";
                        }

                    }
                });
                // The labels in parkData must match the strings compared in the selection handler
                // exactly, or choosing them does not change type.
                nice_spinner.attachDataSource(parkData);
                final TextView tv_confirm = shopView.findViewById(R.id.tv_confirm);
                final TextView tv_amount = shopView.findViewById(R.id.tv_amount);
                final EditText edt_num = shopView.findViewById(R.id.edt_num);
                final EditText edt_price = shopView.findViewById(R.id.edt_price);
                final EditText edt_time = shopView.findViewById(R.id.edt_time);
                final TextView tv_price = shopView.findViewById(R.id.tv_price);
                final EditText edt_perple = shopView.findViewById(R.id.edt_perple);
                // Loads the balance into tv_price while the form is open.
                getBalance(tv_price);
                // The same recalculation sits in all three watchers, so the amount follows an edit
                // to count, price or added people.
                edt_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The amount is only recomputed when both price and count are non-empty.
                        // Otherwise tv_amount keeps whatever it showed last.
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString())) {
                            // String.valueOf on a double always carries a decimal part, so 2 × 10
                            // shows as "20.0".
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(consumption);
                        }
                        // When added people is filled in, this overwrites the amount from the
                        // block above with price × (count + added). For example, 2 × (10 + 5)
                        // gives "30.0". Otherwise the price × count value stays.
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString()) && !TextUtils.isEmpty(edt_perple.getText().toString())) {
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString()) + Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(consumption);
                        }
                    }
                });
                edt_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString())) {
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(consumption);
                        }
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString()) && !TextUtils.isEmpty(edt_perple.getText().toString())) {
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString()) + Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(consumption);
                        }
                    }
                });
                edt_perple.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString())) {
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(consumption);
                        }
                        if (!TextUtils.isEmpty(edt_price.getText().toString()) && !TextUtils.isEmpty(edt_num.getText().toString()) && !TextUtils.isEmpty(edt_perple.getText().toString())) {
                            String consumption = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString()) + Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(consumption);
                        }
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fields are checked in the order price, count, countdown. The first empty
                        // one shows its toast and stops the submit.
                        if (!TextUtils.isEmpty(edt_price.getText().toString())) {

                        } else {
                            ToastUtil.showShortToast(StartLiveActivity.this, "请输入红包价格");
                            return;
                        }
                        if (!TextUtils.isEmpty(edt_num.getText().toString())) {

                        } else {
                            ToastUtil.showShortToast(StartLiveActivity.this, "请输入红包数量");
                            return;
                        }
                        if (!TextUtils.isEmpty(edt_time.getText().toString())) {

                        } else {
                            ToastUtil.showShortToast(StartLiveActivity.this, "请输入红包倒计时");
                            return;
                        }
                        if (!TextUtils.isEmpty(edt_perple.getText().toString())) {
                            int num = Integer.parseInt(edt_perple.getText().toString());
                            // At most 500 added people are allowed. Exactly 500 passes, and an
                            // empty field skips this check.
                            if (num > 500) {
                                ToastUtil.showShortToast(StartLiveActivity.this, "新增人数不可超过五百人");
                                return;
                            }
                        }
                        // The countdown is typed in minutes and sent in seconds, so an entry of 5
                        // becomes "300".
                        int time = Integer.parseInt(edt_time.getText().toString()) * 60;
                        int num = 0;
                        if (!TextUtils.isEmpty(edt_perple.getText().toString())) {
                            // The packet count sent is the typed count plus the added people, so
                            // price 2, count 10 and added 5 give num 15.
                            num = Integer.parseInt(edt_num.getText().toString()) + Integer.parseInt(edt_perple.getText().toString());
                        } else {
                            num = Integer.parseInt(edt_num.getText().toString());
                            // An empty added-people field is written back as "0", so the value
                            // read for the request below is "0" rather than an empty string.
                            edt_perple.setText("0");
                        }
                        // The first amount charges for every packet including the added people,
                        // and the second charges only for the typed count. With price 2, count 10
                        // and added 5, these are 30.0 and 20.0.
                        double consumption = Double.parseDouble(edt_price.getText().toString()) * (num);
                        double consumption2 = Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString()));
                        // Both the interaction dialog and the red-packet dialog are handed over.
                        // This handler itself closes neither of them.
                        getAddLiveRedActivity(String.valueOf(num), String.valueOf(consumption),
                                edt_perple.getText().toString(), String.valueOf(consumption2), String.valueOf(time), bgSetDialog, bgSetDialog1
                        );
                    }
                });
            }
        });
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prize flow is started before the chooser dialog is closed.
                prizeAgain();
                bgSetDialog.dismiss();
            }
        });
        layout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the red-packet choice, this option closes the chooser before opening its
                // own dialog.
                bgSetDialog.dismiss();
                final View shopView = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.virtual_dialog_layout, null);
                final Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, shopView);
                final EditText edt_num = shopView.findViewById(R.id.edt_num);
                TextView tv_con = shopView.findViewById(R.id.tv_confirm);
                tv_con.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is sent as typed, empty included, and the dialog closes right
                        // away without waiting for a result.
                        getAddLiveRoomRebotPeople(edt_num.getText().toString());
                        bgSetDialog1.dismiss();
                    }
                });
            }
        });
    }
}
