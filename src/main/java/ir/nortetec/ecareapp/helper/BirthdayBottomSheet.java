/*
 * Birthday greeting bottom sheet: the constructor inflates the layout, binds views, writes a
 * greeting after the user name and plays a GIF chosen by the dark-mode preference. onClick either
 * just dismisses or opens IncentivePlanActivity first.
 */
package ir.nortetec.ecareapp.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.utils.PreferenceStore;

public class BirthdayBottomSheet extends BaseBottomSheet implements View.OnClickListener {
    @BindView(R.id.title_tv_birthday_bottom_sheet)
    public TextView titleTv;
    @BindView(R.id.gif_iv)
    public ImageView gifIv;

    public final Unbinder unbinder;

    public BirthdayBottomSheet(final Context context, final String userName) {
        super(context);
        // The content view must be set before binding, because binding looks the required views up
        // in the decor view and throws if they are absent.
        setContentView(R.layout.birthday_bottom_sheet);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        // The name comes before a fixed escaped suffix; a null userName would print as "null"
        // through Java string concatenation.
        titleTv.setText(userName
                + " \u0639\u0632\u06cc\u0632\u060c \u062a\u0648\u0644\u062f\u062a \u0645\u0628\u0627\u0631\u06a9!");

        // The preference defaults to false, so with no stored value the light animation plays.
        if (PreferenceStore.getBoolean(getContext(), PreferenceStore.PreferenceKey.DARK_MODE, false)) {
            ImageLoader.loadGif(getContext(), R.raw.animation_dark, gifIv);
        } else {
            ImageLoader.loadGif(getContext(), R.raw.animation_light, gifIv);
        }
    }

    @Override
    @OnClick({R.id.receive_gift_btn_birthday_bottom_sheet, R.id.ignore_gift_btn_birthday_bottom_sheet, R.id.close_btn_birthday_bottom_sheet})
    public void onClick(View v) {
        int id = v.getId();
        // Close and ignore only dismiss; receiving the gift starts IncentivePlanActivity and then
        // dismisses.
        if (id == R.id.close_btn_birthday_bottom_sheet || id == R.id.ignore_gift_btn_birthday_bottom_sheet) {
            dismiss();
        } else if (id == R.id.receive_gift_btn_birthday_bottom_sheet) {
            Intent intent = new Intent(getContext(), IncentivePlanActivity.class);
            getContext().startActivity(intent);
            dismiss();
        }
    }
}
