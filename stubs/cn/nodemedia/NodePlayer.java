// Stand-in for NodeMediaClient's stream player (cn.nodemedia), which no registry here serves. It
// decodes nothing: it keeps the URL and view it is given and reports the stream as playing once
// started, telling its delegate so (event 1001).
package cn.nodemedia;

import android.content.Context;

public class NodePlayer {
    private String inputUrl = "";
    private NodePlayerView playerView;
    private NodePlayerDelegate delegate;
    private boolean playing;
    private boolean released;

    public NodePlayer(Context context) {
    }

    public void setPlayerView(NodePlayerView view) {
        playerView = view;
        if (view != null) {
            view.setPlayer(this);
        }
    }

    public NodePlayerView getPlayerView() {
        return playerView;
    }

    public void setInputUrl(String url) {
        inputUrl = url == null ? "" : url;
    }

    public String getInputUrl() {
        return inputUrl;
    }

    public void setNodePlayerDelegate(NodePlayerDelegate delegate) {
        this.delegate = delegate;
    }

    public int start() {
        if (released || inputUrl.isEmpty()) {
            return -1;
        }
        playing = true;
        if (delegate != null) {
            delegate.onEventCallback(this, 1001, inputUrl);
        }
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void release() {
        playing = false;
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }
}
