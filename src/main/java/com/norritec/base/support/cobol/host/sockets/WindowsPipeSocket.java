package com.norritec.base.support.cobol.host.sockets;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.Socket;
import java.util.concurrent.TimeUnit;

/**
 * Socket for windows named pipes
 */
public final class WindowsPipeSocket extends PipeSocket {

    private final static Logger logger = LoggerFactory.getLogger(WindowsPipeSocket.class);

    private final static String BACKSLASH = "\\";

    private final static int PIPE_BUFFER_SIZE = 20 * 1024;
    private final static int TEN = 10;

    private static Throwable thrownLoadingLibrary = null;
    private static String libraryName;

    /**
     * One listener is shared by all sockets in the JVM. Null means no instrumentation, and setting
     * a new one replaces the old.
     */
    private static SocketCreationListener socketCreationListener = null;

    private final int fileHandle;
    private final boolean serverSide;
    private final String pipeName;

    static {
        // Any failure to load the native library is caught so the class still loads. It is kept in
        // thrownLoadingLibrary and rethrown, wrapped, by every constructor call instead.
        try {
            libraryName = getLibraryName(WindowsPipeSocket.class);
            System.loadLibrary(libraryName);
        } catch (Throwable e) {
            thrownLoadingLibrary = e;
            logger.warn(
                "Exception in static initializer loading library:" + libraryName,
                e);
            try {
                TimeUnit.MILLISECONDS.sleep(TEN);
            } catch (InterruptedException ie) {
                // This is not a big deal. Just move along
                Thread.interrupted();
            }
        }
    }

    /**
     * @param pipeName
     *            pipes must be unique.
     * @param serverSide
     *            true: create a named pipe as the name. This call blocks until
     *            a client in some other Java VM connect to it.
     *            false: connect to a named pipe.
     */
    public WindowsPipeSocket(final String pipeName, final boolean serverSide) {
        // Both fields are set first so the debug messages here and in closePipe can name the side
        // and the pipe.
        this.serverSide = serverSide;
        this.pipeName = pipeName;

        // Checked before any native call, since those methods cannot be used without the library.
        if (thrownLoadingLibrary != null) {
            throw LoggedException.wrap(logger, "Cannot instantiate "
                + getClass().getName()
                + " because of problem loading a library "
                + libraryName + " during static initialization.",
                thrownLoadingLibrary);
        }
        logger.debug("Creating " + getSocketTypeDescr() + " socket for named pipe " + pipeName);
        // On the server side createNamedPipe blocks until a client connects, so construction
        // itself is the wait for a connection.
        if (serverSide) {
            fileHandle = createNamedPipe(createQualifiedPipeName(pipeName), PIPE_BUFFER_SIZE);
        } else {
            fileHandle = connectToPipe(createQualifiedPipeName(pipeName));
        }
    }

    public static void setSocketCreationListener(final SocketCreationListener aListener) {
        socketCreationListener = aListener;
    }

    private String getSocketTypeDescr() {
        return serverSide ? "server" : "client";
    }

    public boolean isServerSide() {
        return serverSide;
    }

    /**
     * This method is intended to be similar to the accept method on
     * java.net.ServerSocket, but for named pipes instead, so that threading
     * support can be handled at a higher level than here.
     * 
     * @param pipeName
     * @return
     */
    public static PipeSocket accept(final String pipeName) {
        if (socketCreationListener != null) {
            socketCreationListener.startedAccept();
        }
        // finishedAccept runs in finally, so each startedAccept is matched even when creating the
        // pipe throws. socketAccepted, when it happens, comes before finishedAccept.
        try {
            return createSocket(pipeName, true);
        } finally {
            if (socketCreationListener != null) {
                socketCreationListener.finishedAccept();
            }
        }
    }

    public static PipeSocket connect(final String pipeName) {
        return createSocket(pipeName, false);
    }

    private static PipeSocket createSocket(final String pipeName, final boolean serverSide) {
        PipeSocket result = new WindowsPipeSocket(pipeName, serverSide);
        // The listener hears only of sockets whose construction succeeded.
        if (socketCreationListener != null) {
            if (serverSide) {
                socketCreationListener.socketAccepted(result);
            } else {
                socketCreationListener.socketConnected(result);
            }
        }
        return result;
    }

    @Override
    protected void writeBuffer(final long writeStartingAddress, final int numberOfBytes) {
        writeToPipe(fileHandle, writeStartingAddress, numberOfBytes);
    }

    @Override
    protected int readBuffer(final long readStartingAddress, final int maxBytesToRead) {
        return readFromPipe(fileHandle, readStartingAddress, maxBytesToRead);
    }

    /**
     * For example "remoteJvmPipe6500" becomes \\.\pipe\remoteJvmPipe6500, the form the native
     * calls expect.
     */
    static String createQualifiedPipeName(final String uniqueName) {
        return BACKSLASH + BACKSLASH + "." + BACKSLASH + "pipe" + BACKSLASH
            + uniqueName;
    }

    @Override
    protected void closePipe() {
        logger.debug("Closing "
            + getSocketTypeDescr()
            + " sockect for named pipe "
            + pipeName);
        closePipe(fileHandle);
    }

    @Override
    protected void flushPipe() {
        flushPipe(fileHandle);
    }

    /**
     * 
     * @param pipeName
     *            in form: \\.\pipe\name. Use method createQualifiedPipeName
     * @param bufferSize
     * @return
     */
    native static int createNamedPipe(final String pipeName, final int bufferSize);

    /**
     * 
     * @param pipeName
     *            in form: \\.\pipe\name
     * @return
     */
    native static int connectToPipe(final String pipeName);

    native static void writeToPipe(final int fileHandle, final long writeStartingAddress, final int numberOfBytes);

    /**
     * Perform a blocking read on the pipe
     * 
     * @param fileHandle
     * @param readStartingAddress
     * @param maxBytesToRead
     * @return the actual number of bytes read.
     */
    native static int readFromPipe(final int fileHandle, final long readStartingAddress, final int maxBytesToRead);

    native static void closePipe(final int fileHandle);

    native static void flushPipe(final int fileHandle);

    /**
     * Callback interface so that instrumentation of sockets can be done.
     */
    public interface SocketCreationListener {

        void socketAccepted(final Socket aSocket);

        void socketConnected(final Socket aSocket);

        void startedAccept();

        void finishedAccept();
    }

}
