package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.qiniu.droid.imsdk.QNIMClient;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.zhy.adapter.recyclerview.CommonAdapter;
import im.floo.floolib.BMXMessage;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.AllGoodsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LIveGoodsAddBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveGoodsBagBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MessageBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.live.anchor.CameraPreviewFrameView;
import cytavo.shop.manage.jiangxinguangzhe.live.dialog.TCInputTextMsgDialog;
import cytavo.shop.manage.jiangxinguangzhe.live.msg.TCChatMsgListAdapter;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

/**
 * Anchor screen for a live room. It pushes the camera stream, manages the room's goods bag and
 * spikes, and talks to the room over IM.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {
    CameraPreviewFrameView cameraPreviewFrameView;
    private CountDownTimer timer1;
    private CountDownTimer timer2;
    private CountDownTimer timer3;
    ArrayList<AllGoodsBean.DataBean.ResultBean> dataAll = new ArrayList<>();
    ArrayList<String> goodsIds = new ArrayList<>();
    CommonAdapter<LiveGoodsBagBean.DataBean> commonAdapterGoods;
    ArrayList<LiveGoodsBagBean.DataBean> dataGoodsBag = new ArrayList<>();
    private MediaStreamingManager mMediaStreamingManager;
    private StreamingProfile mStreamingProfile;
    private String liveId,ImRoomId,RoomToken;
    /**
     * Starts true and is flipped in onResume and onPause, so it tracks whether the screen is in
     * the foreground.
     */
    private boolean mIsActivityPaused = true;

    private int mCurrentCamFacingIndex;
    private boolean mIsFaceBeautyOn = true;

    TextView iv_good;
    //创建定时器的数组
    private SparseArray<CountDownTimer> timerArray = new SparseArray();
    /**
     * Loads only the first page of 20 goods into dataAll, replacing earlier contents. No adapter
     * is notified here.
     */
    private void getList() {
        JSONObject object = new JSONObject();
        try {
            object.put("pageIndex",1);
            object.put("pageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getList(body)
                .enqueue(new retrofit2.Callback<AllGoodsBean>() {
                    // Retrofit on Android delivers callbacks on the main thread, which the toasts
                    // and list updates in every callback here rely on.
                    @Override
                    public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                        AllGoodsBean bean = response.body();
                        if (bean.getCode()==200){
                            dataAll.clear();
                            dataAll.addAll(bean.getData().getResult());
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AllGoodsBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends the whole goodsIds list in one request. The dialog is closed only on success, so it
     * stays open to retry after an error.
     */
    private void getAddLiveRoomGoodsBag(Dialog bgSetDialog) {
        JSONObject object = new JSONObject();
        try {
            object.put("goodsIds",goodsIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAddLiveRoomGoodsBag(liveId,body)
                .enqueue(new retrofit2.Callback<LIveGoodsAddBean>() {
                    @Override
                    public void onResponse(Call<LIveGoodsAddBean> call, Response<LIveGoodsAddBean> response) {
                        LIveGoodsAddBean bean = response.body();
                        if (bean.getCode()==200){
                            Toast.makeText(StartLiveActivity.this,"添加成功",Toast.LENGTH_SHORT).show();
                            bgSetDialog.dismiss();
                            // Reloads the bag so the count badge and list show the added goods.
                            getFindAllLiveRoomGoodsBag();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LIveGoodsAddBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Takes the spike duration in minutes as a string and sends it in seconds, so "5" becomes a
     * limitTime of 300. A non-numeric or empty times throws NumberFormatException before any
     * request is built. The other values go into the body as given.
     */
    private void getApplySpike(String goodsId, String des,String price,String stock,String times) {
        // minutes to seconds
        long limitTime=Long.parseLong(times)*60;
        JSONObject object = new JSONObject();
        try {
            object.put("desc",des);
            object.put("limitTime",limitTime);
            object.put("liveId",liveId);
            object.put("num",stock);
            object.put("price",price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getApplySpike(goodsId,body)
                .enqueue(new retrofit2.Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean bean = response.body();
                        if (bean.getCode()==200){
                            Toast.makeText(StartLiveActivity.this,"申请成功",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * On success this only shows a toast. Callers that need the bag list updated must refresh it
     * themselves.
     */
    private void deleteGoodsBag(String goodsBagId) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getDeleteLiveRoomGoodsBag(goodsBagId)
                .enqueue(new retrofit2.Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean.getCode()==200){
                            Toast.makeText(StartLiveActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * enumSpikeStatus is sent as given. The response toast treats "2" as started and "3" as ended.
     */
    private void startKill(String goodsId, int objectType, String enumSpikeStatus) {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("goodsId",goodsId);
            object1.put("sourceObjectId",liveId);
            object1.put("sourceObjectType",objectType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.put("enumSpikeStatus",enumSpikeStatus);
            // The nested object identifies the spike by goods, this live room as sourceObjectId,
            // and objectType. The key name must match the server's field exactly.
            object.put("goodsSpikeUniqe",object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getOperGoodsLiveSpikeStatus(body)
                .enqueue(new retrofit2.Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean.getCode()==200){
                            // Only "2" and "3" show a toast. Any other accepted status still
                            // reloads the goods bag without a message.
                            if (enumSpikeStatus.equals("2")){
                                Toast.makeText(StartLiveActivity.this,"秒杀开始",Toast.LENGTH_SHORT).show();
                            } else if (enumSpikeStatus.equals("3")){
                                Toast.makeText(StartLiveActivity.this,"秒杀结束",Toast.LENGTH_SHORT).show();
                            }
                            getFindAllLiveRoomGoodsBag();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Updates a bag item's shelf and explain status for the current liveId field, then reloads the
     * bag. statusShow 1 reports going on shelf, and any other value reports going off shelf.
     */
    private void getUpdatestatusShow(String goodsBagId, int statusShow,int statusExplain) {
        JSONObject object = new JSONObject();
        try {
            object.put("liveId",liveId);
            object.put("statusExplain",statusExplain);
            object.put("statusShow",statusShow);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUpdatestatusShow(goodsBagId,body)
                .enqueue(new retrofit2.Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean.getCode()==200){
                            if (statusShow==1){
                                ToastUtil.showShortToast(StartLiveActivity.this,"上架成功");
                            } else {
                                ToastUtil.showShortToast(StartLiveActivity.this,"下架成功");
                            }
                            getFindAllLiveRoomGoodsBag();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Uses the liveId passed in, not the field, and does not reload the bag. A toast appears only
     * when statusExplain is 1.
     */
    private void getUpdatestatusShowE(String liveId, String goodsBagId, int statusShow,int statusExplain, TextView tvStartExp, TextView tvStopExp) {
        JSONObject object = new JSONObject();
        try {
            object.put("statusExplain",statusExplain);
            object.put("statusShow",statusShow);
            object.put("liveId",liveId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop","| "+object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUpdatestatusShow(goodsBagId,body)
                .enqueue(new retrofit2.Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean.getCode()==200){
                            if (statusExplain==1){
                                ToastUtil.showShortToast(StartLiveActivity.this,"开始讲解");
                            }
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getFindAllLiveRoomGoodsBag() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getFindAllLiveRoomGoodsBag(liveId)
                .enqueue(new retrofit2.Callback<LiveGoodsBagBean>() {
                    @Override
                    public void onResponse(Call<LiveGoodsBagBean> call, Response<LiveGoodsBagBean> response) {
                        LiveGoodsBagBean bean = response.body();
                        if (bean.getCode()==200){
                            // The list is replaced rather than appended, so repeated refreshes
                            // never duplicate entries.
                            dataGoodsBag.clear();
                            dataGoodsBag.addAll(bean.getData());
                            // The badge shows the number of goods currently in this room's bag.
                            iv_good.setText(String.valueOf(bean.getData().size()));
                            // The adapter may not exist yet when this response arrives. The list
                            // is still filled, so an adapter created later starts with the current
                            // data.
                            if (commonAdapterGoods!=null)
                            commonAdapterGoods.notifyDataSetChanged();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveGoodsBagBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void init() {
        try {
            mStreamingProfile = new StreamingProfile();
            mStreamingProfile.setVideoQuality(20)
                    .setAudioQuality(21)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setFpsControllerEnable(true)
                    .setEncodingSizeLevel(4)
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
            // The push target comes from the logged-in user's stored push URL.
            mStreamingProfile.setPublishUrl(UserManager.getUser(this).getPushUrl());

            CameraStreamingSetting.CAMERA_FACING_ID facingId = chooseCameraFacingId();
            // Stores the enum ordinal of the chosen facing, not a camera id.
            mCurrentCamFacingIndex = facingId.ordinal();

            CameraStreamingSetting setting = new CameraStreamingSetting();
            setting.setCameraFacingId(facingId)
                    .setContinuousFocusModeEnabled(true)
                    .setRecordingHint(false)
                    .setResetTouchFocusDelayInMs(3000)
                    .setFocusMode("continuous-picture")
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                    .setPreviewAdaptToEncodingSize(false)
                    .setBuiltInFaceBeautyEnabled(mIsFaceBeautyOn)
                    .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.8f, 0.8f, 0.6f))
                    .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

            mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewFrameView);

            mMediaStreamingManager.setStreamingStateListener(mStreamingStateChangedListener);
            mMediaStreamingManager.setStreamingSessionListener(mStreamingSessionListener);
            mMediaStreamingManager.setStreamStatusCallback(mStreamStatusCallback);
            mMediaStreamingManager.prepare(setting, null, null, mStreamingProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mIsActivityPaused = false;

        // The null check covers the case where init() has not run or failed before the manager was
        // created.
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        mIsActivityPaused = true;

        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.pause();
        }
    }
    //遍历数组取消定时器
    public void cancelAllTimers() {
        if (timerArray == null)
            return;
        int size = this.timerArray.size();

        for (int i = 0; i < size; i++) {
            CountDownTimer timer = (CountDownTimer) this.timerArray.get(this.timerArray.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The streaming manager and every countdown are stopped so no encoder work or timer tick
        // reaches the destroyed activity.
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.destroy();
        }
        if (timer1 != null)
            timer1.cancel();
        if (timer2 != null)
            timer2.cancel();
        if (timer3 != null)
            timer3.cancel();
        cancelAllTimers();
        // Removing the listener stops IM chat callbacks from reaching this activity after it is
        // gone.
        QNIMClient.getChatManager().removeChatListener(mBMXChatServiceListener);
    }

    private void sendReconnectMessage() {
        Log.d("StartLiveActivity", "do reconnecting ...");
        // Clearing every pending message first means repeated calls collapse into one message 1,
        // posted 500 ms after the latest call.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 500);
    }

    private CameraStreamingSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        // Prefers CAMERA_FACING_3RD, then the front camera. The back camera is returned without
        // checking, as the last fallback.
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    /**
     * Requests a room token for the current IM user, then broadcasts it to the room group as a
     * JSON command message.
     */
    private void getCreateRpc() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getCreateRpc(UserManager.getUser(this).getImUserId())
                .enqueue(new retrofit2.Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean.getCode() == 200) {
                            // The token is kept in RoomToken as well as being sent in the message.
                            RoomToken=bean.getData();
                            Log.d("LiveRoom","room token received");
                            MessageBean messageBean=new MessageBean();
                            MessageBean.ParamsBean paramsBean=new MessageBean.ParamsBean();
                            paramsBean.setMessage(RoomToken);
                            // The command name is matched as text by whoever reads the group
                            // message, so its spelling must stay exactly as it is.
                            messageBean.setCmd("EVNET_JOIN_AUDIO");
                            messageBean.setParams(paramsBean);
                            Gson gson=new Gson();
                            String strJson= gson.toJson(messageBean);
                            // Both the IM user id and ImRoomId must parse as long. ImRoomId is
                            // used both as the group target and as the conversation id of this
                            // group message.
                            BMXMessage message = BMXMessage.createMessage(Long.parseLong(UserManager.getUser(StartLiveActivity.this).getImUserId()), Long.parseLong(ImRoomId),
                                    BMXMessage.MessageType.Group, Long.parseLong(ImRoomId), strJson);
                            QNIMClient.getChatManager().sendMessage(message);
                            Toast.makeText(StartLiveActivity.this,"创建成功",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(StartLiveActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Returns true when the activity is null, finishing or destroyed, meaning async results should
     * no longer touch its views.
     */
    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed() exists only from API 17, so older devices are checked only for null and
        // isFinishing().
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
