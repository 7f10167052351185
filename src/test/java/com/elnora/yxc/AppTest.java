/*
 * Robolectric tests that drive the app from the login screen through its real fragments. They read
 * results from shadow toasts, started intents, the WebView shadow and the Camera shadow. Login
 * uses the code that SignInServer logs. Helpers chain login, navigation and camera setup so each
 * test starts on the screen it checks. Every run uses the DevicePng shadow for Bitmap compression.
 */
package com.elnora.yxc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.*;
import android.hardware.Camera;
import android.util.Base64;
import android.view.*;
import android.view.MotionEvent.PointerCoords;
import android.webkit.WebView;
import android.widget.*;

import com.elnora.yxc.util.WXShareHelper;
import com.elnora.yxc.web.*;
import com.elnora.yxc.web.interaction.HybridPlugin;
import com.google.zxing.*;
import com.google.zxing.common.BitMatrix;

import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.DevicePng.class)
public class AppTest {

    // Devices ignore PNG quality; Robolectric stores 100 uncompressed, too big a thumbnail for WeChat.
    @Implements(Bitmap.class)
    public static class DevicePng extends ShadowLegacyBitmap {
        @Implementation
        protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
            return super.compress(format, 0, stream);
        }
    }

    /**
     * A blank 48x48 bitmap encoded by WXShareHelper.bmpToByteArray and Base64-encoded with flag 0,
     * which is Base64.DEFAULT; it is reused as image text in the share and preview tests.
     */
    private static final String PNG = Base64.encodeToString(
            WXShareHelper.bmpToByteArray(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888), true), 0);

    /**
     * JUnit makes a fresh instance for each test, so every test gets a new activity; setup() runs
     * it through resume, so QuickLoginFragment is already attached.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    // ButterKnife takes the next click once the main looper has run.
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Searches the activity's whole view tree, so it finds views of whichever fragment is showing.
     */
    private void click(int id) {
        click(activity.findViewById(id));
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private static void toast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The fragment now in the content container, used to tell which screen a transaction left
     * behind.
     */
    private Object screen() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Pops the next recorded startActivity intent, so each call consumes one.
     */
    private Intent started() {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    private ShadowWebView logIn() {
        view(R.id.et_account).setText("13800000000");
        click(R.id.bt_verify_code);
        // Takes the first SignInServer log line and strips everything up to its last space; a
        // message ending ": 123456" gives 123456. Index 0 is this helper's code only if nothing
        // was requested earlier in the test.
        view(R.id.et_verify_code).setText(ShadowLog.getLogsForTag("SignInServer").get(0).msg.replaceAll(".* ", ""));
        click(R.id.ll_agree_policy);
        click(R.id.bt_login);
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    /**
     * A two-pointer event with pointer 0 at the origin and pointer 1 at spread along x, so events
     * at 200, 300 and 400 give the detector growing spans.
     */
    private static MotionEvent touch(int action, float spread) {
        PointerCoords[] at = {new PointerCoords(), new PointerCoords()};
        at[1].x = spread;
        return MotionEvent.obtain(0, 0, action, 2, new int[] {0, 1}, at, 0, 1, 1, 0, 0, 0, 0);
    }

    private Camera openScanner() {
        // Granted first, so that requestPermissions in BarcodeFragment finds the permission
        // already held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn();
        click(R.id.bt_jump);
        FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        // Fires surfaceCreated on the callback that BarcodeFragment registered, which gives it a
        // holder and opens the camera.
        holder.getCallbacks().iterator().next().surfaceCreated(holder);
        // Reads the fragment's private camera field by name, so renaming that field breaks these
        // tests.
        return ReflectionHelpers.getField(screen(), "camera");
    }

    @Test
    public void startsOnQuickLoginAndCountsDownForACode() {
        click(R.id.bt_verify_code);
        toast("请输入手机号");
        view(R.id.et_account).setText("13800000000");
        click(R.id.bt_verify_code);
        assertFalse(view(R.id.bt_verify_code).isEnabled());
        // 61 seconds covers the 60 one-second ticks the click started, after which the button is
        // enabled again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(view(R.id.bt_verify_code).isEnabled());
    }

    @Test
    public void loginRefusesWithoutAgreementEmptyFieldOrWrongCode() {
        view(R.id.et_account).setText("13800000000");
        click(R.id.bt_verify_code);
        click(R.id.bt_login);
        toast("请先同意用户协议和隐私政策");
        click(R.id.ll_agree_policy);
        // Two clicks return the checkbox to unselected, which is checked next; the third click
        // leaves it selected for the login attempts.
        click(R.id.ll_agree_policy);
        assertFalse(activity.findViewById(R.id.iv_agree_policy).isSelected());
        click(R.id.ll_agree_policy);
        click(R.id.bt_login);
        toast("请输入手机号和验证码");
        // Sent codes lie in 100000..999999, so "000000" never matches.
        view(R.id.et_verify_code).setText("000000");
        click(R.id.bt_login);
        toast("验证码错误");
    }

    @Test
    public void passwordLogin() {
        click(R.id.bt_login_toggle);
        assertEquals("密码", view(R.id.et_verify_code).getHint());
        assertEquals(View.GONE, view(R.id.bt_verify_code).getVisibility());
        view(R.id.et_account).setText("13800000000");
        // loginByPassword accepts any non-empty password, so this reaches BridgeFragment.
        view(R.id.et_verify_code).setText("any password");
        click(R.id.ll_agree_policy);
        click(R.id.bt_login);
        assertTrue(screen() instanceof BridgeFragment);
    }

    @Test
    public void rightCodeOpensPageWhoseButtonsCallItsJavaScript() {
        ShadowWebView page = logIn();
        assertTrue(screen() instanceof BridgeFragment);
        click(R.id.callJsNoParamsButton);
        assertEquals("callNoParams()", page.getLastEvaluatedJavascript());
        click(R.id.callJsOneParamsButton);
        assertEquals("callOneParam('Java')", page.getLastEvaluatedJavascript());
        click(R.id.callJsMoreParamsButton);
        assertEquals("callMoreParams('Java', 2, true)", page.getLastEvaluatedJavascript());
        click(R.id.jsJavaCommunicationButton);
        // The test calls the captured callback itself, with the JSON-encoded result a page would
        // return.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("3");
        toast("JS返回：3");
    }

    @Test
    public void pageSharesMiniProgramAndImageToWeChatAndMoments() throws Exception {
        HybridPlugin plugin = (HybridPlugin) logIn().getJavascriptInterface("HybridPlugin");
        // A mini-program share without a data-URL prefix; the username is checked as an extra of
        // the started intent.
        plugin.share("{\"shareMiniProgram\":true,\"userName\":\"gh_1\",\"image\":\"" + PNG + "\"}");
        assertEquals("gh_1", started().getStringExtra("_wxminiprogram_username"));
        // An image share with the prefix, which exercises the comma stripping in
        // HybridPlugin.decode.
        plugin.share("{\"image\":\"data:image/png;base64," + PNG + "\"}");
        assertNotNull(started().getByteArrayExtra("_wximageobject_imageData"));
        WXShareHelper.shareBitmapToTimeline(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        // The timeline share must set the scene extra to 1, unlike the default 0 returned when the
        // extra is missing.
        assertEquals(1, started().getIntExtra("_wxapi_sendmessagetowx_req_scene", 0));
    }

    @Test
    public void previewShowsImageThatPinchZoomsAndSaves() {
        ((HybridPlugin) logIn().getJavascriptInterface("HybridPlugin")).previewImage(PNG);
        // The intent was only recorded, not launched, so the viewer is built from it by hand.
        ImageDisplayActivity display = Robolectric.buildActivity(ImageDisplayActivity.class, started()).setup().get();
        ImageView image = display.findViewById(R.id.iv_zoom);
        assertNotNull(image.getDrawable());
        // The span grows from 200 to 300 to 400, and mapRadius(1) above 1 shows that the matrix
        // now scales up.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400));
        assertTrue(image.getImageMatrix().mapRadius(1) > 1);

        click(display.findViewById(R.id.tv_save));
        toast("已保存到相册");
        // A viewer built without the extra has no bitmap, so saving reports that there is nothing
        // to save.
        click(Robolectric.buildActivity(ImageDisplayActivity.class).setup().get().findViewById(R.id.iv_save));
        toast("没有可保存的图片");
    }

    @Test
    public void scannerPassesOverFramesWithoutBarcodeTakesOneByHandAndDecodesOne() throws Exception {
        Camera camera = openScanner();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An all-zero luminance frame, so the first callback finds no barcode and the preview
        // keeps running.
        byte[] frame = new byte[size.width * size.height];
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(shadowOf(camera).isPreviewing());

        // Switching to manual entry must release the camera.
        click(R.id.ivWrite);
        assertTrue(shadowOf(camera).isReleased());
        click(R.id.btnOK);
        toast("请输入条码");
        view(R.id.etBarcode).setText("6901234567892");
        click(R.id.btnOK);
        toast("条码：6901234567892");

        click(R.id.ivCamera);
        // ivCamera reopened the camera, so the field now holds a new instance.
        camera = ReflectionHelpers.getField(screen(), "camera");
        // Renders a CODE_128 barcode at exactly the preview size, so it fills the frame the
        // decoder reads.
        BitMatrix barcode = new MultiFormatWriter().encode("YXC-42", BarcodeFormat.CODE_128, size.width, size.height);
        // Row-major fill: byte i takes column i % width and row i / width, 0 for a bar and 255 for
        // a space.
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (barcode.get(i % size.width, i / size.width) ? 0 : 255);
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // The decoded text reaches the toast, and the camera is released after the hit.
        toast("条码：YXC-42");
        assertTrue(shadowOf(camera).isReleased());
    }
}
