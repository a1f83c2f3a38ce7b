package ir.nortetec.ecareapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import g.m.b.b0;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.diagram.FreeConsumptionDiagramFragment;

import java.util.Map;

/**
 * Shows FreeConsumptionDiagramFragment full screen below a toolbar.
 */
public class DiagramActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG3 = DiagramActivity.class.getSimpleName();
    @BindView
    public TextView toolbarTitle;

    /**
     * super may hand the back press to a BackHandlingFragment, but finish() runs anyway, so back
     * always closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_back_iv)
            onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagram);
        applyStatusBarColor();
        Map bindings = ButterKnife.a_4;
        ButterKnife.a(DiagramActivity.this, getWindow().getDecorView());
        toolbarTitle.setText(getString(R.string.diagram));

        FreeConsumptionDiagramFragment fragment = new FreeConsumptionDiagramFragment();
        b0 fragmentManager = D();
        g.m.b.a transaction = new g.m.b.a(fragmentManager);
        transaction.i(R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_in_up,
                R.anim.slide_out_down);
        // Uses container_full_page, the same container BaseActivity.onBackPressed inspects.
        transaction.h(R.id.container_full_page, fragment);
        transaction.d(null);
        transaction.e();
    }

}
