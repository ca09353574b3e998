/*
 * Wires the app-detail image button to an ActionClickListener built with this fragment and action
 * code 7.
 */
package app.login;

import app.host.BaseBindingFragment;
import app.audit.handlers.ActionClickListener;

import com.bravofen.audit.databinding.FragmentExpireDateBinding;

public class ExpireDateFragment extends BaseBindingFragment<FragmentExpireDateBinding> {
    @Override
    public final void bindListeners() {
        binding.ibAppDetail.setOnClickListener(new ActionClickListener(this, 7));
    }
}
