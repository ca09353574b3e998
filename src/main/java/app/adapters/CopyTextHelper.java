/*
 * Lists scanned codes for a dialog, one row per code showing its text next to a copy icon, whose
 * click goes to an ArchiveActionListener holding that code.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.audit.archive.ArchiveActionListener;

import com.bravofen.audit.databinding.RowBeaconResultBinding;

import java.util.List;

/** Rows of the beacon result dialog: each scanned code with a button that copies it. */
public final class CopyTextHelper extends BaseAdapter {
    public final Context context;
    public final List<?> codes;

    public CopyTextHelper(Context context, List<?> codes) {
        this.context = context;
        this.codes = codes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is drawn.
        return codes == null ? 0 : codes.size();
    }

    @Override
    public Object getItem(int position) {
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again rather than inflated.
        RowBeaconResultBinding row = convertView == null
                ? RowBeaconResultBinding.inflate(LayoutInflater.from(context), parent, false)
                : RowBeaconResultBinding.bind(convertView);
        // String.valueOf shows a null entry as the text null instead of failing.
        String code = String.valueOf(getItem(position));
        row.tvCode.setText(code);
        // A new listener is set on each bind, so a recycled row acts on its current code.
        row.ivCopy.setOnClickListener(new ArchiveActionListener(11, this, code));
        return row.getRoot();
    }
}
