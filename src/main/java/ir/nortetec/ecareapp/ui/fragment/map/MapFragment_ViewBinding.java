/*
 * Connects MapFragment to its inflated layout: the constructor looks up each required view by id,
 * fills the fragment's map and backRl fields, and sends clicks on the back, current-location and
 * search views to onClick through debouncing listeners. unbind undoes all of this and may run only
 * once.
 */
package ir.nortetec.ecareapp.ui.fragment.map;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.helper.map.Map;

public class MapFragment_ViewBinding implements Unbinder {
    public MapFragment target;
    public View backRlView;
    public View currentLocationBtnView;
    public View searchCvView;

    @UiThread
    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout, and castView checks that the
        // view really is a Map.
        target.map = Utils.castView(Utils.findRequiredView(source, R.id.google_map_fragment, "field 'map'"), R.id.google_map_fragment, "field 'map'", Map.class);
        view = Utils.findRequiredView(source, R.id.back_rl_map_fragment, "field 'backRl' and method 'onClick'");
        target.backRl = Utils.castView(view, R.id.back_rl_map_fragment, "field 'backRl'", RelativeLayout.class);
        backRlView = view;
        // Rapid repeated taps are filtered out before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This button gets no field in the fragment; the view is kept only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.current_location_btn_map_fragment, "method 'onClick'");
        currentLocationBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_cv_map_fragment, "method 'onClick'");
        searchCvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MapFragment target = this.target;
        // A second call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's map and backRl are null, so they must not be used once the
        // bindings are cleared.
        target.map = null;
        target.backRl = null;

        backRlView.setOnClickListener(null);
        backRlView = null;
        currentLocationBtnView.setOnClickListener(null);
        currentLocationBtnView = null;
        searchCvView.setOnClickListener(null);
        searchCvView = null;
    }
}
