package app.audit.createtask;

import com.bravofen.audit.data.res.Employee;

import java.util.List;

import z7.a_2;

/**
 * Its b is passed with the filterEmployees node to parse employees.
 */
public final class EmployeeListToken extends a_2<List<Employee>> {
}
