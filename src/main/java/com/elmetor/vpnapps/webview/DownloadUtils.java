/*
 * Queues a file download with the system DownloadManager, passing on the page's MIME type and user
 * agent.
 */
package com.elmetor.vpnapps.webview;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class DownloadUtils {

    /**
     * Hands the download to the system download manager, which saves it under Downloads.
     */
    public static void downloadFile(Context context, String url, String fileName, String mimeType, String userAgent) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // Sent so the server sees the same user agent as the page that started the download.
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(fileName);
        // The notification shows during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
