package handlers;

import com.bravofen.audit.data.res.Tag;
import com.bravofen.audit.data.res.audit.AuditData;

import java.util.List;

/**
 * Matches scanned tags against audits (MultiTask kind 6): an audit matches a tag when its fast tags
 * hold the tag's id.
 */
public final class AuditFinder {

    /**
     * On a match the tag becomes the audit's last matched tag and the audit is added to results,
     * once. Returns whether the audit matched.
     */
    public boolean matchesTag(Tag tag, List<AuditData> results, AuditData audit) {
        List<String> fastTags = audit.getFastTags();
        if (fastTags == null || tag == null || !fastTags.contains(tag.getId())) {
            return false;
        }
        audit.setLastMatchedTag(tag);
        if (!results.contains(audit)) {
            results.add(audit);
        }
        return true;
    }
}
