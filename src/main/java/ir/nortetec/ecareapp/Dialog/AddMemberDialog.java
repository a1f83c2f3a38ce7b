/*
 * Dialog for adding a member to a family data group: onCreate inflates the layout, injects views,
 * fills the spinner with each member item's traffic-size text in reverse order and wires the close
 * and add controls. Tapping add checks the mobile field, then addMember maps the chosen text back
 * to a traffic size and calls addFamilyGroupMember, whose callback hides the progress view and
 * reports the result. On success the public added flag becomes true and the dialog closes.
 */
package ir.nortetec.ecareapp.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels.FamilyPlanMemberTrafficLimitDtoItem;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddMemberDialog extends Dialog {

    private Context context;
    private RetrofitCancelCallBack callback;
    Spinner spinner;
    EditText mobileInput;
    Button addButton;
    SpinKitView progress;
    ImageView closeImage;
    private String userKey;
    private String sessionKey;

    /**
     * Offered traffic-limit items; onCreate builds the spinner labels from them and addMember
     * matches the selection back against them.
     */
    private List<FamilyPlanMemberTrafficLimitDtoItem> members;
    /**
     * Set only on a "0" return code, before dismiss, so code that checks it after the dialog
     * closes can tell a member was added.
     */
    public boolean added = false;

    public AddMemberDialog(@NonNull Context context, List<FamilyPlanMemberTrafficLimitDtoItem> members) {
        super(context);
        this.context = context;
        this.members = members;
    }

    public void addMember(String userType, String sessionId, String userName) {
        spinner.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel response, Response restResponse) {
                progress.setVisibility(View.GONE);
                // Return code "0" is success; "-614" and "-641" log out with the server message;
                // any other code only shows the message and leaves the dialog open for another
                // try.
                switch (response.getReturnCode()) {
                    case "0":
                        Application.logEvent("Services_SharedDataPackages_UsageReport_AddMember", null);
                        ResultDialog.showInfo(context, response.getMessage());
                        added = true;
                        dismiss();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(response.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(context, response.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progress.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };


        String phone = mobileInput.getText().toString();
        String value = spinner.getSelectedItem().toString();
        // Stays empty if no item's text matches the selection; if several match, the last one
        // wins.
        String trafficSize="";
        for (FamilyPlanMemberTrafficLimitDtoItem item : members
        ) {
            if (item.getTrafficSizeText().equals(value.trim())) {
                trafficSize = item.getTrafficSize() + "";
            }
        }
        // The entered number is sent with "9" prepended, so input "123456789" goes out as
        // "9123456789".
        Application.getRestClient().getServiceApi().addFamilyGroupMember(userType,sessionId,userName,"9"+phone, trafficSize,callback);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_member);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCancelable(true);
        ButterKnife.inject(this);

        sessionKey = Application.getPhoneNumber();
        userKey = Application.getOperatorName();

        List<String> items = new ArrayList<>();
        for (FamilyPlanMemberTrafficLimitDtoItem member : members
        ) {
            items.add(member.getTrafficSizeText());
        }
        // Reversal makes the spinner show the last member item first.
        Collections.reverse(items);

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(context, R.layout.spinner_mixed_package_text, items);
        statusAdapter.setDropDownViewResource(R.layout.spinner_mixed_pachage_dropdown);
        spinner.setAdapter(statusAdapter);

        closeImage.setOnClickListener(view -> dismiss());

        addButton.setOnClickListener(view -> {
            // Both checks use trimmed text: blank input gets one toast, fewer than 9 characters
            // another, and only 9 or more reach addMember.
            if (mobileInput.getText().toString().trim().equals("")) {
                Toast.makeText(context, "لطفا شماره تلفن همراه را وارد کنید.", Toast.LENGTH_SHORT).show();
            } else if (mobileInput.getText().toString().trim().length() < 9) {
                Toast.makeText(context, "لطفا شماره تلفن همراه را به درستی وارد کنید.", Toast.LENGTH_SHORT).show();

            } else {
                // sessionKey is passed as sessionId and userKey as userName, matching addMember's
                // parameter order.
                addMember(Application.getUserType(), sessionKey, userKey);
            }
        });

    }
}
