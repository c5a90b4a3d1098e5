// Stand-in for NodeMediaClient's player callback (cn.nodemedia), which no registry here serves.
package cn.nodemedia;

/** Told of the player's events: 1001 playing, 1101 buffering, 1102 buffered, 1103 stopped at the end. */
public interface NodePlayerDelegate {
    void onEventCallback(NodePlayer player, int event, String message);
}
