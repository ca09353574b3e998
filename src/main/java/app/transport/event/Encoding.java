/*
 * Value object around a non-null encoding name. Equality, hash code and text form all come from
 * the name alone, so two instances with equal names can stand in for each other as map or set
 * keys.
 */
package app.transport.event;

public final class Encoding
{
    public final String name;

    public Encoding(final String name)
    {
        if (name == null)
        {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof Encoding))
        {
            return false;
        }
        final Encoding that = (Encoding) o;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        // This is the seed 1 multiplied by 1000003, then XORed with the name's hash; a name whose
        // hash is 0 gives 1000003.
        h ^= this.name.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        return "Encoding{"
                + "name=\"" + this.name + "\""
                + "}";
    }
}
