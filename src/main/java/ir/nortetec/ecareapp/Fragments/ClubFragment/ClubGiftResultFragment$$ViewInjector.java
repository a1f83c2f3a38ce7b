/*
 * Binds the views of the gift result layout to fields of a ClubGiftResultFragment and wires its
 * two back buttons. inject looks up each required view by resource id in source, casts it to the
 * field's widget type and stores it on target. The quoted description in each lookup is handed to
 * the ButterKnife finder, which uses it to name the binding when a view is missing or has the
 * wrong type. reset later clears the twelve view fields that inject filled.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * Bound to ClubGiftResultFragment or a subclass, so the same injector serves either; the fields it
 * assigns are package-private in the fragment for this reason.
 */
public class ClubGiftResultFragment$$ViewInjector<T extends ClubGiftResultFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup; each found view is copied into its
        // typed field before the next lookup replaces it.
        View view;
        // The first five bindings fill the code view card: the card, its header image button,
        // title, code list and description.
        view = (View) finder.findRequiredView(source, R.id.crd_fragment_gift_result_code_view, "field 'crd_fragment_gift_result_code_view'");
        target.codeCard = (CardView) finder.castView(view, R.id.crd_fragment_gift_result_code_view, "field 'crd_fragment_gift_result_code_view'");
        view = (View) finder.findRequiredView(source, R.id.img_fragment_gift_result_header_codes, "field 'img_fragment_gift_result_header_codes'");
        target.codeHeaderButton = (ImageButton) finder.castView(view, R.id.img_fragment_gift_result_header_codes, "field 'img_fragment_gift_result_header_codes'");
        view = (View) finder.findRequiredView(source, R.id.txt_fragment_gift_result_title_codes, "field 'txt_fragment_gift_result_title_codes'");
        target.codeTitle = (TextView) finder.castView(view, R.id.txt_fragment_gift_result_title_codes, "field 'txt_fragment_gift_result_title_codes'");
        view = (View) finder.findRequiredView(source, R.id.rv_fragment_gift_result_codes, "field 'rv_fragment_gift_result_codes'");
        target.codeList = (RecyclerView) finder.castView(view, R.id.rv_fragment_gift_result_codes, "field 'rv_fragment_gift_result_codes'");
        view = (View) finder.findRequiredView(source, R.id.txt_fragment_gift_result_description_codes, "field 'txt_fragment_gift_result_description_codes'");
        target.codeDescription = (TextView) finder.castView(view, R.id.txt_fragment_gift_result_description_codes, "field 'txt_fragment_gift_result_description_codes'");
        // The next seven bindings fill the barcode view card, including the save button and both
        // barcode image slots.
        view = (View) finder.findRequiredView(source, R.id.crd_fragment_gift_result_bar_code_view, "field 'crd_fragment_gift_result_bar_code_view'");
        target.barcodeCard = (CardView) finder.castView(view, R.id.crd_fragment_gift_result_bar_code_view, "field 'crd_fragment_gift_result_bar_code_view'");
        view = (View) finder.findRequiredView(source, R.id.img_fragment_gift_result_header_barcode, "field 'img_fragment_gift_result_header_barcode'");
        target.barcodeHeaderButton = (ImageButton) finder.castView(view, R.id.img_fragment_gift_result_header_barcode, "field 'img_fragment_gift_result_header_barcode'");
        view = (View) finder.findRequiredView(source, R.id.txt_fragment_gift_result_title_barcode, "field 'txt_fragment_gift_result_title_barcode'");
        target.barcodeTitle = (TextView) finder.castView(view, R.id.txt_fragment_gift_result_title_barcode, "field 'txt_fragment_gift_result_title_barcode'");
        view = (View) finder.findRequiredView(source, R.id.txt_fragment_gift_result_action_desc_barcode, "field 'txt_fragment_gift_result_action_desc_barcode'");
        target.barcodeActionDesc = (TextView) finder.castView(view, R.id.txt_fragment_gift_result_action_desc_barcode, "field 'txt_fragment_gift_result_action_desc_barcode'");
        view = (View) finder.findRequiredView(source, R.id.img_fragment_gift_result_save_pdf_barcode, "field 'img_fragment_gift_result_save_pdf_barcode'");
        target.savePdfButton = (ImageButton) finder.castView(view, R.id.img_fragment_gift_result_save_pdf_barcode, "field 'img_fragment_gift_result_save_pdf_barcode'");
        view = (View) finder.findRequiredView(source, R.id.img_fragment_gift_result_barcode_barcode_1, "field 'img_fragment_gift_result_barcode_barcode_1'");
        target.barcodeImage1 = (ImageView) finder.castView(view, R.id.img_fragment_gift_result_barcode_barcode_1, "field 'img_fragment_gift_result_barcode_barcode_1'");
        view = (View) finder.findRequiredView(source, R.id.img_fragment_gift_result_barcode_barcode_2, "field 'img_fragment_gift_result_barcode_barcode_2'");
        target.barcodeImage2 = (ImageView) finder.castView(view, R.id.img_fragment_gift_result_barcode_barcode_2, "field 'img_fragment_gift_result_barcode_barcode_2'");
        // The description names the method rather than a field, because this view is only looked
        // up to attach a click handler and is never stored.
        view = (View) finder.findRequiredView(source, R.id.btn_fragment_gift_result_back_barcode, "method 'backToClubMainPage'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a quick double tap navigates once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backToClubMainPage();
            }
        });
        // The code card has its own back button; both buttons run the same navigation, so either
        // card can return to the club main page.
        view = (View) finder.findRequiredView(source, R.id.btn_fragment_gift_result_back_codes, "method 'backToClubMainPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backToClubMainPage();
            }
        });
    }

    /**
     * Sets every field that inject assigned back to null; the click listeners attached to the two
     * back buttons are not removed here.
     */
    public void reset(T target) {
        target.codeCard = null;
        target.codeHeaderButton = null;
        target.codeTitle = null;
        target.codeList = null;
        target.codeDescription = null;
        target.barcodeCard = null;
        target.barcodeHeaderButton = null;
        target.barcodeTitle = null;
        target.barcodeActionDesc = null;
        target.savePdfButton = null;
        target.barcodeImage1 = null;
        target.barcodeImage2 = null;
    }
}
