/*
 * Shows a dialog that cannot be cancelled. It displays a description and, when OK is pressed,
 * opens a source address in whatever app handles an ACTION_VIEW intent. newInstance packs the
 * source and the description into the fragment arguments. The two lazy properties read them back
 * once, on first access, and onViewCreated uses them to fill the text and wire the OK button. The
 * cancel button is hidden, so OK is the only button shown.
 */
package ir.nortetec.ecareapp.Dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.fragment.app.DialogFragment
import ir.nortetec.ecareapp.R
import ir.nortetec.ecareapp.Utils.Constants
class UpdateDialogFragment : DialogFragment() {
    /**
     * This is set in init so that, from the moment the fragment exists, the back button and
     * outside touches cannot dismiss the dialog.
     */
    init {
        this.isCancelable = false

    }

    /**
     * This needs arguments set by newInstance; without them, the !! throws on first access. A
     * source equal to Constants.storeName is replaced with Constants.bazaarWebUrl, and any other
     * value is used as given. The lazy is unsynchronized, which is why the getters are marked as
     * main-thread only.
     */
    private val sourceLazy by lazy(LazyThreadSafetyMode.NONE) {
        var str = arguments!!.getString(SOURCE_ARG_TAG)

        if (str == Constants.storeName) {
            str = Constants.bazaarWebUrl
        }

        str
    }

    private val descriptionLazy by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(DESCRIPTION_ARG_TAG)
    }

    @MainThread
    private fun getDescription(): String? {
        return descriptionLazy
    }

    @MainThread
    private fun getSource(): String? {
        return sourceLazy
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_update_source, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The description may be null, which leaves the text view empty.
        val textView = requireView().findViewById<View>(R.id.text_dialog_update) as TextView
        textView.text = getDescription()

        val okButton = view.findViewById(R.id.button_dialog_update_ok) as Button
        // The click starts the viewer but does not dismiss the dialog, so it stays on screen when
        // the user comes back.
        okButton.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(getSource()))
            startActivity(browserIntent)
        }

        val cancelButton = view.findViewById<View>(R.id.button_dialog_update_cancel) as Button
        cancelButton.visibility = View.GONE
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        val SOURCE_ARG_TAG = "SOURCE_ARG_TAG"
        val DESCRIPTION_ARG_TAG = "DESCRIPTION_ARG_TAG"

        /**
         * Both values may be null; they are stored under the two tags that the lazy properties
         * read.
         */
        fun newInstance(source: String?, description: String?): UpdateDialogFragment {
            val fragment = UpdateDialogFragment()
            val args = Bundle()
            args.putString(SOURCE_ARG_TAG, source)
            args.putString(DESCRIPTION_ARG_TAG, description)
            fragment.arguments = args
            return fragment
        }
    }
}
