/*
 * Connects SupportFragment's layout to its fields and its click handler. The constructor looks up
 * each required view by id, checks its type, stores it in the fragment and routes clicks from ten
 * views to onClick. ButterKnife.bind in onCreateView creates this object and returns it as the
 * fragment's Unbinder, and unbind, called from onDestroy, reverses each assignment and listener.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SupportFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public SupportFragment target;

    /**
     * Only the views with click listeners are kept here, so that unbind can detach their
     * listeners. Views bound only to fields need no cleanup beyond nulling the field.
     */
    public View callLlView;
    public View supportNetworkView;
    public View requestCallView;
    public View directCallView;
    public View messageView;
    public View emailView;
    public View callIvView;
    public View aroundOfficesView;
    public View surveyView;
    public View suggestionView;

    /**
     * source is the inflated root. findRequiredView fails with the quoted description when an id
     * is missing, and castView fails the same way when a view has the wrong type.
     */
    public SupportFragment_ViewBinding(final SupportFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.call_ll_support_fragment, "field 'callLl' and method 'onClick'");
        target.callLl = Utils.castView(view, R.id.call_ll_support_fragment, "field 'callLl'", LinearLayout.class);
        callLlView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another. This keeps a
        // double tap from running onClick twice, for example opening the call panel and closing it
        // again at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        // mainRl, supportRv, askMeLl and askMeIv are only stored in fields and get no click
        // listener.
        target.mainRl = Utils.castView(Utils.findRequiredView(source, R.id.main_rl_support_fragment, "field 'mainRl'"), R.id.main_rl_support_fragment, "field 'mainRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.support_network_iv_support_fragment, "field 'supportNetWorkIv' and method 'onClick'");
        // The type is checked here, but the fragment has no field for this view and only its click
        // is used.
        Utils.castView(view, R.id.support_network_iv_support_fragment, "field 'supportNetWorkIv'", ImageView.class);
        supportNetworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.supportRv = Utils.castView(Utils.findRequiredView(source, R.id.support_rv_support_fragment, "field 'supportRv'"), R.id.support_rv_support_fragment, "field 'supportRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.request_for_call_ll_support_fragment, "field 'requestCallLin' and method 'onClick'");
        target.requestCallLin = Utils.castView(view, R.id.request_for_call_ll_support_fragment, "field 'requestCallLin'", LinearLayout.class);
        requestCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.direct_call_to_support_ll_support_fragment, "field 'directCallLin' and method 'onClick'");
        target.directCallLin = Utils.castView(view, R.id.direct_call_to_support_ll_support_fragment, "field 'directCallLin'", LinearLayout.class);
        directCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_to_support_ll_support_fragment, "field 'messageLin' and method 'onClick'");
        target.messageLin = Utils.castView(view, R.id.message_to_support_ll_support_fragment, "field 'messageLin'", LinearLayout.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.email_to_support_ll_support_fragment, "field 'emailLin' and method 'onClick'");
        target.emailLin = Utils.castView(view, R.id.email_to_support_ll_support_fragment, "field 'emailLin'", LinearLayout.class);
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_iv_support_fragment, "field 'callSupportIv' and method 'onClick'");
        target.callSupportIv = Utils.castView(view, R.id.call_iv_support_fragment, "field 'callSupportIv'", ImageView.class);
        callIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.askMeLl = Utils.castView(Utils.findRequiredView(source, R.id.ask_me_ll_support_fragment, "field 'askMeLl'"), R.id.ask_me_ll_support_fragment, "field 'askMeLl'", LinearLayout.class);
        target.askMeIv = Utils.castView(Utils.findRequiredView(source, R.id.ask_me_iv_support_fragment, "field 'askMeIv'"), R.id.ask_me_iv_support_fragment, "field 'askMeIv'", ImageView.class);
        // The around-offices, survey and suggestion views are only click targets and are not
        // stored in the fragment.
        view = Utils.findRequiredView(source, R.id.around_offices_iv_support_fragment, "method 'onClick'");
        aroundOfficesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.survey_cv_support_fragment, "method 'onClick'");
        surveyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggestion_cv_support_fragment, "method 'onClick'");
        suggestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @Override
    public void unbind() {
        SupportFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the delayed hide in toggleCallPanel see that the
        // views are gone. Any other code that reads these fields afterwards gets null.
        target.callLl = null;
        target.mainRl = null;
        target.supportRv = null;
        target.requestCallLin = null;
        target.directCallLin = null;
        target.messageLin = null;
        target.emailLin = null;
        target.callSupportIv = null;
        target.askMeLl = null;
        target.askMeIv = null;

        // Removing each listener drops the view's reference back to the fragment through target.
        callLlView.setOnClickListener(null);
        callLlView = null;
        supportNetworkView.setOnClickListener(null);
        supportNetworkView = null;
        requestCallView.setOnClickListener(null);
        requestCallView = null;
        directCallView.setOnClickListener(null);
        directCallView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        emailView.setOnClickListener(null);
        emailView = null;
        callIvView.setOnClickListener(null);
        callIvView = null;
        aroundOfficesView.setOnClickListener(null);
        aroundOfficesView = null;
        surveyView.setOnClickListener(null);
        surveyView = null;
        suggestionView.setOnClickListener(null);
        suggestionView = null;
    }
}
