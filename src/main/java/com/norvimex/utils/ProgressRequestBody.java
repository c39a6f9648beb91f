/*
 * An OkHttp request body that uploads an in-memory byte array as application/octet-stream, writing
 * it in about 100 chunks and reporting the offset before each chunk to the ProgressListener.
 */
package com.norvimex.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ProgressRequestBody extends RequestBody {
  private final FileData data;
  private final ProgressListener listener;

  public ProgressRequestBody(FileData data, ProgressListener listener) {
    this.data = data;
    this.listener = listener;
  }

  @Override
  public final long contentLength() {
    // Matches the exact byte count, so OkHttp can send a fixed Content-Length.
    return dataLength();
  }

  @Override
  public final MediaType contentType() {
    return MediaType.parse("application/octet-stream");
  }

  private long dataLength() {
    return data.bytes.length;
  }

  @Override
  public final void writeTo(BufferedSink sink) throws IOException {
    long increment = 0;
    long total = dataLength();
    // at least one byte per chunk, so short payloads still finish
    long step = Math.max(1, total / 100);
    long progress = 0;

    // With 250 bytes step is 2: the listener sees 0, 2, … 248, then 250 just before a final
    // zero-length write ends the loop; an empty array reports nothing.
    while(progress < total) {
      progress += increment;
      listener.onProgress(progress, total);
      if (progress + step < total) {
        increment = step;
      } else {
        increment = total - progress;
      }
      sink.write(data.bytes, (int)progress, (int)increment);
    }
  }

  public static final class FileData {
    public final byte[] bytes;

    public FileData(byte[] bytes) {
      this.bytes = bytes;
    }
  }

  public interface ProgressListener {
    void onProgress(long progress, long total);
  }
}
