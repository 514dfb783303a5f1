package com.talvovia.activity.util;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

/**
 * Downloads one part of a file into file, appending to what an earlier run left there, and
 * reports progress as ints.
 */
public abstract class MyFileHandler extends FileAsyncHttpResponseHandler {

	public MyFileHandler(File file) {
		super(file, true);
	}

	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		onProgress((int) bytesWritten, (int) totalSize);
	}

	public void onProgress(int bytesWritten, int totalSize) {
	}
}
