package unnamed;

import java.lang.reflect.InvocationHandler;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class fA extends eA {
    private JsReplyProxyBoundaryInterface boundary;

    public fA(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public static fA a(InvocationHandler handler) {
        JsReplyProxyBoundaryInterface proxy =
                ProxyUtils.newProxy(JsReplyProxyBoundaryInterface.class, handler);
        Callable peerCreator =
                new Callable() {
                    @Override
                    public Object call() {
                        return new fA(proxy);
                    }
                };
        return (fA) proxy.getOrCreatePeer(peerCreator);
    }
}
