/*
 * Runnable that first ensures the runtime is initialized and then starts the ad only when the
 * delayed-start flag is true and the start state is enabled.
 */
package unnamed;

public final class DelayedAdStarter implements Runnable {
    public final AdStarter starter;

    public DelayedAdStarter(AdStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void run() {
        AdStarter starter = this.starter;
        AdsRuntime.ensureInitialized();
        AdsFlag flag = AdsFlags.DELAYED_START;
        if ((Boolean) AdsClient.flags().get(flag) && AdStartState.isEnabled()) {
            starter.start();
        }
    }
}
