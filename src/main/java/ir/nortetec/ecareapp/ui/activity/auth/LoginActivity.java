package ir.nortetec.ecareapp.ui.activity.auth;

import android.os.Bundle;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.LoginFragment;

/** Hosts the login page, where a new or logged-out user signs in with the phone number. */
public class LoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Only on first creation. After a recreate, the fragment manager restores the fragment
        // itself, and replacing it again would drop that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_login_activity, new LoginFragment())
                    .commit();
        }
    }
}
