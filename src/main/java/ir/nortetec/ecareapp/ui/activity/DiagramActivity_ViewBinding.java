package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import h.b.b;
import h.b.c_2;

import ir.nortetec.ecareapp.R;

/**
 * Binds the toolbar title and back button. A back click reaches DiagramActivity.onClick, which
 * acts only on toolbar_back_iv.
 */
public class DiagramActivity_ViewBinding implements Unbinder {
    public DiagramActivity target;

    public View backButton;

    public DiagramActivity_ViewBinding(DiagramActivity diagramActivity,
            View source) {
        this.target = diagramActivity;

        View view = c_2.b(source, R.id.toolbar_title_tv, "field 'toolbarTitle'");
        diagramActivity.toolbarTitle = c_2.a(view, R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);

        view = c_2.b(source, R.id.toolbar_back_iv, "method 'onClick'");
        this.backButton = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                diagramActivity.onClick(clicked);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. The first call clears the title field and the
     * back listener.
     */
    @Override
    public void a() {

        DiagramActivity diagramActivity = this.target;
        if(diagramActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            diagramActivity.toolbarTitle = null;
            this.backButton.setOnClickListener(null);
            this.backButton = null;
        }
    }
}
