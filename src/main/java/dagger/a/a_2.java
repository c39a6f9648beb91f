package dagger.a;

import javax.inject.Provider;

/**
 * Caches the first result of the delegate and returns that same instance on every later call.
 */
public final class a_2<T> implements Provider<T> {
  // Sentinel meaning no instance has been created yet
  private static final Object b = new Object();

  // Source of the instance; cleared once the instance exists
  private volatile Provider<T> c_3;

  // The cached instance, or the sentinel
  private volatile Object d = b;

  private a_2(Provider<T> delegate) {
    assert delegate != null;
    this.c_3 = delegate;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
  @Override
  public final T get() {
    // Read once into a local; once an instance exists, no lock is taken.
    Object result = d;
    if (result == b) {
      synchronized (this) {
        result = d;
        if (result == b) {
          result = c_3.get();
          // The delegate may call back into this provider on the same thread and store an instance
          // first. The same instance is accepted, and a different one throws.
          Object current = d;
          if (current != b && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + current + " & " + result + ". This is likely due to a circular dependency.");
          }
          d = result;
          /*
           * Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC.
           */
          c_3 = null;
        }
      }
    }
    return (T) result;
  }

  public static <T> Provider<T> a(Provider<T> delegate) {
    dagger.internal.Preconditions.checkNotNull(delegate);
    // Already caching, so it is returned as is instead of being wrapped twice.
    if (delegate instanceof a_2) {
      return delegate;
    }
    return new a_2<T>(delegate);
  }
}
