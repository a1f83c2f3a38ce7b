/*
 * Binds seventeen views of the RBT sub-menu layout to fields of ServiceRbtSubMenuFragment and
 * wires two click areas to its methods, following ButterKnife's Injector contract. inject resolves
 * every field first and then attaches the listeners. reset nulls exactly the seventeen fields
 * inject set, so none of them should be touched after reset until inject runs again.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.CustomGridView;

/**
 * Bounded by the fragment type so inject can write its package-private fields directly, and the
 * same injector also accepts subclasses.
 */
public class ServiceRbtSubMenuFragment$$ViewInjector<T extends ServiceRbtSubMenuFragment>
        implements ButterKnife.Injector<T> {
    public ServiceRbtSubMenuFragment$$ViewInjector() {
    }

    /**
     * paramObject is the source the Finder searches, such as the inflated root view. Each field
     * goes through findRequiredView and then castView, which casts to the field's type and reports
     * a mismatch using the quoted field label.
     */
    @Override
    public void inject(final ButterKnife.Finder paramFinder, final T paramT, Object paramObject) {
        // Both grids have the same CustomGridView type, so the layout id is the only thing telling
        // them apart.
        paramT.subMenuGrid = (CustomGridView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.grid_sub_menu_rbt_main_category, "field 'grid_sub_menu_rbt_main_category'"), R.id.grid_sub_menu_rbt_main_category, "field 'grid_sub_menu_rbt_main_category'");
        paramT.categoryGrid = (CustomGridView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.grid_sub_menu_rbt_category, "field 'grid_sub_menu_rbt_category'"), R.id.grid_sub_menu_rbt_category, "field 'grid_sub_menu_rbt_category'");
        paramT.titleText = (TextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.text_sub_menu_header_title, "field 'text_sub_menu_header_title'"), R.id.text_sub_menu_header_title, "field 'text_sub_menu_header_title'");
        paramT.headerLayout = (RelativeLayout) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.r_layout_sub_menu_header_rbt, "field 'r_layout_sub_menu_header_rbt'"), R.id.r_layout_sub_menu_header_rbt, "field 'r_layout_sub_menu_header_rbt'");
        paramT.linearContainer = (LinearLayout) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.l_layout_rbt_sub_menu, "field 'l_layout_rbt_sub_menu'"), R.id.l_layout_rbt_sub_menu, "field 'l_layout_rbt_sub_menu'");
        paramT.contentFrame = (FrameLayout) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.fl_content_rbt_sub_menu, "field 'fl_content_rbt_sub_menu'"), R.id.fl_content_rbt_sub_menu, "field 'fl_content_rbt_sub_menu'");
        // If any lookup in this sequence throws, fields earlier in it are already set, while later
        // ones and both listeners are not.
        paramT.loadingView = (SpinKitView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.progress_rbt, "field 'progress_rbt'"), R.id.progress_rbt, "field 'progress_rbt'");
        // headerLayout, mainLayout and resultLayout are all RelativeLayout, and the four TextViews
        // below share one type as well, so castView cannot catch an id wired to the wrong field of
        // the same type.
        paramT.mainLayout = (RelativeLayout) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.r_layout_current_rbt, "field 'r_layout_current_rbt'"), R.id.r_layout_current_rbt, "field 'r_layout_current_rbt'");
        paramT.resultLayout = (RelativeLayout) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.r_layout_current_rbt_is_disable, "field 'r_layout_current_rbt_is_disable'"), R.id.r_layout_current_rbt_is_disable, "field 'r_layout_current_rbt_is_disable'");
        paramT.nameText = (TextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.text_current_rbt_title, "field 'text_current_rbt_title'"), R.id.text_current_rbt_title, "field 'text_current_rbt_title'");
        paramT.descriptionText = (TextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.text_current_rbt_singer, "field 'text_current_rbt_singer'"), R.id.text_current_rbt_singer, "field 'text_current_rbt_singer'");
        paramT.codeText = (TextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.text_current_rbt_code, "field 'text_current_rbt_code'"), R.id.text_current_rbt_code, "field 'text_current_rbt_code'");
        paramT.messageText = (TextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.text_current_rbt_is_disable, "field 'text_current_rbt_is_disable'"), R.id.text_current_rbt_is_disable, "field 'text_current_rbt_is_disable'");
        // stopImage and playImage are both bound here, but the playback click listener goes on the
        // separate r_layout_current_rbt_play view, not on either image.
        paramT.stopImage = (ImageView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.image_current_rbt_pause, "field 'image_current_rbt_pause'"), R.id.image_current_rbt_pause, "field 'image_current_rbt_pause'");
        paramT.playImage = (ImageView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.image_current_rbt_play, "field 'image_current_rbt_play'"), R.id.image_current_rbt_play, "field 'image_current_rbt_play'");
        paramT.scrollView = (NestedScrollView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.n_scroll_rbt, "field 'n_scroll_rbt'"), R.id.n_scroll_rbt, "field 'n_scroll_rbt'");
        // The seek bar class comes from an external library, so castView succeeds only if the
        // layout declares that same class at this id.
        paramT.seekBar = (HoloCircleSeekBar) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.circleSeekBar, "field 'circleSeekBar'"), R.id.circleSeekBar, "field 'circleSeekBar'");
        ((View) paramFinder.findRequiredView(paramObject, R.id.r_layout_disable_current_rbt, "method 'disable'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramT.setupButtons();
            }
        });
        ((View) paramFinder.findRequiredView(paramObject, R.id.r_layout_current_rbt_play, "method 'play'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                // Debounced like the other listener, so a rapid burst of taps on the play area
                // reaches togglePlayback once rather than once per tap.
                paramT.togglePlayback();
            }
        });
    }

    /**
     * Must mirror the field list in inject: a field bound there but missing here would keep its
     * view referenced after reset.
     */
    public void reset(T paramT) {
        paramT.subMenuGrid = null;
        paramT.categoryGrid = null;
        paramT.titleText = null;
        paramT.headerLayout = null;
        paramT.linearContainer = null;
        paramT.contentFrame = null;
        paramT.loadingView = null;
        paramT.mainLayout = null;
        paramT.resultLayout = null;
        paramT.nameText = null;
        paramT.descriptionText = null;
        paramT.codeText = null;
        paramT.messageText = null;
        paramT.stopImage = null;
        paramT.playImage = null;
        paramT.scrollView = null;
        paramT.seekBar = null;
    }
}
