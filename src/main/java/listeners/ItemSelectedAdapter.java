package listeners;

import android.view.View;
import android.widget.AdapterView;

/** A spinner selection listener where subclasses override only the calls they need. */
public abstract class ItemSelectedAdapter implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
