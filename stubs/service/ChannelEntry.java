// Stand-in for a channel entry.
package service;

public class ChannelEntry {
}
