package app.audit.callbacks;

import com.bravofen.audit.data.res.Employee;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Fixes List<Employee> as the type argument of TypeToken for converting personnel lists.
 */
public final class EmployeeListTypeToken extends TypeToken<List<Employee>> {
}
