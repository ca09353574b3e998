// Stand-in for Fresco internals (the result object AbstractDataSource holds) that the copied class
// app.result.BaseDataSource names; not app logic.
package app.state;

public class ResultState {
    public final Object value;

    public ResultState(Object value) {
        this.value = value;
    }
}
