/*
 * Retrofit RequestInterceptor that runs a list of interceptors on the same request facade, in the
 * order they were given or appended, so later ones see what earlier ones set.
 */
package co.sytenia.android.rest;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import retrofit.RequestInterceptor;

public class RequestInterceptorChain implements RequestInterceptor {

    private List<RequestInterceptor> interceptors = new LinkedList<>();

    public RequestInterceptorChain() {
    }

    public RequestInterceptorChain(RequestInterceptor ... interceptors) {
        // A null or empty varargs array leaves an empty chain, and an empty chain's intercept does
        // nothing.
        if(interceptors != null && interceptors.length > 0) {
            this.interceptors.addAll(Arrays.asList(interceptors));
        }
    }

    @Override
    public void intercept(RequestFacade facade) {
        for(RequestInterceptor interceptor : interceptors) {
            interceptor.intercept(facade);
        }
    }

    public void append(RequestInterceptor interceptor) {
        this.interceptors.add(interceptor);
    }


}
