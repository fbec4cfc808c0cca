/*
 * Passes cancel, close and request straight through to whatever delegate() returns, calling it
 * afresh on each forward, so subclasses override only the calls they need to change.
 */
package context;

public abstract class ForwardingCall<ReqT, RespT> extends Call<ReqT, RespT> {
    public abstract Call<?, ?> delegate();

    @Override
    public void cancel(String message, Throwable cause) {
        delegate().cancel(message, cause);
    }

    @Override
    public void close() {
        delegate().close();
    }

    @Override
    public void request(int numMessages) {
        delegate().request(numMessages);
    }

    @Override
    public String toString() {
        return f.f.c.a.g_2.b(this).d("delegate", delegate()).toString();
    }
}
