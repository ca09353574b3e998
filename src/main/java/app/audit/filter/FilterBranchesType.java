package app.audit.filter;

import com.bravofen.audit.data.res.Branch;

import java.util.List;

import z7.a_2;

/**
 * Same pattern, carrying List<Branch> for the filterBranches array.
 */
public final class FilterBranchesType extends a_2<List<Branch>> {
}
