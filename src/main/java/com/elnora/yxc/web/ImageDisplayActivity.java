/*
 * Viewer for an encoded image passed as a byte array under the "image" intent extra. ZoomImageView
 * gives it pinch zoom, and a click saves the decoded bitmap to the media store.
 */
package com.elnora.yxc.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elnora.yxc.R;
import com.elnora.yxc.widget.ZoomImageView;

public class ImageDisplayActivity extends Activity {

    ZoomImageView imageView;

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        ButterKnife.bind(this);
        byte[] png = getIntent().getByteArrayExtra("image");
        // Without the extra, or if decoding fails, bitmap stays null and the save handler reports
        // that instead of saving.
        if (png != null) {
            bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
            imageView.setImageBitmap(bitmap);
        }
    }

    public void onViewClicked(View view) {
        if (bitmap == null) {
            Toast.makeText(this, "没有可保存的图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // insertImage returns the new item's URI, or null on failure, which picks the toast.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "yxc", null);
        Toast.makeText(this, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
