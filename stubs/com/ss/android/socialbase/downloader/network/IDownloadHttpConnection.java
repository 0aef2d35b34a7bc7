package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the ad SDK's HTTP connection: the response body of a fetch. */
public interface IDownloadHttpConnection {

    InputStream getInputStream() throws IOException;
}
