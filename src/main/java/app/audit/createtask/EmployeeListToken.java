/*
 * Gson type token for reading a JSON array as List<Employee>.
 */
package app.audit.createtask;

import com.bravofen.audit.data.res.Employee;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class EmployeeListToken extends TypeToken<List<Employee>> {
}
