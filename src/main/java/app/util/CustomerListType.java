package app.util;

import com.bravofen.audit.data.res.Customer;

import java.util.List;

/**
 * The concrete subclass keeps List<Customer> in its generic superclass signature, which erasure
 * would drop.
 */
public final class CustomerListType extends z7.a_2<List<Customer>> {
    public CustomerListType() {
    }
}
