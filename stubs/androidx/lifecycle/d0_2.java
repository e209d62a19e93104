// Stand-in for androidx.lifecycle's Observer (shrunk name).
package androidx.lifecycle;

public interface d0_2 {
}
