/*
 * Binds ServiceMyFriendsFragment to its inflated layout. inject finds each required view by id in
 * source, casts it to the expected widget class and stores it in one of twenty-three fragment
 * fields. It then gives the floating button a debounced listener that calls initServiceTitle.
 * reset sets the same twenty-three fields back to null.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * Generic over subclasses, so any fragment type extending ServiceMyFriendsFragment can be filled
 * by this injector.
 */
public class ServiceMyFriendsFragment$$ViewInjector<T extends ServiceMyFriendsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        // Every binding follows one pattern. findRequiredView throws with the quoted description
        // when the id is missing, and castView throws when the view has the wrong type. The first
        // absent or mistyped view aborts inject and leaves all later fields unset.
        target.friendsSwitch = (SwitchCompat) finder.castView(
                finder.findRequiredView(source, R.id.switch_my_friends, "field 'switch_my_friends'"),
                R.id.switch_my_friends, "field 'switch_my_friends'");

        // The id must name a SpinKitView or a subclass, or the cast fails.
        target.loadingView = (SpinKitView) finder.castView(
                finder.findRequiredView(source, R.id.progress_my_friends, "field 'progress_my_friends'"),
                R.id.progress_my_friends, "field 'progress_my_friends'");

        // The views that follow come in five numbered sets: text, input, green button and red
        // button. Each set is bound from ids whose number matches the field's number, in order 1
        // to 5.
        target.friendText1 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_my_friends_number_1, "field 'text_my_friends_number_1'"),
                R.id.text_my_friends_number_1, "field 'text_my_friends_number_1'");

        target.friendText2 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_my_friends_number_2, "field 'text_my_friends_number_2'"),
                R.id.text_my_friends_number_2, "field 'text_my_friends_number_2'");

        target.friendText3 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_my_friends_number_3, "field 'text_my_friends_number_3'"),
                R.id.text_my_friends_number_3, "field 'text_my_friends_number_3'");

        target.friendText4 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_my_friends_number_4, "field 'text_my_friends_number_4'"),
                R.id.text_my_friends_number_4, "field 'text_my_friends_number_4'");

        target.friendText5 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_my_friends_number_5, "field 'text_my_friends_number_5'"),
                R.id.text_my_friends_number_5, "field 'text_my_friends_number_5'");

        // These casts need EditText widgets at the ids; a plain TextView there fails the cast.
        target.friendInput1 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.edittext_my_friends_number_1, "field 'edittext_my_friends_number_1'"),
                R.id.edittext_my_friends_number_1, "field 'edittext_my_friends_number_1'");

        target.friendInput2 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.edittext_my_friends_number_2, "field 'edittext_my_friends_number_2'"),
                R.id.edittext_my_friends_number_2, "field 'edittext_my_friends_number_2'");

        target.friendInput3 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.edittext_my_friends_number_3, "field 'edittext_my_friends_number_3'"),
                R.id.edittext_my_friends_number_3, "field 'edittext_my_friends_number_3'");

        target.friendInput4 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.edittext_my_friends_number_4, "field 'edittext_my_friends_number_4'"),
                R.id.edittext_my_friends_number_4, "field 'edittext_my_friends_number_4'");

        target.friendInput5 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.edittext_my_friends_number_5, "field 'edittext_my_friends_number_5'"),
                R.id.edittext_my_friends_number_5, "field 'edittext_my_friends_number_5'");

        // Green buttons fill the saveButton fields and red ones the deleteButtonRow fields. This
        // injector sets no click listener on any of the ten.
        target.saveButton1 = (Button) finder.castView(
                finder.findRequiredView(source, R.id.button_my_friends_1_green, "field 'button_my_friends_1_green'"),
                R.id.button_my_friends_1_green, "field 'button_my_friends_1_green'");

        target.saveButton2 = (Button) finder.castView(
                finder.findRequiredView(source, R.id.button_my_friends_2_green, "field 'button_my_friends_2_green'"),
                R.id.button_my_friends_2_green, "field 'button_my_friends_2_green'");

        target.saveButton3 = (Button) finder.castView(
                finder.findRequiredView(source, R.id.button_my_friends_3_green, "field 'button_my_friends_3_green'"),
                R.id.button_my_friends_3_green, "field 'button_my_friends_3_green'");

        target.saveButton4 = (Button) finder.castView(
                finder.findRequiredView(source, R.id.button_my_friends_4_green, "field 'button_my_friends_4_green'"),
                R.id.button_my_friends_4_green, "field 'button_my_friends_4_green'");

        target.saveButton5 = (Button) finder.castView(
                finder.findRequiredView(source, R.id.button_my_friends_5_green, "field 'button_my_friends_5_green'"),
                R.id.button_my_friends_5_green, "field 'button_my_friends_5_green'");

        target.deleteButtonRow1 = (Button) finder.castView(
                finder.findRequiredView(source, R.id.button_my_friends_1_red, "field 'button_my_friends_1_red'"),
                R.id.button_my_friends_1_red, "field 'button_my_friends_1_red'");

        target.deleteButtonRow2 = (Button) finder.castView(
                finder.findRequiredView(source, R.id.button_my_friends_2_red, "field 'button_my_friends_2_red'"),
                R.id.button_my_friends_2_red, "field 'button_my_friends_2_red'");

        target.deleteButtonRow3 = (Button) finder.castView(
                finder.findRequiredView(source, R.id.button_my_friends_3_red, "field 'button_my_friends_3_red'"),
                R.id.button_my_friends_3_red, "field 'button_my_friends_3_red'");

        target.deleteButtonRow4 = (Button) finder.castView(
                finder.findRequiredView(source, R.id.button_my_friends_4_red, "field 'button_my_friends_4_red'"),
                R.id.button_my_friends_4_red, "field 'button_my_friends_4_red'");

        target.deleteButtonRow5 = (Button) finder.castView(
                finder.findRequiredView(source, R.id.button_my_friends_5_red, "field 'button_my_friends_5_red'"),
                R.id.button_my_friends_5_red, "field 'button_my_friends_5_red'");

        // Cast to LinearLayout, so the id must name a LinearLayout or a subclass.
        target.containerLayout = (LinearLayout) finder.castView(
                finder.findRequiredView(source, R.id.l_layout_my_friends_numbers, "field 'l_layout_my_friends_numbers'"),
                R.id.l_layout_my_friends_numbers, "field 'l_layout_my_friends_numbers'");

        // The floating button is not stored. Its DebouncingOnClickListener ignores clicks that
        // arrive before the re-enable posted after the previous accepted click has run, and
        // forwards each accepted click to initServiceTitle without passing the view.
        finder.findRequiredView(source, R.id.fab_my_friends, "method 'fab'")
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initServiceTitle();
            }
        });
    }

    /**
     * Clears exactly the fields inject assigned, in the same order. Listeners attached during
     * inject stay on their views.
     */
    public void reset(T target) {

        target.friendsSwitch = null;
        target.loadingView = null;
        target.friendText1 = null;
        target.friendText2 = null;
        target.friendText3 = null;
        target.friendText4 = null;
        target.friendText5 = null;
        target.friendInput1 = null;
        target.friendInput2 = null;
        target.friendInput3 = null;
        target.friendInput4 = null;
        target.friendInput5 = null;
        target.saveButton1 = null;
        target.saveButton2 = null;
        target.saveButton3 = null;
        target.saveButton4 = null;
        target.saveButton5 = null;
        target.deleteButtonRow1 = null;
        target.deleteButtonRow2 = null;
        target.deleteButtonRow3 = null;
        target.deleteButtonRow4 = null;
        target.deleteButtonRow5 = null;
        target.containerLayout = null;
    }
}
