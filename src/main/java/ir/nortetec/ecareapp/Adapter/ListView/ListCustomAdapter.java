/*
 * Renders a list of ListItem in one of five row styles, chosen once by the layoutType string
 * passed to the constructor: phone numbers, cost code info, billing info, bill detail and tap30
 * results. getView maps that string to a case number and, for that case, inflates layoutResId when
 * no view is recycled, keeps the row's TextViews in a holder stored as the view tag, and fills
 * them from the item at the position. All rows of one adapter share a layout and holder type, so a
 * recycled view always carries the holder its case expects. For "tap30" the row titles come from a
 * string array read in the constructor and indexed by position.
 */
package ir.nortetec.ecareapp.Adapter.ListView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.FontFitTextView;

import java.util.List;

public class ListCustomAdapter extends ArrayAdapter<ListItem> {

    /**
     * Holder for the "PhoneNumbers" style: the number text and its row index.
     */
    private static class PhoneNumberHolder {
        TextView number;
        TextView row;
    }

    /**
     * The list given to the constructor and also passed to the ArrayAdapter superclass; getView
     * reads rows from this field.
     */
    private List<ListItem> items;
    /**
     * Each instance keeps the context it was built with, and getView casts it to Activity. An
     * adapter built with a non-Activity context inflates through a failing object.
     */
    private Context context;
    /**
     * The same layout is inflated for every row of this adapter.
     */
    private int layoutResId;
    /**
     * Must not be null, since the constructor calls equals on it; matching is case-sensitive.
     */
    private String layoutType;
    /**
     * Loaded only for "tap30" and null for other styles; getView indexes it by position, so it
     * needs at least as many entries as there are items.
     */
    private String[] tap30Titles;

    public ListCustomAdapter(Context context, int layoutResourceId, List<ListItem> items, String layoutType) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResourceId;
        this.layoutType = layoutType;

        if (layoutType.equals("tap30"))
            this.tap30Titles = context.getResources().getStringArray(R.array.tap30_result_title);
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row can be clicked and selected.
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The string picks the case once per call, e.g. "BillingInfo" gives 2 and "Billdetail"
        // gives 3; any other string gives -1, which no case handles, so convertView is returned as
        // it came.
        int type = (layoutType.equals("PhoneNumbers")) ? 0 :
                   (layoutType.equals("CostCodeInfo")) ? 1 :
                   (layoutType.equals("BillingInfo")) ? 2 :
                   (layoutType.equals("Billdetail")) ? 3 :
                   (layoutType.equals("tap30")) ? 4 : -1;

        switch (type) {
            case 0:
                PhoneNumberHolder phoneNumberHolder;

                // Finding the views once and keeping them in the tag spares a findViewById pass
                // each time a recycled row is bound.
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
                    phoneNumberHolder = new PhoneNumberHolder();
                    phoneNumberHolder.number = (TextView) convertView.findViewById(R.id.text_userPhoneNumber);
                    phoneNumberHolder.row = (TextView) convertView.findViewById(R.id.text_userPhoneNumbers_row);
                    convertView.setTag(phoneNumberHolder);
                } else {
                    phoneNumberHolder = (PhoneNumberHolder) convertView.getTag();
                }

                ListItem currentItemPhoneNum = items.get(position);

                // A stored number "123" is shown as "0123".
                phoneNumberHolder.number.setText("0" + currentItemPhoneNum.getPhoneNumber());
                // The row index is 1-based: position 0 shows "1".
                phoneNumberHolder.row.setText(String.valueOf(position + 1));
                break;

