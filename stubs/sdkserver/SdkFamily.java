/*
 * Part of the stand-in for the check-in SDK's backend server (see SdkServer): a family of
 * requests that registers its request ids with the server.
 */
package sdkserver;

public interface SdkFamily {
    void register(SdkServer server);
}
