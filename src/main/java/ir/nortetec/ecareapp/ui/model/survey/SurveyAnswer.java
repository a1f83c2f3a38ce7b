package ir.nortetec.ecareapp.ui.model.survey;

/** The five answers of a survey question, from the most to the least. */
public enum SurveyAnswer {
    /**
     * Declaration order runs from most to least, so ordinal 0 is very_high and ordinal 4 is
     * very_low.
     */
    very_high,
    high,
    middle,
    low,
    very_low
}
