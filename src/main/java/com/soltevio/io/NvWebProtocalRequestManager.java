/*
 * Runs HTTP requests on a small pool of worker threads and reports each one to native code through
 * the main-thread Handler. startRequest records a Request in m_requestMap, appends it to
 * m_requestQueue and wakes a worker or starts a new one. A worker removes the request from the
 * head of the queue, sends it through HttpURLConnection, posts the response headers, then reads
 * the body in chunks and posts the finished result. Abort and timeout set flags on the Request;
 * the worker checks these between steps. Queue access is guarded by the manager's monitor, and
 * release() aborts everything and joins the workers.
 */
package com.soltevio.io;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.util.BackPressCallback;
import app.util.VectorClipPath;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class NvWebProtocalRequestManager {

	/**
	 * State for one request, shared by the caller's thread, a worker, the timer thread and the
	 * main thread; the two flags are atomic because several of these threads read or write them.
	 */
	public class Request {
		public long m_id;
		public String m_urlStr;
		public String m_requestMethod;
		public Map<String, String> m_requestHeaderMap;
		public byte[] m_requestBody;
		public int m_responseCode;
		public byte[] m_responseData = null;
		public int m_responseDataSizeInBytes = 0;
		public TimerTask m_timerTask = null;
		public AtomicBoolean m_aborted;
		public AtomicBoolean m_expired;

		public Request() {
			m_responseCode = 0;
			m_aborted = new AtomicBoolean(false);
			m_expired = new AtomicBoolean(false);
		}
	}

	public class Worker extends Thread {
		public AtomicBoolean m_working;

		public Worker() {
			super("\u200bcom.cdv.io.NvWebProtocalRequestManager$Worker");
			m_working = new AtomicBoolean(false);
		}

		/**
		 * Returns one of the ERROR_ codes, fills in the response fields of req, and posts the
		 * header callback before it reads the body.
		 */
		private int ProcessRequest(final Request req) {
			if (req.m_aborted.get()) {
				// An expired request is also aborted, so checking m_expired tells a timeout apart
				// from an explicit abort.
				return req.m_expired.get() ? ERROR_TIMEOUT : ERROR_ABORTED;
			}

			// Make a connection.
			boolean connected = false;
			HttpURLConnection conn = null;
			try {
				final URL url = new URL(req.m_urlStr);
				conn = (HttpURLConnection) url.openConnection();

				// Set request method.
				conn.setRequestMethod(req.m_requestMethod);

				// Enable output for a request body.
				if (req.m_requestBody != null) {
					// Output is enabled only for POST or PUT, so a body given with any other
					// method is not sent.
					if (req.m_requestMethod.equals("POST")
							|| req.m_requestMethod.equals("PUT")) {
						conn.setDoOutput(true);
					}
				}

				// Set request headers
				if (req.m_requestHeaderMap != null) {
					Set<Entry<String, String>> entries = req.m_requestHeaderMap
							.entrySet();
					for (Entry<String, String> entry : entries) {
						conn.setRequestProperty(entry.getKey(), entry.getValue());
					}
				}

				// Set connection and read time out.
				conn.setConnectTimeout(m_connectionTimeoutMs);
				conn.setReadTimeout(m_connectionReadTimeoutMs);

				conn.connect();
				connected = true;
				if (req.m_aborted.get()) {
					return req.m_expired.get() ? ERROR_TIMEOUT : ERROR_ABORTED;
				}

				if (conn.getDoOutput()) {
					// Write request body.
					conn.getOutputStream().write(req.m_requestBody);
					if (req.m_aborted.get()) {
						return req.m_expired.get() ? ERROR_TIMEOUT : ERROR_ABORTED;
					}
				}

				// Get response code
				req.m_responseCode = conn.getResponseCode();

				////////////////////////////////////////////////////
				// Response headers.
				Set<Entry<String, List<String>>> headerSet = conn
						.getHeaderFields().entrySet();
				Iterator<Entry<String, List<String>>> entries = headerSet
						.iterator();

				// Builds "key:value\r\n" lines using only the first value of each header; entries
				// with a null or empty key are skipped.
				String tmp = "";
				while (entries.hasNext()) {
					Entry<String, List<String>> entry = entries.next();
					String key = entry.getKey();
					if (key == null || key.isEmpty()) {
						continue;
					}

					List<String> vals = entry.getValue();

					tmp += key;
					tmp += ":";
					tmp += vals.get(0);
					tmp += "\r\n";
				}

				final String allHeaders = tmp;
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						nativeHeaderReady(m_managerId, req.m_id,
								req.m_responseCode, allHeaders);
					}
				});

				// The body is read with a short 30 ms timeout so the loop keeps returning to the
				// abort check; the loop below counts the timeouts against the longer overall
				// limit.
				conn.setReadTimeout(m_bodyReadTimeoutMs);
				final InputStream inputStream = conn.getInputStream();
				final int bufferSize = 128 * 1024;
				byte[] buffer = new byte[bufferSize];
				// Holds the bytes read, or the number of consecutive read timeouts.
				int ret = 0;
				int offset = 0;
				while (true) {
					if (req.m_aborted.get()) {
						return req.m_expired.get() ? ERROR_TIMEOUT : ERROR_ABORTED;
					}

					int numRead = bufferSize - offset;
					try {
						// Reads into the free tail of the 131072-byte buffer; a full buffer is
						// handed to appendResponseData and a fresh one is allocated.
						ret = inputStream.read(buffer, offset, numRead);
					} catch (SocketTimeoutException e) {
						++ret;
						// 10000 / 30 gives 333, so up to 333 timeouts in a row are tolerated and
						// the 334th ends the read, which is about 10 s with no data. Any
						// successful read resets ret to 0 below.
						if (ret <= (m_bodyReadRealTimeoutMs / m_bodyReadTimeoutMs)) {
							continue;
						}
						
						Log.e(TAG, "Read timeout!");
						break;
					}

					if (ret < 0) {
						if (offset > 0) {
							appendResponseData(req, buffer, offset);
						}
						break;
					}

					offset += ret;
					if (offset >= bufferSize) {
						appendResponseData(req, buffer, offset);
						buffer = new byte[bufferSize];
						offset = 0;
					}
					ret = 0;
				}

				// ret is negative only when the stream reached its end; a loop that ended on a
				// read timeout leaves ret positive, which gives ERROR_NETWORK.
				return ret < 0 ? ERROR_OK : ERROR_NETWORK;
			} catch (IOException e) {
				Log.e(TAG, "" + e.getMessage());
				e.printStackTrace();
				return ERROR_NETWORK;
			} catch (Exception e) {
				Log.e(TAG, "" + e.getMessage());
				e.printStackTrace();
			} finally {
				// disconnect is attempted only after connect() has returned.
				if (connected) {
					try {
						conn.disconnect();
					} catch (Exception e) {
					}
				}
			}

			// Reached only through the generic Exception handler.
			return ERROR_UNKNOWN;
		}

		@Override
		public void run() {
			while (true) {
				Request req = null;
				synchronized (NvWebProtocalRequestManager.this) {
					if (m_exiting.get()) {
						break;
					}

					if (!m_requestQueue.isEmpty()) {
						// Requests are served in FIFO order.
						req = m_requestQueue.remove(0);
					} else {
						try {
							// Releases the monitor while waiting; startRequest and release call
							// notifyAll, and the loop then checks m_exiting again.
							NvWebProtocalRequestManager.this.wait();
						} catch (InterruptedException e) {
							Log.w(TAG, "" + e.getMessage());
							break;
						}
					}
				}

				if (req == null) {
					continue;
				}

				// Process request
				m_working.set(true);
				final int retCode = ProcessRequest(req);
				m_working.set(false);

				// An explicit abort gets no callback. A timed-out request returns ERROR_TIMEOUT,
				// so it is still reported here.
				if (retCode == ERROR_ABORTED) {
					continue;
				}

				// This request is processed, let's call native code.
				final Request request = req;
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						// Runs on the main thread, which is also where timeouts are handled, so
						// removing the entry and cancelling the timer happen in order with
						// doAbortRequest.
						if (m_requestMap.remove(request.m_id) == null) {
							Log.e(TAG, "Remove a non-exist request! id="
									+ request.m_id);
						}

						if (request.m_timerTask != null) {
							request.m_timerTask.cancel();
							request.m_timerTask = null;
						}

						nativeRequestFinished(m_managerId, request.m_id,
								retCode, request.m_responseData,
								request.m_responseDataSizeInBytes);
					}
				});
			}
		}
	}

	private static final String TAG = "Http Request Manager";
	private static final int ERROR_OK = 0;
	private static final int ERROR_UNKNOWN = 1;
	private static final int ERROR_NETWORK = 2;
	private static final int ERROR_TIMEOUT = 3;
	private static final int ERROR_ABORTED = 4;

	private static final int m_connectionTimeoutMs = 30000; // ms
	private static final int m_connectionReadTimeoutMs = 10000; // ms
	/**
	 * Per-read socket timeout for the body, which sets how often the abort flag is polled.
	 */
	private static final int m_bodyReadTimeoutMs = 30; // ms
	/**
	 * Total silence allowed while reading the body, counted in steps of m_bodyReadTimeoutMs.
	 */
	private static final int m_bodyReadRealTimeoutMs = 10000; // ms

	public NvWebProtocalRequestManager(long id, int maxWorkerNum) {
		m_managerId = id;
		// At least one worker is always allowed.
		m_maxWorkerNum = Math.max(maxWorkerNum, 1);
	}

	public boolean startRequest(final long reqId, final String urlStr,
			final String method, final Map<String, String> headers,
			final byte[] body, long timeoutInMs) {
		final Request req = new Request();
		req.m_id = reqId;
		req.m_urlStr = urlStr;
		req.m_requestMethod = method;
		req.m_requestHeaderMap = headers;
		req.m_requestBody = body;

		// Save request to the map.
		Request oldReq = m_requestMap.put(reqId, req);
		if (oldReq != null) {
			m_requestMap.put(reqId, oldReq);
			Log.e(TAG, "Request already exists! id=" + reqId);
			return false;
		}

		// Enqueue the request
		synchronized (NvWebProtocalRequestManager.this) {
			m_requestQueue.add(req);
			NvWebProtocalRequestManager.this.notifyAll();
		}

		// Create or wake worker thread.
		boolean awakeWorker = false;
		// A new worker is started when there are none, or when the pool is below its limit and
		// every worker is busy. At the limit, the queued request waits for the next free worker.
		if (!m_workers.isEmpty()) {
			if (m_workers.size() >= m_maxWorkerNum) {
				awakeWorker = true;
			} else {
				// Reuse an idle worker if there is one.
				for (Worker worker : m_workers) {
					if (!worker.m_working.get()) {
						awakeWorker = true;
						break;
					}
				}
			}
		}

		if (!awakeWorker) {
			Worker worker = new Worker();
			int mode = BackPressCallback.mode;
			worker.setName(BackPressCallback.makeThreadName(worker.getName(),
					"\u200bcom.cdv.io.NvWebProtocalRequestManager"));
			worker.start();
			m_workers.add(worker);
			Log.d(TAG, "Worker number grows to " + m_workers.size());
		}

		// A timeout of zero means the request has no deadline.
		if (timeoutInMs != 0) {
			if (m_timer == null) {
				m_timer = new VectorClipPath("\u200bcom.cdv.io.NvWebProtocalRequestManager");
			}

			req.m_timerTask = new TimerTask() {
				@Override
				public void run() {
					// Runs on the timer thread; the flag is set before the abort so the worker
					// reports ERROR_TIMEOUT and not ERROR_ABORTED.
					req.m_expired.set(true);
					m_handler.post(new Runnable() {
						@Override
						public void run() {
							boolean queued;
							synchronized (NvWebProtocalRequestManager.this) {
								queued = m_requestQueue.remove(req);
							}
							doAbortRequest(req.m_id, false);
							// A request removed from the queue was never taken by a worker, so the
							// timeout callback must be sent from here.
							if (queued) {
								nativeRequestFinished(m_managerId, req.m_id,
										ERROR_TIMEOUT, null, 0);
							}
						}
					});
				}
			};

			m_timer.schedule(req.m_timerTask, timeoutInMs);
		}

		return true;
	}

	public void abortRequest(long reqId) {
		doAbortRequest(reqId, true);
	}

	public void release() {
		while (!m_requestMap.isEmpty()) {
			// Each abort removes the entry from the map, so this loop ends.
			abortRequest(m_requestMap.entrySet().iterator().next().getKey());
		}

		synchronized (NvWebProtocalRequestManager.this) {
			m_exiting.set(true);
			m_requestQueue.clear();
			NvWebProtocalRequestManager.this.notifyAll();
		}

		if (m_timer != null) {
			m_timer.cancel();
			m_timer = null;
		}

		// Blocks until every worker leaves its loop; a worker busy in ProcessRequest stops at its
		// next abort check.
		for (Thread t : m_workers) {
			try {
				t.join();
			} catch (InterruptedException e) {
				Log.w(TAG, "" + e.getMessage());
			}
		}

		m_workers.clear();
	}

	private native void nativeRequestFinished(long mgrId, long reqId,
			int retCode, byte[] body, int bodySize);

	private native void nativeHeaderReady(long mgrId, long reqId, int status,
			String headers);

	/**
	 * Marks the request aborted, cancels its timer, and removes it from both the queue and the
	 * map. A worker already processing it stops at its next flag check.
	 */
	private void doAbortRequest(long reqId, boolean printLog) {
		Request req = m_requestMap.get(reqId);
		if (req == null) {
			if (printLog) {
				Log.e(TAG, "Failed to find request! id=" + reqId);
			}
			return;
		}

		req.m_aborted.set(true);

		if (req.m_timerTask != null) {
			req.m_timerTask.cancel();
			req.m_timerTask = null;
		}

		synchronized (NvWebProtocalRequestManager.this) {
			m_requestQueue.remove(req);
		}

		m_requestMap.remove(reqId);
	}

	/**
	 * The first chunk's array is kept as it is, so its length can exceed the data size;
	 * m_responseDataSizeInBytes is the valid length. For example, 131072 bytes followed by 500
	 * bytes gives a new 131572-byte array.
	 */
	private void appendResponseData(Request req, byte[] data, int dataSize) {
		if (req.m_responseData == null) {
			req.m_responseData = data;
			req.m_responseDataSizeInBytes = dataSize;
			return;
		}

		int oldDataLen = req.m_responseDataSizeInBytes;
		int newDataLen = req.m_responseDataSizeInBytes + dataSize;
		byte[] oldData = req.m_responseData;
		byte[] newData = new byte[newDataLen];
		System.arraycopy(oldData, 0, newData, 0, oldDataLen);
		System.arraycopy(data, 0, newData, oldDataLen, dataSize);
		req.m_responseData = newData;
		req.m_responseDataSizeInBytes += dataSize;
	}

	private long m_managerId;
	/**
	 * Every native callback and every timeout cleanup runs on the main looper.
	 */
	private Handler m_handler = new Handler(Looper.getMainLooper());
	private Timer m_timer = null;
	private AtomicBoolean m_exiting = new AtomicBoolean(false);

	// Request queue
	private ArrayList<Request> m_requestQueue = new ArrayList<Request>();

	// Request map
	private Map<Long, Request> m_requestMap = new HashMap<Long, Request>();

	// Workers
	private ArrayList<Worker> m_workers = new ArrayList<Worker>();
	/**
	 * Upper bound on the number of worker threads, at least 1.
	 */
	private int m_maxWorkerNum;
}
