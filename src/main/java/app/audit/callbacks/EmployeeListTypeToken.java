package app.audit.callbacks;

import com.bravofen.audit.data.res.Employee;

import java.util.List;

/**
 * Fixes List<Employee> as the type argument of z7.a_2 for converting personnel lists.
 */
public final class EmployeeListTypeToken extends z7.a_2<List<Employee>> {
}
