/*
 * Immutable event that carries a required payload and priority and optional product data. Its code
 * and event context are always null. The constructor takes the payload as Object and casts it
 * unchecked to T; because the cast is erased, a payload of the wrong type fails only where a
 * caller uses it as T. Equality and hashing cover the payload, priority and product data, with the
 * null code also checked on the other side.
 */
package app.transport.event;

public final class Event<T> extends AbstractEvent<T>
{
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    @SuppressWarnings("unchecked")
    public Event(final Object payload, final Priority priority, final ProductData productData)
    {
        if (payload == null)
        {
            throw new NullPointerException("Null payload");
        }
        // The payload's null check runs before it is assigned, and the priority is checked after,
        // so a null in either throws before the object is usable.
        this.payload = (T) payload;
        if (priority == null)
        {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public Integer getCode()
    {
        return null;
    }

    @Override
    public T getPayload()
    {
        return this.payload;
    }

    @Override
    public Priority getPriority()
    {
        return this.priority;
    }

    @Override
    public ProductDataSource getProductData()
    {
        return this.productData;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof AbstractEvent)
        {
            final AbstractEvent<?> that = (AbstractEvent<?>) o;
            // Any AbstractEvent can match through its getters, but only when its own code is null.
            return that.getCode() == null
                    && this.payload.equals(that.getPayload())
                    && this.priority.equals(that.getPriority())
                    && (this.productData == null ? that.getProductData() == null : this.productData.equals(that.getProductData()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // the code and the event context are always null and contribute 0
        int h = 1000003 * 1000003 ^ this.payload.hashCode();
        h = h * 1000003 ^ this.priority.hashCode();
        h = h * 1000003 ^ (this.productData == null ? 0 : this.productData.hashCode());
        // The leading 1000003 * 1000003 is the seed 1 stepped past the null code, and this final
        // multiply with nothing XORed is the null event context's step; int overflow simply wraps.
        return h * 1000003;
    }

    @Override
    public String toString()
    {
        return "Event{code=null, payload=" + this.payload
                + ", priority=" + this.priority
                + ", productData=" + this.productData
                + ", eventContext=null}";
    }
}
