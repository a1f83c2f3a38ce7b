/*
 * Hosts the password settings screen: one PasswordManagerFragment fills the full-page container,
 * under a toolbar whose back icon runs the same logic as the system back key. On first creation,
 * onCreate adds the fragment tagged "pass_manager" and records it on the back stack. A back press
 * finishes the activity when the stack is empty or its single entry's first fragment carries that
 * tag; with more entries it pops the top one and puts a fresh fragment in the container. onDestroy
 * releases the ButterKnife binding made in onCreate.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.reset_password.PasswordManagerFragment;

public class PasswordManagerActivity extends BaseActivity {

    public static final String TAG22 = PasswordManagerActivity.class.getSimpleName();

    @BindView(R.id.toolbar_back_iv)
    public ImageView backIv;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTv;
    public Unbinder unbinder;

    /**
     * Each call builds a new fragment. With true it is added over the container's content and the
     * transaction is recorded, so a later pop removes it. With false the top back-stack entry is
     * popped, the content is replaced, and this transaction is not recorded.
     */
    public final void showPasswordManagerFragment(boolean addToBackStack) {
        PasswordManagerFragment fragment = new PasswordManagerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (addToBackStack) {
            // adds the fragment under the given tag
            fragmentTransaction.add(R.id.container_full_page, fragment, "pass_manager");
            fragmentTransaction.addToBackStack(null);
        } else {
            // popBackStack only enqueues the pop, ahead of the commit below, so the pop runs
            // before the replace.
            getSupportFragmentManager().popBackStack();
            fragmentTransaction.replace(R.id.container_full_page, fragment);
        }
        fragmentTransaction.commit();
    }

    /** A page of this screen is shown: the keyboard of the previous page goes away. */
    public void onFragmentShown() {
        hideKeyboardFrom(getWindow().getDecorView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getBackStackEntryCount();
        // Trace after a normal start: there is one entry, and the first fragment is tagged
        // "pass_manager", so the next branch finishes the activity.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            finish();
        } else if (fragmentManager.getBackStackEntryCount() == 1 && fragmentManager.getFragments().get(0).getTag() != null) {
            String cur_frag_tag = fragmentManager.getFragments().get(0).getTag();
            if (fragmentManager.getFragments().get(0).getTag().equals("pass_manager")) {
                finish();
            }
        } else {
            showPasswordManagerFragment(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_manager);

        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTv.setText(R.string.password_setting);

        // After a restore, the fragment manager rebuilds its fragments and back stack, so adding
        // here again would stack a second copy.
        if (savedInstanceState == null) {
            showPasswordManagerFragment(true);
        }
        backIv.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate never reached the bind call. The binding's unbind throws
        // if it is run twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
