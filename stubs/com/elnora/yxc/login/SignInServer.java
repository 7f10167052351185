package com.elnora.yxc.login;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in server, which these machines lack: a 6-digit code per phone, logged in
 * place of the SMS. It keeps no passwords, so any non-empty one passes.
 */
public class SignInServer {

    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        Log.i("SignInServer", "SMS to " + phone + ": " + code);
    }

    public static boolean loginByCode(String phone, String code) {
        return code.equals(codes.get(phone));
    }

    public static boolean loginByPassword(String phone, String password) {
        return !password.isEmpty();
    }
}
