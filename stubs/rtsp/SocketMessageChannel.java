// Stand-in for an RTSP library's sender: writes each message to the socket on the sender's executor.
package rtsp;

import app.dispatch.RunnableTask;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;

public class SocketMessageChannel implements MessageChannel {
    private final SocketWriter writer;
    private final Executor executor;

    public SocketMessageChannel(SocketWriter writer, Executor executor) {
        this.writer = writer;
        this.executor = executor;
    }

    /** Joins the lines with the RTSP delimiter and writes them UTF-8 encoded (RunnableTask kind 17). */
    @Override
    public void send(List<String> lines) {
        byte[] bytes = String.join(RtspParser.delimiter, lines).getBytes(StandardCharsets.UTF_8);
        executor.execute(new RunnableTask(writer, bytes, lines));
    }
}
