package ir.nortetec.ecareapp.ui.listener;

/** A child profile row's "more" button: the row's position. */
public interface ChildAdapterCallback {

    /**
     * Only the position is passed, so the receiver must look up the child itself.
     */
    void onChildMoreClicked(int position);
}
