/*
 * Adapts SSL sockets by handing the work to a delegate TlsSocketAdapter that factory creates
 * lazily. getDelegate is synchronized, so at most one delegate is created. Sockets the factory
 * rejects before then get null. Once created, the same delegate serves every later socket, even one
 * the factory would reject.
 */
package unnamed;

import java.io.EOFException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingTlsAdapter implements TlsSocketAdapter {
   public TlsSocketAdapter delegate;
   public final TlsSocketAdapterFactory factory;

   public DelegatingTlsAdapter(TlsSocketAdapterFactory factory) {
      this.factory = factory;
   }

   // Created once, from the first socket the factory accepts.
   public final synchronized TlsSocketAdapter getDelegate(SSLSocket socket) throws NoSuchMethodException {
      if (this.delegate == null && this.factory.matchesSocket(socket)) {
         this.delegate = this.factory.create(socket);
      }

      return this.delegate;
   }

   @Override
   public void configureTlsExtensions(SSLSocket socket, String hostname, List protocols, TlsSettings settings) throws EOFException, NoSuchMethodException {
      TlsSocketAdapter adapter = this.getDelegate(socket);
      if (adapter != null) {
         adapter.configureTlsExtensions(socket, hostname, protocols, settings);
      }

   }

   @Override
   public boolean matchesSocket(SSLSocket socket) {
      return this.factory.matchesSocket(socket);
   }

   @Override
   public boolean isSupported() {
      return true;
   }

   @Override
   public String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
      TlsSocketAdapter adapter = this.getDelegate(socket);
      String protocol;
      if (adapter != null) {
         protocol = adapter.getSelectedProtocol(socket);
      } else {
         protocol = null;
      }

      return protocol;
   }
}
