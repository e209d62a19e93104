// Stand-in for an RTSP library's socket writer: the stream of the connection.
package rtsp;

import java.io.OutputStream;

public class SocketWriter {
    public OutputStream stream;
}
