package handlers;

import com.bravofen.audit.data.res.audit.AuditData;

import java.util.ArrayList;

/**
 * The audits kept in step with a Firestore query; each batch of document changes is applied to
 * {@link #audits} in place (MultiTask kind 4). {@link #loaded} marks a first load, whose additions
 * skip the duplicate check.
 */
public final class AuditSnapshotHandler {
    public final ArrayList<AuditData> audits = new ArrayList<>();
    public boolean loaded;
}
