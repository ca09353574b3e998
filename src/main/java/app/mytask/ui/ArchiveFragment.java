package app.mytask.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.api.AuditApi;
import app.audit.signin.MultiCallback;
import app.host.BaseBindingFragment;
import app.network.AuthInterceptor;
import app.prefs.FeatureFlags;

import com.bravofen.audit.config.ServerUrls;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;
import com.bravofen.audit.databinding.FragmentMyTasksTabBinding;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Archive screen: one tab per state filter (all, Done, Cancel, Fail, Close), each an
 * ArchiveTaskFragment showing the archive page loaded here. MultiCallback case 1 handles the
 * reply, replaces pageable and calls showAudits.
 */
public class ArchiveFragment extends BaseBindingFragment<FragmentMyTasksTabBinding> {
    /** The archive page last loaded, shared by every tab; null until a load succeeds. */
    public static AuditWithGroupPageable pageable;

    public final int rowsPerPage = 100;
    public final ArrayList<ArchiveTaskFragment> tabFragments = new ArrayList<>();

    /** Implemented by whoever a tab reports to. */
    public interface Listener {
    }

    @Override
    public final void setupTabs() {
        int[] titles = {2131820585, AuditStateType.Done.name, AuditStateType.Cancel.name,
                AuditStateType.Fail.name, AuditStateType.Close.name};
        // The position is the tab's state filter: 0 all, then Done, Cancel, Fail and Close. Made
        // once: back from a detail the pager finds the tabs it already holds and shows those.
        for (int i = tabFragments.size(); i < titles.length; i++) {
            ArchiveTaskFragment tab = new ArchiveTaskFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(ArchiveTaskFragment.POSITION_EXTRA_KEY, i);
            tab.setArguments(arguments);
            tabFragments.add(tab);
        }
        binding.fabTags.setVisibility(View.GONE);
        binding.vpContainer.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        binding.tlTitles.setupWithViewPager(binding.vpContainer);
    }

    @Override
    public final void loadData() {
        loadArchive();
    }

    /** Asks for the newest archived audits of the current branch. */
    public final void loadArchive() {
        activity.showDefaultLoading();
        String query = "filterWithPaginateArchiveAuditWithGroup(    criteria: {      description: null"
                + "      branch: \"" + FeatureFlags.getString("branchId") + "\"    }"
                + "    pagination: {      page: 0      rowsPerPage: " + rowsPerPage
                + "      descending: true      sortBy: \"updatedDateTime\"    }  ) {"
                + "    pageInfo {      totalPages      totalElements      numberOfElements      pageNumber      pageSize    }"
                + "    content {      id      type      auditGroup {        id        name        percent"
                + "        audits {          id          name          type          priority          isContinuous"
                + "          lastState          branches {            name          }"
                + "          reporter {            firstName            lastName          }"
                + "          group {            id          }          customers {            id            name          }"
                + "          duration          createdDateTime        }      }"
                + "      audit {        id        name        type        priority        isContinuous        lastState"
                + "        branches {          name        }        reporter {          firstName          lastName        }"
                + "        group {          id        }        customers {          id          name        }"
                + "        duration        createdDateTime      }    }  }";
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        AuditApi api = new Retrofit.Builder()
                .baseUrl(ServerUrls.url("https://audit-api.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AuditApi.class);
        api.query(GraphQLQuery.build(query)).enqueue(new MultiCallback(this, 1));
    }

    /** Every tab that has a view rebuilds its list from pageable. */
    public static void showAudits(ArchiveFragment fragment) {
        for (ArchiveTaskFragment tab : fragment.tabFragments) {
            if (tab.binding != null) {
                tab.refreshList();
            }
        }
    }
}
