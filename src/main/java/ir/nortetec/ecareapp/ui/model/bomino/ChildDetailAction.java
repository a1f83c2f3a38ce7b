package ir.nortetec.ecareapp.ui.model.bomino;

/** What the user does with a child profile (the first six may need the password first). */
public enum ChildDetailAction {
    CREATE_CHILD,
    CHANGE_PLAN,
    CHANGE_STATUS,
    EDIT_PROFILE,
    DELETE_PROFILE,
    SHOW_DETAILS
}
