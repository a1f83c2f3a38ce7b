/*
 * Feeds a two-level expandable list in which each group is a LeftDrawerHeaderItemModel and its
 * children are the strings stored in childrenByGroup under that group's getTitleRes() value. Group
 * rows show the title string, the group icon, a count badge and, only for groups that have a map
 * entry, a more/less arrow. Child rows show their string with a leading "0", reuse the parent
 * group's icon, and are tinted when the string equals Application.getUserType(). setGroups swaps
 * only the group list and calls notifyDataSetChanged so the list redraws, while the map stays as
 * passed to the constructor.
 */
package ir.nortetec.ecareapp.Adapter.ListView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Models_Array.LeftDrawerHeaderItemModel;
import ir.nortetec.ecareapp.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableNumberListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<LeftDrawerHeaderItemModel> groups;
    /**
     * Keyed by a group's title resource id; a group whose id is not a key has no children and is
     * drawn without the expand arrow.
     */
    private HashMap<Integer, List<String>> childrenByGroup;

    public ExpandableNumberListAdapter(Context context, List<LeftDrawerHeaderItemModel> groups, HashMap<Integer, List<String>> childrenByGroup) {
        super();
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    /**
     * Only the group list is replaced, so new groups find children only if their title resource id
     * is already a key in childrenByGroup.
     */
    public void setGroups(List<LeftDrawerHeaderItemModel> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are looked up by the group's title resource id, not by group position, so two
        // groups sharing a title id share one child list.
        if (childrenByGroup.get(groups.get(groupPosition).getTitleRes()) != null)
            return (childrenByGroup.get(groups.get(groupPosition).getTitleRes())).get(childPosition);
        else
            return new Object();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the plain position within the group, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String childName = (String) getChild(groupPosition, childPosition);
        TextView childTextView;
        View childDivider;
        View expandableChildDivider;
        ImageView childIcon;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating without a parent drops the layout params of the XML root, so the row is
            // given full width and the dimen_50 height by hand.
            convertView = inflater.inflate(R.layout.item_left_drawer_list_child, null);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dimen_50));
            convertView.setLayoutParams(lp);
        }

        childTextView = (TextView) convertView.findViewById(R.id.left_drawer_child_title);
        childDivider = convertView.findViewById(R.id.left_drawer_child_divider);
        expandableChildDivider = convertView.findViewById(R.id.left_drawer_child_divider_expandable);
        childIcon = (ImageView) convertView.findViewById(R.id.left_drawer_child_icon);

        // The last child gets the full divider and earlier children the inner one; with 3
        // children, position 2 shows childDivider and positions 0 and 1 show the expandable
        // divider. Both views are set in each branch because a recycled row keeps its old
        // visibility.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            childDivider.setVisibility(View.VISIBLE);
            expandableChildDivider.setVisibility(View.INVISIBLE);
        } else {
            childDivider.setVisibility(View.INVISIBLE);
            expandableChildDivider.setVisibility(View.VISIBLE);
        }

        // The child matching the current user type gets a light background and an orange icon
        // tint; the else branch resets both so a recycled highlighted row does not keep them.
        if (childName.equals(Application.getUserType())) {
            convertView.setBackgroundColor(Color.parseColor("#fdf4e3"));
            childIcon.setColorFilter(Color.parseColor("#ffa101"), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.first_row_text_color));
            childIcon.setColorFilter(null);
        }
        // A child string "123" is shown as "0123".
        childTextView.setText("0".concat(childName));
        childIcon.setImageResource(((LeftDrawerHeaderItemModel) getGroup(groupPosition)).getIconRes());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Same map lookup as getChild; a group without an entry reports 0 children and so cannot
        // expand.
        if (childrenByGroup.get(groups.get(groupPosition).getTitleRes()) != null)
            return childrenByGroup.get(groups.get(groupPosition).getTitleRes()).size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupName = context.getResources().getString(groups.get(groupPosition).getTitleRes());
        int groupIconResId = groups.get(groupPosition).getIconRes();
        TextView groupTextView;
        ImageView groupIcon;
        ImageView groupMoreIcon;
        TextView notificationTextView;
        View expandableGroupDivider;
        View groupDivider;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_left_drawer_list_group, null);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dimen_50));
            convertView.setLayoutParams(lp);
        }

        // The tag holds getOriginalTitleRes(), a value separate from the getTitleRes() used for
        // the text and for the child lookup.
        convertView.setTag(groups.get(groupPosition).getOriginalTitleRes());
        groupTextView = (TextView) convertView.findViewById(R.id.left_drawer_group_title);
        groupIcon = (ImageView) convertView.findViewById(R.id.left_drawer_group_icon);
        groupMoreIcon = (ImageView) convertView.findViewById(R.id.left_drawer_more_icon);
        notificationTextView = (TextView) convertView.findViewById(R.id.left_drawer_notification);
        expandableGroupDivider = convertView.findViewById(R.id.left_drawer_group_divider_expandable);
        groupDivider = convertView.findViewById(R.id.left_drawer_group_divider);

        if (groupName.equals("0".concat(Application.getUserType()))) {
            // the current number's group keeps the default look
        }
        // Each group row is given the default background, which also clears any colour left on a
        // recycled view.
        convertView.setBackgroundColor(context.getResources().getColor(R.color.first_row_text_color));

        groupTextView.setText(groupName);
        groupIcon.setImageResource(groupIconResId);

        // The badge appears only for a count above zero; otherwise it is INVISIBLE, so it still
        // takes its space in the row.
        if (groups.get(groupPosition).getCount() > 0) {
            notificationTextView.setVisibility(View.VISIBLE);
            notificationTextView.setText(String.valueOf(groups.get(groupPosition).getCount()));
        } else {
            notificationTextView.setVisibility(View.INVISIBLE);
        }

        if (childrenByGroup.get(groups.get(groupPosition).getTitleRes()) != null) {
            expandableGroupDivider.setVisibility(View.VISIBLE);
            groupDivider.setVisibility(View.INVISIBLE);

            groupMoreIcon.setVisibility(View.VISIBLE);
            if (isExpanded) {
                expandableGroupDivider.setVisibility(View.INVISIBLE);
                groupDivider.setVisibility(View.VISIBLE);
                groupMoreIcon.setImageResource(R.drawable.ic_less);
            } else {
                expandableGroupDivider.setVisibility(View.VISIBLE);
                groupMoreIcon.setImageResource(R.drawable.ic_more);
            }
        } else {
            // A group with no map entry shows the full divider and hides the arrow.
            expandableGroupDivider.setVisibility(View.INVISIBLE);
            groupDivider.setVisibility(View.VISIBLE);
            groupMoreIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts clicks.
        return true;
    }
}
