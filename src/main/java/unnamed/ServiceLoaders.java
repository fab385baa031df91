/*
 * Supplies iterators for coroutine service lookups. One yields a single AndroidDispatcherFactory
 * as the MainDispatcherFactory; the other yields a single AndroidExceptionPreHandler as the
 * CoroutineExceptionHandler.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// Fixed service lists handed out in place of a ServiceLoader lookup.
public final class ServiceLoaders {
   public static final Iterator mainDispatcherFactories() {
      // Each call builds a new one-element list and a new instance. Any failure during
      // construction is rethrown as ServiceConfigurationError, with the original kept as the
      // cause.
      try {
         return Arrays.asList(new MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }

   public static final Iterator exceptionHandlers() {
      try {
         return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }
}
