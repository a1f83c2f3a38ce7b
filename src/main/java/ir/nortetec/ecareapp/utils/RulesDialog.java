package ir.nortetec.ecareapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.enums.RulesSource;

/**
 * The rules of a service or screen, as the remote config's rolesAndCaptions has them, shown as
 * HTML in a dialog with a close and an OK button.
 */
public class RulesDialog extends Dialog implements View.OnClickListener {

    /**
     * The header text; the constructors set it before showDialog uses it.
     */
    public String title;
    /** The page shown; R.string.html when the config has no text for the type. */
    public String html;
    /** The config's text for the type (null when it has none). */
    public String defaultHtml;

    public RulesDialog(Context context, RulesSource.RulesType type) {
        super(context);
        title = context.getString(R.string.rules_header);
        defaultHtml = rulesOf(type);
        // Both start equal. Only html gets the fallback text, so defaultHtml keeps the config's
        // value.
        html = defaultHtml;
    }

    /** Rules given as HTML, with a link to their full text below them. */
    public RulesDialog(Context context, String rulesHtml, String rulesLink) {
        super(context);
        title = context.getString(R.string.rules_header);
        // A null rulesHtml or rulesLink appears as the text "null".
        defaultHtml = rulesHtml + "<p><a href=\"" + rulesLink + "\">" + rulesLink + "</a></p>";
        html = defaultHtml;
    }

    /** The rules of one kind of package (a dynamic package type), titled with its name. */
    public RulesDialog(Context context, RulesSource.RulesType type, String packageType, String packageTitle) {
        // The rules are the type's; only the title changes.
        this(context, type);
        title = context.getString(R.string.rules_header) + " " + packageTitle;
    }

    /** Builds the page and shows the dialog. */
    public void showDialog() {
        // Must come before setContentView, which Android enforces. So showDialog can run only once
        // per dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rules_bottom_sheet_webview);
        ((TextView) findViewById(R.id.title_rules_bottom_sheet)).setText(title);
        findViewById(R.id.close_iv_rules_bottom_sheet).setOnClickListener(this);
        findViewById(R.id.ok_btn_rules_bottom_sheet).setOnClickListener(this);
        // The fallback is applied when the dialog is shown. With a null base URL, relative links
        // in the page do not resolve.
        if (html == null) html = getContext().getString(R.string.html);
        ((WebView) findViewById(R.id.rules_webview)).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        show();
    }

    @Override
    public void onClick(View v) {
        // Close and OK share this listener, and either one dismisses the dialog.
        dismiss();
    }

    private static String rulesOf(RulesSource.RulesType type) {
        // The config is read once, at construction, so rules loaded later do not reach this
        // dialog.
        ConfigResult config = MciApp.instance.getConfigResult();
        // Only rolesAndCaptions is null-checked. getResult() and getData() must be non-null
        // whenever the config is.
        if (config == null || config.getResult().getData().getRolesAndCaptions() == null) return null;
        ConfigResult.Result.Data.RolesAndCaptions rules = config.getResult().getData().getRolesAndCaptions();
        switch (type) {
            case ADVANCE_BILL: return rules.getAfzayeshBestankari();
            case BILL_REFUND: return rules.getBillRefund();
            case BIRTHDAY: return rules.getBirthdayGift();
            case BOMINO: return rules.getBominoGeneralRules();
            case BULK_SMS: return rules.getBulkSmsGeneralRules();
            case CALL_RESTRICTION: return rules.getCallBarring();
            case CHARGE_GIFT: return rules.getFirstGiftCharge();
            case CINEMAHAMRAH: return rules.getCinemaRule();
            case CIP_PACKAGE: return rules.getCipPackageRules();
            case CUSTOM_PACKAGE: return rules.getCustomPackage();
            case INCENTIVE_CALL: return rules.getCallHamrahi();
            case INCENTIVE_NET: return rules.getInternetHamrahi();
            case INCENTIVE_SMS: return rules.getSmsHamrahi();
            case INSTALLMENT: return rules.getInstallment();
            case INTERNATIONAL_CALL_BARRING: return rules.getToll();
            case INTERNET: return rules.getInternetPackage();
            case LADIES: return rules.getLadiesCharge();
            case LOYALITY: return rules.getLoyalityCharge();
            case MCA: return rules.getMca();
            case PAYMENT: return rules.getShetabDarPardakht();
            case PRE_TO_POST: return rules.getPreToPost();
            case ROAMING: return rules.getRoamingPackage();
            case SAVE_SIM: return rules.getSaveSimRules();
            case SIM_STATUS: return rules.getActivateDeactivateSim();
            case STUDENT: return rules.getStudentRule();
            case TARRIF: return rules.getFreeTarif();
            case TRACKING: return rules.getPhoneTrack();
            case VOICE_MAIL: return rules.getVoiceMail();
            case WALLET_HINT: return rules.getWalletHint();
            case WOW_CHARGE: return rules.getWowCharge();
            // A type not listed gives null, and showDialog then uses R.string.html.
            default: return null;
        }
    }
}
