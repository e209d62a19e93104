// Stand-in for Firebase components' Provider: supplies a value on demand.
package provider;

public interface ValueProvider<T> {
    T get();
}
