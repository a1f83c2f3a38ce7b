/*
 * Builds a title-less dialog from dialog_product_details and fills in the product's title and
 * description. The close icon dismisses it, and the constructor itself calls show().
 */
package ir.nortetec.ecareapp.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsResult;

/** A shop product's title and full description (HTML); shown as soon as it is built. */
public class ProductDetailsDialog extends Dialog {

    public ProductDetailsDialog(Context context, RoutersAndModemsResult.Result.Data product) {
        super(context);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_product_details);
        ((TextView) findViewById(R.id.title_tv_product_details_dialog)).setText(product.getTitle());
        ((TextView) findViewById(R.id.description_tv_product_details_dialog)).setText(Html.fromHtml(product.getDescription()));
        findViewById(R.id.close_iv_product_details_dialog).setOnClickListener(v -> dismiss());
        show();
    }
}
