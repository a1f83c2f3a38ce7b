package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/** Survey attempts table registered with the database. */
@Table(name = "AttemptSurvey")
public class AttemptSurveyDb extends Model {
}
