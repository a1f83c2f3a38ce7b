package ir.nortetec.ecareapp.ui.activity.auth;

import android.os.Bundle;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.LoginByPassFragment;

/** Hosts the password login page (number, password and captcha), opened from the OTP login page. */
public class LoginByPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the login page's layout and its container id. Only on first creation is a new
        // fragment added; restores keep the old one.
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_login_activity, new LoginByPassFragment())
                    .commit();
        }
    }
}
