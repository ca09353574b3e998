/*
 * Handles a failed composition load by casting the result to a Throwable: socket, closed-channel,
 * interrupted-I/O (which includes timeouts), protocol, SSL, unknown-host and unknown-service
 * failures are only logged as a warning, and any other failure is rethrown inside an
 * IllegalStateException.
 */
package app.lottie;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorListener implements LottieListener {
   @Override
   public final void onResult(Object o) {
      // A result that is not a Throwable makes this cast throw ClassCastException before any check
      // runs.
      Throwable t = (Throwable) o;
      // only network failures are logged; anything else is a parse error
      if (!(t instanceof SocketException)
         && !(t instanceof ClosedChannelException)
         && !(t instanceof InterruptedIOException)
         && !(t instanceof ProtocolException)
         && !(t instanceof SSLException)
         && !(t instanceof UnknownHostException)
         && !(t instanceof UnknownServiceException)) {
         throw new IllegalStateException("Unable to parse composition", t);
      }
      Logger.warning("Unable to load composition.", t);
   }
}
