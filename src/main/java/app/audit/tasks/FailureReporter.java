/*
 * Reports a failed Google Play services task on the owning MyTasksTabFragment by showing the
 * exception message with a suffix chosen by kind. This lets one class serve three failure sites,
 * with the fragment and kind fixed at construction.
 */
package app.audit.tasks;

import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureReporter implements OnFailureListener {
    public final int kind;
    public final MyTasksTabFragment fragment;

    public FailureReporter(MyTasksTabFragment myTasksTabFragment, int i) {
        this.kind = i;
        this.fragment = myTasksTabFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        MyTasksTabFragment myTasksTabFragment = this.fragment;
        // Kind 0 appends "_2_", kind 1 appends "_3_", and any other value appends "_1_", so the
        // shown text tells which listener instance failed. A null exception message prints as
        // "null" before the suffix.
        switch (i) {
            case 0:
                AuditWithGroupPageable auditWithGroupPageable = MyTasksTabFragment.cachedPage;
                myTasksTabFragment.getClass();
                myTasksTabFragment.showError(exc.getMessage() + "_2_");
                return;
            case 1:
                AuditWithGroupPageable auditWithGroupPageable2 = MyTasksTabFragment.cachedPage;
                myTasksTabFragment.getClass();
                myTasksTabFragment.showError(exc.getMessage() + "_3_");
                return;
            default:
                AuditWithGroupPageable auditWithGroupPageable3 = MyTasksTabFragment.cachedPage;
                myTasksTabFragment.getClass();
                myTasksTabFragment.showError(exc.getMessage() + "_1_");
                return;
        }
    }
}
