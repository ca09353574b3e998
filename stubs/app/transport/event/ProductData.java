// Stand-in for Google datatransport (not served) API names that the copied classes in app.transport.event use; not app logic.
package app.transport.event;

import java.util.Objects;

public final class ProductData extends ProductDataSource {
    private final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public Integer getProductId() {
        return productId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProductData && Objects.equals(productId, ((ProductData) o).productId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(productId);
    }
}
