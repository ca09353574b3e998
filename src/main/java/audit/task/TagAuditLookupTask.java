/*
 * Matches a scanned tag against known tags in the background, then on the UI thread either passes
 * the matches with the user's filtered audits to an AuditFinder job or shows a not-found message.
 * doInBackground reads only the first TagFind. For a GPS scan it collects every GPS tag whose
 * "lat,lng" validation code lies within that tag's range of the "lat:lng" scan code. For other
 * types it stops at the first tag of the same type whose code equals the scan. The caller field
 * must be set before execute, because both onPreExecute and onPostExecute dereference it.
 */
package audit.task;

import app.audit.tasks.MyTasksTabFragment;

import app.audit.tasks.MyTasksTabFragment.Caller;

import app.lottie.MultiTask;
import handlers.AuditFinder;

import app.util.DialogHelper;

import app.util.LocationHelper;

import app.common.MultiCallbackAdapter;

import app.prefs.FeatureFlags;

import app.presenter.QuestionAnswerPresenter;

import app.provider.Provider;

import app.common.ListUtils;

import util.EmptyCheckUtil;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.TagType;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.Tag;
import com.bravofen.audit.data.res.TagFind;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditDataFind;
import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;

import android.location.Location;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TagAuditLookupTask extends AsyncTask<TagFind, Integer, List<Tag>> {
    /**
     * Supplies the fragment and the label used in the not-found message; a null value makes
     * onPreExecute throw before any background work starts.
     */
    public Caller caller;

    @Override
    public final List<Tag> doInBackground(TagFind[] tagFinds) {
        List<Tag> tagList = tagFinds[0].getTagList();
        String tagCode = tagFinds[0].getTagCode();
        TagType tagType = tagFinds[0].getTagType();
        ArrayList arrayList = new ArrayList();
        for (Tag tag : tagList) {
            if (tagType == TagType.Gps) {
                // GPS tags match when the scanned position lies within the tag's range
                if (tag.getType() == TagType.Gps && EmptyCheckUtil.isNotEmpty(tag.getValidationCode())) {
                    // The validation code is split on commas and the scan code on colons, so
                    // "41.0, 29.0" and "41.001:29.0" each give a latitude and a longitude after
                    // trimming.
                    String[] split = tag.getValidationCode().split(",");
                    String[] split2 = tagCode.split(":");
                    // Validation codes that do not split into exactly two parts are skipped; the
                    // scan code has no such check, so it must contain a colon.
                    if (split.length == 2) {
                        Location location = new Location(tag.getId());
                        location.setLatitude(Double.parseDouble(split[0].trim()));
                        location.setLongitude(Double.parseDouble(split[1].trim()));
                        Location location2 = new Location(tagCode);
                        location2.setLatitude(Double.parseDouble(split2[0].trim()));
                        location2.setLongitude(Double.parseDouble(split2[1].trim()));
                        // Location.distanceTo returns metres, so with a range of 50 a scan 30 m
                        // away is kept and one 60 m away is not.
                        int range = tag.getRange();
                        Location location3 = LocationHelper.lastLocation;
                        if (location.distanceTo(location2) <= range) {
                            arrayList.add(tag);
                        }
                    }
                }
            } else if (tagType == tag.getType() && tag.getValidationCode().equals(tagCode)) {
                arrayList.add(tag);
                break;
            }
        }
        return arrayList;
    }

    @Override
    public final void onPostExecute(List<Tag> list) {
        super.onPostExecute(list);
        Caller caller = this.caller;
        caller.getClass();
        // An empty result goes to the else branch, which reports that the scan was not found.
        boolean isNotEmpty = ListUtils.isNotEmpty(list);
        MyTasksTabFragment myTasksTabFragment = caller.fragment;
        if (isNotEmpty) {
            AuditWithGroupPageable auditWithGroupPageable = MyTasksTabFragment.cachedPage;
            myTasksTabFragment.getClass();
            List<AuditData> list2 = ((MenuActivity) myTasksTabFragment.activity).tasks;
            // Filters a copy, so removing audits here leaves the activity's own task list
            // unchanged.
            ArrayList arrayList = new ArrayList(list2);
            Employee employee = ((MenuActivity) myTasksTabFragment.activity).employee;
            // Without a known employee, or with no tasks, every task is passed on unfiltered.
            if (employee != null && ListUtils.isNotEmpty(arrayList)) {
                // Removes audits assigned to another employee or whose branches exclude the current one
                Iterator it = arrayList.iterator();
                nextAudit:
                while (it.hasNext()) {
                    AuditData auditData = (AuditData) it.next();
                    // An audit is kept only if it is unassigned or assigned to the current
                    // employee, and it either has no branch list or lists a branch whose id equals
                    // the stored branchId.
                    if (auditData.getAssignedEmployee() == null || auditData.getAssignedEmployee().getId().equals(employee.getId())) {
                        if (auditData.getBranches() == null) {
                            continue;
                        }
                        for (Branch branch : auditData.getBranches()) {
                            if (branch.getId().equals(FeatureFlags.getString("branchId"))) {
                                // Jumps to the next audit, so the removal below is skipped for
                                // this one.
                                continue nextAudit;
                            }
                        }
                    }
                    // Reached when the audit is assigned to someone else or none of its branches
                    // matched.
                    it.remove();
                }
            }
            AuditDataFind auditDataFind = new AuditDataFind();
            auditDataFind.setTagList(list);
            auditDataFind.setAuditData(arrayList);
            // The AuditFinder job gets both the matched tags and the filtered audits, and its
            // result is routed back to the fragment through the adapter.
            Provider provider = new QuestionAnswerPresenter(new MultiCallbackAdapter(myTasksTabFragment, 2));
            provider.submit(new MultiTask(6, new AuditFinder(), auditDataFind));
        } else {
            // The loading indicator is hidden first because no further job will run to dismiss it.
            myTasksTabFragment.activity.hideLoading();
            DialogHelper.showMessage(myTasksTabFragment.activity, myTasksTabFragment.getString(R.string.scan_not_found, "(" + caller.label + ") - " + myTasksTabFragment.getString(R.string.auditTypeTag)));
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Fails early with a NullPointerException if caller was not assigned.
        this.caller.getClass();
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        super.onProgressUpdate(values);
    }
}
