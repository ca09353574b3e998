/*
 * Lists question forms by name in list_item_form rows, keeping each row's TextView in a view
 * holder stored as the tag. Every override reads the forms and inflater fields, which only the
 * ArrayList constructor fills. The other two constructors therefore need both fields assigned
 * before the adapter is drawn.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.questionform.QuestionForm;

import java.util.ArrayList;
import java.util.List;

public final class QuestionFormAdapter extends ArrayAdapter
{
    public ArrayList forms;

    public LayoutInflater inflater;

    /**
     * Passes a null context and resource 0 to ArrayAdapter and leaves forms and inflater unset.
     */
    public QuestionFormAdapter()
    {
        super(null, 0);
    }

    /**
     * The list goes only to ArrayAdapter, and forms stays unset.
     */
    public QuestionFormAdapter(Context activity, int resource, List objects)
    {
        super(activity, resource, objects);
    }

    /** Sets both forms and inflater, so the adapter can be drawn at once. */
    public QuestionFormAdapter(Context activity, ArrayList forms)
    {
        super(activity, R.layout.list_item_form, forms);
        this.forms = forms;
        this.inflater = LayoutInflater.from(activity);
    }


    public int getCount()
    {
        return forms.size();
    }

    @Override
    public Object getItem(int position)
    {
        return (QuestionForm) forms.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is the form's hashCode rather than its position.
        return ((QuestionForm) forms.get(position)).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        QuestionFormViewHolder holder;

        if (view == null)
        {
            view = inflater.inflate(R.layout.list_item_form, parent, false);

            holder = new QuestionFormViewHolder();
            holder.nameView = view.findViewById(R.id.txt_title);

            view.setTag(holder);
        }
        else
        {
            holder = (QuestionFormViewHolder) view.getTag();
        }

        // Positions outside forms leave the recycled row's old text.
        if (forms.size() != 0)
        {
            if (position < forms.size())
            {
                String name = ((QuestionForm) forms.get(position)).getName();
                holder.nameView.setText(name);
            }
        }

        return view;
    }

    public static final class QuestionFormViewHolder
    {
        public TextView nameView;
    }
}
