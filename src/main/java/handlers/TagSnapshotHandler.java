package handlers;

import com.bravofen.audit.data.res.Tag;

import java.util.ArrayList;

/**
 * The tags kept in step with a Firestore query; each batch of document changes is applied to
 * {@link #tags} in place (MultiTask kind 7). {@link #loaded} marks a first load.
 */
public final class TagSnapshotHandler {
    public final ArrayList<Tag> tags = new ArrayList<>();
    public boolean loaded;
}
