package handlers;

import com.bravofen.audit.data.res.audit.AuditWithGroup;

import java.util.ArrayList;

/**
 * The audit entries shown so far; MultiTask kind 5 merges a batch of document changes into a copy
 * of {@link #groups}, with the changed audits as Offline entries.
 */
public final class OfflineAuditMerger {
    public final ArrayList<AuditWithGroup> groups = new ArrayList<>();
}
