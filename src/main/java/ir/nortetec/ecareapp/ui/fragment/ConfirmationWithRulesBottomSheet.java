/*
 * Shows a purchase-style confirmation bottom sheet whose positive button works only while a rules
 * checkbox is ticked. The caller sets the public fields after newInstance() and before the view is
 * created, and onViewCreated copies them into the bound views once. onClick runs the button
 * callbacks and then dismisses. Every dismissal, including those from the buttons, reaches
 * onDismiss and then dismissCallback. The rules button picks a RulesDialog by packageType. When
 * rulesHtml is non-empty, it fills that dialog with a styled WebView. Otherwise it lets the dialog
 * show itself.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.ui.enums.PackageListType;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class ConfirmationWithRulesBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = ConfirmationWithRulesBottomSheet.class.getSimpleName();

    @BindView(R.id.description_tv_confirmation_rules_bottom_sheet)
    public TextView descTv;
    @BindView(R.id.rules_bottom_sheet_amount_tv)
    public TextView amountTv;
    @BindView(R.id.checkbox_confirmation_rules_bottom_sheet)
    public CheckBox checkBox;
    @BindView(R.id.positive_btn_confirmation_rules_bottom_sheet)
    public MaterialButton positiveBtn;
    @BindView(R.id.negative_btn_confirmation_rules_bottom_sheet)
    public MaterialButton negativeBtn;
    @BindView(R.id.bottom_sheet_title_tv)
    public TextView titleTv;
    @BindView(R.id.cip_hint_tv)
    public TextView cipHintTv;
    @BindView(R.id.cip_alert_tv_rules_bottom_sheet)
    public TextView cipAlertTv;

    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    public Unbinder unbinder;

    public ItemCallback positiveListener;
    public ItemCallback negativeListener;

    /**
     * All strings start as "". packageType goes through equals and a String switch, and rulesLink
     * through isEmpty. Setting either of them to null makes those calls throw.
     */
    public String description = "", amount = "", positiveText = "", negativeText = "", title = "", packageType = "";
    public boolean showCipAlert = false;
    /**
     * A non-empty rulesLink makes an unrecognised packageType use the RulesDialog constructor that
     * takes rulesHtml and the link.
     */
    public String rulesLink = "";

    /**
     * The bundle stays empty. The description, texts, listeners and packageType must be assigned
     * to the returned instance before it is shown.
     */
    public static ConfirmationWithRulesBottomSheet newInstance() {
        Bundle args = new Bundle();
        ConfirmationWithRulesBottomSheet fragment = new ConfirmationWithRulesBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onDismiss. That covers the positive, negative and close buttons, since each of
     * them calls dismiss().
     */
    public DismissCallback dismissCallback;

    /**
     * Whether this is empty decides if the rules open in the WebView layout. The text loaded there
     * comes from rulesDialog.defaultHtml. rulesHtml itself reaches the dialog only through the
     * rulesLink constructor.
     */
    public String rulesHtml = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cipAlertTv.setVisibility(showCipAlert ? View.VISIBLE : View.GONE);
        descTv.setText(description);
        // The amount line shows only for more than two characters. For example, "50" leaves it
        // hidden and "5000" shows it. The VAT chain assumes the app config was already loaded.
        if (amount != null && amount.length() > 2) {
            amountTv.setVisibility(View.VISIBLE);
            int vat = MciApp.instance.getConfigResult().getResult().getData().getConfigurations().getVat();
            // String.replace swaps every "x" in the template for the VAT. With vat 9, each "x"
            // becomes "9", followed by a newline, the amount and a trailing space.
            amountTv.setText(getString(R.string.amount_plus_tax).replace("x", String.valueOf(vat))
                    .concat("\n")
                    .concat(amount)
                    .concat(" "));
        }
        titleTv.setText(title);
        // The buy button works only while the rules are accepted.
        positiveBtn.setEnabled(checkBox.isChecked());
        // Keeps the button in step with each later tick or untick after the initial state is set
        // above.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> positiveBtn.setEnabled(isChecked));
        positiveBtn.setText(positiveText);
        negativeBtn.setText(negativeText);
        // Only the exact value "CIP" shows the hint. The rules dialog below handles
        // PackageListType.CIPPACKAGE separately.
        if (packageType.equals("CIP"))
            cipHintTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, and the dialog adds it. The Unbinder is stored
        // for onDestroyView.
        View view = inflater.inflate(R.layout.bottom_sheet_confirmation_with_rules, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public int getTheme() {
        // Gives the bottom-sheet dialog the BaseBottomSheet style instead of the default theme.
        return R.style.BaseBottomSheet;
    }

    /**
     * Told when the sheet goes away.
     */
    public interface DismissCallback {
        void onDismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created, when onCreateView did not run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.close_confirmation_bottom_sheet,
            R.id.negative_btn_confirmation_rules_bottom_sheet,
            R.id.positive_btn_confirmation_rules_bottom_sheet,
            R.id.rules_btn_rules_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rules_btn_rules_layout:
                RulesDialog rulesDialog = null;
                // "NET", "SMS", "CALL" and "CIP" map to fixed rule types. Any other value goes to
                // default, where a rulesLink takes priority over the dynamic-package lookup. Every
                // branch assigns rulesDialog before the code below uses it.
                switch (packageType) {
                    case "NET":
                        rulesDialog = new RulesDialog(getContext(), RulesSource.RulesType.INCENTIVE_NET);
                        break;
                    case "SMS":
                        rulesDialog = new RulesDialog(getContext(), RulesSource.RulesType.INCENTIVE_SMS);
                        break;
                    case "CALL":
                        rulesDialog = new RulesDialog(getContext(), RulesSource.RulesType.INCENTIVE_CALL);
                        break;
                    case "CIP":
                        rulesDialog = new RulesDialog(getContext(), RulesSource.RulesType.CIP_PACKAGE);
                        break;
                    default:
                        if (!rulesLink.isEmpty()) {
                            rulesDialog = new RulesDialog(requireContext(), rulesHtml, rulesLink);
                            break;
                        }
                        // This overwrites the sheet's title field, so the CIP package title also
                        // remains for later opens of the rules.
                        if (packageType.equals(String.valueOf(PackageListType.CIPPACKAGE)))
                            title = getString(R.string.cip_package_title);

                        rulesDialog = new RulesDialog(requireContext(), RulesSource.RulesType.DYNAMIC_PACKAGE, packageType, title);
                        break;
                }

                // Rules given as HTML are shown in a WebView inside the dialog
                if (!rulesHtml.isEmpty()) {
                    // Replacing the dialog's content view means the close and OK views are looked
                    // up again and wired here.
                    rulesDialog.setContentView(R.layout.rules_bottom_sheet_webview);
                    ImageView c= rulesDialog.findViewById(R.id.close_iv_rules_bottom_sheet);
                    Button button = rulesDialog.findViewById(R.id.ok_btn_rules_bottom_sheet);
                    WebView webView = rulesDialog.findViewById(R.id.rules_webview);
                    TextView titleTv = rulesDialog.findViewById(R.id.title_rules_bottom_sheet);
                    titleTv.setText((rulesDialog.getContext().getString(R.string.rules_header) + " ").concat(rulesDialog.title));
                    // defaultHtml is used even when rulesHtml holds text. R.string.html is the
                    // fallback when it is null.
                    rulesDialog.html = rulesDialog.defaultHtml;
                    // The dialog itself handles the OK and close clicks.
                    button.setOnClickListener(rulesDialog);
                    c.setOnClickListener(rulesDialog);
                    if (rulesDialog.html == null) {
                        rulesDialog.html = rulesDialog.getContext().getString(R.string.html);
                    }
                    // If Dark Theme is Enable.
                    String head;
                    // Dark mode is read from preferences and defaults to false. It also changes
                    // the CSS body background and turns on WebView darkening.
                    if (PreferenceStore.getBoolean(rulesDialog.getContext(), PreferenceStore.PreferenceKey.DARK_MODE, false)) {
                        String myStyleTag = "<html><head><style type=\"text/css\">" +
                                "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/iran_sans.ttf\")}" +
                                "body {font-family: MyFont;font-size: small;text-align: justify; background-color: \"#192734}" +
                                "</style></head><body>";
                        // Force dark rendering where the WebView supports it.
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                            // FORCE_DARK is tried first. The dark-strategy setting is applied only
                            // on WebViews that lack it.
                            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                            WebSettingsCompat.setForceDarkStrategy(webView.getSettings(), WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING);
                        }
                        // Links of the rules open in the browser, not inside the dialog.
                        webView.setWebViewClient(new android.webkit.WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.getContext().startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                                // Returning true stops the WebView from loading the link itself
                                // after handing it to ACTION_VIEW.
                                return true;
                            }
                        });
                        head = myStyleTag;
                    } else {
                        String myStyleTag = "<html><head><style type=\"text/css\">" +
                                "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/iran_sans.ttf\")}" +
                                "body {font-family: MyFont;font-size: small;text-align: justify;}" +
                                "</style></head><body>";
                        head = myStyleTag;
                    }
                    // The chosen style head wraps the rules body to form one complete HTML
                    // document.
                    final String html = head + rulesDialog.html + "</body></html>";
                    webView.getSettings().setJavaScriptEnabled(true);
                    // With a null base URL, the page gets no origin of its own, and the font is
                    // read from its absolute asset URL.
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    rulesDialog.show();
                    // Destroying the WebView on dismiss frees it together with the dialog.
                    rulesDialog.setOnDismissListener(dialog -> webView.destroy());
                } else {
                    // The isShowing check keeps a repeated tap from opening the same dialog twice.
                    if (!rulesDialog.isShowing())
                        rulesDialog.showDialog();
                }

                break;
            case R.id.positive_btn_confirmation_rules_bottom_sheet:
                if (positiveListener != null)
                    positiveListener.onItemClick(null);
                // dismiss() leads to onDismiss, so dismissCallback also runs after
                // positiveListener.
                dismiss();
                break;
            case R.id.negative_btn_confirmation_rules_bottom_sheet:
                if (negativeListener != null)
                    negativeListener.onItemClick(null);
                dismiss();
                break;
            // Close only calls dismiss(). Unlike the plain sheet, it does not notify negativeListener.
            // This sheet has no repeat-click guard.
            case R.id.close_confirmation_bottom_sheet:
                dismiss();
                break;

        }
    }
}
