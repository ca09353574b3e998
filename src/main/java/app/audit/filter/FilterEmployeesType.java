package app.audit.filter;

import com.bravofen.audit.data.res.Employee;

import java.util.List;

import z7.a_2;

/**
 * Subclassing keeps List<Employee> in the generic superclass, which erasure would drop; its b
 * field guides parsing.
 */
public final class FilterEmployeesType extends a_2<List<Employee>> {
}
