// Stand-in for a WebRTC-like video frame.
package frames;

public class MediaSample {
}
