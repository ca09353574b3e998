/*
 * Shows one archived audit in a tabbed pager and prepares the data its child tabs read. The audit
 * lives in the static currentAudit, which the assignee and attachment tabs read directly.
 * initViews first sorts the audit's attachment list into fixed-slot arrays for photos, videos,
 * sounds and other files. It then updates the host activity's bottom bar and header, and finally
 * builds the tabs. The questions and attachments tabs are added only when the user's
 * authorizations allow reading them.
 */
package app.audit.archive;

import app.host.BaseBindingFragment;
import app.tabs.TabPagerAdapter;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AttachmentMediaType;
import com.bravofen.audit.data.enums.AuditAttachmentType;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.FragmentArchiveDetailTabBinding;
import com.google.android.material.tabs.TabLayout;

public class ArchiveDetailTab
    extends BaseBindingFragment<FragmentArchiveDetailTabBinding> {
  // current audit model
  public static AuditData currentAudit = new AuditData();

  // index of the first slot without a server path
  public static int countFilledMedia(AuditAttachmentsMedia[] data) {
    // Scans from index 0 and stops at the first slot with no server path, so paths a, b, null, c
    // give 2. Because slots are filled strictly from the front, this is also the next free index,
    // and a full array returns its length. Every element must be non-null.
    int index = 0;
    for (AuditAttachmentsMedia it : data) {
      if (it.getPathServer() != null) {
        index++;
      } else {
        break;
      }
    }
    return index;
  }

  @Override
  public final void initViews() {
    // Counting the attachments that go to the other category
    int countDoc = 0;
    // Counts each attachment that is neither Image nor Video and is not a Doc whose link contains
    // the app_heilvoice string. These are exactly the ones the placement loop puts in other. For
    // example, an Image, a Doc with that text, a Doc without it and one of another type give 2.
    if (currentAudit.getAttachments() != null) {
      for (int i = 0; i < currentAudit.getAttachments().size(); i++) {
        AuditAttachmentType countType = currentAudit.getAttachments().get(i).getType();
        if (countType != AuditAttachmentType.Image && countType != AuditAttachmentType.Video) {
          if (countType != AuditAttachmentType.Doc || !currentAudit
              .getAttachments()
              .get(i)
              .getLink()
              .contains(getString(R.string.app_heilvoice))) {
            countDoc++;
          }
        }
      }
    }

    // Arrays are rebuilt on each call, dropping any slots from an earlier run. Photo, video and
    // sound get 10 slots each; other gets countDoc slots but never fewer than 10, so 12 such
    // attachments give 12 and 3 give 10.
    currentAudit.setMediaPhoto(new AuditAttachmentsMedia[10]);
    currentAudit.setMediaVideo(new AuditAttachmentsMedia[10]);
    currentAudit.setMediaSound(new AuditAttachmentsMedia[10]);
    currentAudit.setMediaOther(new AuditAttachmentsMedia[Math.max(countDoc, 10)]);

    // Every slot gets an empty media object tagged with its category, so countFilledMedia and the
    // placement below can call methods on each element.
    for (int i = 0; i < currentAudit.getMediaPhoto().length; i++) {
      currentAudit.getMediaPhoto()[i] = new AuditAttachmentsMedia();
      currentAudit.getMediaPhoto()[i].setAttachmentMediaType(AttachmentMediaType.Image);
    }

    for (int i = 0; i < currentAudit.getMediaSound().length; i++) {
      currentAudit.getMediaSound()[i] = new AuditAttachmentsMedia();
      currentAudit.getMediaSound()[i].setAttachmentMediaType(AttachmentMediaType.Sound);
    }

    for (int i = 0; i < currentAudit.getMediaVideo().length; i++) {
      currentAudit.getMediaVideo()[i] = new AuditAttachmentsMedia();
      currentAudit.getMediaVideo()[i].setAttachmentMediaType(AttachmentMediaType.Video);
    }

    for (int i = 0; i < currentAudit.getMediaOther().length; i++) {
      currentAudit.getMediaOther()[i] = new AuditAttachmentsMedia();
      currentAudit.getMediaOther()[i].setAttachmentMediaType(AttachmentMediaType.Other);
    }

    // Attachments are placed in list order, each into the first empty slot of its category. Doc
    // attachments are split between sound and other by link. Any type other than Image, Video or
    // Doc goes to other. An attachment whose category has no empty slot is not placed.
    if (currentAudit.getAttachments() != null) {
      // countFilledMedia is re-run for each attachment, so the slot index advances by one per
      // placed item. The first three Images land in photo slots 0, 1 and 2, and an eleventh gets f
      // of 10 and is skipped by the length check.
      for (int k = 0; k < currentAudit.getAttachments().size(); k++) {
        if (currentAudit.getAttachments().get(k).getType()
            == AuditAttachmentType.Image) {
          int f =
              countFilledMedia(currentAudit.getMediaPhoto());
          if (f < currentAudit.getMediaPhoto().length) {
            currentAudit.getMediaPhoto()[f].setPathServer(currentAudit.getAttachments().get(k).getLink());
            currentAudit.getMediaPhoto()[f].setPathServerId(currentAudit.getAttachments().get(k).getId());
          }
        } else if (currentAudit.getAttachments().get(k).getType()
            == AuditAttachmentType.Video) {
          int f =
              countFilledMedia(currentAudit.getMediaVideo());

          if (f < currentAudit.getMediaVideo().length) {
            currentAudit.getMediaVideo()[f].setPathServer(currentAudit.getAttachments().get(k).getLink());
            currentAudit.getMediaVideo()[f].setPathServerId(currentAudit.getAttachments().get(k).getId());
          }
        } else if (currentAudit.getAttachments().get(k).getType()
            == AuditAttachmentType.Doc) {
          // This is the same app_heilvoice test as in the counting loop, and the two must stay in
          // step for the other array to be sized to fit.
          if (currentAudit
              .getAttachments()
              .get(k)
              .getLink()
              .contains(getString(R.string.app_heilvoice))) {
            int f =
                countFilledMedia(currentAudit.getMediaSound());

            if (f < currentAudit.getMediaSound().length) {
              currentAudit.getMediaSound()[f].setPathServer(currentAudit.getAttachments().get(k).getLink());
              currentAudit.getMediaSound()[f].setPathServerId(currentAudit.getAttachments().get(k).getId());
            }
          } else {
            int f =
                countFilledMedia(currentAudit.getMediaOther());

            // There is no length check here; room comes from sizing the other array with countDoc
            // above.
            currentAudit.getMediaOther()[f].setPathServer(currentAudit.getAttachments().get(k).getLink());
            currentAudit.getMediaOther()[f].setPathServerId(currentAudit.getAttachments().get(k).getId());
          }
        } else {
          int f =
              countFilledMedia(currentAudit.getMediaOther());

          currentAudit.getMediaOther()[f].setPathServer(currentAudit.getAttachments().get(k).getLink());
          currentAudit.getMediaOther()[f].setPathServerId(currentAudit.getAttachments().get(k).getId());
        }
      }
    }

    // Updating the bottom bar button to display current state
    if (currentAudit != null && currentAudit.getLastState() != null) {
      ((MenuActivity) activity).binding.includeBarBottom.
          inButtonsArchiveDetail.tvChangeState.setText(
          currentAudit.getLastState().getName());
    }

    ((MenuActivity) activity).updateBottomBar(12);

    ((MenuActivity) activity).setHeaderTitle(R.string.app_audit_info);

    // Tabs appear in the order they are added, with General and Assignees always first.
    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),
        binding.tlTitlesMyTask);

    adapter.addTab(new ArchiveGeneralInfoFragment(), getString(R.string.app_general));
    adapter.addTab(new ArchiveAssigneeTab(), getString(R.string.app_assignees));

    // The questions tab needs read permission from getArtq and at least one question, while the
    // attachments tab needs only read permission from getArta.
    if (Authorizations.isRead(((MenuActivity) activity).authorizations
        .getArtq())) {
      if (currentAudit.getQuestions() != null && currentAudit.getQuestions().size() > 0) {
        adapter.addTab(new ArchiveQuestionsFragment(), getString(R.string.app_questions));
      }
    }

    if (Authorizations.isRead(((MenuActivity) activity).authorizations
        .getArta())) {
      adapter.addTab(new ArchiveAttachmentsTab(), getString(R.string.app_attachments));
    }

    binding.vpContainerMyTask.setAdapter(adapter);

    // The two listeners keep pager and tab strip in step both ways: swiping selects the matching
    // tab, and tapping a tab moves the pager.
    binding.vpContainerMyTask.addOnPageChangeListener(
        new TabLayout.TabLayoutOnPageChangeListener(binding.tlTitlesMyTask));

    binding.tlTitlesMyTask.addOnTabSelectedListener(
        new TabLayout.ViewPagerOnTabSelectedListener(binding.vpContainerMyTask));
  }
}
