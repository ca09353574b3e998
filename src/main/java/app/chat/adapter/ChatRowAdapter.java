/*
 * Backs a list with one of two row kinds, fixed by the mode given at construction: employee rows
 * with name and photo, or message status rows showing a member, when they saw the message and a
 * read or unread icon. getView casts each item according to the mode, so the items list must hold
 * only Employee objects in mode 0 and only ChatGroupMessageStatus objects otherwise, or binding
 * fails with a ClassCastException. Rows are recycled when the list supplies one and inflated
 * otherwise, and photos load through Glide with a placeholder when the image is empty.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.ChatGroupMessageStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.common.DateUtils;
import util.EmptyCheckUtil;

public final class ChatRowAdapter extends ArrayAdapter {
   // 0 lists employees, any other mode lists message read statuses
   public final int mode;
   /**
    * getView reads rows from this reference by position.
    */
   public final List items;

   public ChatRowAdapter(int mode, Context context, List items) {
      super(context, mode == 1 ? R.layout.item_chat_member_row_list : R.layout.item_chat_member_row_list_select, items);
      this.mode = mode;
      this.items = items;
   }

   /**
    * Builds or refills one row, branching on the mode for both the layout it inflates and the type
    * it casts the item to.
    */
   public final View getView(int position, View convertView, ViewGroup parent) {
      int i = this.mode;
      switch(i) {
          case 0:
         Employee employee = (Employee)this.items.get(position);
         if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_chat_member_row_list_select, parent, false);
         }

         CircleImageView memberImage = (CircleImageView)convertView.findViewById(R.id.memberImage);
         TextView title = (TextView)convertView.findViewById(R.id.title);
         title.setText(employee.getFirstName() + " " + employee.getLastName());
         // An empty employee image loads the user placeholder instead.
         Glide.with(this.getContext()).load(EmptyCheckUtil.isNotEmpty(employee.getImage())?employee.getImage():R.drawable.user_placeholder).into(memberImage);
         return convertView;
      default:
         ChatGroupMessageStatus messageStatus = (ChatGroupMessageStatus)this.items.get(position);
         if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_chat_member_row_list, parent, false);
         }

         CircleImageView memberThumb = (CircleImageView)convertView.findViewById(R.id.memberImage);
         TextView memberName = (TextView)convertView.findViewById(R.id.title);
         TextView time = (TextView)convertView.findViewById(R.id.status_time);
         ImageView status = (ImageView)convertView.findViewById(R.id.status);
         // A status with no attendee gets an empty name rather than failing; otherwise the name is
         // first and last name joined by one space.
         memberName.setText(messageStatus.getAttendee() == null ? "" : messageStatus.getAttendee().getFirstName() + " " + messageStatus.getAttendee().getLastName());
         byte visibility;
         // The time label's visibility depends only on whether a timestamp exists, so a recycled
         // row with a timestamp does not leave a stale time visible.
         if (messageStatus.getTimestamp() == null) {
            visibility = 8;
         } else {
            visibility = 0;
         }

         time.setVisibility(visibility);
         if (messageStatus.getTimestamp() != null) {
            // Formats the timestamp as day.month.year followed by the time on a 24-hour clock.
            time.setText(DateUtils.formatDate("dd.MM.yyyy - HH:mm", messageStatus.getTimestamp()));
         }

         int resId;
         // The seen flag selects both the icon here and the tint below, so the two always agree.
         if (messageStatus.isSeen()) {
            resId = R.drawable.reading_icon_mini;
         } else {
            resId = R.drawable.no_reading_icon_mini;
         }

         status.setImageResource(resId);
         int statusColor;
         if (messageStatus.isSeen()) {
            statusColor = -16711936;
         } else {
            statusColor = -7829368;
         }

         status.setColorFilter(statusColor);
         // Without an attendee there is no image source, so no photo load is started.
         if (messageStatus.getAttendee() != null) {
            Glide.with(this.getContext()).load(EmptyCheckUtil.isNotEmpty(messageStatus.getAttendee().getImage())?messageStatus.getAttendee().getImage():R.drawable.user_placeholder).into(memberThumb);
         }

         return convertView;
      }
   }
}
