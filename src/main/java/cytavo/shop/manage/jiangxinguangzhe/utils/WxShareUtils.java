/*
 * Shares a web page link to WeChat, either to a chat or to the Moments timeline. shareSelf builds
 * the message and loads the thumbnail with Glide at 150 by 150. It sends only from the Glide
 * callbacks, so the share goes out asynchronously once the image arrives or fails to load.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享网页
 */
public class WxShareUtils {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * scene 1 分享给好友，2 分享到朋友圈；imageUrl 为缩略图
     */
    public static void shareSelf(Context context, String url, String title, String description, String imageUrl, final int scene) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        // A new API instance is created and registered with the app id on every share.
        api.registerApp(WX_APP_ID);
        final WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        // If the image fails to load, onLoadFailed still sends the page, just without a thumbnail.
        Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>(150, 150) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                msg.setThumbImage(resource);
                send(api, msg, scene);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                send(api, msg, scene);
            }
        });
    }

    private static void send(IWXAPI api, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time is appended so that separate shares carry distinct transaction tags.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 2 selects the timeline; any other value, 1 included, shares to a chat session.
        req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
