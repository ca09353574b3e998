// Stands in for retrofit2.Retrofit as the app's hand-copied Retrofit builders name it (Retrofit.Builder.build()
// and Retrofit.create() copied into each call site). See va/w_2.java for how they reach real Retrofit.
package va;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;

public final class ApiClient extends va.w_2 {
    public ApiClient(Call.Factory callFactory, HttpUrl baseUrl, List converterFactories, List callAdapterFactories,
            Executor callbackExecutor) {
        super(callFactory, baseUrl, converterFactories, callAdapterFactories, callbackExecutor);
    }
}
