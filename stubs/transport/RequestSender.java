// Stand-in for an RTSP library's request sender, also used as a reply record (status, headers, body).
package transport;

import android.net.Uri;

import auth.Credentials;

import collect.ListBuilder;
import collect.MultiMap;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import rtsp.AuthChallenge;
import rtsp.CastPlayback;
import rtsp.PendingRequest;
import rtsp.RtspHeaders;
import rtsp.RtspParser;

import util.HeaderList;

public class RequestSender {
    /** The next CSeq on a session's sender; the status code on a reply. */
    public int number;
    public final Object headers;
    /** The owning CastPlayback on a session's sender; the body on a reply. */
    public final Object content;
    private PendingRequest last;

    public RequestSender(int number, Object headers, Object content) {
        this.number = number;
        this.headers = headers;
        this.content = content;
    }

    /** A request under the next CSeq, with Authorization once a challenge and credentials exist. */
    public PendingRequest createRequest(int method, String sessionId, Map<String, String> extraHeaders, Uri uri) {
        CastPlayback owner = (CastPlayback) content;
        List<String> lines = new ArrayList<>();
        extraHeaders.forEach((name, value) -> lines.add(name + ": " + value));
        if (owner.credentials != null && owner.authChallenge != null) {
            lines.add("Authorization: " + authorization(owner.credentials, owner.authChallenge, method, uri));
        }
        HeaderList list = new HeaderList(owner.userAgent, sessionId, number++).addAll(lines);
        return new PendingRequest(method, new RtspHeaders(list), uri, extraHeaders);
    }

    /** Keeps the request pending under its CSeq and writes its lines to the session's channel. */
    public void send(PendingRequest request) {
        CastPlayback owner = (CastPlayback) content;
        owner.pendingRequests.put(Integer.parseInt(request.requestHeaders.get("CSeq")), request);
        last = request;
        ListBuilder lines = new ListBuilder(8).add(RtspParser.methodName(request.method) + " " + withoutUserInfo(request.uri) + " RTSP/1.0");
        MultiMap values = request.requestHeaders.values;
        for (String name : values.map.keySet()) {
            for (String value : values.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        owner.messageChannel.send(lines.add("").add("").build());
    }

    /** Sends the last request again under a new CSeq, now with Authorization. */
    public void resend() {
        if (last == null) {
            throw new IllegalStateException("No request to resend");
        }
        send(createRequest(last.method, last.requestHeaders.get("Session"), last.extraHeaders, last.uri));
    }

    private static String authorization(Credentials user, AuthChallenge challenge, int method, Uri uri) {
        if (challenge.kind == 1) {
            byte[] pair = (user.username + ":" + user.password).getBytes(StandardCharsets.UTF_8);
            return "Basic " + Base64.getEncoder().encodeToString(pair);
        }
        String wireUri = withoutUserInfo(uri);
        String response = md5(md5(user.username + ":" + challenge.realm + ":" + user.password) + ":"
            + challenge.nonce + ":" + md5(RtspParser.methodName(method) + ":" + wireUri));
        return String.format("Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
            user.username, challenge.realm, challenge.nonce, wireUri, response)
            + (challenge.opaque == null ? "" : ", opaque=\"" + challenge.opaque + "\"");
    }

    /** The URI as sent on the wire: its user info (the credentials) left out. */
    private static String withoutUserInfo(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri.toString();
        }
        String authority = uri.getEncodedAuthority();
        return uri.buildUpon().encodedAuthority(authority.substring(authority.lastIndexOf('@') + 1)).build().toString();
    }

    private static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
