/*
 * Hosts the app's screens as fragments in the content view, starting with the quick-login
 * fragment.
 */
package com.elnora.yxc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elnora.yxc.login.QuickLoginFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new QuickLoginFragment()).commit();
        }
    }
}
