/*
 * Displays one gift card in a full-width dialog with no title. It shows the card's title, its HTML
 * description with tappable links, an icon loaded by Picasso, a close button, and an optional link
 * that opens the card's detail URL. The constructor stores the card and type, and onCreate reads
 * them after ButterKnife binds the views.
 */
package ir.nortetec.ecareapp.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ir.nortetec.ecareapp.Models_Array.GiftCardModel;
import ir.nortetec.ecareapp.R;

import java.io.IOException;

public class ClubGiftDetailDialog extends Dialog {

    protected ImageView iconImage;

    protected TextView titleText;

    protected TextView descriptionText;

    protected TextView linkText;

    protected ImageView closeImage;

    private GiftCardModel giftCard;
    /**
     * Selects a branch in the link handler; value 2 and every other value open the link in the
     * same way.
     */
    private int detailType;

    public ClubGiftDetailDialog(Context context, GiftCardModel giftCard, int detailType) {
        super(context);
        this.giftCard = giftCard;
        this.detailType = detailType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_club_gift_detail);
        // getWindow can return null, hence the check; the transparent background and MATCH_PARENT
        // width let the layout span the screen width with its own background.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Injection must come before the text and image calls below, because the fields stay null
        // until the ViewInjector assigns them.
        ButterKnife.inject(this);
        titleText.setText(giftCard.getPackageDescription());
        // Html.fromHtml with a mode flag exists only from API 24 (N); older versions fall back to
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            descriptionText.setText(Html.fromHtml(giftCard.getPackageDetailDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            descriptionText.setText(Html.fromHtml(giftCard.getPackageDetailDescription()));
        }
        // LinkMovementMethod makes anchor tags in the parsed HTML respond to taps.
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        Picasso.get().load(giftCard.getImage()).into(iconImage);
        // Links of two characters or fewer count as absent: "ab" hides the link view and "abc"
        // shows it. INVISIBLE keeps the link's space in the layout.
        if ((giftCard.getPackageDetailLink() != null) && (giftCard.getPackageDetailLink().length() > 2)) {
            linkText.setVisibility(View.VISIBLE);
            linkText.setOnClickListener(v -> {
                // The dialog is dismissed before the URL is opened, so it is closed whether or not
                // opening succeeds.
                dismiss();
                Bundle b = new Bundle();
                b.putString("source", giftCard.getPackageDetailLink());
                switch (detailType) {
                    case 2:
                        try {
                            // An IOException from openUrl is only printed, with no message to the
                            // user.
                            openUrl(giftCard.getPackageDetailLink());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                    default:
                        try {
                            openUrl(giftCard.getPackageDetailLink());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            });
        } else {
            linkText.setVisibility(View.INVISIBLE);
        }
        closeImage.setOnClickListener(v -> dismiss());
    }

    /**
     * Delegates to OpenUrl.open with the dialog's context, passing the URL unchanged.
     */
    public void openUrl(String url) throws IOException {
        ir.nortetec.ecareapp.Utils.OpenUrl.open(getContext(), url);
    }

}
