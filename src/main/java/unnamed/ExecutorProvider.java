/*
 * Exposes one ExecutorSingleton, created at class load and returned by every getInstance call.
 */
package unnamed;

public final class ExecutorProvider {
    public static final ExecutorSingleton instance = new ExecutorSingleton();

    public static ExecutorSingleton getInstance() {
        return instance;
    }
}
