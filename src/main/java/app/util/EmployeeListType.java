/*
 * Supplies Gson the full List<Employee> type for EmployeeCallback.
 */
package app.util;

import com.bravofen.audit.data.res.Employee;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class EmployeeListType extends TypeToken<List<Employee>> {
    public EmployeeListType() {
    }
}
