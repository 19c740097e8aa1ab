/*
 * Reads bytes from a local file named by the path of a DataSpec's uri. open must come before read:
 * it opens the file, seeks to the start position, sets bytesRemaining and reports the transfer
 * start. read consumes that count, and close releases the file and reports the end. Failures are
 * raised as DataSourceException with a numeric code.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class LocalFileDataSource extends BaseDataSource {
   public RandomAccessFile file;
   public Uri uri;
   public long bytesRemaining;
   public boolean opened;

   public LocalFileDataSource() {
      super(false);
   }

   @Override
   public final long open(DataSpec dataSpec) throws DataSourceException {
      Uri uri = dataSpec.uri;
      this.uri = uri;
      transferInitializing(dataSpec);

      String path;
      try {
         path = uri.getPath();
      } catch (SecurityException e) {
         throw new DataSourceException(e, 2006);
      } catch (RuntimeException e) {
         throw new DataSourceException(e, 2000);
      }

      Objects.requireNonNull(path);
      RandomAccessFile file;
      try {
         file = new RandomAccessFile(path, "r");
      } catch (FileNotFoundException e) {
         // A missing file gets a file error code only when the uri has no query or fragment;
         // otherwise the error message names those parts as the likely cause.
         if (TextUtils.isEmpty(uri.getQuery()) && TextUtils.isEmpty(uri.getFragment())) {
            // A permission failure is reported separately from a missing file.
            int errorCode = DeviceUtil.SDK_INT < 21 || !ErrorUtil.isPermissionDenied(e.getCause()) ? 2005 : 2006;
            throw new DataSourceException(e, errorCode);
         }

         String message = String.format("uri has query and/or fragment, which are not supported. Did you call Uri.parse() on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s", uri.getPath(), uri.getQuery(), uri.getFragment());
         throw new DataSourceException(message, e, 1004);
      } catch (SecurityException e) {
         throw new DataSourceException(e, 2006);
      } catch (RuntimeException e) {
         throw new DataSourceException(e, 2000);
      }

      this.file = file;

      long remaining;
      try {
         file.seek(dataSpec.position);
         // A length of -1 means read to the end, so a 1000-byte file opened at position 200 leaves
         // 800 bytes.
         remaining = dataSpec.length;
         if (remaining == -1L) {
            remaining = this.file.length() - dataSpec.position;
         }

         this.bytesRemaining = remaining;
      } catch (IOException e) {
         throw new DataSourceException(e, 2000);
      }

      // A start past the end gives a negative count, for example 1000 - 1200 = -200, which is
      // rejected.
      if (remaining < 0L) {
         throw new DataSourceException(null, null, 2008);
      }

      // opened is set only after every check passes, so close reports transferEnded only for a
      // transfer that started.
      this.opened = true;
      transferStarted(dataSpec);
      return this.bytesRemaining;
   }

   @Override
   public final Uri getUri() {
      return this.uri;
   }

   @Override
   public final void close() throws DataSourceException {
      this.uri = null;

      try {
         RandomAccessFile file = this.file;
         if (file != null) {
            file.close();
         }
      } catch (IOException e) {
         throw new DataSourceException(e, 2000);
      } finally {
         this.file = null;
         if (this.opened) {
            this.opened = false;
            transferEnded();
         }

      }

   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws DataSourceException {
      // A zero-length request returns 0 before the end check, and -1 means bytesRemaining is used
      // up.
      if (length == 0) {
         return 0;
      } else {
         long remaining = this.bytesRemaining;
         if (remaining == 0L) {
            return -1;
         } else {
            int read;
            try {
               RandomAccessFile file = this.file;
               int sdkInt = DeviceUtil.SDK_INT;
               // Reads at most the smaller of the remaining count and the requested length; with
               // 50 remaining and 4096 requested, it reads up to 50.
               read = file.read(buffer, offset, (int)Math.min(remaining, length));
            } catch (IOException e) {
               throw new DataSourceException(e, 2000);
            }

            // Only a positive count lowers bytesRemaining and is reported; the file's own result
            // is returned as is.
            if (read > 0) {
               this.bytesRemaining -= (long)read;
               bytesTransferred(read);
            }

            return read;
         }
      }
   }
}
