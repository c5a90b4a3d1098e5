// Stand-in for NodeMediaClient's video view (cn.nodemedia), which no registry here serves: a plain
// view that shows nothing and keeps the player drawing into it.
package cn.nodemedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NodePlayerView extends FrameLayout {
    private NodePlayer player;

    public NodePlayerView(Context context) {
        super(context);
    }

    public NodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setPlayer(NodePlayer player) {
        this.player = player;
    }

    public NodePlayer getPlayer() {
        return player;
    }
}
