/*
 * Shows a group's name, image, participant count and member list. initViews first appends the
 * current user to the group's employees when no member has the same id, so the count and list
 * include them. setupWindow must run first to set currentUser and group.
 */
package com.bravofen.audit.activity.chat;

import app.callbacks.BaseActivity;
import app.chat.adapter.ChatRowAdapter;

import util.EmptyCheckUtil;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.ChatGroup;
import com.bravofen.audit.databinding.ActivityChatGroupDetailBinding;

public class ChatGroupDetailActivity extends BaseActivity<ActivityChatGroupDetailBinding> {

    public final static String EXTRA_CHAT_GROUP = ChatGroupDetailActivity.class.getName() + "_EXTRA_CHAT_GROUP";
    public Employee currentUser;
    public ChatGroup group;

    public ChatGroupDetailActivity() {
        super(true);
    }

    @Override
    public final void initViews() {
        // The current user is appended unless the group already lists them.
        if (group.getEmployees().stream().noneMatch(e -> e.getId().equals(currentUser.getId()))) {
            group.getEmployees().add(currentUser);
        }
        binding.tvName.setText(group.getName());
        // Falls back to ic_group_chat when EmptyCheckUtil.isNotEmpty rejects the link.
        com.bumptech.glide.Glide.with(this).load(EmptyCheckUtil.isNotEmpty(group.getImageURL())
                ? group.getImageURL()
                : Integer.valueOf(R.drawable.ic_group_chat)).into(binding.ivProfile);
        // Read after the append above, so three listed others plus the current user show 4.
        binding.tvParticipants.setText(getString(R.string.text_group_chat_participants, String.valueOf(group.getEmployees().size())));
        binding.lvEmployees.setAdapter(new ChatRowAdapter(0, getApplicationContext(), group.getEmployees()));
    }

    @Override
    public final void setupWindow() {
        currentUser = AppConfig.instance.employee;
        group = (ChatGroup) getIntent().getSerializableExtra(EXTRA_CHAT_GROUP);
    }
}
