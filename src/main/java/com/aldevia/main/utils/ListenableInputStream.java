/*
 * Wraps a stream and tells a listener how many bytes each successful read returned, so a caller
 * can count what was consumed. End of stream and empty reads report nothing, and the listener may
 * be null.
 */
package com.aldevia.main.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reports every read to a listener; single reads are at most blockSize bytes.
 */
public class ListenableInputStream extends FilterInputStream {

    public interface ReadListener {
        void onRead(long count);
    }

    private final ReadListener listener;
    private final int blockSize;

    public ListenableInputStream(InputStream in, ReadListener listener, int blockSize) {
        super(in);
        this.listener = listener;
        this.blockSize = blockSize;
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        if (value >= 0 && listener != null) listener.onRead(1);
        return value;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Capping len keeps every report at most blockSize bytes; read(byte[]) also arrives here
        // through FilterInputStream.
        int count = super.read(b, off, Math.min(len, blockSize));
        if (count > 0 && listener != null) listener.onRead(count);
        return count;
    }
}
