/*
 * Supplies Gson the full List<Customer> type for CustomerCallback.
 */
package app.util;

import com.bravofen.audit.data.res.Customer;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class CustomerListType extends TypeToken<List<Customer>> {
    public CustomerListType() {
    }
}
