// Stands in for the InvocationHandler that retrofit2.Retrofit.create() puts behind the API proxy; the
// copied builders make the proxy themselves, so this hands each call on to the real Retrofit's proxy for
// the method's interface (see w_2.java).
package va;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class v_2 implements InvocationHandler {
    private final w_2 retrofit;
    private Object service;

    public v_2(w_2 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        if (service == null) {
            service = retrofit.retrofit.create(method.getDeclaringClass());
        }
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
