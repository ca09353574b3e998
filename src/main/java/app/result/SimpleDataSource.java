/*
 * Concrete BaseDataSource with no extra behavior and no releaseResult cleanup.
 */
package app.result;

public final class SimpleDataSource<T> extends BaseDataSource<T> {

    public SimpleDataSource() {
        super();
    }

}
