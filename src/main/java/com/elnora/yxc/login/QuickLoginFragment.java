/*
 * Login screen that signs a phone number in through SignInServer, by SMS code or by password, and
 * on success replaces itself with BridgeFragment in the activity content. One click handler serves
 * every button. The passwordLogin flag switches the second field between code and password mode.
 * The flag is read again at submit time to choose the server call and the wording of the hint and
 * error toasts.
 */
package com.elnora.yxc.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ckr.common.widget.CountdownView;
import com.elnora.yxc.R;
import com.elnora.yxc.web.BridgeFragment;

public class QuickLoginFragment extends Fragment {

    View rootView;
    EditText etAccount;
    EditText etVerifyCode;
    AppCompatButton btLogin;
    CountdownView btVerifyCode;
    ImageView ivAgreePolicy;
    TextView tvIAgreePolicy;

    /**
     * False means code login and bt_login_toggle flips it; it is kept in no bundle, so a recreated
     * fragment starts in code mode.
     */
    private boolean passwordLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        // Both fields are read and trimmed on every click, even for buttons that use neither, so
        // input of only whitespace counts as empty.
        String phone = etAccount.getText().toString().trim();
        String secret = etVerifyCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bt_verify_code:
                if (phone.isEmpty()) {
                    toast("请输入手机号");
                } else {
                    SignInServer.sendCode(phone);
                    // The countdown starts only after a code was requested; an empty phone sends
                    // nothing and leaves the button enabled.
                    btVerifyCode.start(60);
                }
                break;
            case R.id.ll_agree_policy:
                // The agreement checkbox is this image's selected state, which the login branch
                // checks before anything else.
                ivAgreePolicy.setSelected(!ivAgreePolicy.isSelected());
                break;
            case R.id.bt_login_toggle:
                passwordLogin = !passwordLogin;
                etVerifyCode.setHint(secretName());
                // Password mode masks the text and code mode gives a numeric keypad; what was
                // typed stays in the field across the toggle.
                etVerifyCode.setInputType(passwordLogin
                        ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_NUMBER);
                btVerifyCode.setVisibility(passwordLogin ? View.GONE : View.VISIBLE);
                break;
            case R.id.bt_login:
                if (!ivAgreePolicy.isSelected()) {
                    toast("请先同意用户协议和隐私政策");
                } else if (phone.isEmpty() || secret.isEmpty()) {
                    toast("请输入手机号和" + secretName());
                } else if (passwordLogin ? !SignInServer.loginByPassword(phone, secret) : !SignInServer.loginByCode(phone, secret)) {
                    toast(secretName() + "错误");
                } else {
                    // Replaces without adding to the back stack, so Back from the web page does
                    // not return to login.
                    getFragmentManager().beginTransaction().replace(android.R.id.content, new BridgeFragment()).commit();
                }
                break;
        }
    }

    /**
     * Label of the current mode's field, reused for the hint and for both error toasts.
     */
    private String secretName() {
        return passwordLogin ? "密码" : "验证码";
    }

    private void toast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
