/*
 * Implements SocketStrategy with NIO channels. Client sockets come from a SocketChannel connected
 * to the given address and port. Server sockets come from a ServerSocketChannel bound to the
 * loopback address, so only local clients can connect. Channels open in blocking mode, so connect
 * and accept wait. No per-port cleanup is done here; closing the channel releases the port.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

public class ChannelSocketStrategy extends SocketStrategy {
	private static final Logger logger = LoggerFactory.getLogger(ChannelSocketStrategy.class);

	@Override
	protected Socket openSocket(InetAddress inetAddress, int port) throws IOException {
		// Opens and connects in one call, blocking until the connection is established or fails.
		SocketChannel socketChannel = SocketChannel.open(new InetSocketAddress(inetAddress, port));
		return socketChannel.socket();
	}

	/**
	 * @return GeneralizedServerSocket
	 */
	@Override
	protected GeneralizedServerSocket doBindServerPort(int port) {
		return new ChannelServerSocket(port);
	}

	@Override
	public void clearServerPortResources(int port) {
		// nothing to do here
	}

	private static final class ChannelServerSocket implements GeneralizedServerSocket {
		private final ServerSocketChannel serverSocketChannel;

		private ChannelServerSocket(int port) {
			try {
				this.serverSocketChannel = ServerSocketChannel.open();
				// getByName(null) returns the loopback address, which keeps the listener reachable
				// only from the same host.
				InetAddress loopbackAddress = InetAddress.getByName(null);
				serverSocketChannel.socket().bind(new InetSocketAddress(loopbackAddress, port));
			} catch (IOException e) {
				throw LoggedException.wrap(logger, "Unable to establish server socket on port " + port, e);
			}
		}

		@Override
		public Socket accept() throws IOException {
			// Blocks until a client connects, because the channel stays in its default blocking
			// mode.
			return serverSocketChannel.accept().socket();
		}

		@Override
		public void close() throws IOException {
			serverSocketChannel.close();
		}

	}
}
