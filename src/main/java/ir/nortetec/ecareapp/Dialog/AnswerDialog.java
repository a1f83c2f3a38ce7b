/*
 * Shows text in a fresh dialog: showAnswer builds it from the answer layout, sets the content
 * text, spins in the close control and makes that control dismiss the dialog.
 */
package ir.nortetec.ecareapp.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.R;

public class AnswerDialog {

    /**
     * Holds only the most recent dialog; each showAnswer call replaces it.
     */
    static Dialog answerDialog;

    public static void showAnswer(Context context, String content) {
        answerDialog = new Dialog(context);
        answerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back key also closes the dialog besides the close control.
        answerDialog.setCancelable(true);
        answerDialog.setContentView(R.layout.dialog_answer);
        answerDialog.show();
        RelativeLayout closeDialog = (RelativeLayout) answerDialog.findViewById(R.id
                .r_layout_dialog_answer_close);
        TextView textView = (TextView) answerDialog.findViewById(R.id.text_dialog_answer);
        textView.setText(content);
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeDialog);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerDialog.dismiss();
            }
        });


    }
}
