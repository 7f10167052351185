/*
 * Java object injected into the web page. share passes a JSON description to WXShareHelper as
 * either a mini-program share or an image share. previewImage opens ImageDisplayActivity with the
 * decoded image. Both take Base64 image text that may carry a data-URL prefix.
 */
package com.elnora.yxc.web.interaction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.elnora.yxc.util.WXShareHelper;
import com.elnora.yxc.web.ImageDisplayActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HybridPlugin {

    /**
     * Used as the context that starts ImageDisplayActivity.
     */
    private final Activity activity;

    public HybridPlugin(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(String json) throws JSONException {
        ShareContent shareContent = new ShareContent(new JSONObject(json));
        if (shareContent.isShareMiniProgram()) {
            WXShareHelper.shareMiniProgram(shareContent);
        } else {
            WXShareHelper.shareBitmapToWechat(shareContent.getImage());
        }
    }

    @JavascriptInterface
    public void previewImage(String image) {
        activity.startActivity(new Intent(activity, ImageDisplayActivity.class)
                .putExtra("image", decode(image)));
    }

    private static byte[] decode(String image) {
        // Drops everything up to the first comma, so "data:image/png;base64,AAAA" and "AAAA"
        // decode alike. With no comma, indexOf gives -1 and the whole string is kept; invalid
        // Base64 throws IllegalArgumentException.
        return Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT);
    }

    /**
     * Read-only view over the share JSON; each getter reads its key on call, and a missing key
     * gives its opt default rather than an error.
     */
    public static class ShareContent {

        private final JSONObject json;

        ShareContent(JSONObject json) {
            this.json = json;
        }

        public int getMiniprogramType() {
            return json.optInt("miniprogramType");
        }

        public String getPath() {
            return json.optString("path");
        }

        public String getUserName() {
            return json.optString("userName");
        }

        public boolean isShareMiniProgram() {
            return json.optBoolean("shareMiniProgram");
        }

        /**
         * Decodes again on every call; a missing image gives an empty array, for which
         * decodeByteArray returns null.
         */
        public Bitmap getImage() {
            byte[] png = decode(json.optString("image"));
            return BitmapFactory.decodeByteArray(png, 0, png.length);
        }
    }
}
