/*
 * Adapts SSL sockets by handing the work to a delegate jq2 that factory creates lazily.
 * getDelegate is synchronized, so at most one delegate is created. Sockets the factory rejects
 * before then get null. Once created, the same delegate serves every later socket, even one the
 * factory would reject.
 */
package unnamed;

import java.io.EOFException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingTlsAdapter implements jq2 {
   public jq2 delegate;
   public final k80 factory;

   public DelegatingTlsAdapter(k80 factory) {
      this.factory = factory;
   }

   // Created once, from the first socket the factory accepts.
   public final synchronized jq2 getDelegate(SSLSocket socket) throws NoSuchMethodException {
      if (this.delegate == null && this.factory.b(socket)) {
         this.delegate = this.factory.h(socket);
      }

      return this.delegate;
   }

   @Override
   public void a(SSLSocket socket, String hostname, List protocols, iq settings) throws EOFException, NoSuchMethodException {
      jq2 adapter = this.getDelegate(socket);
      if (adapter != null) {
         adapter.a(socket, hostname, protocols, settings);
      }

   }

   @Override
   public boolean b(SSLSocket socket) {
      return this.factory.b(socket);
   }

   @Override
   public boolean c() {
      return true;
   }

   @Override
   public String d(SSLSocket socket) throws NoSuchMethodException {
      jq2 adapter = this.getDelegate(socket);
      String protocol;
      if (adapter != null) {
         protocol = adapter.d(socket);
      } else {
         protocol = null;
      }

      return protocol;
   }
}
