package ir.nortetec.ecareapp.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class ConfirmationBottomSheet extends BaseConfirmationSheet {

    public static final String TAG = ConfirmationBottomSheet.class.getSimpleName();

    public ItemCallback positiveListener;
    public ItemCallback negativeListener;
    public DismissListener dismissListener;

    @BindView(R.id.bottom_sheet_description_tv_confirmation_bottom_sheet)
    public TextView descriptionTv;
    @BindView(R.id.title_tv_confirmation_bottom_sheet)
    public TextView titleTv;
    @BindView(R.id.positive_btn_confirmation_bottom_sheet)
    public Button positiveBtn;
    @BindView(R.id.negative_btn_confirmation_bottom_sheet)
    public Button negativeBtn;

    @BindView(R.id.bottom_sheet_amount_tv)
    public TextView amountTv;

    public String description, positiveText, negativeText;
    public String amount;
    public String title = "";

    /**
     * Aligns the description text to the right.
     */
    public boolean rightAlignDescription = false;

    /**
     * If you pass this set true you should only provide @description and @positiveText(the text of button)
     */
    public boolean singleButton = false;

    /**
     * Splits the description into paragraphs with alternate alignment,
     * starting the centered part at the first Arabic question mark.
     * Warning: it will happen on {@link #descriptionTv} only.
     * <p>
     * 155 is a static number used to split the spans in StringBuilder.setSpan(object, a, b, flags)
     */
    public boolean splitAlignment = false;

    /**
     * The arguments bundle is left empty. All configuration goes through the public fields, which
     * onViewCreated reads.
     */
    public static ConfirmationBottomSheet newInstance() {
        Bundle args = new Bundle();
        ConfirmationBottomSheet fragment = new ConfirmationBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only true changes the gravity. When false, the description keeps whatever gravity the
        // layout gives it.
        if (rightAlignDescription) {
            descriptionTv.setGravity(Gravity.RIGHT);
        }
        descriptionTv.setText(description);
        titleTv.setText(title);

        // positiveText is applied in both branches. singleButton only hides the negative button,
        // so negativeText is ignored in that case.
        if (singleButton) {
            positiveBtn.setText(positiveText);
            negativeBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setText(positiveText);
            negativeBtn.setText(negativeText);
        }

        // A null amount, or one of two characters or fewer, leaves amountTv at its layout
        // visibility. Every "x" in the label is replaced by the configured VAT (with vat 9, each x
        // becomes 9), and the amount is appended without a separator.
        if (amount != null && amount.length() > 2) {
            amountTv.setVisibility(View.VISIBLE);
            int vat = MciApp.instance.getConfigResult().getResult().getData().getConfigurations().getVat();
            amountTv.setText(getString(R.string.amount_plus_tax).replace("x", String.valueOf(vat)).concat(amount));
        }
        // The plain description set above stays when the question mark is missing or is the first
        // character. Otherwise it is replaced by spanned text. With the mark at index 40,
        // characters 0–40 are normal, 40–155 are centered, and 155 to the end are normal.
        if (splitAlignment) {
            Spannable spannableString = new SpannableStringBuilder(description);
            int start = description.indexOf("؟");
            int end = Math.max(start, Math.min(155, description.length()));
            if (description.indexOf("؟") > 0) {
                spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), end, description.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                descriptionTv.setText(spannableString);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_confirmation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.close_confirmation_bottom_sheet,
            R.id.negative_btn_confirmation_bottom_sheet,
            R.id.positive_btn_confirmation_bottom_sheet})
    public void onClick(View v) {
        // Every click is tracked, including the ones the time check below then ignores.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceName(v.getId()),
                ConfirmationBottomSheet.class.getSimpleName()));

        // Ignore clicks that come within 390 ms of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 390) {
            // The timestamp is refreshed even for ignored clicks. Steady rapid tapping therefore
            // stays suppressed until there is a 390 ms pause.
            lastClickTime = SystemClock.elapsedRealtime();
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            // Close and negative share one path: negativeListener, then dismissListener (only
            // when there is no dialog), then dismiss(). onDismiss notifies dismissListener
            // whenever the dialog itself is dismissed.
            case R.id.close_confirmation_bottom_sheet:
            case R.id.negative_btn_confirmation_bottom_sheet:
                if (negativeListener != null) {
                    negativeListener.onItemClick(null);
                }
                if (dismissListener != null && getDialog() == null) {
                    dismissListener.onDismiss();
                }
                dismiss();
                break;
            // The positive path notifies only positiveListener. dismissListener is not called
            // here.
            case R.id.positive_btn_confirmation_bottom_sheet:
                if (positiveListener != null) {
                    positiveListener.onItemClick(null);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /** Told when the sheet goes away by its close or negative button or by being dismissed. */
    public interface DismissListener {
        void onDismiss();
    }
}
