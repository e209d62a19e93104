// Stand-in for a Consumer-like sink.
package common;

public interface Sink<T> {
    void accept(T value);
}
