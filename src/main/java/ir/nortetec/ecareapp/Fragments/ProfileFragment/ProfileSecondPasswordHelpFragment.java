/*
 * Help screen for the second password, whose description text carries three tappable links.
 * onCreateView binds views and applies the optional bottom margin. It then builds a styled string
 * from a resource by marking three fixed character ranges as clickable, colored and underlined,
 * and sets up the optional header. Each link hands a URL from Constants to OpenUrl with the
 * current activity.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.OpenUrl;

public class ProfileSecondPasswordHelpFragment extends BaseFragment {

    TextView descriptionText;
    TextView subMenuHeaderText;
    RelativeLayout subMenuHeaderLayout;

    public static ProfileSecondPasswordHelpFragment newInstance(Boolean showHeader,
                                                                Boolean hasMargin) {
        Bundle args = new Bundle();

        args.putBoolean("showHeader", showHeader);
        args.putBoolean("has_margin", hasMargin);
        ProfileSecondPasswordHelpFragment fragment = new ProfileSecondPasswordHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    void onFabClicked() {
        showMessage(R.string.profile_second_password_help, "a56");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.fragment_profile_second_password_help, container, false);
        ButterKnife.inject(this, layout);
        if (getArguments().getBoolean("has_margin")) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
            int bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dimen_60);
            params.setMargins(0, 0, 0, bottomMargin);
        }

        // The spans below use fixed offsets into this resource: [221,255), [261,302) and
        // [308,337). Editing or translating the string moves the linked words. A text shorter than
        // 337 characters makes setSpan throw IndexOutOfBoundsException.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.profile_check_second_password_description_1_new));

        ClickableSpan telClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                OpenUrl.open(getActivity(), Constants.CUSTOMER_SERVICE_PHONE_URL);
            }
        };

        ClickableSpan onlineClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                OpenUrl.open(getActivity(), Constants.ONLINE_STATE_SITE_URL);
            }
        };

        ClickableSpan officeClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                OpenUrl.open(getActivity(), Constants.ONLINE_SITE_URL);
            }
        };

        // Each range gets a ClickableSpan, a link-colored ForegroundColorSpan and an
        // UnderlineSpan. EXCLUSIVE_EXCLUSIVE keeps text inserted at a range's edges outside the
        // span. For example, characters 221 through 254 open the customer service phone URL.
        ssb.setSpan(telClick, 221, 255, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // make the range a link
        ssb.setSpan(onlineClick, 261, 302, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // make the range a link
        ssb.setSpan(officeClick, 308, 337, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // make the range a link

        ssb.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 221, 255, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // color the range
        ssb.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 261, 302, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // color the range
        ssb.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 308, 337, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // color the range

        ssb.setSpan(new UnderlineSpan(), 221, 255, 0);
        ssb.setSpan(new UnderlineSpan(), 261, 302, 0);
        ssb.setSpan(new UnderlineSpan(), 308, 337, 0);

        descriptionText.setText(ssb);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan.onClick,
        // so the three links would not respond.
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());

        // Tapping the header shows page 11; this screen starts no request, so there is nothing to
        // cancel.
        if (getArguments().getBoolean("showHeader") == true) {
            subMenuHeaderText.setText(R.string.help);
            subMenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DrawerMainPageFragment.showPage(11, null);
                }
            });
        } else
            subMenuHeaderLayout.setVisibility(View.GONE);
        // This is set before onResume so that trackScreen reports this help screen.
        Application.setRbtSelection("Profile_6_SecondpasswordHelp");
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
