/*
 * Part of the stand-in for the check-in SDK's backend server (see SdkServer): answers one request
 * id with the bean that becomes presp.pdata, or refuses it with an SdkError.
 */
package sdkserver;

public interface SdkHandler {
    Object handle(SdkCall call) throws SdkError;
}
