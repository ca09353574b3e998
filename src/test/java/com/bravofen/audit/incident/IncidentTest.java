/*
 * Opens incidents from the menu's second tile and covers the list filter, the detail, the
 * reporting of a failed request, creating an incident with a sound clip, and refusing a form
 * without an event type. list() is the sync point: it waits until the current fragment is the
 * incident list and its refresh has ended. Tests call it again after a filter run, after a return
 * from another screen and after saving.
 */
package com.bravofen.audit.incident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.incident.IncidentDetailFragment;
import app.incident.IncidentListFragment;
import app.menu.MenuFragment;
import app.screen.CreateIncidentTabFragment;

import com.bravofen.audit.R;
import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.data.res.incident.RecordIncident;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Incidents from the menu's incident tile, against the backend and Firebase stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class IncidentTest extends ScreenTestBase {

    /**
     * The setup only taps the tile, and each test calls list() to wait for the load.
     */
    @Before
    public void openIncidents() throws Exception {
        openMenu("ada@harbour.test");
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu2);
    }

    /**
     * Returns whatever list fragment is current. Callers assign the result again after each filter
     * run instead of keeping an earlier reference.
     */
    private IncidentListFragment list() {
        await(() -> menu.currentFragment() instanceof IncidentListFragment
                && !((IncidentListFragment) menu.currentFragment()).binding.swipeRefresh.isRefreshing());
        return (IncidentListFragment) menu.currentFragment();
    }

    private static View inLatestDialog(int id) {
        return latestDialog().findViewById(id);
    }

    @Test
    public void listShowsSeedIncidentsAndJudicialFilterNarrowsIt() throws Exception {
        IncidentListFragment list = list();
        // Two incidents are seeded in the backend.
        assertEquals(2, list.binding.lvIncident.getAdapter().getCount());

        tap(menu.binding.includeBarBottom.inButtonsIncident.tvFilterIncident);
        // The judicial switch is flipped, and btnTaskFilter applies it and reloads the list.
        tap(list.filter.binding.swJudicial);
        tap(list.filter.binding.btnTaskFilter);
        list = list();
        assertEquals(1, list.binding.lvIncident.getAdapter().getCount());
        // The judicial filter narrows the two seeded incidents to one.
        assertEquals("Oil on the quay", ((RecordIncident) list.incidents.get(0)).getExplanation());
    }

    @Test
    public void filterOpenedAgainOffersEachBranchOnce() throws Exception {
        IncidentListFragment list = list();
        // Opens and applies the filter three times, then checks that the branch choices have not
        // been added again on each opening.
        for (int i = 0; i < 3; i++) {
            tap(menu.binding.includeBarBottom.inButtonsIncident.tvFilterIncident);
            tap(list.filter.binding.btnTaskFilter);
            list = list();
        }
        tap(menu.binding.includeBarBottom.inButtonsIncident.tvFilterIncident);
        tap(list.filter.binding.linBranch);
        // Two branches are offered once each, not six.
        assertEquals(2, ((ListView) inLatestDialog(R.id.lvSearchList)).getAdapter().getCount());
    }

    @Test
    public void filterOpenWhenTheMenuIsRebuiltCloses() throws Exception {
        IncidentListFragment list = list();
        tap(menu.binding.includeBarBottom.inButtonsIncident.tvFilterIncident);
        assertTrue(list.filter.isAdded());
        // the system builds the menu again with its screens, as when the device turns
        menu.recreate();
        ShadowLooper.idleMainLooper();
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void rowOpensTheIncidentDetail() throws Exception {
        IncidentListFragment list = list();
        // Kept from the list so the detail's fields can be compared with the same record.
        RecordIncident first = (RecordIncident) list.incidents.get(0);
        tapRow(list.binding.lvIncident, 0);
        await(() -> menu.currentFragment() instanceof IncidentDetailFragment
                && ((IncidentDetailFragment) menu.currentFragment()).binding.tvDescription.length() > 0);
        IncidentDetailFragment detail = (IncidentDetailFragment) menu.currentFragment();
        assertEquals(first.getExplanation(), detail.binding.tvDescription.getText().toString());
        assertEquals(first.getEventType().getName(), detail.binding.tvIncidentType.getText().toString());
        assertEquals(first.getBranch().getName(), detail.binding.tvBranch.getText().toString());
    }

    @Test
    public void detailLeftBeforeAFailedAnswerStillReportsIt() throws Exception {
        IncidentListFragment list = list();
        // the server can no longer read its incidents and answers 400, held until the detail is left
        backend.data.add("incidents", new JsonObject());
        // Both the tap and the popBackStackImmediate run inside this block, so the detail is off
        // the back stack before its request gets an answer.
        synchronized (backend) {
            tapRow(list.binding.lvIncident, 0);
            assertTrue(menu.currentFragment() instanceof IncidentDetailFragment);
            menu.getSupportFragmentManager().popBackStackImmediate();
        }
        // the list, shown again, asks too and is answered the same
        String failed = menu.getString(R.string.msgRequestError, 400);
        // Checks every shown dialog rather than only the latest, because the detail and the list
        // both fail and either dialog may have been shown last.
        await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.findViewById(android.R.id.message) != null
                && failed.equals(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString())));
    }

    @Test
    public void recordedIncidentWithSoundReachesBackendAndList() throws Exception {
        list();
        tap(menu.binding.includeBarBottom.inButtonsIncident.tvAddIncident);
        CreateIncidentTabFragment tab = (CreateIncidentTabFragment) menu.currentFragment();
        View form = tab.binding.vpContainer;
        // event type and branch are picked from their search dialogs
        tap(form.findViewById(R.id.linIncident));
        ListView types = (ListView) inLatestDialog(R.id.lvSearchList);
        // The event types load asynchronously, and there are two of them. Row 1 is later checked
        // as "Damage".
        await(() -> types.getAdapter().getCount() == 2);
        tapRow(types, 1);
        tap(form.findViewById(R.id.linBranch));
        // Branch row 1 is later checked as "South Depot".
        tapRow((ListView) inLatestDialog(R.id.lvSearchList), 1);
        ((EditText) form.findViewById(R.id.tetDescription)).setText("Pallet fell off the forklift");

        // a sound clip from the recorder
        selectTab(tab.binding.tlTitles, 1);
        tap(form.findViewById(R.id.ivAddSound));
        tap(inLatestDialog(R.id.ivOpenApp));
        File clip = File.createTempFile("clip", ".mp3");
        Files.write(clip.toPath(), new byte[] {'I', 'D', '3', 4, 0, 0});
        Intent recorded = shadowOf(menu).getNextStartedActivityForResult().intent;
        // The recorder is not run. The started-for-result intent is answered with RESULT_OK and a
        // PATH extra holding the temp file.
        shadowOf(menu).receiveResult(recorded, Activity.RESULT_OK, new Intent().putExtra("PATH", clip.getAbsolutePath()));
        // Lets the result be handled before saving, so the clip is part of the incident.
        ShadowLooper.idleMainLooper();

        tap(menu.binding.includeBarBottom.inButtonsCreateIncident.tvSaveTask);
        // Three incidents are the two seeded plus the new one, and one storage record holds the
        // uploaded clip.
        await(() -> backend.data.getAsJsonArray("incidents").size() == 3
                && backend.data.getAsJsonArray("storage").size() == 1);
        // The new incident is appended after the two seeded ones, at index 2.
        JsonObject incident = backend.data.getAsJsonArray("incidents").get(2).getAsJsonObject();
        assertEquals("Pallet fell off the forklift", incident.get("explanation").getAsString());
        assertEquals("Damage", incident.getAsJsonObject("eventType").get("name").getAsString());
        assertEquals("South Depot", incident.getAsJsonObject("branch").get("name").getAsString());
        assertEquals("Sound", incident.getAsJsonArray("incidentAuditDetail").get(0).getAsJsonObject()
                .get("incidentContentType").getAsString());

        // confirming the success message goes back to the list, which now shows it
        await(() -> menu.getString(R.string.msg_create_incident_success).equals(dialogMessage()));
        // button1 is the positive button, which confirms the success message and returns to the
        // list.
        tap(inLatestDialog(android.R.id.button1));
        IncidentListFragment list = list();
        // The list now shows three incidents, with the new one first and a seeded one second.
        assertEquals(3, list.binding.lvIncident.getAdapter().getCount());
        // the newest change first
        assertEquals("Pallet fell off the forklift", ((RecordIncident) list.incidents.get(0)).getExplanation());
        assertEquals("Gate bent by a truck", ((RecordIncident) list.incidents.get(1)).getExplanation());
    }

    @Test
    public void submitWithoutEventTypeIsRefused() throws Exception {
        list();
        tap(menu.binding.includeBarBottom.inButtonsIncident.tvAddIncident);
        // Saving right away, with nothing selected, creates no incident, so the backend still has
        // its two seeded incidents.
        tap(menu.binding.includeBarBottom.inButtonsCreateIncident.tvSaveTask);
        assertEquals(2, backend.data.getAsJsonArray("incidents").size());
        assertEquals(menu.getString(R.string.msg_select_event_type), dialogMessage());
    }
}
