/*
 * Shared login steps for the login screens. validateToken reads the JWT claims and stores the
 * organization and employee IDs. checkPendingConsent either launches the consent activity or signs
 * in to Firebase with the stored token. chooseBranch picks a branch, stores the branch and
 * customer IDs, and then either checks branch approval in Firestore or goes on to
 * registerPushAndOpen. These steps share state through FeatureFlags, so organizationId, customerId
 * and branchId must be stored before loadBranchApproval reads them.
 */
package app.login;

import app.util.TaskCompletionHandler;
import app.util.TextHelper;
import app.util.DialogHelper;
import app.util.JsonUtils;
import app.host.BaseBindingFragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.scanner.CallbackDispatcher;
import app.audit.ui.SearchDialogHelper;
import app.audit.tasks.FailureHandler;
import app.firebase.AppServices;
import app.firebase.listeners.TaskResultHandler;
import app.firebase.listeners.CallbackHandler;
import app.audit.firestore.SessionFirestoreWriter;
import app.events.EventEncoder;
import app.prefs.FeatureFlags;
import app.common.ListUtils;
import app.codec.BigEndianCodec;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.gdpr.GdprAcceptedActivity;
import com.bravofen.audit.data.req.SessionEventDTO;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwsHeader;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SigningKeyResolverAdapter;

import java.security.Key;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import android.content.Intent;
import android.widget.Toast;

public abstract class LoginBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<T> {

    /**
     * The launcher is registered in the constructor because activity-result launchers must be
     * registered before the fragment is started; its results go to a CallbackDispatcher built with
     * this fragment and code 13.
     */
    public final ActivityResultLauncher<Intent> loginLauncher;
    public Authorizations authorizations;

