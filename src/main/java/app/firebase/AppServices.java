/*
 * Holds one shared set of service objects, all created together when the class initialises and
 * reached through the static instance field. Two static helpers build a new Firestore reference on
 * each call to the "default" document of the "audit" or "account" collection, using the default
 * FirebaseFirestore instance.
 */
package app.firebase;

import app.chips.ChipFactory;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import app.audit.firestore.AuditFirestoreWriter;
import app.audit.firestore.Converter;
import app.audit.firestore.Handler2;
import app.audit.firestore.SaverHelper;
import app.audit.firestore.PttChannelStore;
import app.audit.firestore.Scheduler;
import app.audit.firestore.SessionFirestoreWriter;
import app.audit.firestore.Store;

import app.graphql.IntCodec;

import app.dispatch.Dispatcher;

import locator.Locator;

import app.factory.Factory;

import app.common.DateUtils;
import app.common.ListUtils;

public final class AppServices {

  /**
   * Built during static initialisation, so the first access to AppServices constructs every field
   * below, in declaration order.
   */
  public static final AppServices instance = new AppServices();

    public final IntCodec store = new IntCodec();
    public final ListUtils queue = new ListUtils();
    public final DateUtils registry = new DateUtils();
    public final Store parser = new Store();
    public final ChipFactory chipFactory = new ChipFactory();
    public final SessionFirestoreWriter encoder = new SessionFirestoreWriter();
    public final Factory mapper = new Factory();
    public final Converter converter = new Converter();
    public final PttChannelStore pttChannelStore = new PttChannelStore();
    public final Locator scheduler = new Locator(12);
    public final Scheduler locator = new Scheduler();
    public final Handler2 handler = new Handler2();
    public final Dispatcher dispatcher = new Dispatcher();
    public final AuditFirestoreWriter reporter = new AuditFirestoreWriter();
    public final SaverHelper saver = new SaverHelper();

    /**
     * FirebaseFirestore.getInstance() needs the default Firebase app to be set up before this is
     * called.
     */
    public static DocumentReference auditDocument() {
        return FirebaseFirestore.getInstance().collection("audit").document("default");
    }

    public static DocumentReference accountDocument() {
        return FirebaseFirestore.getInstance().collection("account").document("default");
    }
}
