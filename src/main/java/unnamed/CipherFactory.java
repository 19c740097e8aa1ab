/*
 * Holds seven shared CipherFactory instances, one per CipherEngine kind. Each wraps its engine in
 * an EngineWrapper chosen when the factory is built. transform hands an algorithm name to that
 * wrapper, and getProviders looks up security providers by name.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

public final class CipherFactory {
   public static final CipherFactory javaFactory = new CipherFactory(new JavaEngine());
   public static final CipherFactory androidFactory = new CipherFactory(new AndroidEngine());
   public static final CipherFactory conscryptFactory = new CipherFactory(new ConscryptEngine());
   public static final CipherFactory bouncyCastleFactory = new CipherFactory(new BouncyCastleEngine());
   public static final CipherFactory jdkFactory = new CipherFactory(new JdkEngine());
   public static final CipherFactory openSslFactory = new CipherFactory(new OpenSslEngine());
   public static final CipherFactory nativeFactory = new CipherFactory(new NativeEngine());
   public final EngineWrapper engine;

   /**
    * The wrapper is picked in priority order each time a factory is built: Conscrypt if available,
    * else Android, else the default wrapper.
    */
   public CipherFactory(CipherEngine cipherEngine) {
      boolean conscryptAvailable = ConscryptAvailability.isAvailable();
      EngineWrapper wrapper;
      if (conscryptAvailable) {
         wrapper = new ConscryptEngineWrapper(cipherEngine, null);
      } else if (AndroidAvailability.isAvailable()) {
         wrapper = new AndroidEngineWrapper(cipherEngine, null);
      } else {
         wrapper = new DefaultEngineWrapper(cipherEngine, null);
      }

      this.engine = wrapper;
   }

   /**
    * Keeps the given order and skips names Security does not know, so ("A", "missing") yields at
    * most one provider; no names yields an empty list.
    */
   public static List getProviders(String... names) {
      ArrayList providers = new ArrayList();

      for(int i = 0; i < names.length; ++i) {
         Provider provider = Security.getProvider(names[i]);
         if (provider != null) {
            providers.add(provider);
         }
      }

      return providers;
   }

   public final Object transform(String algorithm) throws GeneralSecurityException {
      return this.engine.transform(algorithm);
   }
}
