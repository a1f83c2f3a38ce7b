/*
 * Shows one on/off club setting through a switch and changes it on the server. onViewCreated loads
 * the current value, and touching the switch sends the opposite value instead of toggling the
 * switch locally. Both requests report to one shared callback, which sets the switch from the
 * server's reply, toasts the message for set requests and ends the busy state. While a request
 * runs, the switch is disabled and a progress spinner is shown. onPause and onResume flip the
 * callback's cancel flag.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import butterknife.ButterKnife
import com.github.ybq.android.spinkit.SpinKitView
import ir.nortetec.ecareapp.App.Application
import ir.nortetec.ecareapp.Fragments.BaseFragment
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel
import ir.nortetec.ecareapp.R
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack
import ir.nortetec.ecareapp.Utils.ErrorHandle
import retrofit.RetrofitError
import retrofit.client.Response

class ClubNotifyFragment : BaseFragment() {
    /**
     * The load and set requests share this callback, so it tells them apart only by looking for
     * "set" in the response URL.
     */
    private val callback = object : RetrofitCancelCallBack<DecryptionResultModel>() {
        override fun handleResult(t: DecryptionResultModel, response: Response?) {

            if (isAdded) {
                // Code "0" applies configs.adsSmsStatus when it is present. When it is null, the
                // code applies the inverse of the switch's current state: with the switch off this
                // gives 1, which checks the switch. Codes "-641" and "-614" log the user out with
                // the server's message, and any other code leaves the switch as it is.
                when (t.returnCode) {
                    "-641", "-614" -> {
                        //logout
                        Application.logoutAndRedirect(t.message)
                    }
                    "0" -> applySwitchState(if (t.data.configs?.adsSmsStatus != null) t.data.configs.adsSmsStatus else if (!requireView().findViewById<SwitchCompat>(R.id.switch_activate_notrino).isChecked) 1 else 0)
                }

                if (response!!.url.contains("set")) {

                    if (t.message != null)
                        Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
                }
            }

            // Whatever the return code, this ends the busy state begun by loadNotifyStatus or
            // sendNotifyChange.
            requireView().findViewById<SwitchCompat>(R.id.switch_activate_notrino).isEnabled = true
            requireView().findViewById<SpinKitView>(R.id.progress).visibility = View.GONE
        }

        override fun handleFailure(retrofitError: RetrofitError?) {

            ErrorHandle().handleError(retrofitError)

            requireView().findViewById<SwitchCompat>(R.id.switch_activate_notrino).isEnabled = true
            requireView().findViewById<SpinKitView>(R.id.progress).visibility = View.GONE

            // The toast shows the error's message, which may be null.
            Toast.makeText(context, retrofitError?.message, Toast.LENGTH_SHORT).show()

        }
    }

    private fun loadNotifyStatus() {
        requireView().findViewById<SwitchCompat>(R.id.switch_activate_notrino).isEnabled = false
        requireView().findViewById<SpinKitView>(R.id.progress).visibility = View.VISIBLE
        // The reply comes back through the same callback as a change request, and its URL lacks
        // "set", so no toast is shown.
        Application.getRestClient().profileService.getClubUserConfigs(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), callback)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_club_notify, container, false).apply { ButterKnife.bind(this@ClubNotifyFragment, this) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Cleared again in onResume, so later responses are handled by the callback.
        callback.isCancelled=true
        requireView().findViewById<SpinKitView>(R.id.progress).visibility = View.GONE

    }

    override fun onResume() {
        super.onResume()
        callback.isCancelled=false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true consumes the touch, so the switch never flips itself; its checked state
        // changes only in applySwitchState after the server answers. For example, touching a
        // switch that is off sends 1.
        requireView().findViewById<SwitchCompat>(R.id.switch_activate_notrino).setOnTouchListener { _, _ ->
            sendNotifyChange(if (!requireView().findViewById<SwitchCompat>(R.id.switch_activate_notrino).isChecked) 1 else 0)
            true
        }
        loadNotifyStatus()
    }


    /**
     * A value of 1 checks the switch, and any other value unchecks it.
     */
    private fun applySwitchState(i: Int) {
        requireView().findViewById<SwitchCompat>(R.id.switch_activate_notrino).isChecked = i == 1
        requireView().findViewById<SwitchCompat>(R.id.switch_activate_notrino).isEnabled = true
    }

    /**
     * The switch stays disabled until the callback answers, so a second change cannot be sent
     * while the first is pending.
     */
    private fun sendNotifyChange(i: Int) {

        requireView().findViewById<SwitchCompat>(R.id.switch_activate_notrino).isEnabled = false
        requireView().findViewById<SpinKitView>(R.id.progress).visibility = View.VISIBLE

        Application.getRestClient().profileService.setClubUserConfig(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), i, callback)

    }

}
