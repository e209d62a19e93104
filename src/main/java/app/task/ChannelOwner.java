package app.task;

/** The owner of a player channel, which reports the player's current state. */
public interface ChannelOwner {
    Object currentState();
}
