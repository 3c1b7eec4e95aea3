/*
 * Callback whose one method, setSuccess, takes no arguments and returns nothing.
 */
package zhx.application.common.interf;

public interface LockCallBack {
    void setSuccess();
}
