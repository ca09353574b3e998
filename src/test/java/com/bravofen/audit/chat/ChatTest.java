package com.bravofen.audit.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.audit.handlers.ChatListFragment;
import app.menu.MenuFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.JsonUtils;

import backend.BackendServer;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.chat.ChatActivity;
import com.bravofen.audit.activity.chat.ChatGroupActivity;
import com.bravofen.audit.activity.chat.ChatGroupDetailActivity;
import com.bravofen.audit.activity.chat.ChatNewActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.Chat;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The chat screens from the menu's message tile, against the backend and Firestore stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String JON = "0b6f2c1e-0000-4000-8000-000000000022";
    private static final String SESSION = "0b6f2c1e-0000-4000-8000-0000000000e1";
    private BackendServer backend;
    private MenuActivity menu;

    /** Ada signed in as CallbackHandler leaves it (ids, token, AppConfig.employee, the two extras), on the chat list. */
    @Before
    public void openChatList() throws Exception {
        // nothing stored by an earlier test: FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
        FirebaseFirestore.getInstance().clear();
        // the click gate's time is the process's; each test's clock starts afresh
        AppUtils.lastClickTime = 0;
        backend = new BackendServer(getClass().getResourceAsStream("/backend-seed.json")).start();
        JsonObject user = backend.find("employees", "email", "ada@harbour.test");
        Employee employee = (Employee) JsonUtils.fromJson(Employee.class, user.toString().replaceAll("\"branches\":\\[[^]]*],", ""));
        FeatureFlags.putString("organizationId", backend.data.getAsJsonObject("organization").get("id").getAsString());
        FeatureFlags.putString("branchId", user.get("branch").getAsString());
        FeatureFlags.putString("employeeId", employee.getId());
        FeatureFlags.putString("AUTH_TOKEN", login("ada@harbour.test", "ada-pass-1"));
        AppConfig.instance.employee = employee;
        Intent intent = new Intent(AppConfig.instance, MenuActivity.class);
        intent.putExtra(MenuActivity.EXTRA_AUTHORIZATIONS,
                (Authorizations) JsonUtils.fromJson(Authorizations.class, user.get("authorizations").toString()));
        intent.putExtra(MenuActivity.EXTRA_EMPLOYEE, employee);
        menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        click(((MenuFragment) menu.currentFragment()).binding.flMenu5);
        await(() -> list().binding.lvChatLastMessages.getAdapter() != null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private ChatListFragment list() {
        return (ChatListFragment) menu.currentFragment();
    }

    private String login(String email, String password) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "/api/v1/loginDevice")
                .post(new FormBody.Builder().add("username", email).add("password", password).build()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /** Clicks are refused within a second of the last one (AppUtils.isClickAllowed), so a second passes first. */
    private static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the backend's answer has been taken in. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen the list's row opens. */
    private <T extends Activity> T openRow(int row, Class<T> type) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list().binding.lvChatLastMessages.performItemClick(null, row, row);
        return Robolectric.buildActivity(type, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static String text(android.widget.Adapter adapter, int position) {
        return ((Chat) adapter.getItem(position)).getText();
    }

    @Test
    public void listShowsTheSessionsAndOpensTheOneToOneChat() {
        assertEquals(2, list().binding.lvChatLastMessages.getAdapter().getCount());
        // the one-to-one session's row shows its latest message
        android.widget.ListView rows = list().binding.lvChatLastMessages;
        assertEquals("Gate 3 is open", ((android.widget.TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(com.bravofen.audit.R.id.text_message)).getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list().binding.lvChatLastMessages.performItemClick(null, 0, 0);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SESSION, intent.getStringExtra(ChatActivity.EXTRA_CHAT_SESSION_ID));
        assertEquals("Jon", ((Employee) intent.getSerializableExtra(ChatActivity.EXTRA_CHAT_EMPLOYEE)).getFirstName());
    }

    @Test
    public void newChatWithAChosenPersonOpensTheirConversation() throws Exception {
        click(list().binding.fabNewChat);
        ChatNewActivity people = Robolectric.buildActivity(ChatNewActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
        await(() -> !people.binding.swipeRefresh.isRefreshing());
        // the signed-in employee is left out of the group's people
        assertEquals(1, people.chatGroups.get(0).getEmployees().size());
        people.binding.elvChatEmployee.expandGroup(0);
        people.binding.elvChatEmployee.performItemClick(null, 1, 0);
        Intent intent = shadowOf(people).getNextStartedActivity();
        assertEquals(SESSION, intent.getStringExtra(ChatActivity.EXTRA_CHAT_SESSION_ID));
        assertEquals(JON, ((Employee) intent.getSerializableExtra(ChatActivity.EXTRA_CHAT_EMPLOYEE)).getId());
    }

    @Test
    public void oneToOneChatShowsHistoryTakesLiveMessagesAndSends() throws Exception {
        ChatActivity chat = openRow(0, ChatActivity.class);
        android.widget.Adapter rows = chat.binding.lvChat.adapter;
        await(() -> rows.getCount() == 2 && backend.find("chats", "content", "Gate 3 is open").get("seen").getAsBoolean());
        assertEquals("Is gate 3 open?", text(rows, 0));
        assertEquals("Gate 3 is open", text(rows, 1));

        // Jon answers from his device: the message reaches the open chat through Firestore and is marked seen
        String jon = login("jon@harbour.test", "jon-pass-2");
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/api/v1/chat/messages")
                .header("Authorization", jon).post(RequestBody.create("{\"receiver\":\"" + AppConfig.instance.employee.getId()
                        + "\",\"content\":\"Forklift is back\"}", MediaType.get("application/json"))).build()).execute();
        await(() -> rows.getCount() == 3 && backend.find("chats", "content", "Forklift is back").get("seen").getAsBoolean());
        assertEquals("Forklift is back", text(rows, 2));

        // a blank text is not sent; a text goes to the backend and shows as the session's last message
        click(chat.binding.tvAddText);
        chat.binding.tetNewText.setText("On my way");
        click(chat.binding.tvAddText);
        await(() -> rows.getCount() == 4);
        assertEquals("On my way", text(rows, 3));
        assertEquals(4, backend.data.getAsJsonArray("chats").size());
        assertEquals(JON, backend.find("chats", "content", "On my way").get("receiver").getAsString());
    }

    @Test
    public void groupChatShowsHistoryAndSendsToTheGroup() throws Exception {
        ChatGroupActivity group = openRow(1, ChatGroupActivity.class);
        android.widget.Adapter rows = group.binding.lvChat.adapter;
        await(() -> rows.getCount() == 1);
        assertEquals("Night shift starts at ten", text(rows, 0));
        JsonElement ada = JsonParser.parseString("\"" + AppConfig.instance.employee.getId() + "\"");
        await(() -> backend.data.getAsJsonArray("groupMessages").get(0).getAsJsonObject().getAsJsonArray("seenBy").contains(ada));

        group.binding.tetNewText.setText("Copy that");
        click(group.binding.tvAddText);
        await(() -> rows.getCount() == 2);
        assertEquals("Copy that", text(rows, 1));
        assertEquals("Copy that", backend.data.getAsJsonArray("groupMessages").get(1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void groupDetailListsTheMembers() throws Exception {
        ChatGroupActivity group = openRow(1, ChatGroupActivity.class);
        click(group.binding.linGroupInfo);
        ChatGroupDetailActivity detail = Robolectric.buildActivity(ChatGroupDetailActivity.class,
                shadowOf(group).getNextStartedActivity()).setup().get();
        assertEquals("Depot crew", detail.binding.tvName.getText().toString());
        assertEquals("2 participants", detail.binding.tvParticipants.getText().toString());
        assertEquals(2, detail.binding.lvEmployees.getAdapter().getCount());
    }
}
