/*
 * One survey answer row: the question it belongs to, its type, and either the free text or the
 * chosen answer's id.
 */
package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/** One answer of the survey being filled in: descriptive text or the chosen answer id. */
@Table(name = "Survey")
public class SurveyDb extends Model {
    @Column(name = "type")
    public String type;

    @Column(name = "question_id")
    public String question_id;

    @Column(name = "answer")
    public String answer;

    @Column(name = "answer_id")
    public String answer_id;

    public SurveyDb() {
        super();
    }

    /**
     * All four parameters are Strings, so swapped arguments still compile. Pass them in the order
     * type, question id, answer, answer id.
     */
    public SurveyDb(String type, String question_id, String answer, String answer_id) {
        super();
        this.type = type;
        this.question_id = question_id;
        this.answer = answer;
        this.answer_id = answer_id;
    }
}
