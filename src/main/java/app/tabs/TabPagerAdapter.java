/*
 * Feeds a fragment pager from two parallel lists, fragments and titles, and adds a matching tab to
 * the given TabLayout for every page. addTab makes a plain text tab. addTabs inflates a custom tab
 * view with a title, a count of 0 and a background color chosen by position. Both append to the
 * TabLayout and both lists in the same order, so position i names one tab, fragment and title,
 * then call notifyDataSetChanged.
 */
package app.tabs;

import androidx.core.content.res.ResourcesCompat;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.host.BaseBindingFragment;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.databinding.TabLayoutMyTaskBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final TabLayout tabLayout;
    public final ArrayList<BaseBindingFragment<?>> tabFragments = new ArrayList<>();
    public final ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Color resource ids, set only by the four-argument constructor; addTabs reads them, so it
     * needs that constructor.
     */
    public int[] colors, firstColors;


    public TabPagerAdapter(FragmentManager fragmentManager, TabLayout tabLayout) {
        super(fragmentManager);
        this.tabLayout = tabLayout;
    }


    @Override
    public int getCount() {
        return tabFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return tabFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    public void addTab(BaseBindingFragment<?> fragment, String title) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(title);
        // The second argument is true only while tabLayout has no tab yet, so only the first tab
        // added gets it.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        tabFragments.add(tabFragments.size(), fragment);
        tabTitles.add(tabTitles.size(), title);
        notifyDataSetChanged();
    }

    public TabPagerAdapter(FragmentManager fragmentManager, TabLayout tabLayout, int[] colors, int[] firstColors) {
        super(fragmentManager);
        this.tabLayout = tabLayout;
        this.colors = colors;
        this.firstColors = firstColors;

    }

    /**
     * strings needs at least as many entries as fragmentList; extra titles are ignored.
     */
    public void addTabs(ArrayList<BaseBindingFragment<?>> fragmentList, ArrayList<String> strings) {
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout tabLayout = this.tabLayout;
            TabLayout.Tab tabItem = tabLayout.newTab();
            // Each tab gets its own inflated view, built with the AppConfig.instance context
            // rather than the TabLayout's.
            TabLayoutMyTaskBinding binding = TabLayoutMyTaskBinding.inflate(LayoutInflater.from(AppConfig.instance));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            binding.rlTab.setLayoutParams(params);

            binding.tvTitleName.setText(strings.get(i));
            binding.tvTitleName.setTypeface(ResourcesCompat.getFont(AppConfig.instance, R.font.poppins_medium));

            // Position 0 reads firstColors[0] and every later position i reads colors[i], so
            // colors[0] is never used. For example, three tabs read firstColors[0], colors[1] and
            // colors[2].
            final ColorDrawable color = new ColorDrawable(ContextCompat.getColor(AppConfig.instance, i == 0 ? firstColors[i] : colors[i]));
            binding.rlTab.setBackground(color);
            binding.tvCount.setText("0");
            Typeface typeface = ResourcesCompat.getFont(AppConfig.instance, R.font.poppins_semi_bold);
            binding.tvCount.setTypeface(typeface);

            tabItem.setCustomView(binding.getRoot());

            // As in addTab, only the first tab added to an empty layout is selected.
            tabLayout.addTab(tabItem, tabLayout.getTabCount() == 0);
            tabFragments.add(tabFragments.size(), fragmentList.get(i));
            tabTitles.add(tabTitles.size(), strings.get(i));
        }
        // One notification covers the whole batch, after all lists have grown.
        notifyDataSetChanged();

    }

}
