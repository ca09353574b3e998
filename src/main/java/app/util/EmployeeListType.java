package app.util;

import com.bravofen.audit.data.res.Employee;

import java.util.List;

/**
 * The concrete subclass keeps List<Employee> in its generic superclass signature, which erasure
 * would drop.
 */
public final class EmployeeListType extends z7.a_2<List<Employee>> {
    public EmployeeListType() {
    }
}
