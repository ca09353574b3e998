/*
 * Backs the tab for creating or updating an audit. bindAuditData reads the section number and
 * audit type from the fragment arguments, fills defaults into the shared AuditData and spreads its
 * server attachments into four fixed-size media slot arrays. It then sets the save button, bottom
 * bar and header on the hosting MenuActivity. initAdapters pairs each adapter with one of the
 * fragment's final lists, and loadFilterData and loadQuestionFormsAndAudits send GraphQL queries
 * whose responses go to FilterLoadCallback and QuestionFormLoadCallback. Both loaders build a new
 * HTTP client on every call and check that AuditApi is a non-generic interface before proxying it,
 * and auditData must be assigned before bindAuditData runs.
 */
package app.audit.createtask;

import android.view.LayoutInflater;
import android.view.View;

import app.adapter.AuditDataAdapter;
import app.adapter.BranchAdapter;
import app.adapter.CustomerAdapter;
import app.adapter.EventTypeAdapter;
import app.adapter.EmployeeAdapter;
import app.adapter.PlaceAdapter;
import app.adapter.QuestionFormAdapter;
import app.adapter.TagAdapter;
import app.adapter.TeamAdapter;
import app.adapter.TitleAdapter;
import app.api.AuditApi;
import app.support.ParcelUtil;
import com.google.gson.Gson;
import app.host.BaseBindingFragment;
import app.queries.PermissionUtils;
import app.network.AuthInterceptor;
import text.QueryBuilder;
import app.dispatch.Dispatcher;
import app.scanner.CallbackDispatcher;
import app.factory.Factory;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AttachmentMediaType;
import com.bravofen.audit.data.enums.AuditAttachmentType;
import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.ActivityMenuBinding;
import com.bravofen.audit.databinding.FragmentCreateTaskTabBinding;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

public class CreateTaskTabFragment extends BaseBindingFragment<FragmentCreateTaskTabBinding> {

    /**
     * Argument keys are the fully qualified class name plus a suffix, so they cannot clash with
     * keys built the same way in other classes; bindAuditData reads both.
     */
    public static final String ARG_SECTION_NUMBER = CreateTaskTabFragment.class.getName().concat("_EXTRA_SECTION_NUMBER");
    public static final String ARG_TASK_TYPE = CreateTaskTabFragment.class.getName().concat("_EXTRA_TASK_TYPE");

    /**
     * The audits query in loadQuestionFormsAndAudits hardcodes rowsPerPage 50 on its own, so
     * changing this field does not change that query.
     */
    public final int pageSize = 50;
    /**
     * Static, so one value is shared by all instances; each initAdapters call replaces it with a
     * dispatcher bound to the fragment that ran last.
     */
    public static CallbackDispatcher callbackDispatcher;

    public TitleAdapter titlesAdapter;
    public CustomerAdapter branchesAdapter;
    public BranchAdapter dependenciesAdapter;
    public QuestionFormAdapter questionsAdapter;
    public TeamAdapter typeAdapter;

    /**
     * The lists are final, so each keeps one instance for the fragment's lifetime; initAdapters
     * hands these instances to the adapters, so loading data means changing their contents, not
     * replacing them.
     */
    public final ArrayList titles = new ArrayList<>();
    public final ArrayList customers = new ArrayList<>();
    public final ArrayList branches = new ArrayList<>();
    public final ArrayList questionForms = new ArrayList<>();
    public final ArrayList teams = new ArrayList<>();
    /**
     * Must be assigned before bindAuditData runs, which dereferences it without a null check and
     * fills in its defaults and media slots.
     */
    public AuditData auditData;

    public TagAdapter videoAdapter;
    public final ArrayList tags = new ArrayList<>();
    public PlaceAdapter documentAdapter;
    public final ArrayList places = new ArrayList<>();
    public EventTypeAdapter soundAdapter;
    public final ArrayList eventTypes = new ArrayList<>();
    public AuditDataAdapter photoAdapter;
    public final ArrayList audits = new ArrayList<>();
    public EmployeeAdapter linkAdapter;
    public final ArrayList employees = new ArrayList<>();

    /**
     * Read from ARG_SECTION_NUMBER; the values 3 and 4 hide the save button.
     */
    public int sectionNumber;
    /**
     * Read from ARG_TASK_TYPE; Issue sets the audit's issue flag and switches the header to the
     * issue titles.
     */
    public AuditType auditType;

