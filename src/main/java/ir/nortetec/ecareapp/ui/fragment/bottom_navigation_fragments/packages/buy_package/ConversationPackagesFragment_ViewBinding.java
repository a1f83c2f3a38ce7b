/*
 * Binds the conversation packages fragment's views. After the base class binds its own, the
 * constructor assigns the package list, number label, two type cards, the type button row, a
 * loading spinner, empty-state image and text, and a title to the fragment. It also routes clicks
 * on the two type cards, the close icon and the number card to the fragment's onClick. unbind
 * clears the fields, detaches the four listeners and then unbinds the base class; a second unbind
 * throws.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class ConversationPackagesFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Held until unbind; nulling it there is what makes a repeated unbind throw.
     */
    public ConversationPackagesFragment target;

    /**
     * The four View fields exist only so unbind can remove the click listeners set in the
     * constructor.
     */
    public View discountView;

    public View monthlyView;

    public View closeBottomSheetView;

    public View aclNumbersView;

    public ConversationPackagesFragment_ViewBinding(final ConversationPackagesFragment target, View source) {
        // Binds the base class's views from the same source before this class's own lookups.
        super(target, source);

        this.target = target;

        View view;
        // A required lookup fails binding when the id is absent from the layout or the view is not
        // of the given class.
        target.conversationPackagesRv = Utils.findRequiredViewAsType(source, R.id.conversation_packages_rv_conversation_packages_fragment, "field 'conversationPackagesRv'", RecyclerView.class);
        target.activeNumberTv = Utils.findRequiredViewAsType(source, R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
        // Both type cards are stored on the fragment and each also gets a debounced listener that
        // forwards to onClick; the fragment tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.discount_cv_conversation_packages_fragment, "field 'disCountCv' and method 'onClick'");
        target.disCountCv = Utils.castView(view, R.id.discount_cv_conversation_packages_fragment, "field 'disCountCv'", MaterialCardView.class);
        discountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.monthly_cv_conversation_packages_fragment, "field 'monthlyCv' and method 'onClick'");
        target.monthlyCv = Utils.castView(view, R.id.monthly_cv_conversation_packages_fragment, "field 'monthlyCv'", MaterialCardView.class);
        monthlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.typesButtonsLayout = Utils.findRequiredViewAsType(source, R.id.layout_ll_conversation_packages_fragment, "field 'typesButtonsLayout'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading_conversation_packages_fragment, "field 'loading'", SpinKitView.class);
        // Only requires the empty-state view to be present in the layout; nothing is assigned from
        // it.
        Utils.findRequiredView(source, R.id.empty_view_conversation_packages_fragment, "field 'view'");
        target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv_conversation_packages_fragment, "field 'emptyIv'", ImageView.class);
        target.notFoundTv = Utils.findRequiredViewAsType(source, R.id.not_found_tv_conversation_packages_fragment, "field 'notFoundTv'", TextView.class);
        target.convTitleTv = Utils.findRequiredViewAsType(source, R.id.buy_conv_title_tv_conversation_fragment, "field 'convTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_bottomsheet_conversation_iv, "method 'onClick'");
        closeBottomSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The number card here gets a click listener but, unlike the type cards, no fragment
        // field.
        view = Utils.findRequiredView(source, R.id.acl_numbers_cv, "method 'onClick'");
        aclNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConversationPackagesFragment target = this.target;
        // Throws if unbind already ran, since target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases the fragment's references to the layout's views, including the loading spinner
        // and the empty-state widgets.
        target.conversationPackagesRv = null;
        target.activeNumberTv = null;
        target.disCountCv = null;
        target.monthlyCv = null;
        target.typesButtonsLayout = null;
        target.loading = null;
        target.emptyIv = null;
        target.notFoundTv = null;
        target.convTitleTv = null;

        // Listeners are removed before the held views are dropped, so a view that outlives this
        // binding no longer calls into the fragment.
        discountView.setOnClickListener(null);
        discountView = null;
        monthlyView.setOnClickListener(null);
        monthlyView = null;
        closeBottomSheetView.setOnClickListener(null);
        closeBottomSheetView = null;
        aclNumbersView.setOnClickListener(null);
        aclNumbersView = null;

        // The base class unbinds last, after this class has cleared everything it added.
        super.unbind();
    }
}
