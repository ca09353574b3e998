/*
 * Gives Gson the full List<Branch> type for decoding.
 */
package app.util;

import com.bravofen.audit.data.res.Branch;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class BranchListType extends TypeToken<List<Branch>> {
    public BranchListType() {
    }
}
