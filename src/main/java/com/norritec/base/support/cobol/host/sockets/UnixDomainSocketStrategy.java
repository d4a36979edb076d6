package com.norritec.base.support.cobol.host.sockets;

import com.norritec.base.support.cobol.host.SocketStrategy;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Connects the JVMs through Unix domain sockets: the socket of a port is a file in the temporary
 * directory, remoteJvmSocket followed by the port number. Only processes of this machine can
 * reach it.
 */
public class UnixDomainSocketStrategy extends SocketStrategy {

  private static final Logger logger = LoggerFactory.getLogger(UnixDomainSocketStrategy.class);

  public UnixDomainSocketStrategy() {
  }

  /**
   * For example port 6500 gives the file remoteJvmSocket6500 in the temporary directory.
   */
  static Path getSocketPath(int port) {
    return Paths.get(System.getProperty("java.io.tmpdir"), "remoteJvmSocket" + port);
  }

  /**
   * The address is ignored: the port alone names the socket.
   */
  @Override
  protected Socket openSocket(InetAddress inetAddress, int port) throws IOException {
    SocketChannel channel = SocketChannel.open(StandardProtocolFamily.UNIX);
    try {
      channel.connect(UnixDomainSocketAddress.of(getSocketPath(port)));
    } catch (IOException e) {
      channel.close();
      // No server has bound the socket yet: a refused connection, which open waits and retries.
      ConnectException refused = new ConnectException(e.getMessage() + ": " + getSocketPath(port));
      refused.initCause(e);
      throw refused;
    }
    return new ChannelSocket(channel);
  }

  @Override
  protected GeneralizedServerSocket doBindServerPort(int port) {
    try {
      final ServerSocketChannel serverChannel = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
      serverChannel.bind(UnixDomainSocketAddress.of(getSocketPath(port)));
      return new GeneralizedServerSocket() {
        public Socket accept() throws IOException {
          return new ChannelSocket(serverChannel.accept());
        }

        public void close() throws IOException {
          serverChannel.close();
          Files.deleteIfExists(getSocketPath(port));
        }
      };
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Unable to establish Unix domain socket " + getSocketPath(port), e);
    }
  }

  /**
   * Removes the socket file a former server of the port left behind.
   */
  @Override
  public void clearServerPortResources(int port) {
    try {
      Files.deleteIfExists(getSocketPath(port));
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Cannot remove Unix domain socket " + getSocketPath(port), e);
    }
  }

  /**
   * A socket over a Unix domain socket channel, which has no socket of its own.
   */
  private static final class ChannelSocket extends Socket {

    private final SocketChannel channel;

    private final InputStream inputStream;

    private final OutputStream outputStream;

    ChannelSocket(SocketChannel channel) {
      this.channel = channel;
      this.inputStream = Channels.newInputStream(channel);
      this.outputStream = Channels.newOutputStream(channel);
    }

    @Override
    public InputStream getInputStream() {
      return inputStream;
    }

    @Override
    public OutputStream getOutputStream() {
      return outputStream;
    }

    @Override
    public void close() throws IOException {
      channel.close();
    }

    @Override
    public boolean isClosed() {
      return !channel.isOpen();
    }

    @Override
    public boolean isConnected() {
      return channel.isConnected();
    }

    /**
     * The socket carries no TCP, so the TCP options do not apply.
     */
    @Override
    public void setTcpNoDelay(boolean on) {
    }
  }
}
