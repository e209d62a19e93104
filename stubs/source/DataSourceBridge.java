// Stand-in for a WebRTC-like video sink that receives frames.
package source;

import frames.MediaSample;

public interface DataSourceBridge {
    void onFrame(MediaSample frame);
}
