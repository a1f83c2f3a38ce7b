/*
 * Shows a list of survey questions, each with five rating buttons, and reports each choice to
 * answerListener as the question text and the answer name. onBindViewHolder sets the question,
 * redraws any stored choice through showAnswer, and attaches click handlers that push the picked
 * answer onto answerHistory and call selectAnswer. selectAnswer reads the top of that stack to
 * highlight one button, resets the other four through the shared selectedButtons list, records the
 * answer for the row's position, then pops the stack. Between clicks both the stack and the list
 * are empty, and selectAnswer depends on a push just before it, since peeking an empty Stack
 * throws EmptyStackException.
 */
package ir.nortetec.ecareapp.ui.adapter.survry_items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.model.survey.SurveyAnswer;

public class SurveyItemsAdapter extends RecyclerView.Adapter<SurveyItemsAdapter.ViewHolder> implements View.OnClickListener {

    public static final String TAG = SurveyItemsAdapter.class.getSimpleName();
    /**
     * Replaced by the caller's list in the constructor, so getItemCount follows whatever that list
     * holds.
     */
    public ArrayList<String> questions = new ArrayList<>();
    /**
     * Holds the answer of the click being handled: each handler pushes one entry and selectAnswer
     * pops it at the end.
     */
    public Stack<SurveyAnswer> answerHistory=new Stack<>();
    /**
     * Scratch list of the four buttons to reset, filled and cleared inside a single selectAnswer
     * call.
     */
    public ArrayList<MaterialButton> selectedButtons=new ArrayList<>();
    // Chosen answer per row position, restored whenever a holder is bound.
    private final HashMap<Integer, SurveyAnswer> selectedAnswers=new HashMap<>();
    /**
     * Receives the question text and the answer's enum name, for example "very_high".
     */
    public ActivationListener<String, String> answerListener;
    public final SurveyCallback callback;

    public SurveyItemsAdapter(ArrayList<String> questions,ActivationListener<String, String> answerListener,SurveyCallback callback) {
        this.questions =questions;
        this.answerListener=answerListener;
        this.callback=callback;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.questionTv.setText(questions.get(position));
        // Rows never answered get null here, which makes showAnswer reset all five buttons;
        // without this a recycled holder would keep the colours of the row it showed before.
        showAnswer(holder,selectedAnswers.get(position));
        // Listeners are set again on every bind so each lambda captures the holder now showing
        // this row.
        holder.veryHighBtn.setOnClickListener(v -> {
            answerHistory.push(SurveyAnswer.very_high);
            selectAnswer(holder,SurveyAnswer.very_high.name());
        });
        holder.highBtn.setOnClickListener(v -> {
            answerHistory.push(SurveyAnswer.high);
            selectAnswer(holder,SurveyAnswer.high.name());
        });
        holder.middleBtn.setOnClickListener(v -> {
            answerHistory.push(SurveyAnswer.middle);
            selectAnswer(holder,SurveyAnswer.middle.name());
        });
        holder.lowBtn.setOnClickListener(v -> {
            answerHistory.push(SurveyAnswer.low);
            selectAnswer(holder,SurveyAnswer.low.name());
        });
        holder.veryLowBtn.setOnClickListener(v -> {
            answerHistory.push(SurveyAnswer.very_low);
            selectAnswer(holder,SurveyAnswer.very_low.name());
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_items_adapter, parent, false));
    }

    @Override
    public void onClick(View v) {
        // Logs the click under the clicked view's resource entry name, with this class's simple
        // name as the tag.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), TAG));
        switch (v.getId()) {
        }
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; ButterKnife.bind fills the
     * annotated fields from the row.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.very_high_btn_survey_items_adapter)
        public MaterialButton veryHighBtn;

        @BindView(R.id.high_btn_survey_items_adapter)
        public MaterialButton highBtn;

        @BindView(R.id.middle_survey_items_adapter)
        public MaterialButton middleBtn;

        @BindView(R.id.vey_low_btn_survey_items_adapter)
        public MaterialButton veryLowBtn;

        @BindView(R.id.low_survey_items_adapter)
        public MaterialButton lowBtn;

