// Stand-in for an RTSP library's credentials: a user name and password taken from a URI.
package auth;

public class Credentials {
    public final String username;
    public final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
