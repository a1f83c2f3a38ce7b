/*
 * Runs the one-time-code login step for the given msisdn. The user enters the code, login sends it
 * with session and device data, and a "0" reply saves the account and opens MainActivity. Certain
 * return codes switch the dialog from the code layout to a captcha layout. loadCaptcha fetches an
 * image tied to a new random token, and verifyCaptcha checks the typed text against that same
 * token before showOtpInput switches back. The main views are found in onCreate, but the captcha
 * views are found only when showCaptcha runs, so verifyCaptcha and loadCaptcha depend on it having
 * run first. Codes -614 and -641 call Application.logoutAndRedirect in each of the three reply
 * handlers.
 */
package ir.nortetec.ecareapp.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.nortetec.ecareapp.Activity.MainActivity;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Interfaces.LoginInterface;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Rest;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.DeviceInfo;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.RandomNumberGenerator;
import ir.nortetec.ecareapp.Widget.MCIWidgetProvider;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class OtpDialog extends Dialog
{
    private Context context;
    private Activity activity;
    private String msisdn;
    private TextView errorText;
    private RelativeLayout captchaLayout;
    private LinearLayout otpLayout;
    private EditText otpInput;
    private ImageView captchaImage;
    private EditText captchaInput;
    private SpinKitView captchaProgress;
    /**
     * Created by showProgress before each login request and closed by hideProgress in both login
     * callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Sent with the captcha image request, and verifyCaptcha sends it back with the typed text;
     * each loadCaptcha call replaces it, so the user must answer the newest image.
     */
    private String randomToken;

    /**
     * context builds the views and the progress dialog; activity supplies device details and the
     * input service and is finished after a successful login; msisdn is shown in the title with
     * "0" prefixed.
     */
    public OtpDialog ( @NonNull Context context, Activity activity, String msisdn )
    {
        super ( context );
        this.context = context;
        this.activity = activity;
        this.msisdn = msisdn;

    }

    /**
     * On "0" the dialog returns to code entry. On any code other than -614 or -641 it clears the
     * input, shows the message and loads a new image, and the spinner is turned on again until
     * that image loads.
     */
    private void verifyCaptcha ()
    {
        Application.getRestClient ().getLoginService ().checkCaptcha ( Application.getUserType(), randomToken,
                captchaInput.getText ().toString (), new RetrofitCancelCallBack<DecryptionResultModel>()
                {
                    @Override
                    protected void handleResult ( DecryptionResultModel model, Response response )
                    {
                        captchaProgress.setVisibility ( View.GONE );
                        if ( model.getReturnCode ().equals ( "0" ) )
                        {
                            showOtpInput ();
                        }
                        else if ( model.getReturnCode ().equals ( "-614" ) || model.getReturnCode ().equals ( "-641" ) )
                        {
                            Application.logoutAndRedirect ( model.getMessage () );

                        }
                        else
                        {
                            captchaInput.setText ( "" );
                            Toast.makeText ( Application.getAppContext (), model.getMessage (), Toast.LENGTH_LONG ).show ();
                            captchaProgress.setVisibility ( View.VISIBLE );
                            loadCaptcha ();
                        }
                    }

                    @Override
                    protected void handleFailure ( RetrofitError e )
                    {
                        captchaProgress.setVisibility ( View.GONE );
                        new ErrorHandle ().handleError ( e );
                    }
                } );
    }

    /**
     * Writes the login reply into preferences and Application state. resetState runs before any
     * new value is set, so values from the previous account are cleared first. The msisdn becomes
     * both the main number and the user type. The SIM, billing, account and loyalty values are
     * written only when features is present, and the club level is read inside that block.
     */
    private void saveLoginData ( DecryptionResultModel response, String msisdn )
    {
        DataModel res = response.getData ();
        Rest.resetAdapter();
        Rest.resetAdapter();
        Application.resetState ();
        Application.getPreferences ().setMainNumber ( msisdn );
        Application.getPreferences ().setCustomerName ( res.getCustomerName () );
        Application.getPreferences ().setCustomerType ( res.getCustomerType () );
        Application.getPreferences ().setPackageTitle ( res.getCurrentPackage ().getTitle () );
        if ( res.getFeatures () != null )
            Application.getPreferences ().setNotificationEnabled ( res.getFeatures ().isNotificationEnabled () );
        Application.setUserType ( msisdn );
        // When present, the token is stored as the auth token and also passed to setPhoneNumber;
        // ExitDialog clears both on logout.
        if ( response.getData ().getToken () != null )
        {
            Application.getPreferences ().setAuthToken( response.getData ().getToken () );
            Application.setPhoneNumber(response.getData ().getToken ());
        }

        Application.setProfile ( res.getProfile () );

        if ( res.getFeatures () != null )
        {
            Application.getPreferences ().setSimType ( res.getFeatures ().getSimType () );
            Application.getPreferences ().setOperatorType ( res.getFeatures ().getOperatorType () );
            Application.setBillingType ( res.getFeatures ().getBillingType () );
            Application.setServiceType ( res.getFeatures ().getServiceType () );
            Application.setChargeType ( res.getFeatures ().getChargeType () );
            Application.setPrepaid ( !res.getFeatures ().isPostpaid () );
            Application.setAccountType ( res.getFeatures ().getAccountType () );
            Application.setVip ( res.getFeatures ().isVip () );
            Application.setLoyaltyLevel ( res.getClub ().getLevel () );
            Application.getPreferences ().setLoyaltyLevel ( res.getClub ().getLevel () );

        }

        // addAccount runs after setUserType, so it records the new msisdn rather than the previous
        // user.
        Application.addAccount ( context, Application.getUserType() );
        Application.setMenuItems ( res.getMenuItems () );

    }

    /**
     * Gathers session values from Application and the device id, model, object id and security key
     * from DeviceInfo, then sends them with the code. appRndNum and user both come from
     * getUserType, and the five boolean flags are fixed values.
     */
    private void login ( String otp )
    {
        LoginInterface anInterface = Application.getRestClient ().getLoginService ();
        String appRndNum = Application.getUserType();
        String sn = Application.getSessionKey ();
        String an = Application.getAccountKey ();
        String sign = Application.getSign ();
        String time = Application.getTime ();
        String refCode = Application.getRefCode ();
        String user = Application.getUserType ();
        String phone = msisdn;
        String ptCode = String.valueOf ( Application.getPtCode () );
        String webRndNum = Application.getPreferences ().getWebRandomNumber ();
        String devType = "android";
        String devId = DeviceInfo.getAndroidId ( activity );
        String devName = DeviceInfo.getDeviceModel ();
        String objID = DeviceInfo.getObjectId ( activity );
        String securityKey = DeviceInfo.getSecurityKey ( activity );

        anInterface.loginWithOtherNumbers ( appRndNum, sn, an, sign, time, refCode, user, phone, ptCode, webRndNum, devType,
                devId, devName, objID, securityKey, true, false, true,true,true, otp, new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult ( DecryptionResultModel model, Response response )
            {
                // Debug mode is turned off on every reply, both success and failure.
                Application.setDebugMode ( false );
                hideProgress ();
                switch ( model.getReturnCode () )
                {
                    case "0":
                        saveLoginData ( model, msisdn );
                        hideProgress ();
                        // The activity is finished before MainActivity is started from it. The
                        // widget broadcast is sent only when the provider has at least one placed
                        // widget; zero ids skip it.
                        activity.finish ();
                        activity.startActivity ( new Intent ( context, MainActivity.class ) );
                        if ( AppWidgetManager.getInstance ( context ).getAppWidgetIds ( new ComponentName ( context, MCIWidgetProvider.class ) ).length > 0 )
                        {
                            Intent broadName = new Intent ( context, MCIWidgetProvider.class );
                            broadName.setAction ( "REFRESH_GO_TO_MAIN" );
                            broadName.putExtra ( "appWidgetIds", AppWidgetManager.getInstance ( context ).getAppWidgetIds ( new ComponentName ( context, MCIWidgetProvider.class ) ) );
                            context.sendBroadcast ( broadName );
                        }
                        dismiss ();
                        break;
                    // These codes switch to the captcha layout and load a new image, with the
                    // message as a short toast; showCaptcha also clears the typed code.
                    case "-606":
                    case "-612":
                    case "-620":
                    case "-615":
                    case "-627":
                    case "-617":
                    case "-605":
                    case "-521":
                    case "-520":
                    case "-432":
                    case "-431":
                        showCaptcha ();
                        Toast.makeText ( context, model.getMessage (), Toast.LENGTH_SHORT ).show ();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect ( model.getMessage () );
                        break;
                    // Any other code shows the message in the error line and leaves the dialog in
                    // code entry.
                    default:
                        errorText.setText ( model.getMessage () );
                        break;
                }
            }

            @Override
            protected void handleFailure ( RetrofitError e )
            {
                Application.setDebugMode ( false );
                hideProgress ();
                new ErrorHandle ().handleError ( e );
            }
        } );
    }


    private void hideProgress ()
    {
        if ( progressDialog != null && progressDialog.isShowing () )
            progressDialog.dismiss ();
    }

    private void showProgress ( String message )
    {
        progressDialog = new ProgressDialog ( context );
        progressDialog.setMessage ( message );
        progressDialog.setCancelable ( false );
        progressDialog.show ();
    }

    /**
     * randomToken is replaced before every request, so both the refresh button and a failed
     * verification ask for an image under a new token.
     */
    private void loadCaptcha ()
    {
        randomToken = new RandomNumberGenerator ( 10 ).generate ();
        Application.getRestClient ().getLoginService ().getCaptchaPicture ( Application.getUserType(), randomToken, new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult ( DecryptionResultModel model, Response response )
            {
                String s = model.getReturnCode ();
                // c stays 65535 unless the code equals one of four strings: "0" maps to 0 (show
                // image), "-614" to 1, "-641" to 2 (both log out) and "-627" to 3 (nothing). The
                // hash case only narrows the choice and equals decides; 65535 reaches default,
                // which shows the message as a toast.
                char c = 65535;
                switch ( s.hashCode () )
                {
                    case 48:
                        if ( s.equals ( "0" ) )
                        {
                            c = 0;
                        }
                        break;
                    case 1394060:
                        if ( s.equals ( "-614" ) )
                        {
                            c = 1;
                        }
                        break;
                    case 1394094:
                        if ( s.equals ( "-627" ) )
                        {
                            c = 3;
                        }
                        break;
                    case 1394150:
                        if ( s.equals ( "-641" ) )
                        {
                            c = 2;
                        }
                        break;
                }
                switch ( c )
                {
                    case 0:
                        // Only the first URL is used, and the spinner is hidden whether Picasso
                        // loads it or fails. If that entry is null, the spinner stays visible.
                        if ( model.getData ().getUrlList ()[0] != null )
                        {
                            Picasso.get ().load ( model.getData ().getUrlList ()[0] )
                                    .into ( captchaImage, new Callback()
                            {
                                @Override
                                public void onSuccess () {captchaProgress.setVisibility ( View.GONE );}

                                @Override
                                public void onError ( Exception e )
                                {
                                    captchaProgress.setVisibility ( View.GONE );
                                }
                            } );

                        }
                        break;
                    case 1:
                    case 2:
                        Application.logoutAndRedirect ( model.getMessage () );
                        break;
                    case 3:
                        // no message is shown for this code
                        break;
                    default:
                        Toast.makeText ( Application.getAppContext (), model.getMessage (), Toast.LENGTH_LONG ).show ();
                        break;
                }
            }

            @Override
            protected void handleFailure ( RetrofitError e )
            {
                // A request failure hides the spinner and passes the error to ErrorHandle; the old
                // image, if any, stays.
                captchaProgress.setVisibility ( View.GONE );
                new ErrorHandle ().handleError ( e );
            }
        } );
    }

    /**
     * otpInput's window token is used in both layouts because all of these views share the
     * dialog's window.
     */
    private void hideKeyboard ()
    {
        ( (InputMethodManager) activity.getSystemService ( Service.INPUT_METHOD_SERVICE ) ).hideSoftInputFromWindow ( otpInput.getWindowToken (), 0 );
    }


    /**
     * Clears the typed code and swaps to the captcha layout, then binds the captcha views and
     * listeners. It runs again on every captcha-triggering code, rebinding the same views and
     * replacing the listeners. Both buttons show the spinner first, and the reply handlers hide it
     * again.
     */
    private void showCaptcha ()
    {

        otpInput.setText ( "" );
        otpLayout.setVisibility ( View.GONE );
        captchaLayout.setVisibility ( View.VISIBLE );


        captchaImage = (ImageView) findViewById ( R.id.image_captcha );
        ImageView refreshButton = (ImageView) findViewById ( R.id.image_captcha_refresh );
        Button captchaButton = (Button) findViewById ( R.id.button_captcha );
        captchaInput = (EditText) findViewById ( R.id.edittext_captcha );
        captchaProgress = (SpinKitView) findViewById ( R.id.captcha_progress );

        loadCaptcha ();

        captchaButton.setOnClickListener ( view ->
        {
            hideKeyboard ();
            captchaProgress.setVisibility ( View.VISIBLE );
            verifyCaptcha ();

        } );
        refreshButton.setOnClickListener ( view ->
        {
            captchaProgress.setVisibility ( View.VISIBLE );
            hideKeyboard ();
            loadCaptcha ();
        } );

    }

    /**
     * Called only after a "0" captcha reply; clearing the captcha text makes a later captcha round
     * start empty.
     */
    private void showOtpInput ()
    {
        otpLayout.setVisibility ( View.VISIBLE );
        captchaLayout.setVisibility ( View.GONE );
        captchaInput.setText ( "" );
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );

        // requestWindowFeature must come before setContentView, as the framework requires features
        // to be requested before content is added.
        requestWindowFeature ( Window.FEATURE_NO_TITLE );
        getWindow ().setBackgroundDrawable ( new ColorDrawable ( Color.TRANSPARENT ) );
        setContentView ( R.layout.dialog_otp );


        errorText = (TextView) findViewById ( R.id.text_otp_error );
        captchaLayout = (RelativeLayout) findViewById ( R.id.r_layout_captcha );
        otpLayout = (LinearLayout) findViewById ( R.id.l_layout_otp );
        otpInput = (EditText) findViewById ( R.id.edittext_otp );

        Button sendButton = (Button) findViewById ( R.id.button_send );

        RelativeLayout closeButton = (RelativeLayout) findViewById ( R.id.r_layout_close );
        TextView otpTitle = (TextView) findViewById ( R.id.text_enter_otp );
        otpTitle.setText ( String.format ( context.getString ( R.string.enter_otp ), "0" + msisdn ) );

        sendButton.setOnClickListener ( view ->
        {
            // An empty code shows the enter_vc message and sends nothing. A code of only spaces is
            // not empty and is sent. Otherwise the error line is cleared and the progress dialog
            // is shown before the request.
            if ( !otpInput.getText ().toString ().equals ( "" ) )
            {
                errorText.setText ( "" );
                showProgress ( context.getResources ().getString ( R.string.general_progress_wait ) );
                hideKeyboard ();
                login ( otpInput.getText ().toString () );
            }
            else
            {
                errorText.setText ( context.getResources ().getString ( R.string.enter_vc ) );
            }

        } );
        closeButton.setOnClickListener ( view -> dismiss () );

    }


}