        @BindView(R.id.question_tv)
        public TextView questionTv;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Highlights the button of the latest answer, resets the other buttons and reports the answer.
    public final void selectAnswer(ViewHolder holder,String answer){
        // Switches on the top of answerHistory rather than the answer string; the click handler
        // has just pushed the same answer, so the two agree. Tapping low, for example, highlights
        // lowBtn and queues veryHighBtn, highBtn, middleBtn and veryLowBtn for reset.
        switch (answerHistory.peek()){
            case very_low:
                holder.veryLowBtn.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue_accent));
                holder.veryLowBtn.setStrokeColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.brandColor));
                selectedButtons.add(holder.veryHighBtn);
                selectedButtons.add(holder.highBtn);
                selectedButtons.add(holder.middleBtn);
                selectedButtons.add(holder.lowBtn);
                break;
            case low:
                holder.lowBtn.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue_accent));
                holder.lowBtn.setStrokeColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.brandColor));
                selectedButtons.add(holder.veryHighBtn);
                selectedButtons.add(holder.highBtn);
                selectedButtons.add(holder.middleBtn);
                selectedButtons.add(holder.veryLowBtn);
                break;
            case middle:
                holder.middleBtn.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue_accent));
                holder.middleBtn.setStrokeColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.brandColor));
                selectedButtons.add(holder.veryHighBtn);
                selectedButtons.add(holder.highBtn);
                selectedButtons.add(holder.lowBtn);
                selectedButtons.add(holder.veryLowBtn);
                break;
            case high:
                holder.highBtn.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue_accent));
                holder.highBtn.setStrokeColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.brandColor));
                selectedButtons.add(holder.veryHighBtn);
                selectedButtons.add(holder.middleBtn);
                selectedButtons.add(holder.lowBtn);
                selectedButtons.add(holder.veryLowBtn);
                break;
            case very_high:
                holder.veryHighBtn.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue_accent));
                holder.veryHighBtn.setStrokeColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.brandColor));
                selectedButtons.add(holder.highBtn);
                selectedButtons.add(holder.middleBtn);
                selectedButtons.add(holder.lowBtn);
                selectedButtons.add(holder.veryLowBtn);
                break;
        }
        // Gives every queued button the unselected background and grey stroke, leaving only the
        // chosen one highlighted.
        for(MaterialButton btn:selectedButtons){
            btn.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.background_color));
            btn.setStrokeColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.grey_500));
        }
        // The listener gets the question as currently displayed, not an index.
        answerListener.onActivate(holder.questionTv.getText().toString(),answer);
        // Cleared here so the next click starts with an empty reset list instead of also resetting
        // this row's buttons.
        selectedButtons.clear();
        // Stored under the holder's current position so the next bind of that row redraws it; a
        // later answer for the same row overwrites the entry.
        selectedAnswers.put(holder.getAdapterPosition(),answerHistory.peek());
        // Popping returns the stack to empty, matching the single push made by the click.
        answerHistory.pop();
    }

    // Highlights the button of the given answer and resets the others; null resets all five.
    private void showAnswer(ViewHolder holder,SurveyAnswer selected){
        // The two arrays are paired by index: buttons[i] shows answers[i].
        MaterialButton[] buttons={holder.veryHighBtn,holder.highBtn,holder.middleBtn,holder.lowBtn,holder.veryLowBtn};
        SurveyAnswer[] answers={SurveyAnswer.very_high,SurveyAnswer.high,SurveyAnswer.middle,SurveyAnswer.low,SurveyAnswer.very_low};
        for(int i=0;i<buttons.length;i++){
            // Enum identity check; a null selection matches no entry, so every button gets the
            // unselected colours.
            boolean chosen=answers[i]==selected;
            buttons[i].setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), chosen ? R.color.blue_accent : R.color.background_color));
            buttons[i].setStrokeColor(ContextCompat.getColorStateList(holder.itemView.getContext(), chosen ? R.color.brandColor : R.color.grey_500));
        }
    }

    /**
     * Declares no methods; the adapter only keeps the instance passed in.
     */
    public interface SurveyCallback {
    }
}
