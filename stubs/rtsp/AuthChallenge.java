// Stand-in for an RTSP library's authentication challenge: kind 1 Basic, 2 Digest; opaque may be null.
package rtsp;

public class AuthChallenge {
    public final int kind;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public AuthChallenge(int kind, String realm, String nonce, String opaque) {
        this.kind = kind;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }
}
