/*
 * Routes a click on a row's clone icon back to the adapter. Action 1 clones to a customer using
 * the entry's id and audit, while 0 and every other value open the customer assignment picker for
 * the entry.
 */
package app.adapter;

import android.view.View;

import com.bravofen.audit.data.res.audit.AuditWithGroup;

public final class CloneClickListener implements View.OnClickListener {
    public final int action;
    public final AuditExpandableAdapter2 adapter;
    public final AuditWithGroup group;

    public CloneClickListener(AuditExpandableAdapter2 adapter, AuditWithGroup group,
                              int action) {
        this.action = action;
        this.adapter = adapter;
        this.group = group;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                adapter.assignCustomer(group);
                return;
            case 1: {
                AuditExpandableAdapter2 audit
                        = this.adapter;
                AuditWithGroup group = this.group;
                audit.cloneToCustomer(group.getId(), group.getAudit());
                return;
            }
            default:
                adapter.assignCustomer(group);
        }
    }

}
