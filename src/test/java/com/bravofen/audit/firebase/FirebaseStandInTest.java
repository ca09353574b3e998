package com.bravofen.audit.firebase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bravofen.audit.data.enums.SessionEventType;
import com.bravofen.audit.data.req.SessionEventDTO;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Firebase rules the app relies on, on the paths and filters the app uses. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseStandInTest {
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    @Before
    public void freshStore() {
        firestore.clear();
    }

    private DocumentReference organization() {
        // AppServices.accountDocument() / organization / o1
        return firestore.collection("account").document("default").collection("organization").document("o1");
    }

    @Test
    public void pinQueryOfLoginFindsTheSeededEmployeeOnly() {
        firestore.loadSeed(new StringReader("{\"account/default/organization/o1/employee/e1\": {\"pin\": 1234, \"name\": \"Ada\"},"
                + "\"account/default/organization/o1/employee/e2\": {\"pin\": 5678}}"));
        // LoginPinFragment: employee where pin == the typed Long
        Task<QuerySnapshot> found = organization().collection("employee").where(Filter.equalTo(FieldPath.of("pin"), Long.valueOf(1234))).get();
        assertEquals(1, found.getResult().getDocuments().size());
        assertEquals("e1", found.getResult().getDocuments().get(0).getId());
        assertEquals("Ada", found.getResult().getDocuments().get(0).getString("name"));
        assertTrue(organization().collection("employee").where(Filter.equalTo(FieldPath.of("pin"), 9999L)).get().getResult().isEmpty());
    }

    @Test
    public void writtenSessionEventIsMappedAndFoundByItsFields() {
        SessionEventDTO session = new SessionEventDTO();
        session.employeeId = "e1";
        session.deviceSn = "SN1";
        session.sessionEventType = SessionEventType.LOGIN;
        organization().collection("sessionEvent").document("1_SN1").set(session);
        QuerySnapshot result = organization().collection("sessionEvent").whereEqualTo("deviceSn", "SN1").get().getResult();
        assertEquals(1, result.size());
        assertEquals("LOGIN", result.getDocuments().get(0).getString("sessionEventType"));
        // a tag whose validationCode is "0, 0" is left out, as MenuActivity asks
        organization().collection("tag").document("t1").set(Collections.singletonMap("validationCode", "0, 0"));
        assertTrue(organization().collection("tag").where(Filter.notEqualTo(FieldPath.of("validationCode"), "0, 0")).get().getResult().isEmpty());
    }

    @Test
    public void counterListenerOfMenuFiresOnALaterWrite() {
        DocumentReference counter = organization().collection("employee").document("e1").collection("counter").document("audit");
        List<DocumentSnapshot> seen = new ArrayList<>();
        counter.addSnapshotListener((value, error) -> seen.add(value));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        assertFalse(seen.get(0).exists());

        counter.set(Collections.singletonMap("count", 3));
        counter.update(Collections.singletonMap("updated", FieldValue.serverTimestamp()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, seen.size());
        assertEquals(Long.valueOf(3), seen.get(2).getLong("count"));
        assertTrue(seen.get(2).getTimestamp("updated") != null);
        // updating a missing document fails, as the SDK's does
        assertFalse(organization().collection("employee").document("none").update(Collections.singletonMap("a", 1)).isSuccessful());
    }

    @Test
    public void uploadedFileIsReadBackThroughItsDownloadUrl() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("demo").setApiKey("demo").build());
        }
        File local = new File(context.getCacheDir(), "clip.m4a");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(local.toPath(), bytes);
        StorageReference reference = FirebaseStorage.getInstance().getReference().child("organization").child("o1").child("ptt").child("clip.m4a");
        UploadTask upload = reference.putFile(Uri.fromFile(local));
        for (int i = 0; i < 200 && !upload.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertTrue(upload.isSuccessful());
        Uri url = reference.getDownloadUrl().getResult();
        try (InputStream in = context.getContentResolver().openInputStream(url)) {
            byte[] read = new byte[16];
            int n = in.read(read);
            assertArrayEquals(bytes, java.util.Arrays.copyOf(read, n));
        }
        assertTrue(FirebaseStorage.getInstance().getReference().child("organization").child("o1").getActiveUploadTasks().isEmpty());
    }

    @Test
    public void signInWithAWrongPasswordFails() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.addUser("device@example.org", "secret");
        Task<AuthResult> wrong = auth.signInWithEmailAndPassword("device@example.org", "guess");
        assertFalse(wrong.isSuccessful());
        assertTrue(auth.signInWithEmailAndPassword("device@example.org", "secret").isSuccessful());
        assertFalse(auth.signInWithCustomToken("not-issued").isSuccessful());
    }
}
