package M;

import com.bravofen.audit.data.enums.AuditType;

import java.util.Comparator;

/**
 * Orders list entries, by kind. Kind 17: task types in their position order (Audit, Issue,
 * Control, Visit), the order the type spinner lists them in.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((AuditType) first).getPos(), ((AuditType) second).getPos());
    }
}
