// Stand-in for an RTSP library's authentication challenge: kind 1 Basic, 2 Digest.
package rtsp;

public class AuthChallenge {
    public final int kind;
    public final String realm;
    public final String nonce;

    public AuthChallenge(int kind, String realm, String nonce) {
        this.kind = kind;
        this.realm = realm;
        this.nonce = nonce;
    }
}
