// Stands in for retrofit2.DefaultCallAdapterFactory as the app's hand-copied Retrofit builders name it;
// real Retrofit adds its own with the same callback executor (see w_2.java).
package va;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class i_2 implements c_2.a_2 {
    public final Executor callbackExecutor;

    public i_2(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * A call whose callbacks run on the callback executor (retrofit2's ExecutorCallbackCall), as the
     * merged class app.audit.tasks.MultiTaskRunnable names it.
     */
    public static final class a_2<T> implements Call<T> {
        public final Executor a;
        public final Call<T> b;

        public a_2(Executor callbackExecutor, Call<T> delegate) {
            this.a = callbackExecutor;
            this.b = delegate;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            b.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    a.execute(() -> {
                        if (b.isCanceled()) {
                            callback.onFailure(a_2.this, new IOException("Canceled"));
                        } else {
                            callback.onResponse(a_2.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    a.execute(() -> callback.onFailure(a_2.this, t));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return b.isExecuted();
        }

        @Override
        public Response<T> execute() throws IOException {
            return b.execute();
        }

        @Override
        public void cancel() {
            b.cancel();
        }

        @Override
        public boolean isCanceled() {
            return b.isCanceled();
        }

        @Override
        public Call<T> clone() {
            return new a_2<>(a, b.clone());
        }

        @Override
        public Request request() {
            return b.request();
        }

        @Override
        public Timeout timeout() {
            return b.timeout();
        }
    }
}