            case 1:
                CostCodeHolder costCodeHolder;

                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
                    costCodeHolder = new CostCodeHolder();
                    costCodeHolder.serviceName = (TextView) convertView.findViewById(R.id.text_item_cost_code_info_service_name);
                    costCodeHolder.cost = (TextView) convertView.findViewById(R.id.text_item_cost_code_info_cost);
                    costCodeHolder.code = (TextView) convertView.findViewById(R.id.text_item_cost_code_info_code);
                    costCodeHolder.description = (TextView) convertView.findViewById(R.id.text_item_cost_code_info_description);
                    convertView.setTag(costCodeHolder);
                } else {
                    costCodeHolder = (CostCodeHolder) convertView.getTag();
                }

                ListItem currentItemCost = items.get(position);

                // Each of the four cost fields goes to its own TextView as stored, with no
                // formatting.
                costCodeHolder.serviceName.setText(currentItemCost.getServiceName());
                costCodeHolder.code.setText(currentItemCost.getCode());
                costCodeHolder.cost.setText(currentItemCost.getCost());
                costCodeHolder.description.setText(currentItemCost.getDescription());
                break;

            case 2:
                BillItemHolder billItemHolder;

                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
                    billItemHolder = new BillItemHolder();
                    billItemHolder.description = (TextView) convertView.findViewById(R.id.text_item_bill_item_description);
                    billItemHolder.value = (TextView) convertView.findViewById(R.id.text_item_bill_item_value);
                    convertView.setTag(billItemHolder);
                } else {
                    billItemHolder = (BillItemHolder) convertView.getTag();
                }

                // (position & 1) tests parity: even positions (0, 2, ...) get row_list_item_bg and
                // odd positions white, read through the Application instance's resources. The
                // colour is set on every bind so a recycled row takes the colour of its new
                // position.
                ListItem currentItemBill = items.get(position);

                // alternate row colours
                convertView.setBackgroundColor(((position & 1) == 0) ?
                        Application.getInstance().getResources().getColor(R.color.row_list_item_bg) :
                        Application.getInstance().getResources().getColor(R.color.white));
                billItemHolder.description.setText(currentItemBill.getDescription());
                billItemHolder.value.setText(currentItemBill.getValue());
                break;

            case 3:
                BillDetailHolder billDetailHolder;

                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
                    billDetailHolder = new BillDetailHolder();
                    billDetailHolder.name = (TextView) convertView.findViewById(R.id.text_item_bill_detail_name);
                    billDetailHolder.description = (TextView) convertView.findViewById(R.id.text_item_bill_detail_description);
                    convertView.setTag(billDetailHolder);
                } else {
                    billDetailHolder = (BillDetailHolder) convertView.getTag();
                }

                ListItem currentItemDetail = items.get(position);

                billDetailHolder.name.setText(currentItemDetail.getName());
                billDetailHolder.description.setText(currentItemDetail.getDescription());

                // Both animations last 450 ms, with the name sliding in from the right and the
                // description from the left; they run on every bind, so recycled rows animate
                // again while scrolling.
                YoYo.with(Techniques.SlideInRight).duration(450L).playOn(billDetailHolder.name);
                YoYo.with(Techniques.SlideInLeft).duration(450L).playOn(billDetailHolder.description);
                break;

            case 4:
                TapResultHolder tapResultHolder;

                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
                    tapResultHolder = new TapResultHolder();
                    tapResultHolder.title = (TextView) convertView.findViewById(R.id.text_item_tap30_title);
                    tapResultHolder.result = (FontFitTextView) convertView.findViewById(R.id.text_item_tap30_result);
                    convertView.setTag(tapResultHolder);
                } else {
                    tapResultHolder = (TapResultHolder) convertView.getTag();
                }

                ListItem currentItemTap30 = items.get(position);
                // The title comes from the resource array by position, while the value comes from
                // the item, so the array order must match the item order.
                tapResultHolder.title.setText(tap30Titles[position]);
                tapResultHolder.result.setText(currentItemTap30.getValue());
                break;

        }

        return convertView;
    }

    /**
     * Holder for the "BillingInfo" style: a description and its value.
     */
    private static class BillItemHolder {
        TextView description;
        TextView value;
    }

    /**
     * Holder for the "Billdetail" style: a name and a description.
     */
    private static class BillDetailHolder {
        TextView name;
        TextView description;
    }

    /**
     * Holder for the "CostCodeInfo" style, one field per shown column.
     */
    private static class CostCodeHolder {
        TextView serviceName;
        TextView cost;
        TextView code;
        TextView description;
    }

    /**
     * Holder for the "tap30" style; result is filled from a FontFitTextView.
     */
    private static class TapResultHolder {
        TextView title;
        TextView result;
    }
}
