// Stand-in for an androidx.window-like event passed to a window event consumer.
package core;

public class ViewEvent {
}
