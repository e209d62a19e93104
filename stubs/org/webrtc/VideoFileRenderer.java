// Stand-in for WebRTC's VideoFileRenderer: writes each frame's I420 bytes to its output.
package org.webrtc;

import java.io.ByteArrayOutputStream;

public class VideoFileRenderer {
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();
    public int frames;

    /** Writes one frame's buffer, then releases it (shrunk name). */
    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        renderer.output.writeBytes(buffer.bytes());
        renderer.frames++;
        buffer.release();
    }
}
