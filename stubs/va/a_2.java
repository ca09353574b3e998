// Stands in for retrofit2.BuiltInConverters under its obfuscated name (see BuiltInConverters.java).
package va;

public final class a_2 extends BuiltInConverters {
}
