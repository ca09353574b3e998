/*
 * Captures the generic type List of Employee so Gson can deserialize arrays.
 */
package app.audit.filter;

import com.bravofen.audit.data.res.Employee;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FilterEmployeesType extends TypeToken<List<Employee>> {
}
