// Stand-in for a value that a successful call hands back.
package result;

public interface SuccessValue {
    Object value();
}
