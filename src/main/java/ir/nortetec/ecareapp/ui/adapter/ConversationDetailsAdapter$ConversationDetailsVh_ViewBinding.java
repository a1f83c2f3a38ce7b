/*
 * Connects a ConversationDetailsVh to the views of one inflated row and releases them again. The
 * constructor looks up each id inside the given source view, checks its widget class and stores it
 * in the matching holder field. unbind later clears those fields. The instance keeps the holder
 * only between these two calls, so unbind works once and any second call fails.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ConversationDetailsAdapter$ConversationDetailsVh_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is what marks the bindings
     * as released.
     */
    public ConversationDetailsAdapter.ConversationDetailsVh holder;

    /**
     * findRequiredView throws an IllegalStateException when the id is not found under source, and
     * castView throws when the view is not of the given class. The quoted field names appear only
     * in those error messages, so a layout lacking any of these ids fails here, when the holder is
     * built, rather than later at bind time.
     */
    public ConversationDetailsAdapter$ConversationDetailsVh_ViewBinding(ConversationDetailsAdapter.ConversationDetailsVh target, View source) {
        this.holder = target;

        target.conversationCost = Utils.castView(Utils.findRequiredView(source, R.id.conversation_cost_tv, "field 'conversationCost'"), R.id.conversation_cost_tv, "field 'conversationCost'", TextView.class);
        target.serviceType = Utils.castView(Utils.findRequiredView(source, R.id.service_type_conversations_details_item, "field 'serviceType'"), R.id.service_type_conversations_details_item, "field 'serviceType'", TextView.class);
        target.dayOfWeekTv = Utils.castView(Utils.findRequiredView(source, R.id.day_of_week_tv_conversation_details_item, "field 'dayOfWeekTv'"), R.id.day_of_week_tv_conversation_details_item, "field 'dayOfWeekTv'", TextView.class);
        target.dateTimeTv = Utils.castView(Utils.findRequiredView(source, R.id.date_time_tv_conversation_details_item, "field 'dateTimeTv'"), R.id.date_time_tv_conversation_details_item, "field 'dateTimeTv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.time_conversation_details_item, "field 'timeTv'");
        Utils.castView(view, R.id.time_conversation_details_item, "field 'timeTv'", TextView.class);
        target.usageLl = Utils.castView(Utils.findRequiredView(source, R.id.usage_type_rl, "field 'usageLl'"), R.id.usage_type_rl, "field 'usageLl'", RelativeLayout.class);
        target.usageTv = Utils.castView(Utils.findRequiredView(source, R.id.usage_type_tv, "field 'usageTv'"), R.id.usage_type_tv, "field 'usageTv'", TextView.class);
        target.usageRl = Utils.castView(Utils.findRequiredView(source, R.id.usage_rl, "field 'usageRl'"), R.id.usage_rl, "field 'usageRl'", RelativeLayout.class);
        target.usageValueTv = Utils.castView(Utils.findRequiredView(source, R.id.usage_tv, "field 'usageValueTv'"), R.id.usage_tv, "field 'usageValueTv'", TextView.class);
        target.seeMoreDetails = Utils.castView(Utils.findRequiredView(source, R.id.see_more_details_ll, "field 'seeMoreDetails'"), R.id.see_more_details_ll, "field 'seeMoreDetails'", LinearLayout.class);
        target.moreDetailsCv = Utils.castView(Utils.findRequiredView(source, R.id.more_details_ll, "field 'moreDetailsCv'"), R.id.more_details_ll, "field 'moreDetailsCv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.more_details_title_tv, "field 'moreTitleTv'");
        Utils.castView(view, R.id.more_details_title_tv, "field 'moreTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.more_chevron_iv, "field 'moreIv'");
        Utils.castView(view, R.id.more_chevron_iv, "field 'moreIv'", ImageView.class);
        target.packageTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.package_title_tv_conv_item_detail, "field 'packageTitleTv'"), R.id.package_title_tv_conv_item_detail, "field 'packageTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the holder into a local first so the field can be cleared before the holder's
        // views are nulled.
        ConversationDetailsAdapter.ConversationDetailsVh target = this.holder;
        if (target == null) {
            // Reached on a second call, after the first call has already set holder to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Nulling the view fields makes the holder drop its references to the row's views; a
        // holder used after this point would hit null fields.
        target.conversationCost = null;
        target.serviceType = null;
        target.dayOfWeekTv = null;
        target.dateTimeTv = null;
        target.usageLl = null;
        target.usageTv = null;
        target.usageRl = null;
        target.usageValueTv = null;
        target.seeMoreDetails = null;
        target.moreDetailsCv = null;
        target.packageTitleTv = null;
    }
}
