/*
 * Shows contacts in a RecyclerView, one row per entry of contacts, with the name, the number, the
 * initials and a tinted colour badge. onCreateViewHolder saves the parent's Context, and
 * onBindViewHolder needs it to read the colour array, so binding depends on a holder having been
 * created first. A tap on a row returns that contact's number as the listener activity's result
 * and closes the activity.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.widget.ImageView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.Contact;
import ir.nortetec.ecareapp.ui.activity.ContactsActivity;

import java.util.ArrayList;
import java.util.Random;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = ContactsAdapter.class.getName();
    /**
     * The empty list is replaced by the constructor argument, which is kept by reference, so later
     * changes the caller makes to that list show up here.
     */
    public ArrayList<Contact> contacts = new ArrayList<>();
    /**
     * Filled once in the constructor; addAll copies the element references, so later changes to
     * contacts leave this list as it was.
     */
    public ArrayList<Contact> contactsCopy = new ArrayList<>();
    public Context context;
    public OnContactSelectListener listener;

    public ContactsAdapter(ArrayList<Contact> contactList, OnContactSelectListener listener) {
        this.listener = listener;
        this.contacts = contactList;
        contactsCopy.addAll(this.contacts);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) rawHolder;
        holder.contactNameTv.setText(contacts.get(position).getName());
        holder.contactNumberTv.setText(contacts.get(position).getNumber());
        // Initials are upper-cased after extraction, so "ali reza" becomes "A R".
        holder.nameShortFormTv.setText(getShortName(contacts.get(position).getName()).toUpperCase());
        int[] colors = context.getResources().getIntArray(R.array.name_color);
        // nextInt needs a positive bound, so R.array.name_color must hold at least two entries. A
        // new colour is drawn on every bind, so a contact can change colour when it scrolls back
        // into view.
        holder.nameColorIv.setColorFilter(colors[new Random().nextInt(colors.length - 1)]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Builds initials from the trimmed name, and an empty or blank name gives "". A space takes
     * priority over a hyphen. "  John   Smith " splits on runs of spaces into John and Smith,
     * giving "J S". "Mary-Ann" gives "M A", and "Cher" gives "C". Only the first two parts are
     * used.
     */
    private String getShortName(String name) {
        String shortName = "";
        name = name.trim();
        if (name.isEmpty()) {
            return shortName;
        }
        if (name.contains(" ")) {
            String[] names = name.split(" +");
            shortName = names[0].charAt(0) + " " + names[1].charAt(0);
        } else if (name.contains("-")) {
            String[] names = name.split("-");
            shortName = names[0].charAt(0) + " " + names[1].charAt(0);
        } else {
            shortName += name.charAt(0);
        }
        return shortName;
    }

    /**
     * An inner class, not a static one, so onClick can reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_name_contact_item)
        public TextView contactNameTv;
        @BindView(R.id.contact_number_contact_item)
        public TextView contactNumberTv;
        @BindView(R.id.name_short_form_tv)
        public TextView nameShortFormTv;
        @BindView(R.id.name_color_iv)
        public ImageView nameColorIv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches onClick to main_ll_contact_item through
            // ContactsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        /**
         * listener must be a ContactsActivity. The adapter position is read from the activity's
         * contactList, not this adapter's list, so both must keep the same order.
         */
        @OnClick(R.id.main_ll_contact_item)
        void onClick(View v) {
            AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), TAG));
            int position = getAdapterPosition();
            // hands the chosen number back to the calling screen
            ContactsActivity activity = (ContactsActivity) listener;
            Intent intent = new Intent();
            intent.putExtra("phone_number", activity.contactList.get(position).getNumber());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Has no methods. It only types the listener, which onClick casts to ContactsActivity.
     */
    public interface OnContactSelectListener {

    }

}
