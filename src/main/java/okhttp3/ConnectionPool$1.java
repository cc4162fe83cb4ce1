// The ad-quality SDK's own task under a borrowed name (not OkHttp's): 3 opens the latch it holds, to
// end the sensor sampling window.
package okhttp3;

import java.util.concurrent.CountDownLatch;

public final class ConnectionPool$1 implements Runnable {
    public final Object target;
    public final int $r8$classId;

    public ConnectionPool$1(Object target, int classId) {
        this.target = target;
        this.$r8$classId = classId;
    }

    @Override
    public void run() {
        ((CountDownLatch) target).countDown();
    }
}
