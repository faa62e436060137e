/*
 * Base type holding a shared result callback and a request parameter map that subclasses overwrite
 * on each request.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.ResponseCallback;

import java.util.Map;

public abstract class BasePresenter<T> {

    public ResponseCallback callback;
    protected Map params;

    public BasePresenter(){
    }

    public BasePresenter(ResponseCallback callback){
        this.callback = callback;
    }
}
