/*
 * Stand-in for the system's download service, whose part Robolectric's DownloadManager leaves
 * undone (it only queues a request): fetches a queued download's address into its destination,
 * marks it done (or failed, when the address answers no file) and broadcasts
 * ACTION_DOWNLOAD_COMPLETE, as the system does. The run command does this for every download a
 * step queues; the tests where a download is awaited call it.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class SystemDownloads {
  private SystemDownloads() {
  }

  /** Completes the app's download of that id; answers the file written, or null when it failed. */
  public static File complete(Context context, long id) {
    DownloadManager.Request request = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
    File file = new File(shadowOf(request).getDestination().getPath());
    file.getParentFile().mkdirs();
    try (InputStream body = new URL(shadowOf(request).getUri().toString()).openStream()) {
      Files.copy(body, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
    } catch (IOException e) {
      file = null;
      shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
    }
    context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    shadowOf(Looper.getMainLooper()).idle();
    return file;
  }
}
