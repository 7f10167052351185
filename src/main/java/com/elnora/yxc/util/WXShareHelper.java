/*
 * Sends a bitmap or a mini-program card to WeChat through the WeChat open SDK. Each share method
 * wraps its content in a WXMediaMessage and attaches a 150x150 PNG thumbnail made by
 * bmpToByteArray. It then tags the request with a string from buildTransaction, picks the chat or
 * timeline scene and sends it through a newly created IWXAPI. Nothing is kept between calls.
 */
package com.elnora.yxc.util;

import android.graphics.Bitmap;

import com.elnora.yxc.MyApplication;
import com.elnora.yxc.web.interaction.HybridPlugin;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WXShareHelper {

    /**
     * Width and height of the thumbnail in pixels; scaling ignores the source's aspect ratio, so a
     * 300x150 image becomes a squashed 150x150 thumbnail.
     */
    public static final int THUMB_SIZE = 150;


    /**
     * Sends the full bitmap to a chat; only the scaled thumbnail copy is recycled here, not the
     * caller's bitmap.
     */
    public static void shareBitmapToWechat(Bitmap bmp){
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        //表示发送给好友
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID", false);
        //发送请求
        api.sendReq(req);
    }

    public static void shareBitmapToTimeline(Bitmap bmp){
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        //表示分享到朋友圈
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID", false);
        //发送请求
        api.sendReq(req);
    }

    /**
     * Only miniprogramType, path, userName and the image (as thumbnail) are taken from shareContent.
     * The page URL, title and description are fixed.
     */
    public static void shareMiniProgram(HybridPlugin.ShareContent shareContent){
        // The image goes straight into createScaledBitmap below, so shareContent must carry a
        // non-null image.
        int miniprogramType = shareContent.getMiniprogramType();
        String path = shareContent.getPath();
        String userName = shareContent.getUserName();
        Bitmap image = shareContent.getImage();

        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        wxMiniProgramObject.webpageUrl = "http://www.app-vendor.example";
        wxMiniProgramObject.miniprogramType = miniprogramType;
        wxMiniProgramObject.userName = userName;
        wxMiniProgramObject.path = path;
        WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
        msg.title = "示例小程序";
        msg.description = "示例应用，棒棒哒";

        msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID", false);
        api.sendReq(req);
    }


    /**
     * Compresses bmp to PNG bytes; PNG is lossless, so the quality value 100 has no effect.
     * Recycling happens after compress has written into the stream, so the returned bytes stay
     * valid, but the caller must not use bmp again when needRecycle is true.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the catch only handles the checked
            // exception that close declares.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends the current time in milliseconds to type so each request gets a distinct tag: type
     * "img" at 1234 ms gives "img1234", and a null type yields just "1234".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
