package ir.nortetec.ecareapp.ui.model.profile;

/** The editable fields of the profile page. */
public enum ProfileFieldKind {
    EMAIL,
    COLLEGE,
    EDUCATION_DEGREE,
    EDUCATION_FIELD,
    INDUSTRY,
    JOB,
    ORGANIZATION
}
