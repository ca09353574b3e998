/*
 * Captures the generic type List of Branch so Gson can deserialize arrays.
 */
package app.audit.filter;

import com.bravofen.audit.data.res.Branch;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FilterBranchesType extends TypeToken<List<Branch>> {
}
