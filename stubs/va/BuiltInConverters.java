// Stands in for retrofit2.BuiltInConverters as the app's hand-copied Retrofit builders put it first in
// their converter list; real Retrofit.Builder adds its own (see w_2.java).
package va;

public class BuiltInConverters {
}
