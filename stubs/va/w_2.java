// Stands in for retrofit2.Retrofit as the app's hand-copied Retrofit builders construct it: each call site
// copies Retrofit.Builder.build() (new va.w_2(client, baseUrl, converters, adapters, executor)) and
// Retrofit.create() (Proxy.newProxyInstance(..., new va.v_2(retrofit))).
// Decision: these names (va.w_2, va.v_2, va.r_2, va.i_2, va.c_2, va.f_2, va.o_2, va.a_2 and their renamed
// twins va.Retrofit, va.RestClient, va.ApiClient, ... ) are thin classes that hand on to the real
// Retrofit 2.9.0, so the ~38 copied builders keep their lines; only their OkHttp member lines and the
// base URL line change at the call site. This class builds a real retrofit2.Retrofit from what the site
// gives it: the OkHttp client, the base URL, the callback executor and the real converter factories in
// the list (GsonConverterFactory); the copied adapter and built-in converter entries are Retrofit's own
// defaults, which Retrofit.Builder adds by itself.
package va;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class w_2 {
    public final Retrofit retrofit;

    public w_2(Call.Factory callFactory, HttpUrl baseUrl, List converterFactories, List callAdapterFactories,
            Executor callbackExecutor) {
        Retrofit.Builder builder = new Retrofit.Builder().callFactory(callFactory).baseUrl(baseUrl);
        for (Object factory : converterFactories) {
            if (factory instanceof Converter.Factory) {
                builder.addConverterFactory((Converter.Factory) factory);
            }
        }
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        retrofit = builder.build();
    }

    public w_2(Call.Factory callFactory, HttpUrl baseUrl, List converterFactories, List callAdapterFactories,
            Executor callbackExecutor, boolean validateEagerly) {
        this(callFactory, baseUrl, converterFactories, callAdapterFactories, callbackExecutor);
    }
}
