package com.norsabex.umesdk.flightstatus.activity;

/**
 * A call from an SDK page through window.jsInterface: {obj:'jsInterface', func, args}.
 */
public class JSParamInf {
    private String func;
    private String[] args;

    public String getFunc() {
        return func;
    }

    public String[] getArgs() {
        return args;
    }
}
