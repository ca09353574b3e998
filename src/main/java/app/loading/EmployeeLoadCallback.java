package app.loading;

/** Result of loading an employee: the employee, or the error message. */
public interface EmployeeLoadCallback {
    void onSuccess(Object employee);

    void onError(String error);
}
