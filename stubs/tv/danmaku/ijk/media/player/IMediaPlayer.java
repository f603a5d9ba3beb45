// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player), written for this project.
package tv.danmaku.ijk.media.player;

/**
 * Declares only two info codes and the info and error listener hooks, whereas ijkplayer's
 * IMediaPlayer also declares playback, data-source and many other listener methods.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    void setOnInfoListener(OnInfoListener listener);

    void setOnErrorListener(OnErrorListener listener);

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
