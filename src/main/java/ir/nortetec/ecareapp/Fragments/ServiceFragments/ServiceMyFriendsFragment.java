/*
 * Shows up to five friend phone numbers behind an on/off switch and lets the user add, edit and
 * remove them through a remote service API, using Retrofit callbacks. When the view is created,
 * the fragment fetches the active service list. If service id 21 is in that list, it checks the
 * switch and fetches the friend list. Each fetched list redraws five fixed rows: an empty row
 * offers an input whose save button adds a number, and a filled row offers delete and edit, with
 * edit turning the save button into an update. Each successful add, update, remove or switch-on
 * reloads the list, which rebinds every row button. All requests share one pendingCall field,
 * which onPause cancels.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.FriendModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Validation;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceMyFriendsFragment extends BaseFragment {


    //  action buttons
    Button deleteButtonRow1;
    Button deleteButtonRow2;
    Button deleteButtonRow3;
    Button deleteButtonRow4;
    Button deleteButtonRow5;
    Button saveButton1;
    Button saveButton2;
    Button saveButton3;
    Button saveButton4;
    Button saveButton5;
    //    edit text
    EditText friendInput1;
    EditText friendInput2;
    EditText friendInput3;
    EditText friendInput4;
    EditText friendInput5;
    //    text views
    TextView friendText1;
    TextView friendText2;
    TextView friendText3;
    TextView friendText4;
    TextView friendText5;
    /**
     * Only user taps on this switch send a state change for service id 21. Its checked state is
     * also set from the active service list and flipped back when a change fails.
     */
    SwitchCompat friendsSwitch;
    /**
     * Spinner shown while a request runs. Each request method shows it and each result or failure
     * path hides it, but loadFriendList hides it only after all five rows are redrawn.
     */
    SpinKitView loadingView;
    /**
     * Holds the friend rows. It is hidden when the switch is turned off and on several error
     * codes, and shown by loadFriendList on code "0" and on unlisted codes.
     */
    LinearLayout containerLayout;


    /**
     * Callback of the most recently started request. Each request method overwrites it, so only
     * the latest request can be marked cancelled, by onPause or by setFriendServiceState.
     */
    private RetrofitCancelCallBack pendingCall;

    /**
     * Filled once in onCreateView from Application.getUserType, getPhoneNumber and
     * getOperatorName, then passed to every API call. Callbacks re-read these fields through
     * ServiceMyFriendsFragment.this, not the method parameters of the same name.
     */
    private String accountId;
    private String msisdn;
    private String sessionKey;

    @Override
    public void onPause() {
        super.onPause();
        // pendingCall stays non-null after the first request, so every later pause marks the last
        // callback cancelled and hides the spinner, even when that request has already finished.
        if (pendingCall != null) {
            pendingCall.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Tracks the screen under Application.rbtSelection. onCreateView sets that label before
        // this runs, because a fragment's view is created before the fragment resumes.
        Application.trackScreen(Application.rbtSelection);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cast requires the root of fragment_service_my_friends to be a CoordinatorLayout; any
        // other root throws ClassCastException here.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_my_friends, container, false);
        ButterKnife.inject(this, view);

        // Read once, before any request, so every call made while this view lives sends the same
        // three values.
        accountId = Application.getUserType();
        msisdn = Application.getPhoneNumber();
        sessionKey = Application.getOperatorName();
        // Gives the spinner its fading-circle animation, set once and reused for every request.
        FadingCircle fadingCircle = new FadingCircle();
        loadingView.setIndeterminateDrawable(fadingCircle);

        // An OnClickListener fires only on taps, so the setChecked calls in the callbacks below
        // never send another state change.
        friendsSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A SwitchCompat toggles before its click listener runs, so isChecked is already
                // the new state. Checked sends "1" and reloads the list on success; unchecked
                // sends "0" and hides the rows on success.
                if (friendsSwitch.isChecked()) {
                    setFriendServiceState(accountId, msisdn, String.valueOf(21), "1", sessionKey, true);

                } else {
                    setFriendServiceState(accountId, msisdn, String.valueOf(21), "0", sessionKey, false);
                }
            }
        });

        // Sets the label that onResume later passes to Application.trackScreen.
        Application.setRbtSelection("Service_10_getFriendsList");
        // Starts the load chain: the active service list decides whether the switch gets checked
        // and whether the friend list is fetched at all.
        enableFriendService(accountId, msisdn, sessionKey);
        return view;
    }

    void initServiceTitle() {
        showMessage(R.string.services_my_friend, "a24");
    }

    // ************************* web service method
    // add friend web service method
    private void addFriend(String accountId, String msisdn, String phonenumber, String sessionKey) {
        // Adds one number for the account. On code "0" the whole list is reloaded rather than one
        // row being patched, so the new number lands in whatever slot the server's order gives it.
        loadingView.setVisibility(View.VISIBLE);

        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel responseDecryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (responseDecryptionResultModel.getReturnCode()) {
                    case "0":
                        loadFriendList(ServiceMyFriendsFragment.this.accountId, ServiceMyFriendsFragment.this.msisdn, ServiceMyFriendsFragment.this.sessionKey);
                        break;
                    // Codes -614 and -641 end the session through Application.logoutAndRedirect
                    // with the server message. Every callback in this fragment handles this pair
                    // the same way.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(responseDecryptionResultModel.getMessage());
                        break;

                    default:
                        // Any other code only shows the server message. The rows keep their state
                        // and listeners, so the user can retry with the same input.
                        Toast.makeText(Application.getInstance(), responseDecryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // Retrofit errors go to ErrorHandle. Nothing is reloaded, so the rows stay as they
                // were.
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // The request runs asynchronously: this method returns at once, and pendingCall points at
        // this callback until another request replaces it.
        Application.getRestClient().getServiceApi().addFriend(accountId, msisdn, phonenumber, sessionKey, pendingCall);
    }

    //update friend web service method
    private void updateFriend(String accountId, String msisdn, String oldphonenumber, String newphonenumber, String sessionKey) {
        // Swaps oldphonenumber for newphonenumber. The update buttons pass the number shown in the
        // row's TextView as the old value and the edited EditText text as the new one.
        loadingView.setVisibility(View.VISIBLE);
        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel responseDecryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (responseDecryptionResultModel.getReturnCode()) {
                    case "0":
                        // The reload also takes the edited row out of edit mode, because
                        // loadFriendList redraws every row from the new list and rebinds its
                        // buttons.
                        loadFriendList(ServiceMyFriendsFragment.this.accountId, ServiceMyFriendsFragment.this.msisdn, ServiceMyFriendsFragment.this.sessionKey);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(responseDecryptionResultModel.getMessage());
                        break;
                    default:
                        Toast.makeText(Application.getInstance(), responseDecryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().editFriend(accountId, msisdn, oldphonenumber, newphonenumber, sessionKey, pendingCall);
    }

    //remove friend web service method
    private void removeFriend(String accountId, String msisdn, String phonenumber, String sessionKey) {
        // Sends the row's displayed number for removal. The row only empties after the reload that
        // follows code "0".
        loadingView.setVisibility(View.VISIBLE);
        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel responseDecryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (responseDecryptionResultModel.getReturnCode()) {
                    case "0":
                        loadFriendList(ServiceMyFriendsFragment.this.accountId, ServiceMyFriendsFragment.this.msisdn, ServiceMyFriendsFragment.this.sessionKey);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(responseDecryptionResultModel.getMessage());
                        break;
                    default:
                        Toast.makeText(Application.getInstance(), responseDecryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().removeFriend(accountId, msisdn, phonenumber, sessionKey, pendingCall);
    }

    //load friend list web service method
    private void loadFriendList(String accountId, String msisdn, String sessionKey) {
        // One slot per row. Slots beyond the number of returned friends stay null, and
        // TextView.setText(null) shows empty text, which the row checks below treat as an empty
        // row.
        final String[] friend = new String[5];
        loadingView.setVisibility(View.VISIBLE);
        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel responseDecryptionResultModel, Response response) {
                // Unlike the other callbacks, this one leaves the spinner visible through the
                // switch and the whole redraw.
                switch (responseDecryptionResultModel.getReturnCode()) {
                    case "0":
                        containerLayout.setVisibility(View.VISIBLE);
                        // Copies each phone number into its slot in server order. For example,
                        // three friends fill friend[0] to friend[2] and leave rows 4 and 5 as
                        // empty add rows.
                        for (int i = 0; i < responseDecryptionResultModel.getData().getFriends().size(); i++) {
                            friend[i] = responseDecryptionResultModel.getData().getFriends().get(i).getPhoneNumber();
                        }
                        break;
                    // -6501 hides the rows and shows the server message. The redraw below still
                    // runs with an all-null array, so all five rows reset to empty add rows behind
                    // the hidden container.
                    case "-6501":
                        containerLayout.setVisibility(View.GONE);
                        Toast.makeText(Application.getInstance(), responseDecryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(responseDecryptionResultModel.getMessage());
                        break;
                    // Code 34 takes the default path: the container stays visible with every slot
                    // null, so the user sees five empty inputs plus the server message.
                    case "34":
                    default:
                        containerLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(Application.getInstance(), responseDecryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                }

                // The redraw runs after every return code, including the logout pair, so each
                // response resets all five rows from the friend array.
                friendText1.setText(friend[0]);
                friendText2.setText(friend[1]);
                friendText3.setText(friend[2]);
                friendText4.setText(friend[3]);
                friendText5.setText(friend[4]);

//        First friend row

                if (friendText1.getText().toString().equals("")) {
                    friendText1.setVisibility(View.GONE);
                    friendInput1.setVisibility(View.VISIBLE);
                    // Clearing the input drops text left over from an earlier edit or a rejected
                    // add.
                    friendInput1.setText("");
                    deleteButtonRow1.setVisibility(View.GONE);
                    saveButton1.setVisibility(View.VISIBLE);
                    saveButton1.setText(R.string.general_save);
                    // One save button serves add, edit and update, so each redraw must rebind it;
                    // setOnClickListener replaces whatever listener the previous state left.
                    bindAddRow1();
                } else {
                    friendText1.setVisibility(View.VISIBLE);
                    friendInput1.setVisibility(View.GONE);
                    deleteButtonRow1.setVisibility(View.VISIBLE);
                    deleteButtonRow1.setText(R.string.general_delete);
                    saveButton1.setVisibility(View.VISIBLE);
                    saveButton1.setText(R.string.geenral_edit);
                    bindDeleteRow1();
                    // Binding edit here replaces any add or update listener an earlier state put
                    // on saveButton1, so a fresh redraw always starts out of edit mode.
                    bindEditRow1();
                }

//          Second friend row

                if (friendText2.getText().toString().equals("")) {
                    friendText2.setVisibility(View.GONE);
                    friendInput2.setVisibility(View.VISIBLE);
                    friendInput2.setText("");
                    deleteButtonRow2.setVisibility(View.GONE);
                    saveButton2.setVisibility(View.VISIBLE);
                    saveButton2.setText(R.string.general_save);
                    bindAddRow2();
                } else {
                    friendText2.setVisibility(View.VISIBLE);
                    friendInput2.setVisibility(View.GONE);
                    deleteButtonRow2.setVisibility(View.VISIBLE);
                    deleteButtonRow2.setText(R.string.general_delete);
                    saveButton2.setVisibility(View.VISIBLE);
                    saveButton2.setText(R.string.geenral_edit);

                    bindDeleteRow2();
                    bindEditRow2();
                }

//        Third friend row

                if (friendText3.getText().toString().equals("")) {
                    friendText3.setVisibility(View.GONE);
                    friendInput3.setVisibility(View.VISIBLE);
                    friendInput3.setText("");
                    deleteButtonRow3.setVisibility(View.GONE);
                    saveButton3.setVisibility(View.VISIBLE);
                    saveButton3.setText(R.string.general_save);
                    bindAddRow3();
                } else {
                    friendText3.setVisibility(View.VISIBLE);
                    friendInput3.setVisibility(View.GONE);
                    deleteButtonRow3.setVisibility(View.VISIBLE);
                    deleteButtonRow3.setText(R.string.general_delete);
                    saveButton3.setVisibility(View.VISIBLE);
                    saveButton3.setText(R.string.geenral_edit);

                    bindDeleteRow3();
                    bindEditRow3();
                }

//          Fourth friend row

                if (friendText4.getText().toString().equals("")) {
                    friendText4.setVisibility(View.GONE);
                    friendInput4.setVisibility(View.VISIBLE);
                    friendInput4.setText("");
                    deleteButtonRow4.setVisibility(View.GONE);
                    saveButton4.setVisibility(View.VISIBLE);
                    saveButton4.setText(R.string.general_save);
                    bindAddRow4();
                } else {
                    friendText4.setVisibility(View.VISIBLE);
                    friendInput4.setVisibility(View.GONE);
                    deleteButtonRow4.setVisibility(View.VISIBLE);
                    deleteButtonRow4.setText(R.string.general_delete);
                    saveButton4.setVisibility(View.VISIBLE);
                    saveButton4.setText(R.string.geenral_edit);

                    bindDeleteRow4();
                    bindEditRow4();
                }

//         Fifth friend row

                if (friendText5.getText().toString().equals("")) {
                    friendText5.setVisibility(View.GONE);
                    friendInput5.setVisibility(View.VISIBLE);
                    friendInput5.setText("");
                    deleteButtonRow5.setVisibility(View.GONE);
                    saveButton5.setVisibility(View.VISIBLE);
                    saveButton5.setText(R.string.general_save);
                    bindAddRow5();
                } else {
                    friendText5.setVisibility(View.VISIBLE);
                    friendInput5.setVisibility(View.GONE);
                    deleteButtonRow5.setVisibility(View.VISIBLE);
                    deleteButtonRow5.setText(R.string.general_delete);
                    saveButton5.setVisibility(View.VISIBLE);
                    saveButton5.setText(R.string.geenral_edit);

                    bindDeleteRow5();
                    bindEditRow5();
                }

                // Hidden last so the spinner covers the whole redraw.
                loadingView.setVisibility(View.GONE);


            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // On failure the rows are not redrawn and keep their previous numbers and
                // listeners.
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getFriendsList(accountId, msisdn, sessionKey, pendingCall);
    }

    // friend delete methods
    private void bindDeleteRow1() {
        // Bound only while row 1 shows a number; a tap removes the number currently displayed in
        // friendText1.
        deleteButtonRow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check keeps an empty string from being sent as the number to remove.
                if (!friendText1.getText().toString().equals(""))
                    removeFriend(accountId, msisdn, friendText1.getText().toString(), sessionKey);
            }
        });
    }

    private void bindDeleteRow2() {
        deleteButtonRow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!friendText1.getText().toString().equals(""))
                    removeFriend(accountId, msisdn, friendText2.getText().toString(), sessionKey);
            }
        });
    }

    private void bindDeleteRow3() {
        deleteButtonRow3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!friendText1.getText().toString().equals(""))
                    removeFriend(accountId, msisdn, friendText3.getText().toString(), sessionKey);
            }
        });
    }

    private void bindDeleteRow4() {
        deleteButtonRow4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!friendText1.getText().toString().equals(""))
                    removeFriend(accountId, msisdn, friendText4.getText().toString(), sessionKey);
            }
        });
    }

    private void bindDeleteRow5() {
        deleteButtonRow5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!friendText1.getText().toString().equals(""))
                    removeFriend(accountId, msisdn, friendText5.getText().toString(), sessionKey);
            }
        });
    }

    //update friend methods
    private void bindUpdateRow1() {
        // Bound by the edit tap. From then on the save button sends the shown text as the old
        // number and the input text as the new one.
        saveButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If Validation.validatePhoneNumber rejects the input, nothing happens: no message
                // is shown and the row stays in edit mode with the typed text.
                if (Validation.validatePhoneNumber(friendInput1.getText().toString())) {
                    updateFriend(accountId, msisdn, friendText1.getText().toString(), friendInput1.getText().toString(), sessionKey);
                }
            }
        });
    }

    /**
     * Row 2 update works like row 1, with friendText2 as the old number and friendInput2 as the
     * new one.
     */
    private void bindUpdateRow2() {
        saveButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validatePhoneNumber(friendInput2.getText().toString())) {
                    updateFriend(accountId, msisdn, friendText2.getText().toString(), friendInput2.getText().toString(), sessionKey);
                }
            }
        });
    }

    private void bindUpdateRow3() {
        saveButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validatePhoneNumber(friendInput3.getText().toString())) {
                    updateFriend(accountId, msisdn, friendText3.getText().toString(), friendInput3.getText().toString(), sessionKey);
                }
            }
        });
    }

    private void bindUpdateRow4() {
        saveButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validatePhoneNumber(friendInput4.getText().toString())) {
                    updateFriend(accountId, msisdn, friendText4.getText().toString(), friendInput4.getText().toString(), sessionKey);
                }
            }
        });
    }

    private void bindUpdateRow5() {
        saveButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validatePhoneNumber(friendInput5.getText().toString())) {
                    updateFriend(accountId, msisdn, friendText5.getText().toString(), friendInput5.getText().toString(), sessionKey);
                }
            }
        });
    }

    //  edit button methods

    private void bindEditRow1() {
        // The first tap on the edit button only switches row 1 into edit mode; no request is sent.
        saveButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input starts with the current number, so saving without changes sends the
                // same value as both old and new.
                friendInput1.setVisibility(View.VISIBLE);
                friendInput1.setText(friendText1.getText());
                friendText1.setVisibility(View.GONE);
                saveButton1.setText(R.string.general_save);
                // Replaces this listener with the update one, so the next tap on the same button
                // saves instead of re-entering edit mode. The delete button keeps its remove
                // listener meanwhile.
                bindUpdateRow1();
            }
        });
    }

    /**
     * Row 2 edit mode works like row 1 and hands the button over to bindUpdateRow2.
     */
    private void bindEditRow2() {
        saveButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendInput2.setVisibility(View.VISIBLE);
                friendInput2.setText(friendText2.getText());
                friendText2.setVisibility(View.GONE);
                saveButton2.setText(R.string.general_save);
                bindUpdateRow2();
            }
        });
    }

    private void bindEditRow3() {
        saveButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendInput3.setVisibility(View.VISIBLE);
                friendInput3.setText(friendText3.getText());
                friendText3.setVisibility(View.GONE);
                saveButton3.setText(R.string.general_save);
                bindUpdateRow3();
            }
        });
    }

    private void bindEditRow4() {
        saveButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendInput4.setVisibility(View.VISIBLE);
                friendInput4.setText(friendText4.getText());
                friendText4.setVisibility(View.GONE);
                saveButton4.setText(R.string.general_save);
                bindUpdateRow4();
            }
        });
    }

    private void bindEditRow5() {
        saveButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendInput5.setVisibility(View.VISIBLE);
                friendInput5.setText(friendText5.getText());
                friendText5.setVisibility(View.GONE);
                saveButton5.setText(R.string.general_save);
                bindUpdateRow5();
            }
        });
    }

    //add friend methods
    private void bindAddRow1() {
        // Bound only while row 1 is empty; sends the typed number as a new friend.
        saveButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that fails validation is ignored without a message, and the input keeps
                // its text.
                if (Validation.validatePhoneNumber(friendInput1.getText().toString())) {
                    addFriend(accountId, msisdn, friendInput1.getText().toString(), sessionKey);
                }
            }
        });
    }

    /**
     * Row 2 add works like row 1, reading friendInput2.
     */
    private void bindAddRow2() {
        saveButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validatePhoneNumber(friendInput2.getText().toString())) {
                    addFriend(accountId, msisdn, friendInput2.getText().toString(), sessionKey);
                }
            }
        });
    }

    private void bindAddRow3() {
        saveButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validatePhoneNumber(friendInput3.getText().toString())) {
                    addFriend(accountId, msisdn, friendInput3.getText().toString(), sessionKey);
                }
            }
        });
    }

    private void bindAddRow4() {
        saveButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validatePhoneNumber(friendInput4.getText().toString())) {
                    addFriend(accountId, msisdn, friendInput4.getText().toString(), sessionKey);
                }
            }
        });
    }

    private void bindAddRow5() {
        saveButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validatePhoneNumber(friendInput5.getText().toString())) {
                    addFriend(accountId, msisdn, friendInput5.getText().toString(), sessionKey);
                }
            }
        });
    }
    //    enable/disable friend service method

    public void enableFriendService(String accountId, String msisdn, String sessionKey) {
        // Only reads the active service list through getActiveSps and changes no service state.
        // The switch state and whether the friend list loads both follow from the result.
        loadingView.setVisibility(View.VISIBLE);
        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel responseDecryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (responseDecryptionResultModel.getReturnCode()) {
                    case "0":
                        // Checks every id in the list. Only id 21, the same id the switch sends,
                        // checks the switch and loads the friends; if 21 is absent, the switch is
                        // left as it is and no list is fetched.
                        for (String serviceId :
                                responseDecryptionResultModel.getData().getActiveSpsList()) {
                            if (serviceId != null) {
                                if (Integer.valueOf(serviceId).equals(21)) {
                                    friendsSwitch.setChecked(true);
                                    loadFriendList(ServiceMyFriendsFragment.this.accountId, ServiceMyFriendsFragment.this.msisdn, ServiceMyFriendsFragment.this.sessionKey);
                                }
                            } else {
                                // A null id opens drawer page 0 and shows a fixed long toast, and
                                // the loop still goes on to the remaining ids.
                                DrawerMainPageFragment.showPage(0, null);
                                Toast.makeText(Application.getInstance(), "\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                            }

                        }
                        break;
                    // -6501 hides the rows and shows the local error_on_server string instead of
                    // the server message.
                    case "-6501":
                        containerLayout.setVisibility(View.GONE);
                        Toast.makeText(Application.getInstance(), getResources().getString(R.string.error_on_server), Toast.LENGTH_SHORT).show();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(responseDecryptionResultModel.getMessage());
                        break;
                    default:
                        // Any other code hides the rows and shows the server message, so the
                        // friend rows stay out of sight.
                        containerLayout.setVisibility(View.GONE);
                        Toast.makeText(Application.getInstance(), responseDecryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getActiveSps(accountId, msisdn, sessionKey, pendingCall);
    }

    /**
     * Sends serviceState for serviceID through changeSpsStatus. changeLayoutState picks what
     * success does: true reloads the list, false hides the rows. The switch passes "21" with
     * either "1" and true or "0" and false.
     */
    public void setFriendServiceState(String accountId, String msisdn, String serviceID, String serviceState, String sessionKey, Boolean changeLayoutState) {
        // Only this request method cancels the previous callback first, so a quick second toggle
        // marks the earlier request's callback cancelled before pendingCall is replaced.
        if (pendingCall != null) pendingCall.setCancelled(true);
        loadingView.setVisibility(View.VISIBLE);
        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel responseDecryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (responseDecryptionResultModel.getReturnCode()) {
                    case "0":
                        if (changeLayoutState) {
                            loadFriendList(ServiceMyFriendsFragment.this.accountId, ServiceMyFriendsFragment.this.msisdn, ServiceMyFriendsFragment.this.sessionKey);
                        } else {
                            // Turning the service off only hides the container; the rows keep
                            // their last numbers and listeners until a later reload.
                            containerLayout.setVisibility(View.GONE);
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(responseDecryptionResultModel.getMessage());
                        break;
                    // On an error code the switch is flipped back, undoing the toggle the tap
                    // already made. For example, tapping it on and getting an error leaves it
                    // unchecked again.
                    default:
                        Toast.makeText(Application.getInstance(), responseDecryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                        if (friendsSwitch.isChecked()) {
                            friendsSwitch.setChecked(false);
                        } else {
                            friendsSwitch.setChecked(true);
                        }
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // Network failures flip the switch back the same way, returning it to the state it
                // had before the tap.
                if (friendsSwitch.isChecked()) {
                    friendsSwitch.setChecked(false);
                } else {
                    friendsSwitch.setChecked(true);
                }
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);

            }
        };
        Application.getRestClient().getServiceApi().changeSpsStatus(accountId, msisdn, serviceID, serviceState, sessionKey, pendingCall);
    }

}
