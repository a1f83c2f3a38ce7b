/*
 * Builds the support tab on top of LauncherFragment. The factory always stores the support raw
 * resource as "mapResId", plus an optional "target". Targets are handled in two ways:
 * createRunnable returns actions that work in place (placing a call, opening an email chooser or
 * an SMS app), while createFragment returns screens to show. The two call actions share request
 * code 2 and the phoneNumber field, so handlePermissionResult dials whichever number the most
 * recent call action stored. getUserNumber returns the fixed key "support".
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.OtherFragments.WebViewFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCallBackFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCommentsAndSuggestionsFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCommonQuestionsFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportFollowUpComplaintsFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportResendIntoGift;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportServiceCenterFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportSurveyFragment;
import ir.nortetec.ecareapp.R;

public class TabSupportFragment extends LauncherFragment {

    /**
     * This holds the number chosen before the permission request, so the permission callback can
     * dial it. Both call entries set it, and it stays set until it is overwritten.
     */
    private String phoneNumber;

    /**
     * Unlike the service tab, the map resource here does not depend on the operator name. A null
     * target simply leaves the "target" key out.
     */
    public static TabSupportFragment showSecondPasswordCheck(String target) {
        TabSupportFragment tabSupportFragment = new TabSupportFragment();
        Bundle args = new Bundle();
        args.putInt("mapResId", R.raw.support);
        if (target != null) {
            args.putString("target", target);
        }
        tabSupportFragment.setArguments(args);
        return tabSupportFragment;
    }
    public static TabSupportFragment newInstance() {
        return TabSupportFragment.showSecondPasswordCheck(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The screen name is recorded each time the view is built.
        Application.trackScreen("MySu_Fragment");
        return view;
    }

    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2, which both call actions use, is handled here; any other code does
        // nothing. Only the first permission and result are checked, which matches the single
        // CALL_PHONE permission those actions request.
        if (requestCode == 2) {
            if (permissions[0].equals(android.Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This dials the stored phoneNumber, which the call entry that made the request
                // set before asking.
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // CALL_PHONE is needed. A denied permission leaves phoneNumber set but dials
                // nothing.
                startActivityForResult(callIntent, 1);
            }
        }
    }

    @Override
    protected String getUserNumber(){
        return "support";
    }

    @Override
    protected Runnable createRunnable(String target) {
        // Targets not listed here return null, and that includes every key that createFragment
        // handles.
        Runnable runnable = null;
        switch (target){
            case "support_call_9990":
                runnable = () -> {
                    // phoneNumber is stored before the permission check so that, if a request is
                    // made, the callback dials this short number and not one left over from the
                    // other call action.
                    phoneNumber = "5555";
                    // the permission is requested first when it has not been granted yet
                    if (hasPermissions(new String[]{Manifest.permission.CALL_PHONE})){
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                    }else{
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        startActivityForResult(callIntent, 1);
                    }
                };
                break;
            case "support_call":
                runnable = () -> {
                    // This shares request code 2 with the entry above, so it sets phoneNumber
                    // for the callback to dial after a grant.
                    phoneNumber = "02155555555";
                    if (hasPermissions(new String[]{Manifest.permission.CALL_PHONE})){
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                    }else{
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:02155555555"));
                        startActivityForResult(callIntent, 1);
                    }
                };
                break;
            case "support_email":
                runnable = () -> {
                    // ACTION_SEND with the message/rfc822 type narrows the chooser to apps that
                    // accept email messages.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("message/rfc822");
                    //define the recipient
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@operator.example"});
                    //defines the email's subject
                    intent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
                    //defines the body of the email
                    intent.putExtra(Intent.EXTRA_TEXT, "body of email");
                    // If startActivity throws ActivityNotFoundException, a short toast with the
                    // email-failed string is shown instead of the exception propagating out of the
                    // runnable.
                    try {
                        //start the chooser for sharing
                        startActivity(Intent.createChooser(intent, "ارسال از طریق..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.support_email_failed), Toast.LENGTH_SHORT).show();
                    }
                };
                break;
            case "support_sms":
                runnable = () -> {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SENDTO);
                    // ACTION_SENDTO with an smsto: address opens a messaging app addressed to that
                    // number, without sending anything yet.
                    sendIntent.setData(Uri.parse("smsto:5555"));
                    // resolveActivity returns null when no installed app handles the intent. In
                    // that case the action does nothing and shows no message, unlike the email
                    // action's toast.
                    if (sendIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(sendIntent);
                    }
                };
                break;
        }
        return runnable;
    }

    @Override
    protected Fragment createFragment(String target) {
        // Unlisted targets, including the four runnable keys above, return null.
        Fragment fragment = null;
        switch (target) {
            case "support_faq":
                fragment = new SupportCommonQuestionsFragment();
                break;
            case "support_online_chat":
                // Online chat reuses the generic web view fragment, pointed at a full https
                // address on a non-default port.
                fragment = WebViewFragment.newInstance
                        ("https://onlinesupport.operator.example:8443/csp-magent-client/index2.jsp", false);
                break;
            case "support_callback":
                fragment = new SupportCallBackFragment();
                break;
            case "support_service_center":
                // The service-center and survey factories receive opposite flags, true and false.
                fragment = SupportServiceCenterFragment.newInstance(true);
                break;
            case "support_survey":
                fragment = SupportSurveyFragment.newInstance(false);
                break;
            case "support_comment_suggestion":
                fragment = new SupportCommentsAndSuggestionsFragment();
                break;
            case "support_resend_intro_gift":
                fragment = new SupportResendIntoGift();
                break;
            case "support_follow_up_complaints":
                fragment = new SupportFollowUpComplaintsFragment();
                break;
        }
        // Each call returns a new fragment, or null when no case matched.
        return fragment;
    }


}
