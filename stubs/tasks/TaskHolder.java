// Stand-in for a Callable-like task body whose result completes a task.
package tasks;

public interface TaskHolder {
    Object get() throws Exception;
}
