package ir.nortetec.ecareapp.ui.fragment;

/** Base of the newer screens' fragments: the routing that pages override. */
public class BaseFragment2 extends BaseFragment {

    /** Goes back to the home page; each host decides where that is. */
    public void navigateHome() {
    }
}
