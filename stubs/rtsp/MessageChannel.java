// Stand-in for an RTSP library's message channel: sends the lines of one message to the server.
package rtsp;

import java.util.List;

public interface MessageChannel {
    void send(List<String> lines);
}
