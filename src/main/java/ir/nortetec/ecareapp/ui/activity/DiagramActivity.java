/*
 * Full-page screen that shows FreeConsumptionDiagramFragment under a toolbar titled with the
 * diagram string. onCreate inflates the layout, binds the views, then places the fragment in
 * container_full_page with slide animations and a back-stack entry. Both the toolbar back icon and
 * the system back button end by finishing the activity.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.diagram.FreeConsumptionDiagramFragment;


public class DiagramActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG3 = DiagramActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;

    /**
     * super first lets BaseActivity hand the press to a BackHandlingFragment in
     * container_full_page, or pop the back stack; finish then always closes the activity, so
     * popping the fragment never leaves an empty container showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    @OnClick({R.id.toolbar_back_iv})
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_back_iv)
            onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagram);
        applyStatusBarColor();
        // Binding against the decor view finds the toolbar views once setContentView has inflated
        // them.
        ButterKnife.bind(DiagramActivity.this, getWindow().getDecorView());
        toolbarTitle.setText(getString(R.string.diagram));

        FreeConsumptionDiagramFragment fragment = new FreeConsumptionDiagramFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_in_up,
                R.anim.slide_out_down);
        transaction.replace(R.id.container_full_page, fragment);
        // With the back-stack entry, the default back press pops the fragment with the slide-down
        // animation before finish runs.
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
