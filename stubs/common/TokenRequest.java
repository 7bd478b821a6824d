// Stand-in for Play Billing's ConsumeParams as the program names it (common.TokenRequest): the
// token of the purchase to consume. (The constructor's argument is the compiled class's unused
// marker.)
package common;

public final class TokenRequest {
    public String token;

    public TokenRequest(com.mbridge.msdk.dycreator.baseview.a_2 unused) {
    }
}
