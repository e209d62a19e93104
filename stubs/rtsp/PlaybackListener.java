// Stand-in for an RTSP library's playback listener: told when PLAY succeeds.
package rtsp;

import collect.ImmutableList;

public interface PlaybackListener {
    void onPlay(long startPositionUs, ImmutableList trackInfos);
}
