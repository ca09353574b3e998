/*
 * Runs deferred setup work for MyTasksTabFragment, chosen by the kind given at construction. Kind
 * 0 builds the tab strip. It sizes the tab layout, gives each existing tab a custom view with
 * title, background colour and count, and attaches a FragmentHolder listener to each child
 * MyTaskFragment. It then binds the ViewPager and TabLayout to each other. Any other kind reloads
 * the audit list via loadAudits(true).
 */
package app.audit.tasks;

import android.view.View;
import app.util.DensityUtils;

import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;
import com.bravofen.audit.databinding.FragmentMyTasksTabBinding;
import com.bravofen.audit.databinding.TabLayoutMyTaskBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;

public final class TabSetupRunnable implements Runnable {
    public final int kind;
    public final MyTasksTabFragment fragment;

    public TabSetupRunnable(MyTasksTabFragment myTasksTabFragment, int i) {
        this.kind = i;
        this.fragment = myTasksTabFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        MyTasksTabFragment myTasksTabFragment = this.fragment;
        switch (i) {
            case 0:
                AuditWithGroupPageable auditWithGroupPageable = MyTasksTabFragment.cachedPage;
                // The tab strip height is fixed at 70 dp, converted to pixels for the current
                // display density.
                myTasksTabFragment.binding.tlTitles.getLayoutParams().height = (int) DensityUtils.dpToPx(70.0F, myTasksTabFragment.activity);
                int index = 0;
                while (true) {
                    // Loops over tabTitles, so tabCounts and activeTabColors must be at least as
                    // long, while inactiveTabColors needs only its first element. A tab missing at
                    // an index is skipped, but the index still advances.
                    if (index >= myTasksTabFragment.tabTitles.length) {
                        break;
                    }
                    TabLayout.Tab tab = myTasksTabFragment.binding.tlTitles.getTabAt(index);
                    if (tab != null) {
                        TabLayoutMyTaskBinding tabBinding = TabLayoutMyTaskBinding.inflate(myTasksTabFragment.getLayoutInflater());
                        tabBinding.tvTitleName.setText(myTasksTabFragment.tabTitles[index]);
                        // Only the first tab takes its colour from inactiveTabColors; every later
                        // tab uses activeTabColors at the same index.
                        ColorDrawable colorDrawable = index == 0 ? new ColorDrawable(ContextCompat.getColor(myTasksTabFragment.activity, myTasksTabFragment.inactiveTabColors[index])) : new ColorDrawable(ContextCompat.getColor(myTasksTabFragment.activity, myTasksTabFragment.activeTabColors[index]));
                        tabBinding.rlTab.setBackground(colorDrawable);
                        tabBinding.tvCount.setText(myTasksTabFragment.tabCounts[index]);
                        tab.setCustomView(tabBinding.getRoot());
                    }
                    index++;
                }
                // Each child page gets its own FragmentHolder wrapping this fragment, assigned
                // before the pager adapter is created.
                Iterator it = myTasksTabFragment.tabFragments.iterator();
                while (it.hasNext()) {
                    ((MyTaskFragment) it.next()).listener = new FragmentHolder(myTasksTabFragment);
                }
                MyTasksTabFragment.TabPagerAdapter tabPagerAdapter = myTasksTabFragment.new TabPagerAdapter(myTasksTabFragment.getChildFragmentManager());
                myTasksTabFragment.binding.vpContainer.setAdapter(tabPagerAdapter);
                FragmentMyTasksTabBinding fragmentMyTasksTabBinding = myTasksTabFragment.binding;
                // These two listeners keep the pager and the tabs in step in both directions:
                // swiping selects the matching tab, and tapping a tab moves the pager.
                fragmentMyTasksTabBinding.vpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(fragmentMyTasksTabBinding.tlTitles));
                FragmentMyTasksTabBinding fragmentMyTasksTabBinding2 = myTasksTabFragment.binding;
                fragmentMyTasksTabBinding2.tlTitles.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(fragmentMyTasksTabBinding2.vpContainer));
                // The strip is made visible only after the tab views, adapter and listeners are
                // all in place.
                myTasksTabFragment.binding.tlTitles.setVisibility(View.VISIBLE);
                return;
            default:
                AuditWithGroupPageable auditWithGroupPageable2 = MyTasksTabFragment.cachedPage;
                myTasksTabFragment.loadAudits(true);
                return;
        }
    }
}
