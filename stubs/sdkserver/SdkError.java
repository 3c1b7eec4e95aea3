/*
 * Part of the stand-in for the check-in SDK's backend server (see SdkServer): a refusal, answered
 * as presp.perrcode / presp.pmessage.
 */
package sdkserver;

public class SdkError extends Exception {
    final int code;

    public SdkError(int code, String message) {
        super(message);
        this.code = code;
    }
}
