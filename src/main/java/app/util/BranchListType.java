package app.util;

import com.bravofen.audit.data.res.Branch;

import java.util.List;

/**
 * The concrete subclass keeps List<Branch> in its generic superclass signature, which erasure
 * would drop.
 */
public final class BranchListType extends z7.a_2<List<Branch>> {
    public BranchListType() {
    }
}
