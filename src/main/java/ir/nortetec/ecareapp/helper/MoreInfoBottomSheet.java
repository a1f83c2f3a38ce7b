/*
 * Everything happens in the constructor: the layout is inflated with no parent, bound with
 * ButterKnife, then filled, and showing is left to the caller.
 */
package ir.nortetec.ecareapp.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import ir.nortetec.ecareapp.R;

/**
 * A bottom sheet that shows a titled text (plain or HTML) with a close icon and an OK button,
 * both of which close it.
 */
public class MoreInfoBottomSheet extends BottomSheetDialog {

    @BindView(R.id.more_web_view)
    public WebView webView;
    @BindView(R.id.close_more_bottom_sheet)
    public ImageView closeIv;
    @BindView(R.id.ok_btn_bottom_sheet)
    public MaterialButton okBtn;
    @BindView(R.id.title_tv)
    public TextView titleTv;

    public MoreInfoBottomSheet(Context context, String text, String title) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.more_info_bottom_sheet, null);
        setContentView(view);
        // The @BindView fields stay null until this runs, so it must come after inflation and
        // before any field is used.
        ButterKnife.bind(this, view);
        titleTv.setText(title);
        // A null text loads an empty page. Text is always loaded as utf-8 HTML with no base URL.
        webView.loadDataWithBaseURL(null, text == null ? "" : text, "text/html", "utf-8", null);
        closeIv.setOnClickListener(v -> dismiss());
        okBtn.setOnClickListener(v -> dismiss());
    }

    /**
     * Sends titles to the sheet's own title view instead of the dialog window's title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }
}
