/*
 * Binds SeeAllGiftsFragment's own views on top of what the base bottom-sheet binding binds. The
 * constructor lets the superclass bind first, then looks up six required views by id, casts them
 * and stores them on target17. It also forwards clicks on the close button to target17.onClick
 * through a debouncing listener. unbind clears these fields and the listener before calling
 * super.unbind, and a second call throws because target17 is already null.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class SeeAllGiftsFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    public SeeAllGiftsFragment target17;

    public View viewCloseBottomSheet;

    public SeeAllGiftsFragment_ViewBinding(final SeeAllGiftsFragment target17, View source) {
        // A Java constructor must call super first; here the base binding binds whatever the base
        // fragment class declares before this class adds its own fields.
        super(target17, source);

        this.target17 = target17;

        View view;
        // A missing id or a wrong view type throws IllegalStateException here, with the quoted
        // field name in its message.
        target17.totalScoresTv = Utils.castView(
            Utils.findRequiredView(source, R.id.total_scores_tv_see_all_gifts_history_fragment, "field 'totalScoresTv'"),
            R.id.total_scores_tv_see_all_gifts_history_fragment, "field 'totalScoresTv'",
            MaterialTextView.class);
        target17.giftPackagesRv = Utils.castView(
            Utils.findRequiredView(source, R.id.gift_packages_rv_see_all_gifts_history_fragment, "field 'giftPackagesRv'"),
            R.id.gift_packages_rv_see_all_gifts_history_fragment, "field 'giftPackagesRv'",
            RecyclerView.class);
        target17.giftsFilterRv = Utils.castView(
            Utils.findRequiredView(source, R.id.gifts_filter_rv_see_all_gifts_history_fragment, "field 'giftsFilterRv'"),
            R.id.gifts_filter_rv_see_all_gifts_history_fragment, "field 'giftsFilterRv'",
            RecyclerView.class);
        target17.filterLoading = Utils.castView(
            Utils.findRequiredView(source, R.id.filter_loading_sv_see_all_gifts_fragment, "field 'filterLoading'"),
            R.id.filter_loading_sv_see_all_gifts_fragment, "field 'filterLoading'",
            SpinKitView.class);
        target17.emptyBox = Utils.castView(
            Utils.findRequiredView(source, R.id.empty_box_iv_see_all_gifts_fragment, "field 'emptyBox'"),
            R.id.empty_box_iv_see_all_gifts_fragment, "field 'emptyBox'",
            ImageView.class);
        target17.emptyTv = Utils.castView(
            Utils.findRequiredView(source, R.id.not_fount_tv_see_all_gifts_fragments, "field 'emptyTv'"),
            R.id.not_fount_tv_see_all_gifts_fragments, "field 'emptyTv'",
            TextView.class);
        // The close button gets no field, only the click listener, and target17.onClick passes it
        // on to the base class.
        view = Utils.findRequiredView(source, R.id.close_bottom_sheet_see_all_gifts_fragment, "method 'onClick'");
        viewCloseBottomSheet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target17.onClick(view);
            }
        });
    }
    @Override
    public void unbind() {
        // Nulling target17 before clearing makes a repeated unbind throw instead of clearing
        // twice.
        final SeeAllGiftsFragment target17 = this.target17;
        if (target17 == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target17 = null;

        target17.totalScoresTv = null;
        target17.giftPackagesRv = null;
        target17.giftsFilterRv = null;
        target17.filterLoading = null;
        target17.emptyBox = null;
        target17.emptyTv = null;

        // The close button's listener is detached because it captures the fragment, and
        // super.unbind runs last so the base clears its own bindings after this class's.
        viewCloseBottomSheet.setOnClickListener(null);
        viewCloseBottomSheet = null;

        super.unbind();
    }
}