    /**
     * The host activity must be a MenuActivity; the cast here and in bindAuditData throws
     * ClassCastException otherwise. The loading indicator is shown before the request is built.
     */
    @Override
    public final void loadFilterData() {
        // Joins several filter sub-queries, each built with an empty description, into one GraphQL
        // request, so every filter list comes back in a single response.
        GraphQLQuery filterQuery = GraphQLQuery.build(
                // Filters
                Dispatcher.buildQuery("") +
                        ",filterCustomers (criteria: {description: \"\"}) {    id    name  }," +
                        ParcelUtil.buildBranchFilterQuery("") + "," +
                        Factory.buildQuery("") + "," +
                        PermissionUtils.buildQuery("") +
                        ",filterTags(criteria: { description: \"\" }) {    id    name  }," +
                        QueryBuilder.buildQuery("") +
                        ",filterPlaces(criteria: { description: \"\" }) {    id    name  }");
        ((MenuActivity) activity).showDefaultLoading();
        // A new client with the auth interceptor and 60-second connect, read and write timeouts is
        // built on every call; nothing is kept between loads.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new AuthInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        OkHttpClient client = new OkHttpClient(builder);
        va.r_2 platform = va.r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        // Throws IllegalArgumentException, with the URL in the message, when the base URL does not
        // end in a slash; this happens before any request is made.
        if (!app.callbacks.CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(app.callbacks.CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor executor = app.callbacks.CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        va.i_2 defaultAdapterFactory = new va.i_2(executor);
        // When the platform flag is set, an extra adapter factory goes before the default one and
        // an extra converter factory is added after the supplied ones. Example: flag set gives two
        // adapter factories, flag clear gives one.
        int extraDefaults = platform.a ? 1 : 0;
        adapterFactories.addAll(extraDefaults != 0
                ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        // The supplied converter factories are added first, so the optional extra one always ends
        // up last in the list.
        ArrayList allConverterFactories = new ArrayList<>(app.callbacks.CallbackDispatcher.sizePlusOffsets(converterFactories, 1, extraDefaults));
        app.callbacks.CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
        allConverterFactories.addAll(extraDefaults != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
        // Both factory lists are wrapped as unmodifiable here, so any change to them must be made
        // to the ArrayLists before this line.
        va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), executor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks AuditApi and its superinterfaces breadth-first; the first one declaring type
        // parameters aborts with a message naming it and, for a superinterface, also naming
        // AuditApi.
        ArrayDeque deque = app.callbacks.CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    app.callbacks.CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Standard Java dynamic proxy: every AuditApi method call is passed to the va.v_2 handler
        // built around the object constructed above.
        AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new va.v_2(retrofit));
        // The response is handled by FilterLoadCallback, which receives this fragment.
        auditApi.query(filterQuery).enqueue(new FilterLoadCallback(this));
    }

    @Override
    public final void initAdapters() {
        // Replaces the static dispatcher, binding it to this fragment.
        callbackDispatcher = new CallbackDispatcher(this, 21);

        // Each adapter is constructed with one of this fragment's own lists, so the list fields
        // and adapters stay paired.
        titlesAdapter = new TitleAdapter(activity, titles);
        branchesAdapter = new CustomerAdapter(activity, customers);
        dependenciesAdapter = new BranchAdapter(activity, branches);
        questionsAdapter = new QuestionFormAdapter(activity, questionForms);
        typeAdapter = new TeamAdapter(activity, teams);
        // The three adapters that use the photo-add row layout also get their list field and
        // inflater set directly after construction: the same list instance and an inflater from
        // the activity.
        photoAdapter = new AuditDataAdapter(activity, R.layout.view_linear_photo_add_row, audits);
        photoAdapter.items = audits;
        photoAdapter.inflater = LayoutInflater.from(activity);
        titlesAdapter = new TitleAdapter(activity, titles);
        videoAdapter = new TagAdapter(activity, R.layout.view_linear_photo_add_row, tags);
        videoAdapter.items = tags;
        videoAdapter.inflater = LayoutInflater.from(activity);
        soundAdapter = new EventTypeAdapter(activity, eventTypes);
        documentAdapter = new PlaceAdapter(activity, R.layout.view_linear_photo_add_row, places);
        documentAdapter.places = places;
        documentAdapter.inflater = LayoutInflater.from(activity);
        linkAdapter = new EmployeeAdapter(activity, employees);
    }

    /**
     * Runs with or without arguments, but auditData must not be null; without arguments the
     * previous auditType and sectionNumber are used.
     */
    @Override
    public final void bindAuditData() {
        // When the arguments are null, auditType and sectionNumber keep their current values and the save
        // button's visibility is not touched.
        if(getArguments() != null) {
            // When the key is absent the type is null; Issue checks then fail, and a new audit
            // stores a null type in setType below.
            auditType = (AuditType) getArguments().getSerializable(ARG_TASK_TYPE);
            sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);

            if (AuditType.Issue.equals(auditType)) {
                auditData.setIssue(true);
            }

            View tvSaveTask = ((ActivityMenuBinding) ((MenuActivity) activity).binding).includeBarBottom.inButtonsCreateTask.tvSaveTask;
            // Hidden on sections 3 and 4; shown for a new audit with no id; for an existing audit
            // hidden once its last state is Done or Cancel, otherwise shown only to organization
            // admins. Example: section 1, existing audit in state Open, non-admin user gives GONE.
            boolean saveButtonVisibility = sectionNumber != 3 && sectionNumber != 4 ? auditData.getId() == null ? true : auditData.getLastState().equals(AuditStateType.Done) || auditData.getLastState().equals(AuditStateType.Cancel) ? false : AppConfig.instance.isOrganizationAdmin() : false;
            tvSaveTask.setVisibility(saveButtonVisibility ? View.VISIBLE : View.GONE);
        }

        // Only a new audit takes its type from the arguments; an existing audit keeps the type it
        // already has.
        if (auditData.getId() == null) {
            auditData.setType(auditType);
        }
        // Only null fields are filled: empty lists, Normal priority, Open state and the current
        // employee as reporter; values already present stay as they are.
        if (auditData.getTitles() == null) {
            auditData.setTitles(new ArrayList<>());
        }
        if (auditData.getBranches() == null) {
            auditData.setBranches(new ArrayList<>());
        }
        if (auditData.getDependencies() == null) {
            auditData.setDependencies(new ArrayList<>());
        }
        if (auditData.getQuestions() == null) {
            auditData.setQuestions(new ArrayList<>());
        }
        if (auditData.getPriority() == null) {
            auditData.setPriority(AuditPriorityType.Normal);
        }
        if (auditData.getLastState() == null) {
            auditData.setLastState(AuditStateType.Open);
        }

        if (auditData.getReporter() == null) {
            auditData.setReporter(AppConfig.instance.employee);
        }

        // All four media arrays are replaced with new 10-slot arrays on every call, so slot
        // contents from an earlier bind are dropped and rebuilt from the attachments list.
        auditData.setMediaPhoto(new AuditAttachmentsMedia[10]);
        auditData.setMediaVideo(new AuditAttachmentsMedia[10]);
        auditData.setMediaSound(new AuditAttachmentsMedia[10]);
        auditData.setMediaOther(new AuditAttachmentsMedia[10]);

        // Every slot gets an object with its media type set before attachments are placed, because
        // countServerMedia calls getPathServer on each slot it reads and would fail on a null
        // element.
        for(int i = 0; i<auditData.getMediaPhoto().length; i++) {
            auditData.getMediaPhoto()[i] = new AuditAttachmentsMedia();
            auditData.getMediaPhoto()[i].setAttachmentMediaType(AttachmentMediaType.Image);
        }
        for(int i = 0; i<auditData.getMediaSound().length; i++) {
            auditData.getMediaSound()[i] = new AuditAttachmentsMedia();
            auditData.getMediaSound()[i].setAttachmentMediaType(AttachmentMediaType.Sound);

        }
        for(int i = 0; i<auditData.getMediaVideo().length; i++) {
            auditData.getMediaVideo()[i] = new AuditAttachmentsMedia();
            auditData.getMediaVideo()[i].setAttachmentMediaType(AttachmentMediaType.Video);

        }
        for(int i = 0; i<auditData.getMediaOther().length; i++) {
            auditData.getMediaOther()[i] = new AuditAttachmentsMedia();
            auditData.getMediaOther()[i].setAttachmentMediaType(AttachmentMediaType.Other);
        }
        // Attachments are routed as follows: Image goes to photos and Video goes to videos. A Doc
        // whose link contains the sound extension goes to sounds, and any other Doc or type goes
        // to other. Each one lands in the first free slot. Attachments beyond the slots of one kind
        // are not placed.
        if (auditData.getAttachments() != null) {
            for (int i = 0; i < auditData.getAttachments().size(); i++) {
                if (auditData.getAttachments().get(i).getType() == AuditAttachmentType.Image) {
                    // Example: with two photos already placed, freeSlot is 2 and this attachment
                    // fills slot 2; with all 10 filled, freeSlot is 10 and the attachment is
                    // skipped.
                    int freeSlot = countServerMedia(auditData.getMediaPhoto());
                    if (freeSlot < auditData.getMediaPhoto().length) {
                        auditData.getMediaPhoto()[freeSlot].setPathServer(auditData.getAttachments().get(i).getLink());
                        auditData.getMediaPhoto()[freeSlot].setPathServerId(auditData.getAttachments().get(i).getId());
                    }
                } else if (auditData.getAttachments().get(i).getType() == AuditAttachmentType.Video) {
                    int freeSlot = countServerMedia(auditData.getMediaVideo());
                    if (freeSlot < auditData.getMediaVideo().length) {
                        auditData.getMediaVideo()[freeSlot].setPathServer(auditData.getAttachments().get(i).getLink());
                        auditData.getMediaVideo()[freeSlot].setPathServerId(auditData.getAttachments().get(i).getId());
                    }
                } else if (auditData.getAttachments().get(i).getType() == AuditAttachmentType.Doc) {
                    // The sound check is a substring test of the link against a string resource,
                    // so a match anywhere in the link counts, not only at its end.
                    if (auditData.getAttachments().get(i).getLink().contains(getString(R.string.extension_sound))) {
                        int freeSlot = countServerMedia(auditData.getMediaSound());
                        if (freeSlot < auditData.getMediaSound().length) {
                            auditData.getMediaSound()[freeSlot].setPathServer(auditData.getAttachments().get(i).getLink());
                            auditData.getMediaSound()[freeSlot].setPathServerId(auditData.getAttachments().get(i).getId());
                        }
                    } else {
                        int freeSlot = countServerMedia(auditData.getMediaOther());
                        if (freeSlot < auditData.getMediaOther().length) {
                            auditData.getMediaOther()[freeSlot].setPathServer(auditData.getAttachments().get(i).getLink());
                            auditData.getMediaOther()[freeSlot].setPathServerId(auditData.getAttachments().get(i).getId());
                        }
                    }
                } else {
                    int freeSlot = countServerMedia(auditData.getMediaOther());
                    if (freeSlot < auditData.getMediaOther().length) {
                        auditData.getMediaOther()[freeSlot].setPathServer(auditData.getAttachments().get(i).getLink());
                        auditData.getMediaOther()[freeSlot].setPathServerId(auditData.getAttachments().get(i).getId());
                    }
                }
            }
        }

        ((MenuActivity) activity).updateBottomBar(5);

        // The header picks the issue or task titles by type, and create or update by whether the
        // audit already has an id.
        if (AuditType.Issue.equals(auditType)) {
            auditData.setIssue(true);
            if (auditData.getId() == null) {
                ((MenuActivity) activity).setHeaderTitle(R.string.header_create_issue);
            } else {
                ((MenuActivity) activity).setHeaderTitle(R.string.header_update_issue);
            }
        } else {
            if (auditData.getId() == null) {
                ((MenuActivity) activity).setHeaderTitle(R.string.header_create_task);
            } else {
                ((MenuActivity) activity).setHeaderTitle(R.string.header_update_task);
            }
        }
    }

    // Counts the leading slots that already hold a server path, i.e. the index of the first free slot.
    public static int countServerMedia(AuditAttachmentsMedia[] medias) {
        int length = medias.length;
        int count = 0;
        // Stops at the first slot without a server path, so a filled slot after a gap is not
        // counted. Example: path, path, null, path gives 2.
        for (int i = 0; i < length && medias[i].getPathServer() != null; i++) {
            count++;
        }
        return count;
    }

    /**
     * Static, and takes the fragment explicitly. Unlike loadFilterData it does not show the
     * loading indicator, and it uses a different base URL.
     */
    public static void loadQuestionFormsAndAudits(CreateTaskTabFragment fragment) {
        // Requests all question forms plus page 0 of audits, 50 rows sorted by name ascending,
        // together with page info for the totals.
        GraphQLQuery query = GraphQLQuery.build("filterQuestionForms(criteria: { description: null, name: \"\" }) {    id    name  },paginateAudits(    pagination: { page: 0, rowsPerPage: 50, descending: false, sortBy: \"name\" }  ) {    pageInfo {      totalElements      totalPages      numberOfElements      pageNumber      pageSize    }    content {      id      name    }  }");
        // The client setup, URL check and interface validation repeat loadFilterData step for
        // step, so a change to one should be made to both.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new AuthInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        OkHttpClient client = new OkHttpClient(builder);
        va.r_2 platform = va.r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
        if (!app.callbacks.CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(app.callbacks.CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor executor = app.callbacks.CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        va.i_2 defaultAdapterFactory = new va.i_2(executor);
        int extraDefaults = platform.a ? 1 : 0;
        adapterFactories.addAll(extraDefaults != 0
                ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        ArrayList allConverterFactories = new ArrayList<>(app.callbacks.CallbackDispatcher.sizePlusOffsets(converterFactories, 1, extraDefaults));
        app.callbacks.CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
        allConverterFactories.addAll(extraDefaults != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
        va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), executor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = app.callbacks.CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    app.callbacks.CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new va.v_2(retrofit));
        // The response goes to QuestionFormLoadCallback, constructed with the fragment passed in.
        auditApi.query(query).enqueue(new QuestionFormLoadCallback(fragment));
    }

}
