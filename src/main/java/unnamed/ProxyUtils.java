package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

/**
 * Provides some utility methods to deal with dynamics proxies.
 *
 *
 */
public class ProxyUtils {

  /**
   * Creates a new dynamic proxy for a given interface and invocation handler.
   *
   * @param interfaceClass the Java interface the dynamic instance must implement.
   * @param handler the handler all calls on the proxy are passed to.
   * @return an instance of the given interface whose methods delegate to
   * the handler, or null if the handler is null.
   */
  public static <T> T newProxy(Class<T> interfaceClass, InvocationHandler handler) {
    if (handler == null) return null;
    Object instance = Proxy.newProxyInstance(
        ProxyUtils.class.getClassLoader(),
        new Class[] {interfaceClass},
        handler);
    return interfaceClass.cast(instance);
  }

  /**
   * Returns whether the feature, or on eng and userdebug builds its ":dev" variant, is contained.
   *
   * @param liveFeatures a non-null collection of enabled features.
   * @param feature the feature to check.
   * @return whether the feature is enabled.
   */
  public static boolean containsDebugVariant(Collection<String> liveFeatures, String feature) {
    return liveFeatures.contains(feature) ||
        (isDebuggable() && liveFeatures.contains(feature + ":dev"));
  }

  public static InvocationHandler wrapInHandler(Object target) {
    return (target == null) ? null : new DelegatingHandler(target);
  }

  /** Reflection Helper to find the method in a given ClassLoader */
  public static Method findMethodInLoader(Method method, ClassLoader loader)
      throws ClassNotFoundException, NoSuchMethodException {
    Class<?> alternateClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
    Class[] parameterTypes = method.getParameterTypes();
    return alternateClass.getDeclaredMethod(method.getName(), parameterTypes);
  }

  /**
   * Returns whether the device runs an eng or userdebug build.
   */
  private static boolean isDebuggable() {
    String buildVariant = Build.TYPE;
    return "eng".equals(buildVariant) || "userdebug".equals(buildVariant);
  }

  private static class DelegatingHandler implements InvocationHandler {

    private final Object target;

    public DelegatingHandler(Object target) {
      this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method invokedMethod, Object[] args) throws Throwable {
      ClassLoader classLoader = target.getClass().getClassLoader();
      try {
        return findMethodInLoader(invokedMethod, classLoader).invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      } catch (ReflectiveOperationException ex) {
        throw new RuntimeException("Reflection failed for method " + invokedMethod, ex);
      }
    }
  }
}
