// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// EventStoreConfig.
package s4;

public class e_2 {
    public final int loadBatchSize;

    public e_2(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }

    public int c() {
        return loadBatchSize;
    }
}
