// Stand-in for Google datatransport's transport backend.
package backend;

public interface BackendHandle {
}
