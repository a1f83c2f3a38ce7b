package ir.nortetec.ecareapp.ui.activity.auth;

import android.os.Bundle;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.LoginAndResetFragment;

/** Hosts the forgotten-password page: a one-time code to the number lets the user set a new password. */
public class LoginAndResetActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_reset);
        // Only on first creation. After a recreate, the restored fragment is kept rather than
        // replaced with a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_login_reset_activity, new LoginAndResetFragment())
                    .commit();
        }
    }
}
