/*
 * Barcode screen that either decodes camera preview frames with ZXing or takes a code typed by
 * hand, and shows the result in a toast. Both the surface callback and the permission callback
 * call startScan. startScan does nothing unless a holder exists and no camera is open, so
 * whichever callback arrives last opens the camera, and a failed open can be retried. stopScan
 * releases the camera when the surface is lost, on the switch to manual entry, or after a
 * successful decode.
 */
package com.elnora.yxc.scan;

import android.Manifest;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elnora.yxc.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class BarcodeFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    View editContainer;
    EditText etBarcode;
    TextView mScanTipView;
    View scannerContainer;
    ImageView ivWrite;

    /**
     * Set only between surfaceCreated and surfaceDestroyed; startScan needs it to attach the
     * preview.
     */
    private SurfaceHolder holder;
    /**
     * Non-null only while the fragment holds an opened camera.
     */
    private Camera camera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode, container, false);
        ButterKnife.bind(this, view);
        ((SurfaceView) view.findViewById(R.id.surfaceView)).getHolder().addCallback(this);
        // Shows no dialog when already granted.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Tries to open the camera whatever the result and without checking the request code; a
        // refusal makes the open fail, which shows the error tip.
        startScan();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        startScan();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Released before the holder is dropped, since the preview draws to that surface.
        stopScan();
        this.holder = null;
    }

    private void startScan() {
        if (camera != null || holder == null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            stopScan();
            mScanTipView.setText("无法打开相机");
        }
    }

    private void stopScan() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame is read as a luminance plane of the full preview size, with no cropping or
        // rotation, so only its first width*height bytes are used; for 640x480 that is 307200
        // bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // A new reader is used for each frame; on a hit the text is shown and the camera is
            // released so the preview stops.
            showBarcode(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText());
            stopScan();
        } catch (NotFoundException e) {
            // None in this frame: wait for the next.
        }
    }

    private void showBarcode(String barcode) {
        Toast.makeText(getActivity(), "条码：" + barcode, Toast.LENGTH_LONG).show();
    }

    /**
     * Toggles between scanner and manual entry; hiding the scanner frees the camera, and showing
     * it reopens the camera if a holder is present, otherwise surfaceCreated opens it.
     */
    private void showScanner(boolean show) {
        scannerContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        editContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            startScan();
        } else {
            stopScan();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivWrite:
                showScanner(false);
                break;
            case R.id.ivCamera:
                showScanner(true);
                break;
            case R.id.btnOK:
                String barcode = etBarcode.getText().toString().trim();
                // Typed codes go through the same showBarcode toast as scanned ones.
                if (barcode.isEmpty()) {
                    Toast.makeText(getActivity(), "请输入条码", Toast.LENGTH_SHORT).show();
                } else {
                    showBarcode(barcode);
                }
                break;
        }
    }
}
