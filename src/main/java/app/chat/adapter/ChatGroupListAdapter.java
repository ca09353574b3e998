/*
 * Feeds an expandable list in which each top-level row is a chat group and its children are that
 * group's employees. Group rows show the group name and image and get an archive action listener
 * bound to this adapter and the group. Child rows show the employee's full name and photo. Both
 * row kinds reuse the recycled row when one is passed in and inflate a new one otherwise, and
 * images load through Glide with a bundled placeholder as fallback. Positions index straight into
 * the groups list, which the adapter reads but never modifies.
 */
package app.chat.adapter;

import app.audit.archive.ArchiveActionListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bravofen.audit.activity.chat.ChatNewActivity;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.ChatGroup;

import java.util.List;

import util.EmptyCheckUtil;

public final class ChatGroupListAdapter extends BaseExpandableListAdapter {
   public final ChatNewActivity activity;
   public final List<ChatGroup> groups;
   public final LayoutInflater inflater;

   public ChatGroupListAdapter(ChatNewActivity activity, List<ChatGroup> groups) {
      this.activity = activity;
      this.groups = groups;
      this.inflater = LayoutInflater.from(activity);
   }

   /**
    * Resolves the child by indexing the group's employee list, so both positions must be within
    * range for the current groups list.
    */
   public final Object getChild(int groupPosition, int childPosition) {
      return ((ChatGroup)this.groups.get(groupPosition)).getEmployees().get(childPosition);
   }

   /**
    * Ids are plain positions, consistent with hasStableIds returning false.
    */
   public final long getChildId(int groupPosition, int childPosition) {
      return (long)childPosition;
   }

   public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      final Employee employee = (Employee)this.getChild(groupPosition, childPosition);
      ChatNewActivity activity = this.activity;
      View view = convertView;
      if(convertView == null) {
         // Inflates through a fresh LayoutInflater from the activity rather than the cached field;
         // the resulting row is the same kind either way.
         view = LayoutInflater.from(activity).inflate(2131558651, parent, false);
      }

      ImageView image = (ImageView)view.findViewById(2131361988);
      TextView title = (TextView)view.findViewById(2131362763);
      if(this.getChild(groupPosition, childPosition) != null) {
         title.setText(employee.getFirstName() + " " + employee.getLastName());
         // An empty or missing employee image falls back to the bundled placeholder drawable, so
         // the recycled row never keeps a previous employee's photo.
         Glide.with(activity).load(EmptyCheckUtil.isNotEmpty(employee.getImage())?employee.getImage():Integer.valueOf(2131231010)).into(image);
      }

      return view;
   }

   /**
    * A null group entry counts as having zero children instead of failing when its employee list
    * is read.
    */
   public final int getChildrenCount(int groupPosition) {
      int count;
      if(this.groups.get(groupPosition) != null) {
         count = ((ChatGroup)this.groups.get(groupPosition)).getEmployees().size();
      } else {
         count = 0;
      }

      return count;
   }

   public final Object getGroup(int groupPosition) {
      return this.groups.get(groupPosition);
   }

   public final int getGroupCount() {
      return this.groups.size();
   }

   public final long getGroupId(int groupPosition) {
      return (long)groupPosition;
   }

   public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      final ChatGroup group = (ChatGroup)this.groups.get(groupPosition);
      View view = convertView;
      if(convertView == null) {
         // Group rows use the cached inflater, created once in the constructor.
         view = this.inflater.inflate(2131558650, parent, false);
      }

      ImageView image = (ImageView)view.findViewById(2131361988);
      TextView name = (TextView)view.findViewById(2131362765);
      ImageView actionButton = (ImageView)view.findViewById(2131362216);
      // A new listener is set on every bind so that a recycled row acts on the group it now shows,
      // not the one it showed before.
      actionButton.setOnClickListener(new ArchiveActionListener(10, this, group));
      ChatNewActivity activity = this.activity;
      RequestManager requestManager = Glide.with(activity);
      Object imageSource;
      // only remote http(s) image URLs are loaded, anything else shows the placeholder
      if(EmptyCheckUtil.isNotEmpty(group.getImageURL())) {
         if(group.getImageURL().startsWith("http://") || group.getImageURL().startsWith("https://")) {
            imageSource = group.getImageURL();
            requestManager.load(imageSource).into(image);
            name.setText(group.getName());
            return view;
         }
      }

      imageSource = Integer.valueOf(2131231010);
      requestManager.load(imageSource).into(image);
      name.setText(group.getName());
      return view;
   }

   /**
    * Returning false tells the list that ids may change when the data changes, which matches ids
    * taken from positions.
    */
   public final boolean hasStableIds() {
      return false;
   }

   public final boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
   }
}
