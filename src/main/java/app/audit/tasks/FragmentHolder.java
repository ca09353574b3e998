/*
 * Holds one MyTasksTabFragment reference in a final field set once by the constructor.
 */
package app.audit.tasks;

public final class FragmentHolder {

    public final MyTasksTabFragment fragment;

    public FragmentHolder(MyTasksTabFragment fragment) {
        this.fragment = fragment;
    }
}
