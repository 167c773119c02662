package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.AllGoodsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveGoodsBagBean;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.utils.DateUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.DialogUtils;
import cytavo.shop.manage.jiangxinguangzhe.utils.MyProgressBar;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener{
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapterAll;
    ArrayList<AllGoodsBean.DataBean.ResultBean> dataAll=new ArrayList<>();
    private String liveId;
    ArrayList<String> goodsIds = new ArrayList<>();
    RecyclerView recyclerview;
    CommonAdapter<LiveGoodsBagBean.DataBean> commonAdapterGoods;
    ArrayList<LiveGoodsBagBean.DataBean> dataGoodsBag =new ArrayList<>();
    /**
     * Every countdown started by a row is kept here, keyed by the timer's own hashCode rather than
     * the row position, so cancelAllTimers can stop them all in one pass.
     */
    private SparseArray<CountDownTimer> timerArray = new SparseArray<>();

    /**
     * Starts loading the bag before building the dialog. The adapter below wraps the same
     * dataGoodsBag list, so whatever that request puts there is what the rows show.
     */
    private void GoodDialog(){
        getFindAllLiveRoomGoodsBag();
        View view= LayoutInflater.from(this).inflate(R.layout.goods_dialog_layout,null);
        final Dialog bgSetDialog = DialogUtils.showDialog(this,view);
        bgSetDialog.setCanceledOnTouchOutside(true);
        // This local recyclerview shadows the field of the same name, which this method never
        // sets.
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,  LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        ImageView back_view=view.findViewById(R.id.back_view);
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                // Stops every row countdown when the dialog is closed this way, so onFinish no
                // longer calls startKill for rows that are no longer shown.
                cancelAllTimers();
            }
        });
        //创建recyclerview适配器


        commonAdapterGoods = new CommonAdapter<LiveGoodsBagBean.DataBean> (StartLiveActivity.this, R.layout.item_live_goods_list, dataGoodsBag) {


            @Override
            protected void convert(final ViewHolder holder, final LiveGoodsBagBean.DataBean bean, final int position) {

                ImageView iv_image=holder.getView(R.id.iv_image);
                ImageView iv_delete=holder.getView(R.id.iv_delete);
                TextView tv_top=holder.getView(R.id.tv_top);
                final TextView tv_down=holder.getView(R.id.tv_down);
                TextView tv_explain=holder.getView(R.id.tv_explain);
                LinearLayout layout_kill=holder.getView(R.id.layout_kill);
                final TextView tv_kill=holder.getView(R.id.tv_kill);
                TextView tv_type=holder.getView(R.id.tv_type);
                MyProgressBar pb_level=holder.getView(R.id.pb_level);
                final TextView tv_time=holder.getView(R.id.tv_time);
                LinearLayout root=holder.getView(R.id.root);

                // Type 0 is a mixed item. Any other value is treated as a flash sale, and for
                // those rows getGoodsSpikeVO() is read without a check from here on.
                if(bean.getObjectType() == 0){
                    tv_type.setText("混拼");
                    tv_type.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }else{
                    tv_type.setText("秒杀");
                    tv_type.setBackground(getResources().getDrawable(R.drawable.bg_pink_corner));
                   //获取秒杀时间
                    int reamingTime = bean.getGoodsSpikeVO().getReamingTime();

                    // The remaining time is multiplied by 1000 as milliseconds, so it is in
                    // seconds. For example, 90 gives a 90000 ms countdown ticking once a second. A
                    // value of 0 starts no timer and leaves tv_time untouched.
                    if(reamingTime!=0){
                        CountDownTimer timer = new CountDownTimer(reamingTime*1000,1000) {
                            @Override
                            public void onTick(long l) {
                                String timeStr = DateUtils.FormatMiss(l);
                                Log.d("LiveTimer",timeStr);
                                tv_time.setText(timeStr);
                            }

                            @Override
                            public void onFinish() {
                             //倒计时结束，结束秒杀
                                startKill(bean.getGoodsId(),bean.getObjectType(),"3");
                            }
                        }.start();
                        // Each bind of a flash-sale row with time left starts a new timer. Storing
                        // it here is what lets the back button stop it later.
                        timerArray.put(timer.hashCode(),timer);
                    }
                }


                // These are snapshots taken at bind time. The click handlers below branch on them,
                // not on the bean's current values, until the row is bound again.
                final int status = bean.getStatusShow();//上下架
                final int statusExplain=bean.getStatusExplain();//讲解
                if(statusExplain ==0){
                    //未讲解
                    tv_explain.setSelected(false);
                }else  if(statusExplain ==1){
                    //正在讲解
                    tv_explain.setSelected(true);
                }else if(statusExplain ==2) {
                    //讲解结束
                    tv_explain.setSelected(false);
                }
                //上下架
                if(bean.getObjectType() ==0){
                    //非秒杀商品
                    tv_kill.setText("申请秒杀");
                    // Enabled only for mixed items. Every flash-sale state disables it, and a
                    // disabled view does not dispatch clicks, so the apply dialog below opens only
                    // from mixed rows.
                    tv_kill.setEnabled(true);
                    tv_top.setText("上架");
                    tv_down.setText("下架");
                    // A selected button marks the action that is still available. tv_top is
                    // selected while the item can be listed, tv_down while it can be unlisted.
                    if(status==0 || status ==2){
                        //未上架，已下架
                        tv_top.setSelected(true);
                        tv_down.setSelected(false);
                    }else if(status ==1){
                        //正在上架
                        tv_top.setSelected(false);
                        tv_down.setSelected(true);
                    }
                    // Rows are recycled, so alpha and visibility are reset here. A view that last
                    // showed an ended flash sale would otherwise keep its 0.6 dimming.
                    root.setAlpha(1.0f);
                    tv_kill.setVisibility(View.VISIBLE);
                    layout_kill.setVisibility(View.GONE);

                }else{
                    //秒杀商品
                    tv_top.setText("开始");
                    tv_down.setText("结束");
                    //秒杀单状态
                    if(bean.getGoodsSpikeVO().getStatus().equals("0")){
                        //待审核(0)
                        tv_kill.setText("等待审核");
                        tv_kill.setEnabled(false);
                        tv_kill.setVisibility(View.VISIBLE);
                        layout_kill.setVisibility(View.GONE);
                        tv_top.setSelected(true);

                        tv_down.setSelected(false);
                    }else if(bean.getGoodsSpikeVO().getStatus().equals("1")){
                        //申请通过(1)
                        tv_kill.setText("申请通过");
                        tv_kill.setEnabled(false);
                        tv_kill.setVisibility(View.VISIBLE);
                        layout_kill.setVisibility(View.GONE);
                        tv_top.setSelected(true);
                        tv_down.setSelected(false);
                    }else if(bean.getGoodsSpikeVO().getStatus().equals("2")){
                        //秒杀中(2)
                        tv_kill.setText("秒杀中");
                        tv_kill.setEnabled(false);
                        // While the sale is running, the label is hidden and layout_kill, with the
                        // progress bar and time, is shown instead.
                        tv_kill.setVisibility(View.GONE);
                        layout_kill.setVisibility(View.VISIBLE);
                        tv_top.setSelected(false);
                        tv_down.setSelected(true);
                    }else if(bean.getGoodsSpikeVO().getStatus().equals("3")){
                        //秒杀结束(3)
                        tv_kill.setText("秒杀结束");
                        Log.d("LiveSpike", String.valueOf(position));
                        Log.d("LiveSpike",bean.getGoodsSpikeVO().getStatus());
                        root.setAlpha(0.6f);
                        tv_kill.setEnabled(false);
                        tv_kill.setVisibility(View.VISIBLE);
                        layout_kill.setVisibility(View.GONE);
                        tv_top.setSelected(false);
                        tv_down.setSelected(false);

                    }


                    // Sold equals num minus remainingNum. With num 50 and remaining 20, max
                    // becomes 50 and progress 30. With nothing sold, max and progress are not set
                    // in this branch.
                    if(bean.getGoodsSpikeVO().getNum()-bean.getGoodsSpikeVO().getRemainingNum() ==0 ){
                        pb_level.setText(0);
                    }else{
                        pb_level.setMax(bean.getGoodsSpikeVO().getNum());
                        pb_level.setProgress(bean.getGoodsSpikeVO().getNum()-bean.getGoodsSpikeVO().getRemainingNum());
                    }

                }


                holder.setText(R.id.tv_name,bean.getGoodsName()).
                        setText(R.id.tv_price,bean.getGoodsOutPrice());

                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //正在秒杀时
                        if(bean.getObjectType()==1 && !tv_kill.getText().toString().equals("秒杀结束")){
                            ToastUtil.showShortToast(StartLiveActivity.this,"秒杀未结束,无法删除商品") ;
                            return;
                        }

                        new AlertDialog.Builder(StartLiveActivity.this)
                                .setIcon(R.mipmap.icon_logo)
                                .setTitle("提示:")
                                .setMessage("确认删除该商品?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Deletes on the server first, then locally. It uses
                                        // holder.getAdapterPosition() rather than the bound
                                        // position, because the position captured at bind time
                                        // goes stale once earlier rows have been removed.
                                        deleteGoodsBag(bean.getId());
                                        dataGoodsBag.remove(holder.getAdapterPosition());
                                        commonAdapterGoods.notifyItemRemoved(holder.getAdapterPosition());
                                    }
                                })
                                .setNegativeButton("取消",new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                })
                                .show();
                    }
                });

                tv_explain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Mixed rows never show "秒杀结束", so this guard only stops ended flash
                        // sales. Explain states 0 and 2 both send 1 to start explaining.
                        if(tv_kill.getText().toString().equals("秒杀结束")){
                            ToastUtil.showShortToast(StartLiveActivity.this,"秒杀已结束,无法开始讲解");
                            return;
                        }
                        //开始讲解
                        if(statusExplain ==0){
                            //未讲解
                            getUpdatestatusShowE(liveId,bean.getId(),bean.getStatusShow(),1,tv_top,tv_down);
                        }else if(statusExplain ==1){
                            //正在讲解
                            ToastUtil.showShortToast(StartLiveActivity.this,"正在讲解中");
                        }else if(statusExplain ==2) {
                            //讲解结束
                            getUpdatestatusShowE(liveId,bean.getId(),bean.getStatusShow(),1,tv_top,tv_down);
                        }

                    }
                });

                //上架/开始
                tv_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Mixed rows are listed with 1 and their buttons flip right after the
                        // request is sent, without waiting for a result. Flash-sale rows send "2"
                        // to start the sale.
                        if(bean.getObjectType() == 0){
                            //混拼
                            if(status==0 || status ==2){
                                //上架
                                getUpdatestatusShow(bean.getId(), 1, bean.getStatusExplain());
                                tv_top.setSelected(false);
                                tv_down.setSelected(true);

                            }else if(status ==1){
                                //正在上架

                                ToastUtil.showShortToast(StartLiveActivity.this,"该商品已上架");
                            }
                        }else{
                            //秒杀
                            //开始秒杀
                            startKill(bean.getGoodsId(),bean.getObjectType(),"2");
                        }

                    }
                });

                //下架/结束
                tv_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Mixed rows are unlisted with 0. Flash-sale rows send "3" unless the
                        // label already shows the sale as ended.
                        if(bean.getObjectType() == 0){
                            if(status==0 || status ==2){
                                //未上架或已下架

                                ToastUtil.showShortToast(StartLiveActivity.this,"该商品已下架");
                            }else if(status ==1){
                                //已上架
                                    getUpdatestatusShow(bean.getId(), 0, bean.getStatusExplain());
                                    tv_top.setSelected(true);
                                    tv_down.setSelected(false);
                            }
                        }else if(bean.getObjectType() == 1){
                            //结束秒杀
                            if(tv_kill.getText().toString().equals("秒杀结束")){
                                ToastUtil.showShortToast(StartLiveActivity.this,"秒杀已结束");
                                return;
                            }
                            startKill(bean.getGoodsId(),bean.getObjectType(),"3");
                        }

                    }
                });

                // Glide refuses loads for a destroyed activity, so the image load is skipped when
                // isDestroy reports the activity as gone.
                if(!isDestroy(StartLiveActivity.this)){
                    Glide.with(StartLiveActivity.this).load(bean.getGoodsCover()).into(iv_image);

                }
                holder.getView(R.id.tv_kill).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //申请秒杀操作
                        View view_kill= LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.apply_goods_dialog_layout,null);
                        final Dialog applyKill = DialogUtils.showDialog(StartLiveActivity.this,view_kill);
                        TextView tv_name=view_kill.findViewById(R.id.tv_name);
                        ImageView iv_image = view_kill.findViewById(R.id.iv_image);
                        final EditText edt_reason=view_kill.findViewById(R.id.edt_reason);
                        final EditText edt_price=view_kill.findViewById(R.id.edt_price);
                        final EditText edt_num=view_kill.findViewById(R.id.edt_num);
                        // This tv_time is the dialog's input field and shadows the row's countdown
                        // TextView of the same name.
                        final EditText tv_time=view_kill.findViewById(R.id.tv_time);
                        ImageView back_view = view_kill.findViewById(R.id.back_view);
                        tv_name.setText(bean.getGoodsName());

                        if(!isDestroy(StartLiveActivity.this)){
                            Glide.with(StartLiveActivity.this).load(bean.getGoodsCover()).into(iv_image);
                        }
                        view_kill.findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // All fields are passed as raw strings, empty ones included, and
                                // the dialog closes as soon as the request is issued.
                                getApplySpike( bean.getGoodsId(),edt_reason.getText().toString(),edt_price.getText().toString(),edt_num.getText().toString(),  tv_time.getText().toString());
                                applyKill.dismiss();
                            }
                        });

                        view_kill.findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                applyKill.dismiss();
                            }
                        });
                    }
                });

            }

        };
        recyclerview.setAdapter(commonAdapterGoods);

        // The add dialog builds a new adapter each time it opens. dataAll and goodsIds are fields,
        // so earlier selections carry over between opens.
        TextView tv_add=view.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加产品
                View view_add= LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.add_goods_dialog_layout,null);
                final Dialog addGoodsDialog = DialogUtils.showDialog(StartLiveActivity.this,view_add);
                RecyclerView recyclerview = view_add.findViewById(R.id.recyclerview);
                TextView tv_no_data = view_add.findViewById(R.id.tv_no_data);
                TextView tv_add = view_add.findViewById(R.id.tv_add);
                final CheckBox checkbox1=view_add.findViewById(R.id.checkbox1);
                final CheckBox checkbox2=view_add.findViewById(R.id.checkbox2);
                ImageView back_view= view_add.findViewById(R.id.back_view);

                StartLiveActivity activity = StartLiveActivity.this;
                recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this,  LinearLayoutManager.VERTICAL, false));
                recyclerview.setItemAnimator(new DefaultItemAnimator());
                //创建recyclerview适配器

                commonAdapterAll = new CommonAdapter<AllGoodsBean.DataBean.ResultBean> (StartLiveActivity.this, R.layout.item_add_goods_list, dataAll) {
                    @Override
                    protected void convert(final ViewHolder holder, final AllGoodsBean.DataBean.ResultBean dataBean, final int position) {

                        holder.
                                setText(R.id.tv_name,dataBean.getGoodsName()).
                                setText(R.id.tv_price,dataBean.getPriceOut());

                        ImageView iv_image = holder.getView(R.id.iv_image);

                        if(!isDestroy(StartLiveActivity.this)){
                            Glide.with(StartLiveActivity.this).load(dataBean.getImg()).into(iv_image);

                        }
                        //商品选中
                        View list_item=holder.getView(R.id.list_item);
                        // Selection is stored on the bean, and the view state is restored from it
                        // on every bind because rows are recycled.
                        list_item.setSelected(dataBean.getSelector());
                        list_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each tap toggles, so an id is added only when the item was
                                // unselected. remove drops the first equal id string.
                                if(dataAll.get(position).getSelector()){
                                    dataAll.get(position).setSelector(false);
                                    view.setSelected(false);
                                    //删除id
                                    goodsIds.remove(dataBean.getId());
                                }else{
                                    dataAll.get(position).setSelector(true);
                                    view.setSelected(true);
                                    //添加id
                                    goodsIds.add(dataBean.getId());
                                }
                                commonAdapterAll.notifyDataSetChanged();
                                // After a single tap, the list may no longer be all or nothing, so
                                // both bulk checkboxes are cleared.
                                checkbox1.setChecked(false);
                                checkbox2.setChecked(false);
                            }
                        });
                    }

                };
                recyclerview.setAdapter(commonAdapterAll);

                checkbox1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Sets or clears every bean's selector flag. checkbox2 is unchecked so
                        // that the two boxes never show as checked together.
                        boolean isChecked = checkbox1.isChecked();
                        if(isChecked){
                            checkbox2.setChecked(false);
                            //全选
                            for(int i=0;i<dataAll.size();i++){
                                dataAll.get(i).setSelector(true);
                            }

                        }else{
                            //取消全选
                            for(int i=0;i< dataAll.size();i++){
                                dataAll.get(i).setSelector(false);
                            }
                        }
                        commonAdapterAll.notifyDataSetChanged();
                    }
                });

                checkbox2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the checked state clears items. Unchecking checkbox2 leaves
                        // selections as they are.
                        if(checkbox2.isChecked()){
                            checkbox1.setChecked(false);
                            //全部取消选中
                            for(int i=0;i< dataAll.size();i++){
                                dataAll.get(i).setSelector(false);
                            }

                        }
                        commonAdapterAll.notifyDataSetChanged();
                    }
                });



                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is handed over so the request can close it itself.
                        getAddLiveRoomGoodsBag(addGoodsDialog);


                    }
                });

                back_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addGoodsDialog.dismiss();
                    }
                });

            }
        });
    }

}