    public LoginBaseFragment() {
        CallbackDispatcher resultCallback = new CallbackDispatcher(this, 13);
        this.loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback);
    }

    public abstract void setLoading(boolean b);

    /**
     * Handles four cases in order. With no branches, the stored branchId is cleared and the flow
     * continues. A stored branchId is reused without an approval check. Several branches open a
     * search dialog, sorted by the natural order of Branch. Exactly one branch is taken directly.
     */
    public final void chooseBranch(Employee employeeRes, SessionEventDTO session) {
        List<Branch> branches = employeeRes.getBranches();

        if (ListUtils.isEmpty(branches)) {
            FeatureFlags.remove("branchId");
            registerPushAndOpen(employeeRes, session);
        } else if (FeatureFlags.encryptedPrefs.contains("branchId")) {
            session.branchId = FeatureFlags.getString("branchId");
            registerPushAndOpen(employeeRes, session);
        } else if (branches.size() > 1) {
            Collections.sort(branches);
            // Selecting a branch shows loading and stores the branch and customer IDs before
            // loadBranchApproval reads them back. Dismissing the dialog ends loading through
            // DialogDismissListener.
            SearchDialogHelper.show(this.activity, branches, new BigEndianCodec(0) {
                @Override
                public final void onSuccess(Object branch) {
                    Branch selectedBranch = (Branch) branch;
                    LoginBaseFragment loginBaseFragment = LoginBaseFragment.this;
                    loginBaseFragment.activity.showDefaultLoading();
                    FeatureFlags.putString("branchId", selectedBranch.getId());
                    FeatureFlags.putString("customerId", Branch.getCustomerId(selectedBranch));
                    String branchId = selectedBranch.getId();
                    SessionEventDTO sessionEventDTO = session;
                    sessionEventDTO.branchId = branchId;
                    if (!selectedBranch.isUserInformationApproved()) {
                        loginBaseFragment.loadBranchApproval(employeeRes, sessionEventDTO);
                        return;
                    }
                    loginBaseFragment.registerPushAndOpen(employeeRes, sessionEventDTO);
                }
            }, new DialogDismissListener(this));
        } else {
            // The session gets the branch ID before the customer check. When the customer is
            // missing, nothing is persisted and the flow stops at the warning.
            session.branchId = branches.get(0).getId();
            String customerId = Branch.getCustomerId((Branch) branches.get(0));
            if (customerId == null) {
                DialogHelper.showWarningDialog(this.activity, R.string.error_no_customer_assigned);
                return;
            }
            FeatureFlags.putString("branchId", branches.get(0).getId());
            FeatureFlags.putString("customerId", customerId);
            if (!branches.get(0).isUserInformationApproved()) {
                loadBranchApproval(employeeRes, session);
            } else {
                registerPushAndOpen(employeeRes, session);
            }
        }
    }

    /**
     * Pending consent comes before sign-in: when the consent screen is launched, signInWithToken
     * is not called here.
     */
    public final void checkPendingConsent() {
        String pendingConsent = FeatureFlags.getString("PENDING_CONSENT");
        if (TextHelper.isNotBlank(pendingConsent)) {
            setLoading(false);
            Intent intent = new Intent(this.activity, GdprAcceptedActivity.class);
            intent.putExtra("GdprAcceptedActivity_EXTRA_GDPR_PENDING_CONSENT", pendingConsent);
            this.loginLauncher.launch(intent);
            return;
        }
        signInWithToken();
    }

    public abstract void resetState();

    /**
     * The IDs are read from FeatureFlags rather than from the session, so branchId and customerId
     * must be stored first. The organization/customer/branch document is fetched, and its result
     * goes to a TaskCompletionHandler with mode 4.
     */
    public final void loadBranchApproval(final Employee employeeRes, final SessionEventDTO session) {
        String organizationId = FeatureFlags.getString("organizationId");
        String customerId = FeatureFlags.getString("customerId");
        String branchId = FeatureFlags.getString("branchId");
        TaskCompletionHandler listener = new TaskCompletionHandler(this, employeeRes, session, 4);
        AppServices.accountDocument().collection("organization").document(organizationId).collection("customer").document(customerId).collection("branch").document(branchId).get().addOnCompleteListener(listener);
    }

    public final void signInWithToken() {
        // Signing out first makes the custom-token sign-in start with no Firebase user.
        FirebaseAuth.getInstance().signOut();
        if (TextHelper.isNotBlank(FeatureFlags.getString("AUTH_TOKEN"))) {
            setLoading(true);
            FirebaseAuth auth = FirebaseAuth.getInstance();
            // The stored token must be longer than seven characters, because its first seven are
            // dropped. A seven-character value leaves an empty string that checkNotEmpty rejects,
            // and a shorter one throws from substring.
            String customToken = FeatureFlags.getString("AUTH_TOKEN").substring(7);
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(customToken);
            auth.signInWithCustomToken(customToken).addOnCompleteListener(activity, new TaskResultHandler(this, 7));
            return;
        }
        setLoading(false);
        Toast.makeText(this.activity, "Token is empty.", 0).show();
    }

    /**
     * Reports to eventEncoder through onToggled. It reports true after the claims are stored, and
     * false when uid is missing, when reading a claim fails, or when the token can't be parsed far
     * enough to reach the resolver.
     */
    public final void validateToken(String token, EventEncoder eventEncoder) {
        final AtomicReference<Boolean> resolverReached = new AtomicReference<>(false);
        try {
            // The claims are read inside the key resolver, which returns no key
            Jwts.parser().setSigningKeyResolver(new SigningKeyResolverAdapter() {
                @Override
                public final Key resolveSigningKey(JwsHeader jwsHeader, Claims claims) {
                    resolverReached.set(true);
                    EventEncoder eventCallback = eventEncoder;
                    LoginBaseFragment loginBaseFragment = LoginBaseFragment.this;
                    try {
                        String userId = claims.get("uid", String.class);
                        String organizationId = claims.get("organization", String.class);
                        // This flag is written before the uid check. A missing organizationAdmin
                        // claim makes booleanValue throw, which the catch below reports as false.
                        FeatureFlags.putBoolean("organizationAdmin", claims.get("organizationAdmin", Boolean.class).booleanValue());
                        if (claims.get("uid", String.class) != null) {
                            // The authorities arrive as a JSON string inside the claim and are
                            // parsed into Authorizations.
                            loginBaseFragment.authorizations = (Authorizations) JsonUtils.fromJson(Authorizations.class, claims.get("authorities", String.class));
                            FeatureFlags.putString("organizationId", organizationId);
                            FeatureFlags.putString("employeeId", userId);
                        } else {
                            DialogHelper.showWarningMessage(loginBaseFragment.activity, loginBaseFragment.getString(R.string.error_organization_unauthorized));
                            eventCallback.onToggled(false);
                            return null;
                        }
                        eventCallback.onToggled(true);
                        return null;
                    } catch (Exception e2) {
                        eventCallback.onToggled(false);
                        DialogHelper.showWarningMessage(loginBaseFragment.activity, e2.getMessage());
                        return null;
                    }
                }
            }).parseClaimsJws(token.substring(7));
        } catch (Exception ignored) {
            ignored.getMessage();
            // If the resolver ran, it has already reported the outcome, so this catch reports
            // failure only for tokens that never reached it.
            if (!resolverReached.get()) {
                eventEncoder.onToggled(false);
            }
        }
    }

    public final void registerPushAndOpen(final Employee employeeRes, SessionEventDTO session) {
        // The login session event is written to Firestore before the messaging token is requested.
        // A token success continues in CallbackHandler with the session and employee, and a
        // failure goes to FailureHandler.
        SessionFirestoreWriter.saveSessionEvent(FeatureFlags.getString("organizationId"), session);
        Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
        tokenTask.addOnSuccessListener(new CallbackHandler(this, session, employeeRes, 2))
            .addOnFailureListener(new FailureHandler(this, 13));
    }
}
