/*
 * Post-login screen: a WebView that loads a bundled HTML page, with native buttons that call the
 * page's JavaScript functions and a HybridPlugin object the page can call back into. One button
 * opens BarcodeFragment on the back stack.
 */
package com.elnora.yxc.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elnora.yxc.R;
import com.elnora.yxc.scan.BarcodeFragment;
import com.elnora.yxc.web.interaction.HybridPlugin;

public class BridgeFragment extends Fragment {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bridge, container, false);
        ButterKnife.bind(this, view);
        webView = view.findViewById(R.id.webView);
        // Both the page's scripts and the evaluateJavascript calls below rely on JavaScript being
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // The page sees this object under the name HybridPlugin, and only its @JavascriptInterface
        // methods are callable. It is registered before loadUrl so that the first page load
        // already has it.
        webView.addJavascriptInterface(new HybridPlugin(getActivity()), "HybridPlugin");
        webView.loadUrl("file:///android_asset/bridge.html");
        return view;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.callJsNoParamsButton:
                // A null callback means the result of the call is discarded.
                webView.evaluateJavascript("callNoParams()", null);
                break;
            case R.id.callJsOneParamsButton:
                webView.evaluateJavascript("callOneParam('Java')", null);
                break;
            case R.id.callJsMoreParamsButton:
                webView.evaluateJavascript("callMoreParams('Java', 2, true)", null);
                break;
            case R.id.jsJavaCommunicationButton:
                // The result arrives JSON-encoded as a string, so sum(1, 2) comes back as "3"; the
                // callback runs on the main thread, where the toast is shown.
                webView.evaluateJavascript("sum(1, 2)",
                        value -> Toast.makeText(getActivity(), "JS返回：" + value, Toast.LENGTH_SHORT).show());
                break;
            case R.id.bt_jump:
                // Added to the back stack, unlike the login swap, so Back returns to the web page.
                getFragmentManager().beginTransaction()
                        .replace(android.R.id.content, new BarcodeFragment()).addToBackStack(null).commit();
                break;
        }
    }
}
