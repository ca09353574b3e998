/*
 * Opens the chat list from the menu's fifth tile and follows it into a one-to-one chat, a group
 * chat, the group detail and the new-chat people picker. Each screen is built with Robolectric
 * from the intent the previous screen started, and the tests wait on adapter counts and backend
 * records because messages load and arrive asynchronously. One test signs in a second employee and
 * posts to the backend's HTTP API directly. This checks that a message from another device reaches
 * an already open chat and is marked seen.
 */
package com.bravofen.audit.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.audit.handlers.ChatListFragment;
import app.menu.MenuFragment;

import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.activity.chat.ChatActivity;
import com.bravofen.audit.activity.chat.ChatGroupActivity;
import com.bravofen.audit.activity.chat.ChatGroupDetailActivity;
import com.bravofen.audit.activity.chat.ChatNewActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.Chat;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat screens from the menu's message tile, against the backend and Firestore stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ScreenTestBase {
    /**
     * The other employee's id. It is compared with the employee passed in the chat intent and with
     * the receiver of a sent message.
     */
    private static final String JON = "0b6f2c1e-0000-4000-8000-000000000022";
    /**
     * The one-to-one session is expected both from the list's first row and from the new-chat
     * picker, so picking the same person opens the existing session.
     */
    private static final String SESSION = "0b6f2c1e-0000-4000-8000-0000000000e1";

    /** Ada signed in, on the chat list. */
    @Before
    public void openChatList() throws Exception {
        openMenu("ada@harbour.test");
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu5);
        // The list is filled asynchronously, and the adapter is set only once it has loaded.
        await(() -> list().binding.lvChatLastMessages.getAdapter() != null);
    }

    private ChatListFragment list() {
        return (ChatListFragment) menu.currentFragment();
    }

    /** The screen the list's row opens. */
    private <T extends Activity> T openRow(int row, Class<T> type) {
        // Builds the started activity from the menu's next started intent. setup() then runs it
        // through create, start and resume.
        tapRow(list().binding.lvChatLastMessages, row);
        return Robolectric.buildActivity(type, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static String text(android.widget.Adapter adapter, int position) {
        // The adapters of both the one-to-one and the group chat screens hold Chat items, which is
        // what this cast relies on.
        return ((Chat) adapter.getItem(position)).getText();
    }

    @Test
    public void listShowsTheSessionsAndOpensTheOneToOneChat() {
        // Two sessions: row 0 is the one-to-one chat, and row 1 is the group that the group tests
        // open.
        assertEquals(2, list().binding.lvChatLastMessages.getAdapter().getCount());
        // the one-to-one session's row shows its latest message
        android.widget.ListView rows = list().binding.lvChatLastMessages;
        // Calling getView with a null convertView inflates the row fresh, so the text read is what
        // the adapter binds.
        assertEquals("Gate 3 is open", ((android.widget.TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(com.bravofen.audit.R.id.text_message)).getText().toString());
        tapRow(rows, 0);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SESSION, intent.getStringExtra(ChatActivity.EXTRA_CHAT_SESSION_ID));
        // The other participant travels in the intent as a Serializable Employee extra.
        assertEquals("Jon", ((Employee) intent.getSerializableExtra(ChatActivity.EXTRA_CHAT_EMPLOYEE)).getFirstName());
    }

    @Test
    public void newChatWithAChosenPersonOpensTheirConversation() throws Exception {
        tap(list().binding.fabNewChat);
        ChatNewActivity people = Robolectric.buildActivity(ChatNewActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
        // The people list has loaded once the swipe refresh stops.
        await(() -> !people.binding.swipeRefresh.isRefreshing());
        // the signed-in employee is left out of the group's people
        assertEquals(1, people.chatGroups.get(0).getEmployees().size());
        tapChild(people.binding.elvChatEmployee, 0, 0);
        Intent intent = shadowOf(people).getNextStartedActivity();
        assertEquals(SESSION, intent.getStringExtra(ChatActivity.EXTRA_CHAT_SESSION_ID));
        assertEquals(JON, ((Employee) intent.getSerializableExtra(ChatActivity.EXTRA_CHAT_EMPLOYEE)).getId());
    }

    @Test
    public void oneToOneChatShowsHistoryTakesLiveMessagesAndSends() throws Exception {
        ChatActivity chat = openRow(0, ChatActivity.class);
        android.widget.Adapter rows = chat.binding.lvChat.adapter;
        // Waiting on the seen flag checks that opening the chat marks the received message as read
        // on the backend.
        await(() -> rows.getCount() == 2 && backend.find("chats", "content", "Gate 3 is open").get("seen").getAsBoolean());
        assertEquals("Is gate 3 open?", text(rows, 0));
        assertEquals("Gate 3 is open", text(rows, 1));

        // Jon answers from his device: the message reaches the open chat through Firestore and is marked seen
        String jon = signIn("jon@harbour.test", "jon-pass-2");
        // Sent with the second employee's own token, addressed to the signed-in employee, so it
        // comes in as a received message.
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/api/v1/chat/messages")
                .header("Authorization", jon).post(RequestBody.create("{\"receiver\":\"" + AppConfig.instance.employee.getId()
                        + "\",\"content\":\"Forklift is back\"}", MediaType.get("application/json"))).build()).execute();
        await(() -> rows.getCount() == 3 && backend.find("chats", "content", "Forklift is back").get("seen").getAsBoolean());
        assertEquals("Forklift is back", text(rows, 2));

        // a blank text is not sent; a text goes to the backend and shows as the session's last message
        tap(chat.binding.tvAddText);
        chat.binding.tetNewText.setText("On my way");
        tap(chat.binding.tvAddText);
        await(() -> rows.getCount() == 4);
        assertEquals("On my way", text(rows, 3));
        // Four chats are 2 seeded, 1 incoming and 1 sent. A blank text that had been sent would
        // have made five.
        assertEquals(4, backend.data.getAsJsonArray("chats").size());
        assertEquals(JON, backend.find("chats", "content", "On my way").get("receiver").getAsString());
    }

    @Test
    public void groupChatShowsHistoryAndSendsToTheGroup() throws Exception {
        ChatGroupActivity group = openRow(1, ChatGroupActivity.class);
        android.widget.Adapter rows = group.binding.lvChat.adapter;
        await(() -> rows.getCount() == 1);
        assertEquals("Night shift starts at ten", text(rows, 0));
        // Wrapped as a JsonElement so contains() compares it by Gson equality with the ids in
        // seenBy.
        JsonElement ada = JsonParser.parseString("\"" + AppConfig.instance.employee.getId() + "\"");
        // Opening the group marks its first message as seen by the signed-in employee.
        await(() -> backend.data.getAsJsonArray("groupMessages").get(0).getAsJsonObject().getAsJsonArray("seenBy").contains(ada));

        group.binding.tetNewText.setText("Copy that");
        tap(group.binding.tvAddText);
        await(() -> rows.getCount() == 2);
        assertEquals("Copy that", text(rows, 1));
        // The seeded message stays at index 0, so the sent one is appended at index 1.
        assertEquals("Copy that", backend.data.getAsJsonArray("groupMessages").get(1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void groupDetailListsTheMembers() throws Exception {
        ChatGroupActivity group = openRow(1, ChatGroupActivity.class);
        tap(group.binding.linGroupInfo);
        // linGroupInfo starts the detail from the group screen, so the intent is taken from the
        // group activity's shadow.
        ChatGroupDetailActivity detail = Robolectric.buildActivity(ChatGroupDetailActivity.class,
                shadowOf(group).getNextStartedActivity()).setup().get();
        assertEquals("Depot crew", detail.binding.tvName.getText().toString());
        assertEquals("2 participants", detail.binding.tvParticipants.getText().toString());
        assertEquals(2, detail.binding.lvEmployees.getAdapter().getCount());
    }
}
